/*
 * Dagger factory that yields an AddShowingRuleCall. The constructor saves the ApiService module
 * and an ApiResponse provider. get() obtains an ApiResponse from the provider and forwards it to
 * the module's provideAddShowingRuleCall, with a null check on the result.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.AddShowingRuleCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ApiService_ProvideAddShowingRuleCallFactory implements Factory<AddShowingRuleCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideAddShowingRuleCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public AddShowingRuleCall get() {
    // The provider is queried per call rather than once, so each get() sees whatever ApiResponse
    // the binding currently supplies.
    return provideAddShowingRuleCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideAddShowingRuleCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideAddShowingRuleCallFactory(module, apiResponseProvider);
  }

  public static AddShowingRuleCall provideAddShowingRuleCall(ApiService instance,
      ApiResponse apiResponse) {
    // A null return from the module makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAddShowingRuleCall(apiResponse));
  }
}
