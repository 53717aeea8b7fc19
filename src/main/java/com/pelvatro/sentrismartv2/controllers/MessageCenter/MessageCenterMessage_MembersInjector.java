/*
 * Fills MessageCenterMessage's apiService and declineReasonBuilder fields from Dagger providers.
 * injectMembers takes a value from each provider on every call and assigns apiService first, then
 * declineReasonBuilder. The static inject methods let a component set one field at a time.
 */
package com.pelvatro.sentrismartv2.controllers.MessageCenter;

import com.pelvatro.sentrismartv2.controllers.MySchedule.DeclineReasonBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageCenterMessage_MembersInjector implements MembersInjector<MessageCenterMessage> {
  // Queried on every injection, so the binding's scope decides whether controllers share one
  // ApiService.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DeclineReasonBuilder> declineReasonBuilderProvider;

  public MessageCenterMessage_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<DeclineReasonBuilder> declineReasonBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.declineReasonBuilderProvider = declineReasonBuilderProvider;
  }

  // Only stores the providers and does not call them; values are fetched when injectMembers runs.
  public static MembersInjector<MessageCenterMessage> create(
      Provider<ApiService> apiServiceProvider,
      Provider<DeclineReasonBuilder> declineReasonBuilderProvider) {
    return new MessageCenterMessage_MembersInjector(apiServiceProvider,
        declineReasonBuilderProvider);
  }

  @Override
  public void injectMembers(MessageCenterMessage instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectDeclineReasonBuilder(instance, declineReasonBuilderProvider.get());
  }

  // Assigns the field directly, so MessageCenterMessage must keep apiService non-private and in
  // this package.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MessageCenter.MessageCenterMessage.apiService")
  public static void injectApiService(MessageCenterMessage instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MessageCenter.MessageCenterMessage.declineReasonBuilder")
  public static void injectDeclineReasonBuilder(MessageCenterMessage instance,
      DeclineReasonBuilder declineReasonBuilder) {
    instance.declineReasonBuilder = declineReasonBuilder;
  }
}
