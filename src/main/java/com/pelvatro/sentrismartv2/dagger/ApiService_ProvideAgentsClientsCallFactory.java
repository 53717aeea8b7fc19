/*
 * Dagger factory for AgentsClientsCall. It keeps the ApiService module and an ApiResponse
 * provider. On get(), it pulls an ApiResponse and calls the module's provideAgentsClientsCall with
 * it. The static helper can also be used directly with an explicit module and response.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.AgentsClientsCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ApiService_ProvideAgentsClientsCallFactory implements Factory<AgentsClientsCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideAgentsClientsCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public AgentsClientsCall get() {
    // Reads the provider at call time, so repeated get() calls may pass different ApiResponse
    // instances.
    return provideAgentsClientsCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideAgentsClientsCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideAgentsClientsCallFactory(module, apiResponseProvider);
  }

  public static AgentsClientsCall provideAgentsClientsCall(ApiService instance,
      ApiResponse apiResponse) {
    // Throws NullPointerException when the module returns null, so a null AgentsClientsCall never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAgentsClientsCall(apiResponse));
  }
}
