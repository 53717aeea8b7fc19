/*
 * Dagger member injector for ChatContacts. The component creates it with two providers. Each
 * injectMembers call takes one value from each provider and writes it straight into the
 * controller's package-private fields through the static helpers. Whether a provider returns a new
 * or shared instance depends on how the component binds it.
 */
package com.pelvatro.sentrismartv2.controllers.ChatCenter;

import com.pelvatro.sentrismartv2.controllers.ChatCenter.Builders.ChatMessageThreadBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger injector that assigns apiService and chatMessageThreadBuilder to a ChatContacts instance.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatContacts_MembersInjector implements MembersInjector<ChatContacts> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ChatMessageThreadBuilder> chatMessageThreadBuilderProvider;

  public ChatContacts_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<ChatMessageThreadBuilder> chatMessageThreadBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.chatMessageThreadBuilderProvider = chatMessageThreadBuilderProvider;
  }

  // Static factory used by the component in place of the constructor.
  public static MembersInjector<ChatContacts> create(Provider<ApiService> apiServiceProvider,
      Provider<ChatMessageThreadBuilder> chatMessageThreadBuilderProvider) {
    return new ChatContacts_MembersInjector(apiServiceProvider, chatMessageThreadBuilderProvider);
  }

  @Override
  public void injectMembers(ChatContacts instance) {
    // Calls each provider once per injection, in field order: apiService first, then
    // chatMessageThreadBuilder.
    injectApiService(instance, apiServiceProvider.get());
    injectChatMessageThreadBuilder(instance, chatMessageThreadBuilderProvider.get());
  }

  // The annotation records which field this helper fills.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatContacts.apiService")
  public static void injectApiService(ChatContacts instance, ApiService apiService) {
    // A direct assignment; it works because the field is package-private and this class is in the
    // same package.
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatContacts.chatMessageThreadBuilder")
  public static void injectChatMessageThreadBuilder(ChatContacts instance,
      ChatMessageThreadBuilder chatMessageThreadBuilder) {
    instance.chatMessageThreadBuilder = chatMessageThreadBuilder;
  }
}
