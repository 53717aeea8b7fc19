/*
 * Creates SendNotificationCall objects: get() resolves an ApiResponse, then delegates to the
 * static provideSendNotificationCall, which asks the ApiService module for the object and refuses
 * a null.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.SendNotificationCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApiService_ProvideSendNotificationCallFactory implements Factory<SendNotificationCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideSendNotificationCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public SendNotificationCall get() {
    return provideSendNotificationCall(module, apiResponseProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it only stores the arguments, so nothing
   * is resolved until get() runs.
   */
  public static ApiService_ProvideSendNotificationCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideSendNotificationCallFactory(module, apiResponseProvider);
  }

  /**
   * Usable directly with a ready ApiResponse, for example in tests; a null from the module raises
   * NullPointerException.
   */
  public static SendNotificationCall provideSendNotificationCall(ApiService instance,
      ApiResponse apiResponse) {
    return Preconditions.checkNotNullFromProvides(instance.provideSendNotificationCall(apiResponse));
  }
}
