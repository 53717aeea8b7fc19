/*
 * Supplies SearchElasticListings objects: get() draws an ApiResponse from its provider and passes
 * it, with the stored ApiService module, to the static provideSearchElasticListings, which calls
 * the module and rejects a null result.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.SearchElasticListings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApiService_ProvideSearchElasticListingsFactory implements Factory<SearchElasticListings> {
  private final ApiService module;

  /**
   * Queried again on each get(), so whether callers share one ApiResponse depends on how this
   * provider is scoped.
   */
  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideSearchElasticListingsFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public SearchElasticListings get() {
    return provideSearchElasticListings(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideSearchElasticListingsFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideSearchElasticListingsFactory(module, apiResponseProvider);
  }

  /**
   * Callable without a factory instance; throws NullPointerException if the module's method
   * returns null.
   */
  public static SearchElasticListings provideSearchElasticListings(ApiService instance,
      ApiResponse apiResponse) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchElasticListings(apiResponse));
  }
}
