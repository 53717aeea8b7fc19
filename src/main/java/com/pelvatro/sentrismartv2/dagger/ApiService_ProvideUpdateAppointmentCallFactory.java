/*
 * Builds UpdateAppointmentCall objects: get() resolves an UpdateAppointmentResponse and passes it
 * with the stored ApiService module to provideUpdateAppointmentCall. That method returns the
 * module's product once it has been checked for null.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.UpdateAppointmentResponse;
import com.pelvatro.sentrismartv2.tasks.UpdateAppointmentCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiService_ProvideUpdateAppointmentCallFactory implements Factory<UpdateAppointmentCall> {
  private final ApiService module;

  // Despite its name, this provider yields UpdateAppointmentResponse rather than ApiResponse, so
  // the graph must bind that type for this factory to work.
  private final Provider<UpdateAppointmentResponse> apiResponseProvider;

  public ApiService_ProvideUpdateAppointmentCallFactory(ApiService module,
      Provider<UpdateAppointmentResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public UpdateAppointmentCall get() {
    return provideUpdateAppointmentCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideUpdateAppointmentCallFactory create(ApiService module,
      Provider<UpdateAppointmentResponse> apiResponseProvider) {
    return new ApiService_ProvideUpdateAppointmentCallFactory(module, apiResponseProvider);
  }

  public static UpdateAppointmentCall provideUpdateAppointmentCall(ApiService instance,
      UpdateAppointmentResponse apiResponse) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateAppointmentCall(apiResponse));
  }
}
