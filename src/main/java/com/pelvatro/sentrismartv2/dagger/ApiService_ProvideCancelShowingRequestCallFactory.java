/*
 * Dagger factory producing CancelShowingRequestCall. It holds an ApiService module and an
 * ApiResponse provider. get() draws an ApiResponse and hands it to the module's
 * provideCancelShowingRequestCall. The static provideCancelShowingRequestCall performs the same
 * step given explicit arguments and enforces a non-null result.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.CancelShowingRequestCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ApiService_ProvideCancelShowingRequestCallFactory implements Factory<CancelShowingRequestCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideCancelShowingRequestCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public CancelShowingRequestCall get() {
    // The ApiResponse is looked up when get() runs, not when the factory is built.
    return provideCancelShowingRequestCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideCancelShowingRequestCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideCancelShowingRequestCallFactory(module, apiResponseProvider);
  }

  public static CancelShowingRequestCall provideCancelShowingRequestCall(ApiService instance,
      ApiResponse apiResponse) {
    // A null result from the module leads to a NullPointerException rather than a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideCancelShowingRequestCall(apiResponse));
  }
}
