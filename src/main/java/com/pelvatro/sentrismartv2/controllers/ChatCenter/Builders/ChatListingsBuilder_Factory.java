/*
 * Dagger Factory for ChatListingsBuilder. create returns one shared factory, held in a nested
 * class so that it is built only on first request. get and newInstance each construct a fresh
 * builder, which has no dependencies.
 */
package com.pelvatro.sentrismartv2.controllers.ChatCenter.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatListingsBuilder_Factory implements Factory<ChatListingsBuilder> {
  @Override
  public ChatListingsBuilder get() {
    return newInstance();
  }

  public static ChatListingsBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatListingsBuilder newInstance() {
    return new ChatListingsBuilder();
  }

  private static final class InstanceHolder {
    private static final ChatListingsBuilder_Factory INSTANCE = new ChatListingsBuilder_Factory();
  }
}
