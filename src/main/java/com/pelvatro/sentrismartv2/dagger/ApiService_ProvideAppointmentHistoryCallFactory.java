/*
 * Dagger factory that supplies AppointmentHistoryCall objects. It captures an ApiService module
 * and an ApiResponse provider at construction. Each get() asks the provider for an ApiResponse,
 * passes it to provideAppointmentHistoryCall on the module, and checks that the result is not
 * null.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.AppointmentHistoryCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ApiService_ProvideAppointmentHistoryCallFactory implements Factory<AppointmentHistoryCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideAppointmentHistoryCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public AppointmentHistoryCall get() {
    // The provider is consulted afresh for every get(). This factory itself caches nothing.
    return provideAppointmentHistoryCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideAppointmentHistoryCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideAppointmentHistoryCallFactory(module, apiResponseProvider);
  }

  public static AppointmentHistoryCall provideAppointmentHistoryCall(ApiService instance,
      ApiResponse apiResponse) {
    // Converts a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppointmentHistoryCall(apiResponse));
  }
}
