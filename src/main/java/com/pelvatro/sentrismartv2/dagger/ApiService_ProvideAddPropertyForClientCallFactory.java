/*
 * Dagger factory that supplies an AddPropertyForClientCall. It stores an ApiService module and an
 * ApiResponse provider, and on each get() feeds the provider's current value into the module's
 * provideAddPropertyForClientCall. The result must be non-null, or the call fails.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.AddPropertyForClientCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ApiService_ProvideAddPropertyForClientCallFactory implements Factory<AddPropertyForClientCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideAddPropertyForClientCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public AddPropertyForClientCall get() {
    // The provider is read on every call. Any scoping of the ApiResponse comes from its binding,
    // not from this factory.
    return provideAddPropertyForClientCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideAddPropertyForClientCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideAddPropertyForClientCallFactory(module, apiResponseProvider);
  }

  public static AddPropertyForClientCall provideAddPropertyForClientCall(ApiService instance,
      ApiResponse apiResponse) {
    // Rejects a null result from the module with a NullPointerException, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddPropertyForClientCall(apiResponse));
  }
}
