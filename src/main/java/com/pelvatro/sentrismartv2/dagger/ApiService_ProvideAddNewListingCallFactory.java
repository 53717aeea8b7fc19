/*
 * Dagger factory for AddNewListingCall. get() draws an ApiResponse from the stored provider and
 * hands it to the stored ApiService module's provideAddNewListingCall. create() and the
 * constructor only capture those two references, so no work happens until get() is called.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.AddNewListingCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ApiService_ProvideAddNewListingCallFactory implements Factory<AddNewListingCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideAddNewListingCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public AddNewListingCall get() {
    // The ApiResponse is fetched at call time rather than at construction, so the provider may
    // yield a different instance on each get().
    return provideAddNewListingCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideAddNewListingCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideAddNewListingCallFactory(module, apiResponseProvider);
  }

  public static AddNewListingCall provideAddNewListingCall(ApiService instance,
      ApiResponse apiResponse) {
    // A null from the module method is turned into a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAddNewListingCall(apiResponse));
  }
}
