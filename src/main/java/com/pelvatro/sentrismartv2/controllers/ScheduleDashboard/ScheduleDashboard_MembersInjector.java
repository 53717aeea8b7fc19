/*
 * Sets the apiService field of an existing ScheduleDashboard from a provider. create wraps the
 * provider. injectMembers asks the provider for a value on every call, so whether dashboards share
 * one service depends on how that provider is scoped.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the injected fields of ScheduleDashboard from their providers.
 */
@DaggerGenerated
public final class ScheduleDashboard_MembersInjector implements MembersInjector<ScheduleDashboard> {
  private final Provider<ApiService> apiServiceProvider;

  public ScheduleDashboard_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ScheduleDashboard> create(Provider<ApiService> apiServiceProvider) {
    return new ScheduleDashboard_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ScheduleDashboard instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard.apiService")
  public static void injectApiService(ScheduleDashboard instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
