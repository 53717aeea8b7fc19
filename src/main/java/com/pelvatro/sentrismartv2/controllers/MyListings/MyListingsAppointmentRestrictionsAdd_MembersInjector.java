/*
 * Fills the ApiService field of the appointment restriction controller from a Provider,
 * implementing Dagger's MembersInjector. injectMembers asks the provider for an instance on every
 * call and assigns it straight to the field, which is why that field is package-visible rather
 * than private.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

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
public final class MyListingsAppointmentRestrictionsAdd_MembersInjector implements MembersInjector<MyListingsAppointmentRestrictionsAdd> {
  private final Provider<ApiService> apiServiceProvider;

  public MyListingsAppointmentRestrictionsAdd_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MyListingsAppointmentRestrictionsAdd> create(
      Provider<ApiService> apiServiceProvider) {
    return new MyListingsAppointmentRestrictionsAdd_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MyListingsAppointmentRestrictionsAdd instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  // Writes the field directly; the annotation records which field of the controller this helper
  // targets.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAppointmentRestrictionsAdd.apiService")
  public static void injectApiService(MyListingsAppointmentRestrictionsAdd instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }
}
