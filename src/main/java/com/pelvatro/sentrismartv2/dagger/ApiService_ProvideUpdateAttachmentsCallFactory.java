/*
 * Creates UpdateAttachmentsCall objects: get() pulls an ApiResponse from its provider and
 * delegates to provideUpdateAttachmentsCall, which asks the stored ApiService module to build the
 * object and rejects null.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.UpdateAttachmentsCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApiService_ProvideUpdateAttachmentsCallFactory implements Factory<UpdateAttachmentsCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideUpdateAttachmentsCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public UpdateAttachmentsCall get() {
    // Nothing is cached, so each get() reaches both the provider and the module again.
    return provideUpdateAttachmentsCall(module, apiResponseProvider.get());
  }

  /**
   * Only wraps the arguments in a new factory; no dependency is resolved yet.
   */
  public static ApiService_ProvideUpdateAttachmentsCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideUpdateAttachmentsCallFactory(module, apiResponseProvider);
  }

  public static UpdateAttachmentsCall provideUpdateAttachmentsCall(ApiService instance,
      ApiResponse apiResponse) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateAttachmentsCall(apiResponse));
  }
}
