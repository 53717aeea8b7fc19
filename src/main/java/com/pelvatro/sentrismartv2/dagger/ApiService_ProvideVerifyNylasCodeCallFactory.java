/*
 * Supplies a VerifyNylasCodeCall by passing an ApiResponse from its provider to
 * ApiService.provideVerifyNylasCodeCall. get() forwards the stored module and the resolved
 * response to the static provide method, which null-checks the result.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.VerifyNylasCodeCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApiService_ProvideVerifyNylasCodeCallFactory implements Factory<VerifyNylasCodeCall> {
  private final ApiService module;

  /**
   * Asked for a value each time get() runs, not once at construction.
   */
  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideVerifyNylasCodeCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public VerifyNylasCodeCall get() {
    return provideVerifyNylasCodeCall(module, apiResponseProvider.get());
  }

  /**
   * Equivalent to the public constructor. It is the entry point component code uses to build this
   * factory.
   */
  public static ApiService_ProvideVerifyNylasCodeCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideVerifyNylasCodeCallFactory(module, apiResponseProvider);
  }

  public static VerifyNylasCodeCall provideVerifyNylasCodeCall(ApiService instance,
      ApiResponse apiResponse) {
    // A null module result is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVerifyNylasCodeCall(apiResponse));
  }
}
