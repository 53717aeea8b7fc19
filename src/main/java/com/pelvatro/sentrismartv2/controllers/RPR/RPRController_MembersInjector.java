/*
 * Sets the ApiService field of an RPRController from a Provider. injectMembers fetches one
 * instance and hands it to the static setter, which writes the field directly.
 */
package com.pelvatro.sentrismartv2.controllers.RPR;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RPRController_MembersInjector implements MembersInjector<RPRController> {
  private final Provider<ApiService> apiServiceProvider;

  public RPRController_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<RPRController> create(Provider<ApiService> apiServiceProvider) {
    return new RPRController_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(RPRController instance) {
    // The provider is asked again on every call, so each injected controller gets whatever
    // instance the provider returns at that moment.
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.RPR.RPRController.apiService")
  public static void injectApiService(RPRController instance, ApiService apiService) {
    // The field is assigned directly, which is why apiService in RPRController cannot be private.
    instance.apiService = apiService;
  }
}
