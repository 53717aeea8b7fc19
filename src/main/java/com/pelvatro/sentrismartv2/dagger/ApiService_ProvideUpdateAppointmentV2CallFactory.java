/*
 * Supplies UpdateAppointmentV2Call objects, each made by the ApiService module from an ApiResponse
 * that get() resolves at call time. The static provideUpdateAppointmentV2Call performs the module
 * call and refuses null.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.UpdateAppointmentV2Call;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApiService_ProvideUpdateAppointmentV2CallFactory implements Factory<UpdateAppointmentV2Call> {
  private final ApiService module;

  /**
   * Takes ApiResponse, unlike the UpdateAppointmentCall factory, whose provider yields
   * UpdateAppointmentResponse.
   */
  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideUpdateAppointmentV2CallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public UpdateAppointmentV2Call get() {
    return provideUpdateAppointmentV2Call(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideUpdateAppointmentV2CallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideUpdateAppointmentV2CallFactory(module, apiResponseProvider);
  }

  public static UpdateAppointmentV2Call provideUpdateAppointmentV2Call(ApiService instance,
      ApiResponse apiResponse) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateAppointmentV2Call(apiResponse));
  }
}
