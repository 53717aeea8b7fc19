/*
 * Provides UnlinkClientCall objects by passing a freshly resolved ApiResponse and the held
 * ApiService module to provideUnlinkClientCall, which returns the module's result after a non-null
 * check.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.UnlinkClientCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApiService_ProvideUnlinkClientCallFactory implements Factory<UnlinkClientCall> {
  private final ApiService module;

  /**
   * Not read until get(), so constructing the factory never triggers creation of an ApiResponse.
   */
  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideUnlinkClientCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public UnlinkClientCall get() {
    return provideUnlinkClientCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideUnlinkClientCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideUnlinkClientCallFactory(module, apiResponseProvider);
  }

  /**
   * Static so other code can build an UnlinkClientCall without a factory instance; a null from the
   * module throws NullPointerException.
   */
  public static UnlinkClientCall provideUnlinkClientCall(ApiService instance,
      ApiResponse apiResponse) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnlinkClientCall(apiResponse));
  }
}
