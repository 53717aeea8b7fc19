/*
 * Dagger Factory for ChatContactsBuilder. create returns one shared factory, held in a nested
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
public final class ChatContactsBuilder_Factory implements Factory<ChatContactsBuilder> {
  @Override
  public ChatContactsBuilder get() {
    return newInstance();
  }

  public static ChatContactsBuilder_Factory create() {
    // The holder class loads on the first call, so INSTANCE is built once and reused for every
    // later call.
    return InstanceHolder.INSTANCE;
  }

  public static ChatContactsBuilder newInstance() {
    return new ChatContactsBuilder();
  }

  private static final class InstanceHolder {
    private static final ChatContactsBuilder_Factory INSTANCE = new ChatContactsBuilder_Factory();
  }
}
