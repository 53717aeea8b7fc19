/*
 * Fills the apiService field of a ColistingAgentContacts from a Provider<ApiService>.
 * injectMembers calls get on the provider once per call and passes the result to the static
 * injectApiService. That method writes the field directly, and the field has no access modifier,
 * so this class must stay in the controller's package. create and the constructor only store the
 * provider; nothing is fetched until injectMembers runs.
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
public final class ColistingAgentContacts_MembersInjector implements MembersInjector<ColistingAgentContacts> {
  private final Provider<ApiService> apiServiceProvider;

  public ColistingAgentContacts_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ColistingAgentContacts> create(Provider<ApiService> apiServiceProvider) {
    return new ColistingAgentContacts_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ColistingAgentContacts instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  // The annotation records the fully qualified name of the field that this method writes.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ColistingAgentContacts.apiService")
  public static void injectApiService(ColistingAgentContacts instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
