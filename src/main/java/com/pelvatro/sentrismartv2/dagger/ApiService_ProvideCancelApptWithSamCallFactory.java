/*
 * Dagger factory for CancelApptWithSamCall. The module and ApiResponse provider given to create()
 * or the constructor are kept for the factory's life. get() resolves the provider and passes its
 * value to the module's provideCancelApptWithSamCall, returning the non-null result.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.CancelApptWithSamCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ApiService_ProvideCancelApptWithSamCallFactory implements Factory<CancelApptWithSamCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideCancelApptWithSamCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public CancelApptWithSamCall get() {
    // Every get() triggers one provider lookup and one module call. Reuse of the result depends on
    // the module and the binding scope.
    return provideCancelApptWithSamCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideCancelApptWithSamCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideCancelApptWithSamCallFactory(module, apiResponseProvider);
  }

  public static CancelApptWithSamCall provideCancelApptWithSamCall(ApiService instance,
      ApiResponse apiResponse) {
    // Throws NullPointerException if provideCancelApptWithSamCall yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideCancelApptWithSamCall(apiResponse));
  }
}
