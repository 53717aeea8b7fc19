/*
 * Lets the dependency graph obtain AddNewClientConfirmBuilder instances. There is a single
 * factory, created lazily when InstanceHolder is first initialized, which the JVM does once; get
 * delegates to newInstance, so each request yields a fresh builder rather than a cached one.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNewClientConfirmBuilder_Factory implements Factory<AddNewClientConfirmBuilder> {
  @Override
  public AddNewClientConfirmBuilder get() {
    return newInstance();
  }

  public static AddNewClientConfirmBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddNewClientConfirmBuilder newInstance() {
    return new AddNewClientConfirmBuilder();
  }

  private static final class InstanceHolder {
    private static final AddNewClientConfirmBuilder_Factory INSTANCE = new AddNewClientConfirmBuilder_Factory();
  }
}
