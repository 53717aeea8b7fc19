/*
 * Supplies an UpdateSyncFilterCall through ApiService.provideUpdateSyncFilterCall. The factory
 * keeps the module and an ApiResponse provider. get() resolves the response and forwards both to
 * the static method, which null-checks the result.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.UpdateSyncFilterCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApiService_ProvideUpdateSyncFilterCallFactory implements Factory<UpdateSyncFilterCall> {
  private final ApiService module;

  /**
   * Resolved lazily inside get() rather than in the constructor, so the response is looked up only
   * when a call object is requested.
   */
  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideUpdateSyncFilterCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public UpdateSyncFilterCall get() {
    return provideUpdateSyncFilterCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideUpdateSyncFilterCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideUpdateSyncFilterCallFactory(module, apiResponseProvider);
  }

  public static UpdateSyncFilterCall provideUpdateSyncFilterCall(ApiService instance,
      ApiResponse apiResponse) {
    // A null result from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateSyncFilterCall(apiResponse));
  }
}
