/*
 * Dagger factory for CompleteLockboxInstallCall. It holds an ApiService module and an ApiResponse
 * provider. get() obtains an ApiResponse from the provider and passes it to the module's
 * provideCompleteLockboxInstallCall. The static helper guarantees the returned call is non-null.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.CompleteLockboxInstallCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ApiService_ProvideCompleteLockboxInstallCallFactory implements Factory<CompleteLockboxInstallCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideCompleteLockboxInstallCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public CompleteLockboxInstallCall get() {
    // A fresh provider lookup happens on each get(). Any sharing of ApiResponse or of the call
    // object is decided by the bindings, not here.
    return provideCompleteLockboxInstallCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideCompleteLockboxInstallCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideCompleteLockboxInstallCallFactory(module, apiResponseProvider);
  }

  public static CompleteLockboxInstallCall provideCompleteLockboxInstallCall(ApiService instance,
      ApiResponse apiResponse) {
    // Null from the module method causes NullPointerException instead of a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideCompleteLockboxInstallCall(apiResponse));
  }
}
