/*
 * Produces UpdateOfferCall objects by resolving an ApiResponse in get() and delegating to
 * provideUpdateOfferCall, which asks the held ApiService module for the object and refuses null.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.UpdateOfferCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiService_ProvideUpdateOfferCallFactory implements Factory<UpdateOfferCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideUpdateOfferCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public UpdateOfferCall get() {
    return provideUpdateOfferCall(module, apiResponseProvider.get());
  }

  // Only stores its arguments; the ApiResponse is not fetched until get().
  public static ApiService_ProvideUpdateOfferCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideUpdateOfferCallFactory(module, apiResponseProvider);
  }

  public static UpdateOfferCall provideUpdateOfferCall(ApiService instance,
      ApiResponse apiResponse) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateOfferCall(apiResponse));
  }
}
