/*
 * Hands out UpdateListingsSettingsCall objects: get() resolves an ApiResponse and calls
 * provideUpdateListingsSettingsCall, which has the stored ApiService module build the object and
 * rejects a null result.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.UpdateListingsSettingsCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiService_ProvideUpdateListingsSettingsCallFactory implements Factory<UpdateListingsSettingsCall> {
  private final ApiService module;

  // Asked for a value only inside get(), so constructing or creating the factory never touches the
  // ApiResponse binding.
  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideUpdateListingsSettingsCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public UpdateListingsSettingsCall get() {
    return provideUpdateListingsSettingsCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideUpdateListingsSettingsCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideUpdateListingsSettingsCallFactory(module, apiResponseProvider);
  }

  // Static helper usable without a factory instance; a null from the module is turned into a
  // NullPointerException.
  public static UpdateListingsSettingsCall provideUpdateListingsSettingsCall(ApiService instance,
      ApiResponse apiResponse) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateListingsSettingsCall(apiResponse));
  }
}
