/*
 * Supplies SelectAgentBuilder objects for injection: get and newInstance build a fresh one through
 * its no-argument constructor on every call, while create hands out one shared factory that the
 * nested holder class builds on first use.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectAgentBuilder_Factory implements Factory<SelectAgentBuilder> {
  @Override
  public SelectAgentBuilder get() {
    return newInstance();
  }

  public static SelectAgentBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectAgentBuilder newInstance() {
    return new SelectAgentBuilder();
  }

  private static final class InstanceHolder {
    private static final SelectAgentBuilder_Factory INSTANCE = new SelectAgentBuilder_Factory();
  }
}
