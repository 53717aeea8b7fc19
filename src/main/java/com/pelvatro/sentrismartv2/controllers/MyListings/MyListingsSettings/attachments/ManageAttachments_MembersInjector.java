/*
 * Fills the apiService field of a ManageAttachments from a Provider. injectMembers asks the
 * provider for an instance on each call and passes it to the static injectApiService, which writes
 * the package-private field directly, so the field is set only after injectMembers has run.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.attachments;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ManageAttachments_MembersInjector implements MembersInjector<ManageAttachments> {
  private final Provider<ApiService> apiServiceProvider;

  public ManageAttachments_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Factory that wraps the provider; no ApiService is fetched until injectMembers runs.
   */
  public static MembersInjector<ManageAttachments> create(Provider<ApiService> apiServiceProvider) {
    return new ManageAttachments_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ManageAttachments instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.attachments.ManageAttachments.apiService")
  public static void injectApiService(ManageAttachments instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
