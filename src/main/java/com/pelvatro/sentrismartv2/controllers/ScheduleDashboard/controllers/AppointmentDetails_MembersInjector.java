/*
 * Fills eight dependency fields of an existing AppointmentDetails object from javax.inject
 * providers. The create factory or the constructor captures one provider per dependency. Later,
 * injectMembers asks each provider for a value and passes it to a matching static setter, which
 * writes the field directly. Building the injector fetches nothing; values are obtained only when
 * injectMembers runs. The only state kept is the eight provider references, which never change
 * after construction.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers;

import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.CancellationReasonBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingCanceledRequestBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingRequestAcceptedBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingRequestDeclinedBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingResendRequestBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.DeclineReasonBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * As a MembersInjector, one instance can fill any number of AppointmentDetails objects, and every
 * injectMembers call asks each provider again rather than reusing earlier results.
 */
@DaggerGenerated
public final class AppointmentDetails_MembersInjector implements MembersInjector<AppointmentDetails> {
  /**
   * Held unresolved; get() is only invoked inside injectMembers, so creating the injector never
   * builds an ApiService.
   */
  private final Provider<ApiService> apiServiceProvider;

  /**
   * Like every provider field here, this is final and assigned once in the constructor, which
   * keeps the injector reusable across repeated injectMembers calls.
   */
  private final Provider<AgentScheduleEditV2Builder> agentScheduleEditV2BuilderProvider;

  private final Provider<DashboardShowingRequestAcceptedBuilder> dashboardShowingRequestAcceptedBuilderProvider;

  private final Provider<DashboardShowingRequestDeclinedBuilder> dashboardShowingRequestDeclinedBuilderProvider;

  private final Provider<DashboardShowingCanceledRequestBuilder> dashboardShowingCanceledRequestBuilderProvider;

  private final Provider<DashboardShowingResendRequestBuilder> dashboardShowingResendRequestBuilderProvider;

  private final Provider<DeclineReasonBuilder> declineReasonBuilderProvider;

  private final Provider<CancellationReasonBuilder> cancellationReasonBuilderProvider;

