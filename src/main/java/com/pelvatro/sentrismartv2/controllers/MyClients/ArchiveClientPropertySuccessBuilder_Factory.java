/*
 * Dagger factory for the builder: create() returns one shared factory, while get() and
 * newInstance() make a new builder on every call.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ArchiveClientPropertySuccessBuilder_Factory implements Factory<ArchiveClientPropertySuccessBuilder> {
  @Override
  public ArchiveClientPropertySuccessBuilder get() {
    return newInstance();
  }

  public static ArchiveClientPropertySuccessBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArchiveClientPropertySuccessBuilder newInstance() {
    return new ArchiveClientPropertySuccessBuilder();
  }

  // The holder class defers creating the shared factory until create() first touches it, and JVM
  // class initialization makes that creation happen once.
  private static final class InstanceHolder {
    private static final ArchiveClientPropertySuccessBuilder_Factory INSTANCE = new ArchiveClientPropertySuccessBuilder_Factory();
  }
}
