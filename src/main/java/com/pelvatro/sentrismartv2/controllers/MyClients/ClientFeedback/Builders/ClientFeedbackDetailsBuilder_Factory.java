/*
 * Factory through which the injector obtains ClientFeedbackDetailsBuilder objects; get delegates
 * to newInstance, so every request yields a new builder.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClientFeedbackDetailsBuilder_Factory implements Factory<ClientFeedbackDetailsBuilder> {
  @Override
  public ClientFeedbackDetailsBuilder get() {
    return newInstance();
  }

  public static ClientFeedbackDetailsBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientFeedbackDetailsBuilder newInstance() {
    return new ClientFeedbackDetailsBuilder();
  }

  /**
   * INSTANCE is created only when create first reads it, and JVM class initialization runs once
   * even under concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final ClientFeedbackDetailsBuilder_Factory INSTANCE = new ClientFeedbackDetailsBuilder_Factory();
  }
}
