/*
 * Builds SearchPropertiesCall objects on demand: each get() fetches an ApiResponse and passes it
 * with the held ApiService module into provideSearchPropertiesCall. It returns whatever the module
 * produces once that is confirmed non-null.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.SearchPropertiesCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApiService_ProvideSearchPropertiesCallFactory implements Factory<SearchPropertiesCall> {
  /**
   * The module is kept for the factory's whole life and reused by every get() call; this class
   * caches no result of its own.
   */
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideSearchPropertiesCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public SearchPropertiesCall get() {
    return provideSearchPropertiesCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideSearchPropertiesCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideSearchPropertiesCallFactory(module, apiResponseProvider);
  }

  public static SearchPropertiesCall provideSearchPropertiesCall(ApiService instance,
      ApiResponse apiResponse) {
    // Throws NullPointerException when the module returns null, so a null never reaches the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchPropertiesCall(apiResponse));
  }
}
