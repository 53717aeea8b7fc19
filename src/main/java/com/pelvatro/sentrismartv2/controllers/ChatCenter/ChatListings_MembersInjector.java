/*
 * Writes the three injected fields of ChatListings. injectMembers takes one instance from each
 * provider and assigns it directly, so those fields must stay non-private and in the same package.
 * Every injectMembers call asks each provider again, so whether instances are shared depends on
 * how each provider is bound.
 */
package com.pelvatro.sentrismartv2.controllers.ChatCenter;

import com.pelvatro.sentrismartv2.controllers.ChatCenter.Builders.ChatContactsBuilder;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.Builders.ChatMessageThreadBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger injector that assigns apiService, chatMessageThreadBuilder and chatContactsBuilder to a
 * ChatListings instance.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatListings_MembersInjector implements MembersInjector<ChatListings> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ChatMessageThreadBuilder> chatMessageThreadBuilderProvider;

  private final Provider<ChatContactsBuilder> chatContactsBuilderProvider;

  // The providers are only stored here; nothing is resolved until injectMembers runs.
  public ChatListings_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<ChatMessageThreadBuilder> chatMessageThreadBuilderProvider,
      Provider<ChatContactsBuilder> chatContactsBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.chatMessageThreadBuilderProvider = chatMessageThreadBuilderProvider;
    this.chatContactsBuilderProvider = chatContactsBuilderProvider;
  }

  // Static factory for the injector; it does the same as the constructor.
  public static MembersInjector<ChatListings> create(Provider<ApiService> apiServiceProvider,
      Provider<ChatMessageThreadBuilder> chatMessageThreadBuilderProvider,
      Provider<ChatContactsBuilder> chatContactsBuilderProvider) {
    return new ChatListings_MembersInjector(apiServiceProvider, chatMessageThreadBuilderProvider, chatContactsBuilderProvider);
  }

  @Override
  public void injectMembers(ChatListings instance) {
    // Fields are set in declaration order, with one provider get per field.
    injectApiService(instance, apiServiceProvider.get());
    injectChatMessageThreadBuilder(instance, chatMessageThreadBuilderProvider.get());
    injectChatContactsBuilder(instance, chatContactsBuilderProvider.get());
  }

  // These static injectors let generated component code set a single field without a
  // MembersInjector instance.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatListings.apiService")
  public static void injectApiService(ChatListings instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatListings.chatMessageThreadBuilder")
  public static void injectChatMessageThreadBuilder(ChatListings instance,
      ChatMessageThreadBuilder chatMessageThreadBuilder) {
    instance.chatMessageThreadBuilder = chatMessageThreadBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatListings.chatContactsBuilder")
  public static void injectChatContactsBuilder(ChatListings instance,
      ChatContactsBuilder chatContactsBuilder) {
    instance.chatContactsBuilder = chatContactsBuilder;
  }
}
