/*
 * Dagger member injection for SAMMileageSettings: each injectMembers call takes a value from the
 * ApiService provider and writes it straight into the controller's apiService field.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SAMMileageSettings_MembersInjector implements MembersInjector<SAMMileageSettings> {
  private final Provider<ApiService> apiServiceProvider;

  public SAMMileageSettings_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SAMMileageSettings> create(Provider<ApiService> apiServiceProvider) {
    return new SAMMileageSettings_MembersInjector(apiServiceProvider);    
  }

  @Override
  public void injectMembers(SAMMileageSettings instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  // The field is assigned directly from this class, so it must stay non-private and visible within
  // this package.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMileageSettings.apiService")
  public static void injectApiService(SAMMileageSettings instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
