/*
 * Hands out StopNylasSyncCall objects: get() fetches an ApiResponse and has the stored ApiService
 * module build the call through provideStopNylasSyncCall, which also guards against a null return.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.StopNylasSyncCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApiService_ProvideStopNylasSyncCallFactory implements Factory<StopNylasSyncCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideStopNylasSyncCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public StopNylasSyncCall get() {
    // Every call reaches the module anew; any reuse of instances must come from the module or from
    // scoping outside this class.
    return provideStopNylasSyncCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideStopNylasSyncCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideStopNylasSyncCallFactory(module, apiResponseProvider);
  }

  public static StopNylasSyncCall provideStopNylasSyncCall(ApiService instance,
      ApiResponse apiResponse) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideStopNylasSyncCall(apiResponse));
  }
}
