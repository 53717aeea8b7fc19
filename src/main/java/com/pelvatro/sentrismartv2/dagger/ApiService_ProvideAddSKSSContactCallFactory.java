/*
 * Dagger factory for AddSKSSContactCall. It holds the ApiService module and an ApiResponse
 * provider set at construction. get() asks the provider for a value and passes it to the module's
 * provideAddSKSSContactCall, returning that result only if it is non-null.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.AddSKSSContactCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ApiService_ProvideAddSKSSContactCallFactory implements Factory<AddSKSSContactCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideAddSKSSContactCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public AddSKSSContactCall get() {
    // A new lookup on the provider happens on each get(), so the ApiResponse instance may change
    // between calls.
    return provideAddSKSSContactCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideAddSKSSContactCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideAddSKSSContactCallFactory(module, apiResponseProvider);
  }

  public static AddSKSSContactCall provideAddSKSSContactCall(ApiService instance,
      ApiResponse apiResponse) {
    // If provideAddSKSSContactCall returns null, this throws NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideAddSKSSContactCall(apiResponse));
  }
}
