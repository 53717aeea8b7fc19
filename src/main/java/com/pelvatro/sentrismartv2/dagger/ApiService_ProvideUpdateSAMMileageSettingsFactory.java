/*
 * Supplies UpdateSAMMileageSettings objects: each get() fetches an ApiResponse and passes it with
 * the held ApiService module to provideUpdateSAMMileageSettings, which returns the module's object
 * after a null check.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.UpdateSAMMileageSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiService_ProvideUpdateSAMMileageSettingsFactory implements Factory<UpdateSAMMileageSettings> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideUpdateSAMMileageSettingsFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public UpdateSAMMileageSettings get() {
    // The module is called afresh on every get(); this class holds no cached instance.
    return provideUpdateSAMMileageSettings(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideUpdateSAMMileageSettingsFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideUpdateSAMMileageSettingsFactory(module, apiResponseProvider);
  }

  public static UpdateSAMMileageSettings provideUpdateSAMMileageSettings(ApiService instance,
      ApiResponse apiResponse) {
    // A null result from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateSAMMileageSettings(apiResponse));
  }
}
