/*
 * Dagger injector that gives ClientScheduleCalendar its ApiService, its appointment details
 * builder and its property selection builder. The constructor and create store the three providers
 * in one fixed order. injectMembers fetches a value from each and passes it to a static setter,
 * and each setter assigns its field directly. The injected fields therefore cannot be private.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientAppointmentDetailsBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectPropertyBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientScheduleCalendar_MembersInjector implements MembersInjector<ClientScheduleCalendar> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ClientAppointmentDetailsBuilder> clientAppointmentDetailsBuilderProvider;

  private final Provider<SelectPropertyBuilder> selectPropertyBuilderProvider;

  // Only stores the providers; no value is fetched until injectMembers runs.
  public ClientScheduleCalendar_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<ClientAppointmentDetailsBuilder> clientAppointmentDetailsBuilderProvider,
      Provider<SelectPropertyBuilder> selectPropertyBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.clientAppointmentDetailsBuilderProvider = clientAppointmentDetailsBuilderProvider;
    this.selectPropertyBuilderProvider = selectPropertyBuilderProvider;
  }

  public static MembersInjector<ClientScheduleCalendar> create(Provider<ApiService> apiServiceProvider,
      Provider<ClientAppointmentDetailsBuilder> clientAppointmentDetailsBuilderProvider,
      Provider<SelectPropertyBuilder> selectPropertyBuilderProvider) {
    return new ClientScheduleCalendar_MembersInjector(apiServiceProvider, clientAppointmentDetailsBuilderProvider, selectPropertyBuilderProvider);
  }

  @Override
  public void injectMembers(ClientScheduleCalendar instance) {
    // Fields are filled in the order ApiService, appointment details builder, property selection
    // builder, with one get() per field on every call. Whether the ApiService is shared depends on
    // its binding's scope.
    injectApiService(instance, apiServiceProvider.get());
    injectClientAppointmentDetailsBuilder(instance, clientAppointmentDetailsBuilderProvider.get());
    injectSelectPropertyBuilder(instance, selectPropertyBuilderProvider.get());
  }

  // Each static setter lets a component fill one field alone, without an injector instance.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCalendar.apiService")
  public static void injectApiService(ClientScheduleCalendar instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCalendar.clientAppointmentDetailsBuilder")
  public static void injectClientAppointmentDetailsBuilder(ClientScheduleCalendar instance, ClientAppointmentDetailsBuilder clientAppointmentDetailsBuilder) {
    instance.clientAppointmentDetailsBuilder = clientAppointmentDetailsBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCalendar.selectPropertyBuilder")
  public static void injectSelectPropertyBuilder(ClientScheduleCalendar instance, SelectPropertyBuilder selectPropertyBuilder) {
    instance.selectPropertyBuilder = selectPropertyBuilder;
  }
}
