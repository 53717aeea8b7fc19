/*
 * Sets a RoomGuide's apiService field from a provider. injectMembers asks the provider for an
 * ApiService on each call and passes it to the static injectApiService. injectApiService can also
 * be called directly with a ready ApiService.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RoomGuide_MembersInjector implements MembersInjector<RoomGuide> {
  private final Provider<ApiService> apiServiceProvider;

  public RoomGuide_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<RoomGuide> create(Provider<ApiService> apiServiceProvider) {
    return new RoomGuide_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(RoomGuide instance) {
    // Whether each call gets the same ApiService depends on the provider, not on this class.
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.RoomGuide.RoomGuide.apiService")
  public static void injectApiService(RoomGuide instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
