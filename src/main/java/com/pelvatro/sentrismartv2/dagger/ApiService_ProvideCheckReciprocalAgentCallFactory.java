/*
 * Dagger factory that returns CheckReciprocalAgentCall objects. The module and ApiResponse
 * provider are captured by create() or the constructor. Each get() resolves the provider and
 * delegates to the module's provideCheckReciprocalAgentCall, requiring a non-null result.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.CheckReciprocalAgentCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ApiService_ProvideCheckReciprocalAgentCallFactory implements Factory<CheckReciprocalAgentCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideCheckReciprocalAgentCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public CheckReciprocalAgentCall get() {
    // The ApiResponse comes from the provider at the moment get() runs, so results can differ
    // between calls if the binding is unscoped.
    return provideCheckReciprocalAgentCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideCheckReciprocalAgentCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideCheckReciprocalAgentCallFactory(module, apiResponseProvider);
  }

  public static CheckReciprocalAgentCall provideCheckReciprocalAgentCall(ApiService instance,
      ApiResponse apiResponse) {
    // Throws NullPointerException whenever provideCheckReciprocalAgentCall returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckReciprocalAgentCall(apiResponse));
  }
}
