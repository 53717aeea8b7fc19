/*
 * Creates AddNewClientSuccessBuilder instances on request from the dependency graph. Every create
 * call hands back the same factory, stored in the nested InstanceHolder and built only when that
 * class is first touched; get and newInstance never reuse a builder and construct a new one each
 * time.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNewClientSuccessBuilder_Factory implements Factory<AddNewClientSuccessBuilder> {
  @Override
  public AddNewClientSuccessBuilder get() {
    return newInstance();
  }

  public static AddNewClientSuccessBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddNewClientSuccessBuilder newInstance() {
    return new AddNewClientSuccessBuilder();
  }

  private static final class InstanceHolder {
    private static final AddNewClientSuccessBuilder_Factory INSTANCE = new AddNewClientSuccessBuilder_Factory();
  }
}
