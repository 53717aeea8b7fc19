/*
 * Dagger Factory for ChatMessageThreadBuilder. create returns one shared factory, held in a nested
 * class so that it is built only on first request. get and newInstance each construct a new
 * builder, which needs no dependencies.
 */
package com.pelvatro.sentrismartv2.controllers.ChatCenter.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatMessageThreadBuilder_Factory implements Factory<ChatMessageThreadBuilder> {
  @Override
  public ChatMessageThreadBuilder get() {
    return newInstance();
  }

  public static ChatMessageThreadBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatMessageThreadBuilder newInstance() {
    return new ChatMessageThreadBuilder();
  }

  private static final class InstanceHolder {
    private static final ChatMessageThreadBuilder_Factory INSTANCE = new ChatMessageThreadBuilder_Factory();
  }
}
