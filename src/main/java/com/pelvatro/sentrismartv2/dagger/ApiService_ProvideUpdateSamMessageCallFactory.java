/*
 * Supplies an UpdateSamMessageCall by handing an ApiResponse from its provider to
 * ApiService.provideUpdateSamMessageCall. The instance get() and the static provide method share
 * one path, so component code can also call the static method directly with a module and response
 * it already holds.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.UpdateSamMessageCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApiService_ProvideUpdateSamMessageCallFactory implements Factory<UpdateSamMessageCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideUpdateSamMessageCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public UpdateSamMessageCall get() {
    // Nothing is cached here: every get() asks the provider again and invokes the module method
    // again.
    return provideUpdateSamMessageCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideUpdateSamMessageCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideUpdateSamMessageCallFactory(module, apiResponseProvider);
  }

  public static UpdateSamMessageCall provideUpdateSamMessageCall(ApiService instance,
      ApiResponse apiResponse) {
    // A null return from the module method causes a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateSamMessageCall(apiResponse));
  }
}
