/*
 * Supplies AddNewClientBuilder objects to the dependency graph. create always returns the one
 * factory held in InstanceHolder, which the JVM sets up on first access, whereas get and
 * newInstance build a new AddNewClientBuilder on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNewClientBuilder_Factory implements Factory<AddNewClientBuilder> {
  @Override
  public AddNewClientBuilder get() {
    return newInstance();
  }

  public static AddNewClientBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddNewClientBuilder newInstance() {
    return new AddNewClientBuilder();
  }

  private static final class InstanceHolder {
    private static final AddNewClientBuilder_Factory INSTANCE = new AddNewClientBuilder_Factory();
  }
}
