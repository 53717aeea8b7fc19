/*
 * Supplies ShowingsForDateCall objects, each built by the ApiService module from a
 * ScheduleDashboard and an ApiResponse. get() resolves both dependencies, then the static
 * provideShowingsForDateCall invokes the module and checks that the result is non-null. create
 * only stores the module and providers without resolving anything.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.ShowingsForDateCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiService_ProvideShowingsForDateCallFactory implements Factory<ShowingsForDateCall> {
  private final ApiService module;

  // Both providers are held unresolved so that get() fetches values lazily, each time it runs.
  private final Provider<ScheduleDashboard> scheduleDashboardProvider;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideShowingsForDateCallFactory(ApiService module,
      Provider<ScheduleDashboard> scheduleDashboardProvider,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.scheduleDashboardProvider = scheduleDashboardProvider;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public ShowingsForDateCall get() {
    // The dashboard is fetched before the ApiResponse, following Java's left-to-right argument
    // order; this matters only if either provider has side effects.
    return provideShowingsForDateCall(module, scheduleDashboardProvider.get(), apiResponseProvider.get());
  }

  public static ApiService_ProvideShowingsForDateCallFactory create(ApiService module,
      Provider<ScheduleDashboard> scheduleDashboardProvider,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideShowingsForDateCallFactory(module, scheduleDashboardProvider, apiResponseProvider);
  }

  public static ShowingsForDateCall provideShowingsForDateCall(ApiService instance,
      ScheduleDashboard scheduleDashboard, ApiResponse apiResponse) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShowingsForDateCall(scheduleDashboard, apiResponse));
  }
}
