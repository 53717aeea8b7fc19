/*
 * Provides UpdateClientCall objects by passing an ApiResponse, resolved on each get(), and the
 * held ApiService module to provideUpdateClientCall, which returns the module's result after a
 * null check.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.UpdateClientCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApiService_ProvideUpdateClientCallFactory implements Factory<UpdateClientCall> {
  /**
   * The same module object serves every get() call for this factory's lifetime.
   */
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideUpdateClientCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public UpdateClientCall get() {
    return provideUpdateClientCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideUpdateClientCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideUpdateClientCallFactory(module, apiResponseProvider);
  }

  public static UpdateClientCall provideUpdateClientCall(ApiService instance,
      ApiResponse apiResponse) {
    // Throws NullPointerException when the module returns null, so injection fails loudly rather
    // than passing null along.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateClientCall(apiResponse));
  }
}
