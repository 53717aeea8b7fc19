/*
 * Assigns DeclineReason's apiService field from a Provider. injectMembers asks the provider on
 * every call, so whether instances share one ApiService depends on that provider's scope. The
 * field must stay non-private so that injectApiService can assign it directly.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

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
public final class DeclineReason_MembersInjector implements MembersInjector<DeclineReason> {
  private final Provider<ApiService> apiServiceProvider;

  public DeclineReason_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<DeclineReason> create(Provider<ApiService> apiServiceProvider) {
    return new DeclineReason_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(DeclineReason instance) {
    // Fetches a fresh value from the provider for each instance injected.
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.DeclineReason.apiService")
  public static void injectApiService(DeclineReason instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
