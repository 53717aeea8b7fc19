/*
 * Dagger-generated injector that sets the apiService field of SAMMessages with an ApiService taken
 * from the provider once per injectMembers call; the static injectApiService does the plain field
 * assignment and can be called on its own.
 */
package com.pelvatro.sentrismartv2.controllers.SKREAssistant;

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
public final class SAMMessages_MembersInjector implements MembersInjector<SAMMessages> {
  private final Provider<ApiService> apiServiceProvider;

  public SAMMessages_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SAMMessages> create(Provider<ApiService> apiServiceProvider) {
    return new SAMMessages_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SAMMessages instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMessages.apiService")
  public static void injectApiService(SAMMessages instance, ApiService apiService) {
    // This direct assignment works only because SAMMessages declares the field without the private
    // modifier.
    instance.apiService = apiService;
  }
}
