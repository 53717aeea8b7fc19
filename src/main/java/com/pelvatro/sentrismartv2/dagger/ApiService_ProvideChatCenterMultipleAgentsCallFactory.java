/*
 * Dagger factory for ChatCenterMultipleAgentsCall. The stored ApiService module builds the call
 * from an ApiResponse that the stored provider supplies on each get(). The static helper wraps the
 * module call in a null check, so the factory never returns null.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.ChatCenterMultipleAgentsCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ApiService_ProvideChatCenterMultipleAgentsCallFactory implements Factory<ChatCenterMultipleAgentsCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideChatCenterMultipleAgentsCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public ChatCenterMultipleAgentsCall get() {
    // One provider lookup per get(). If the ApiResponse binding is unscoped, each call may pass a
    // new instance to the module.
    return provideChatCenterMultipleAgentsCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideChatCenterMultipleAgentsCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideChatCenterMultipleAgentsCallFactory(module, apiResponseProvider);
  }

  public static ChatCenterMultipleAgentsCall provideChatCenterMultipleAgentsCall(
      ApiService instance, ApiResponse apiResponse) {
    // Throws NullPointerException when the module's provideChatCenterMultipleAgentsCall returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatCenterMultipleAgentsCall(apiResponse));
  }
}
