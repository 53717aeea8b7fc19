/*
 * Dagger factory for ChatNewMessageSearchCall. It stores an ApiService module and an ApiResponse
 * provider. get() fetches the provider's current ApiResponse, passes it to the module's
 * provideChatNewMessageSearchCall, and returns the result once it is confirmed non-null.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.ChatNewMessageSearchCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ApiService_ProvideChatNewMessageSearchCallFactory implements Factory<ChatNewMessageSearchCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideChatNewMessageSearchCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public ChatNewMessageSearchCall get() {
    // The provider is queried on every invocation. The factory holds only the module and provider
    // references.
    return provideChatNewMessageSearchCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideChatNewMessageSearchCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideChatNewMessageSearchCallFactory(module, apiResponseProvider);
  }

  public static ChatNewMessageSearchCall provideChatNewMessageSearchCall(ApiService instance,
      ApiResponse apiResponse) {
    // A null result from the module produces a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideChatNewMessageSearchCall(apiResponse));
  }
}
