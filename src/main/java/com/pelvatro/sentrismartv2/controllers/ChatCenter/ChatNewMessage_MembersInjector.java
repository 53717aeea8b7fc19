/*
 * Fills the two @Inject fields of ChatNewMessage, the thread builder and the ApiService, from
 * Dagger providers. injectMembers takes one value from each provider per call and passes it to the
 * matching static setter, which assigns the package-visible field directly.
 */
package com.pelvatro.sentrismartv2.controllers.ChatCenter;

import com.pelvatro.sentrismartv2.controllers.ChatCenter.Builders.ChatMessageThreadBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatNewMessage_MembersInjector implements MembersInjector<ChatNewMessage> {
  private final Provider<ChatMessageThreadBuilder> chatMessageThreadBuilderProvider;

  private final Provider<ApiService> apiServiceProvider;

  // Holds providers rather than values, so each injectMembers call obtains fresh values at
  // injection time.
  public ChatNewMessage_MembersInjector(Provider<ChatMessageThreadBuilder> chatMessageThreadBuilderProvider,
      Provider<ApiService> apiServiceProvider) {
    this.chatMessageThreadBuilderProvider = chatMessageThreadBuilderProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ChatNewMessage> create(
      Provider<ChatMessageThreadBuilder> chatMessageThreadBuilderProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ChatNewMessage_MembersInjector(chatMessageThreadBuilderProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(ChatNewMessage instance) {
    // The builder is injected before the service; whether get returns a new or shared object
    // depends on the providers' scope.
    injectChatMessageThreadBuilder(instance, chatMessageThreadBuilderProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  // The annotation names the fully qualified field this setter writes; direct assignment works
  // because the field is package-private and in the same package.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatNewMessage.chatMessageThreadBuilder")
  public static void injectChatMessageThreadBuilder(ChatNewMessage instance,
      ChatMessageThreadBuilder chatMessageThreadBuilder) {
    instance.chatMessageThreadBuilder = chatMessageThreadBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatNewMessage.apiService")
  public static void injectApiService(ChatNewMessage instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
