/*
 * Supplies UpdateLocationForSAMV2Call objects: each get() fetches an ApiResponse and passes it
 * with the stored ApiService module to provideUpdateLocationForSAMV2Call. That method returns the
 * module's object once it is confirmed non-null.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.UpdateLocationForSAMV2Call;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiService_ProvideUpdateLocationForSAMV2CallFactory implements Factory<UpdateLocationForSAMV2Call> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideUpdateLocationForSAMV2CallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public UpdateLocationForSAMV2Call get() {
    // Reaches the provider and the module on every call, so whether callers share one instance is
    // decided by the module or by outer scoping.
    return provideUpdateLocationForSAMV2Call(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideUpdateLocationForSAMV2CallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideUpdateLocationForSAMV2CallFactory(module, apiResponseProvider);
  }

  public static UpdateLocationForSAMV2Call provideUpdateLocationForSAMV2Call(ApiService instance,
      ApiResponse apiResponse) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateLocationForSAMV2Call(apiResponse));
  }
}
