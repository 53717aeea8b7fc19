/*
 * Dagger factory that builds an AddClientCall by passing an ApiResponse to
 * ApiService.provideAddClientCall. The factory keeps the module and provider it was built with.
 * Each get() takes one value from the provider and returns the module's result after a null check.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.AddClientCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ApiService_ProvideAddClientCallFactory implements Factory<AddClientCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideAddClientCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public AddClientCall get() {
    // The provider is resolved again on every get(). Whether the ApiResponse is shared across
    // calls therefore depends on how that provider is bound.
    return provideAddClientCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideAddClientCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideAddClientCallFactory(module, apiResponseProvider);
  }

  public static AddClientCall provideAddClientCall(ApiService instance,
      ApiResponse apiResponse) {
    // Throws NullPointerException if the module method returns null, because a provided binding
    // may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddClientCall(apiResponse));
  }
}
