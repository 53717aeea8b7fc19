/*
 * Creates UpdateOptimizedRouteCall objects: get() resolves an ApiResponse, then
 * provideUpdateOptimizedRouteCall has the stored ApiService module build the object and checks
 * that it is not null before returning it.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.UpdateOptimizedRouteCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiService_ProvideUpdateOptimizedRouteCallFactory implements Factory<UpdateOptimizedRouteCall> {
  private final ApiService module;

  // Kept as a provider rather than a value so that each get() receives whatever the binding yields
  // at that moment.
  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideUpdateOptimizedRouteCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public UpdateOptimizedRouteCall get() {
    return provideUpdateOptimizedRouteCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideUpdateOptimizedRouteCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideUpdateOptimizedRouteCallFactory(module, apiResponseProvider);
  }

  public static UpdateOptimizedRouteCall provideUpdateOptimizedRouteCall(ApiService instance,
      ApiResponse apiResponse) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateOptimizedRouteCall(apiResponse));
  }
}
