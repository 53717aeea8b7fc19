/*
 * Supplies ColistingAgentContactsBuilder instances to the injector: get and newInstance each
 * return a new builder, while create always returns one shared factory. The builder has no
 * dependencies, so the factory keeps no state.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ColistingAgentContactsBuilder_Factory implements Factory<ColistingAgentContactsBuilder> {
  @Override
  public ColistingAgentContactsBuilder get() {
    return newInstance();
  }

  public static ColistingAgentContactsBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ColistingAgentContactsBuilder newInstance() {
    return new ColistingAgentContactsBuilder();
  }

  // The JVM creates INSTANCE only when this holder class is first used, which makes the shared
  // factory lazy.
  private static final class InstanceHolder {
    private static final ColistingAgentContactsBuilder_Factory INSTANCE = new ColistingAgentContactsBuilder_Factory();
  }
}
