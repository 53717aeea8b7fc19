/*
 * Produces ShowingsCall objects that need both a ScheduleDashboard and an ApiResponse. get()
 * resolves the two providers and passes them with the stored ApiService module to
 * provideShowingsCall, which calls the module and rejects a null result. The same ApiService
 * serves every call.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.ShowingsCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiService_ProvideShowingsCallFactory implements Factory<ShowingsCall> {
  private final ApiService module;

  // Resolved on every get(), not at construction, so the dashboard supplied is whatever this
  // provider yields at that moment.
  private final Provider<ScheduleDashboard> scheduleDashboardProvider;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideShowingsCallFactory(ApiService module,
      Provider<ScheduleDashboard> scheduleDashboardProvider,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.scheduleDashboardProvider = scheduleDashboardProvider;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public ShowingsCall get() {
    // Java evaluates arguments left to right, so the dashboard provider is asked before the
    // ApiResponse provider.
    return provideShowingsCall(module, scheduleDashboardProvider.get(), apiResponseProvider.get());
  }

  public static ApiService_ProvideShowingsCallFactory create(ApiService module,
      Provider<ScheduleDashboard> scheduleDashboardProvider,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideShowingsCallFactory(module, scheduleDashboardProvider, apiResponseProvider);
  }

  public static ShowingsCall provideShowingsCall(ApiService instance,
      ScheduleDashboard scheduleDashboard, ApiResponse apiResponse) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideShowingsCall(scheduleDashboard, apiResponse));
  }
}
