/*
 * Supplies an UpdateSKSSContactCall to the dependency graph by delegating to
 * ApiService.provideUpdateSKSSContactCall. Each get() pulls an ApiResponse from its provider and
 * passes it, with the stored module, to the static provide method, which rejects a null result.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.UpdateSKSSContactCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApiService_ProvideUpdateSKSSContactCallFactory implements Factory<UpdateSKSSContactCall> {
  private final ApiService module;

  /**
   * Queried on every get(), so each call object receives whatever ApiResponse the provider yields
   * at that moment.
   */
  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideUpdateSKSSContactCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public UpdateSKSSContactCall get() {
    return provideUpdateSKSSContactCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideUpdateSKSSContactCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideUpdateSKSSContactCallFactory(module, apiResponseProvider);
  }

  public static UpdateSKSSContactCall provideUpdateSKSSContactCall(ApiService instance,
      ApiResponse apiResponse) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateSKSSContactCall(apiResponse));
  }
}
