/*
 * Sets OOAForm's injected apiService field from a Provider. injectMembers asks the provider for a
 * value on every call, so whether two forms share one ApiService depends on that provider's
 * scoping. The static injectApiService lets the same assignment be done without an injector
 * instance.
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
public final class OOAForm_MembersInjector implements MembersInjector<OOAForm> {
  private final Provider<ApiService> apiServiceProvider;

  public OOAForm_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<OOAForm> create(Provider<ApiService> apiServiceProvider) {
    return new OOAForm_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(OOAForm instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  // Records which field the static method fills; the field must stay public (or package-visible)
  // for the assignment below to compile.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.OOAForm.apiService")
  public static void injectApiService(OOAForm instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
