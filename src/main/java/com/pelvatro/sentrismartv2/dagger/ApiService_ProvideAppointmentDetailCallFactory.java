/*
 * Dagger factory for AppointmentDetailsCall, backed by the module method
 * provideAppointmentDetailCall. The constructor stores the module and an ApiResponse provider.
 * get() fetches an ApiResponse from that provider and returns the module's non-null result.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.AppointmentDetailsCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ApiService_ProvideAppointmentDetailCallFactory implements Factory<AppointmentDetailsCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideAppointmentDetailCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public AppointmentDetailsCall get() {
    // The method is named provideAppointmentDetailCall while the returned type is
    // AppointmentDetailsCall. Both names must match the module, so renaming one alone breaks the
    // build.
    return provideAppointmentDetailCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideAppointmentDetailCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideAppointmentDetailCallFactory(module, apiResponseProvider);
  }

  public static AppointmentDetailsCall provideAppointmentDetailCall(ApiService instance,
      ApiResponse apiResponse) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAppointmentDetailCall(apiResponse));
  }
}
