/*
 * Creates HelperService instances for the graph. create() hands out one shared factory held in a
 * lazily initialised holder class, while each get() constructs a fresh HelperService.
 */
package com.pelvatro.sentrismartv2.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HelperService_Factory implements Factory<HelperService> {
  @Override
  public HelperService get() {
    return newInstance();
  }

  public static HelperService_Factory create() {
    return InstanceHolder.instance();
  }

  public static HelperService newInstance() {
    return new HelperService();
  }

  private static final class InstanceHolder {
    /**
     * Initialised when InstanceHolder is first touched, which the JVM guarantees happens once.
     */
    private static final HelperService_Factory INSTANCE = new HelperService_Factory();

    static HelperService_Factory instance() {
      return INSTANCE;
    }
  }
}
