/*
 * Supplies an UploadFileToGcpPresignedUrl object by delegating to
 * ApiService.provideUploadToGcpPresignedUrlCall. create() wraps the module and an ApiResponse
 * provider in a factory. Each get() resolves the response and routes it through the static provide
 * method, which null-checks the module's result.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.UploadFileToGcpPresignedUrl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApiService_ProvideUploadToGcpPresignedUrlCallFactory implements Factory<UploadFileToGcpPresignedUrl> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideUploadToGcpPresignedUrlCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public UploadFileToGcpPresignedUrl get() {
    // The provider is consulted on each call, so the module method runs once per get().
    return provideUploadToGcpPresignedUrlCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideUploadToGcpPresignedUrlCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideUploadToGcpPresignedUrlCallFactory(module, apiResponseProvider);
  }

  /**
   * Usable without a factory instance when the caller already has both the module and the
   * ApiResponse.
   */
  public static UploadFileToGcpPresignedUrl provideUploadToGcpPresignedUrlCall(ApiService instance,
      ApiResponse apiResponse) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadToGcpPresignedUrlCall(apiResponse));
  }
}
