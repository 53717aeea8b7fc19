/*
 * Fills the five injectable fields of a SelectClient with an API service and four screen builders.
 * create stores one provider per field. Each injectMembers call then draws one value from every
 * provider and hands it to the matching static setter. Those setters write package-visible fields
 * of SelectClient directly, so the fields must stay non-private and keep the names recorded in
 * @InjectedFieldSignature.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders.AddNewClientBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsAddClientContactBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleShowingBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleShowingV2Builder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SelectClient_MembersInjector implements MembersInjector<SelectClient> {
  /**
   * Providers are held rather than values, so each injectMembers call asks for a value at that
   * moment; two SelectClient instances share an object only if the provider returns the same one.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AddNewClientBuilder> addNewClientBuilderProvider;

  private final Provider<ScheduleShowingV2Builder> scheduleShowingV2BuilderProvider;

  private final Provider<ScheduleShowingBuilder> scheduleShowingBuilderProvider;

  private final Provider<MyListingsAddClientContactBuilder> myListingsAddClientContactBuilderProvider;

  /**
   * Every argument is stored without a null check, so a null provider fails only later, when
   * injectMembers calls its get.
   */
  public SelectClient_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<AddNewClientBuilder> addNewClientBuilderProvider,
      Provider<ScheduleShowingV2Builder> scheduleShowingV2BuilderProvider,
      Provider<ScheduleShowingBuilder> scheduleShowingBuilderProvider,
      Provider<MyListingsAddClientContactBuilder> myListingsAddClientContactBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.addNewClientBuilderProvider = addNewClientBuilderProvider;
    this.scheduleShowingV2BuilderProvider = scheduleShowingV2BuilderProvider;
    this.scheduleShowingBuilderProvider = scheduleShowingBuilderProvider;
    this.myListingsAddClientContactBuilderProvider = myListingsAddClientContactBuilderProvider;
  }

  /**
   * Static factory with the constructor's signature, returning the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<SelectClient> create(
      Provider<ApiService> apiServiceProvider,
      Provider<AddNewClientBuilder> addNewClientBuilderProvider,
      Provider<ScheduleShowingV2Builder> scheduleShowingV2BuilderProvider,
      Provider<ScheduleShowingBuilder> scheduleShowingBuilderProvider,
      Provider<MyListingsAddClientContactBuilder> myListingsAddClientContactBuilderProvider) {
    return new SelectClient_MembersInjector(apiServiceProvider, addNewClientBuilderProvider, scheduleShowingV2BuilderProvider, scheduleShowingBuilderProvider, myListingsAddClientContactBuilderProvider);
  }

  @Override
  public void injectMembers(SelectClient instance) {
    // Order matters on failure: if one provider's get throws, the fields set before it keep their
    // new values and the later ones keep their old ones. For example, a failure in
    // scheduleShowingBuilderProvider leaves apiService, addNewClientBuilder and
    // scheduleShowingV2Builder assigned but myListingsAddClientContactBuilder untouched.
    injectApiService(instance, apiServiceProvider.get());
    injectAddNewClientBuilder(instance, addNewClientBuilderProvider.get());
    injectScheduleShowingV2Builder(instance, scheduleShowingV2BuilderProvider.get());
    injectScheduleShowingBuilder(instance, scheduleShowingBuilderProvider.get());
    injectMyListingsAddClientContactBuilder(instance, myListingsAddClientContactBuilderProvider.get());
  }

  /**
   * Each setter is public and static, so a caller can set this one field without a provider or the
   * other four fields.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.SelectClient.apiService")
  public static void injectApiService(SelectClient instance, ApiService apiService) {
    // Plain assignment: a null argument is stored as is and replaces any earlier value.
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.SelectClient.addNewClientBuilder")
  public static void injectAddNewClientBuilder(SelectClient instance,
      AddNewClientBuilder addNewClientBuilder) {
    instance.addNewClientBuilder = addNewClientBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.SelectClient.scheduleShowingV2Builder")
  public static void injectScheduleShowingV2Builder(SelectClient instance,
      ScheduleShowingV2Builder scheduleShowingV2Builder) {
    instance.scheduleShowingV2Builder = scheduleShowingV2Builder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.SelectClient.scheduleShowingBuilder")
  public static void injectScheduleShowingBuilder(SelectClient instance,
      ScheduleShowingBuilder scheduleShowingBuilder) {
    instance.scheduleShowingBuilder = scheduleShowingBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.SelectClient.myListingsAddClientContactBuilder")
  public static void injectMyListingsAddClientContactBuilder(SelectClient instance,
      MyListingsAddClientContactBuilder myListingsAddClientContactBuilder) {
    instance.myListingsAddClientContactBuilder = myListingsAddClientContactBuilder;
  }
}
