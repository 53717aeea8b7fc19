/*
 * Supplies ClientFeedbackBuilder objects to the injector. create always returns one shared factory
 * kept in a nested holder class, while get and newInstance each construct a fresh builder.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClientFeedbackBuilder_Factory implements Factory<ClientFeedbackBuilder> {
  @Override
  public ClientFeedbackBuilder get() {
    return newInstance();
  }

  public static ClientFeedbackBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientFeedbackBuilder newInstance() {
    return new ClientFeedbackBuilder();
  }

  private static final class InstanceHolder {
    private static final ClientFeedbackBuilder_Factory INSTANCE = new ClientFeedbackBuilder_Factory();
  }
}
