/*
 * Dagger factory that creates ChatCenterMultipleListingsCall objects. It keeps the ApiService
 * module and an ApiResponse provider from construction. On get(), it pulls an ApiResponse and
 * calls the module's provideChatCenterMultipleListingsCall. The result passes through a non-null
 * check before it is returned.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.ChatCenterMultipleListingsCall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ApiService_ProvideChatCenterMultipleListingsCallFactory implements Factory<ChatCenterMultipleListingsCall> {
  private final ApiService module;

  private final Provider<ApiResponse> apiResponseProvider;

  public ApiService_ProvideChatCenterMultipleListingsCallFactory(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    this.module = module;
    this.apiResponseProvider = apiResponseProvider;
  }

  @Override
  public ChatCenterMultipleListingsCall get() {
    // Resolves the provider each time, so this factory does not pin a single ApiResponse across
    // calls.
    return provideChatCenterMultipleListingsCall(module, apiResponseProvider.get());
  }

  public static ApiService_ProvideChatCenterMultipleListingsCallFactory create(ApiService module,
      Provider<ApiResponse> apiResponseProvider) {
    return new ApiService_ProvideChatCenterMultipleListingsCallFactory(module, apiResponseProvider);
  }

  public static ChatCenterMultipleListingsCall provideChatCenterMultipleListingsCall(
      ApiService instance, ApiResponse apiResponse) {
    // If the module returns null, NullPointerException is thrown instead of handing null to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideChatCenterMultipleListingsCall(apiResponse));
  }
}
