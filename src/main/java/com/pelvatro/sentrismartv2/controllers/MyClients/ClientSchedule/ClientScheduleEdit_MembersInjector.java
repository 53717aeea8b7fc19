/*
 * Dagger support class that fills two injected fields of ClientScheduleEdit, the API service and
 * the success-screen builder, from providers given at construction. ClientScheduleEdit asks the
 * app component for injection in onCreateView, so both fields stay unset until its view is
 * created. The static inject methods write each field directly, so the fields cannot be private
 * and this class must share their package.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingScheduleSuccessBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ClientScheduleEdit_MembersInjector implements MembersInjector<ClientScheduleEdit> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * Each injectMembers call asks each provider for a value with get, so whether instances repeat
   * across injections depends on how the providers are scoped.
   */
  private final Provider<AddNewListingScheduleSuccessBuilder> addNewListingScheduleSuccessBuilderProvider;

  public ClientScheduleEdit_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<AddNewListingScheduleSuccessBuilder> addNewListingScheduleSuccessBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.addNewListingScheduleSuccessBuilderProvider = addNewListingScheduleSuccessBuilderProvider;
  }

  public static MembersInjector<ClientScheduleEdit> create(
      Provider<ApiService> apiServiceProvider,
      Provider<AddNewListingScheduleSuccessBuilder> addNewListingScheduleSuccessBuilderProvider) {
    return new ClientScheduleEdit_MembersInjector(apiServiceProvider, addNewListingScheduleSuccessBuilderProvider);
  }

  @Override
  public void injectMembers(ClientScheduleEdit instance) {
    // The API service is set before the builder, and neither value is checked for null here.
    injectApiService(instance, apiServiceProvider.get());
    injectAddNewListingScheduleSuccessBuilder(instance, addNewListingScheduleSuccessBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleEdit.apiService")
  public static void injectApiService(ClientScheduleEdit instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleEdit.addNewListingScheduleSuccessBuilder")
  public static void injectAddNewListingScheduleSuccessBuilder(ClientScheduleEdit instance,
      AddNewListingScheduleSuccessBuilder addNewListingScheduleSuccessBuilder) {
    instance.addNewListingScheduleSuccessBuilder = addNewListingScheduleSuccessBuilder;
  }
}