  /**
   * Arguments are stored without checks, so a null provider surfaces only when injectMembers
   * reaches its get() call.
   */
  public AppointmentDetails_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<AgentScheduleEditV2Builder> agentScheduleEditV2BuilderProvider,
      Provider<DashboardShowingRequestAcceptedBuilder> dashboardShowingRequestAcceptedBuilderProvider,
      Provider<DashboardShowingRequestDeclinedBuilder> dashboardShowingRequestDeclinedBuilderProvider,
      Provider<DashboardShowingCanceledRequestBuilder> dashboardShowingCanceledRequestBuilderProvider,
      Provider<DashboardShowingResendRequestBuilder> dashboardShowingResendRequestBuilderProvider,
      Provider<DeclineReasonBuilder> declineReasonBuilderProvider,
      Provider<CancellationReasonBuilder> cancellationReasonBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.agentScheduleEditV2BuilderProvider = agentScheduleEditV2BuilderProvider;
    this.dashboardShowingRequestAcceptedBuilderProvider = dashboardShowingRequestAcceptedBuilderProvider;
    this.dashboardShowingRequestDeclinedBuilderProvider = dashboardShowingRequestDeclinedBuilderProvider;
    this.dashboardShowingCanceledRequestBuilderProvider = dashboardShowingCanceledRequestBuilderProvider;
    this.dashboardShowingResendRequestBuilderProvider = dashboardShowingResendRequestBuilderProvider;
    this.declineReasonBuilderProvider = declineReasonBuilderProvider;
    this.cancellationReasonBuilderProvider = cancellationReasonBuilderProvider;
  }

  /**
   * Returns the interface type and forwards the providers to the constructor in the same order.
   * Each parameter has a distinct Provider type, so a swapped argument fails to compile rather
   * than wiring the wrong dependency.
   */
  public static MembersInjector<AppointmentDetails> create(
      Provider<ApiService> apiServiceProvider,
      Provider<AgentScheduleEditV2Builder> agentScheduleEditV2BuilderProvider,
      Provider<DashboardShowingRequestAcceptedBuilder> dashboardShowingRequestAcceptedBuilderProvider,
      Provider<DashboardShowingRequestDeclinedBuilder> dashboardShowingRequestDeclinedBuilderProvider,
      Provider<DashboardShowingCanceledRequestBuilder> dashboardShowingCanceledRequestBuilderProvider,
      Provider<DashboardShowingResendRequestBuilder> dashboardShowingResendRequestBuilderProvider,
      Provider<DeclineReasonBuilder> declineReasonBuilderProvider,
      Provider<CancellationReasonBuilder> cancellationReasonBuilderProvider) {
    return new AppointmentDetails_MembersInjector(apiServiceProvider, agentScheduleEditV2BuilderProvider, dashboardShowingRequestAcceptedBuilderProvider, dashboardShowingRequestDeclinedBuilderProvider, dashboardShowingCanceledRequestBuilderProvider, dashboardShowingResendRequestBuilderProvider, declineReasonBuilderProvider, cancellationReasonBuilderProvider);
  }

  /**
   * Resolves and assigns in a fixed order: apiService first, then the seven builders. If a get()
   * call throws, fields assigned before it stay set and later ones keep their previous values. A
   * null instance throws NullPointerException inside injectApiService, after the ApiService has
   * already been obtained.
   */
  @Override
  public void injectMembers(AppointmentDetails instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectAgentScheduleEditV2Builder(instance, agentScheduleEditV2BuilderProvider.get());
    injectDashboardShowingRequestAcceptedBuilder(instance, dashboardShowingRequestAcceptedBuilderProvider.get());
    injectDashboardShowingRequestDeclinedBuilder(instance, dashboardShowingRequestDeclinedBuilderProvider.get());
    injectDashboardShowingCanceledRequestBuilder(instance, dashboardShowingCanceledRequestBuilderProvider.get());
    injectDashboardShowingResendRequestBuilder(instance, dashboardShowingResendRequestBuilderProvider.get());
    injectDeclineReasonBuilder(instance, declineReasonBuilderProvider.get());
    // Last assignment of the eight. Afterward each field holds whatever its provider returned,
    // including null if a provider returned null.
    injectCancellationReasonBuilder(instance, cancellationReasonBuilderProvider.get());
  }

  /**
   * The setters below are ordered alphabetically by field name, not in injectMembers order. The
   * annotation string records the fully qualified field that each one writes. Because the
   * assignment happens from this class, the field cannot be private in AppointmentDetails.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails.agentScheduleEditV2Builder")
  public static void injectAgentScheduleEditV2Builder(AppointmentDetails instance,
      AgentScheduleEditV2Builder agentScheduleEditV2Builder) {
    // A plain assignment, so calling this after injectMembers replaces the injected builder.
    instance.agentScheduleEditV2Builder = agentScheduleEditV2Builder;
  }

  /**
   * Usable on its own, for example to set only apiService while the other seven fields stay as
   * they were.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails.apiService")
  public static void injectApiService(AppointmentDetails instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * Writes a single field with no other side effects; the remaining fields are not read or
   * changed.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails.cancellationReasonBuilder")
  public static void injectCancellationReasonBuilder(AppointmentDetails instance,
      CancellationReasonBuilder cancellationReasonBuilder) {
    instance.cancellationReasonBuilder = cancellationReasonBuilder;
  }

  /**
   * Public static, so code holding an AppointmentDetails can swap this builder without
   * constructing an injector.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails.dashboardShowingCanceledRequestBuilder")
  public static void injectDashboardShowingCanceledRequestBuilder(AppointmentDetails instance,
      DashboardShowingCanceledRequestBuilder dashboardShowingCanceledRequestBuilder) {
    instance.dashboardShowingCanceledRequestBuilder = dashboardShowingCanceledRequestBuilder;
  }

  /**
   * Called by injectMembers with the value from
   * dashboardShowingRequestAcceptedBuilderProvider.get(), in third position.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails.dashboardShowingRequestAcceptedBuilder")
  public static void injectDashboardShowingRequestAcceptedBuilder(AppointmentDetails instance,
      DashboardShowingRequestAcceptedBuilder dashboardShowingRequestAcceptedBuilder) {
    instance.dashboardShowingRequestAcceptedBuilder = dashboardShowingRequestAcceptedBuilder;
  }

  /**
   * Called fourth by injectMembers, just after the accepted-request builder is set.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails.dashboardShowingRequestDeclinedBuilder")
  public static void injectDashboardShowingRequestDeclinedBuilder(AppointmentDetails instance,
      DashboardShowingRequestDeclinedBuilder dashboardShowingRequestDeclinedBuilder) {
    instance.dashboardShowingRequestDeclinedBuilder = dashboardShowingRequestDeclinedBuilder;
  }

  /**
   * Called sixth by injectMembers, after the canceled-request builder and before the
   * decline-reason builder.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails.dashboardShowingResendRequestBuilder")
  public static void injectDashboardShowingResendRequestBuilder(AppointmentDetails instance,
      DashboardShowingResendRequestBuilder dashboardShowingResendRequestBuilder) {
    instance.dashboardShowingResendRequestBuilder = dashboardShowingResendRequestBuilder;
  }

  /**
   * Alphabetically last, but seventh in injectMembers order, ahead of the cancellation-reason
   * builder.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails.declineReasonBuilder")
  public static void injectDeclineReasonBuilder(AppointmentDetails instance,
      DeclineReasonBuilder declineReasonBuilder) {
    instance.declineReasonBuilder = declineReasonBuilder;
  }
}
