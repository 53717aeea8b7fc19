/*
 * Assigns InstallerConfirmInstallation's apiService from a Provider, implementing Dagger's
 * MembersInjector. create wraps a provider in a new injector. injectMembers asks the provider for
 * a value on each call and passes it to the static injectApiService, which writes the field
 * directly.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.step7;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger injector that sets the controller's apiService field from a provider.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstallerConfirmInstallation_MembersInjector implements MembersInjector<InstallerConfirmInstallation> {
  // A provider is kept rather than a single ApiService, so each injection asks it for a value.
  private final Provider<ApiService> apiServiceProvider;

  public InstallerConfirmInstallation_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  // Static factory that does the same as the constructor.
  public static MembersInjector<InstallerConfirmInstallation> create(
      Provider<ApiService> apiServiceProvider) {
    return new InstallerConfirmInstallation_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(InstallerConfirmInstallation instance) {
    // A new provider value is fetched on every injection, so whether instances are shared depends
    // on the provider's scoping.
    injectApiService(instance, apiServiceProvider.get());
  }

  // Needs apiService to be non-private, because it is assigned directly from this class in the
  // same package.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.Installer.step7.InstallerConfirmInstallation.apiService")
  public static void injectApiService(InstallerConfirmInstallation instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
