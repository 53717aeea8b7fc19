/*
 * Dagger factory for the ApiService module. get() calls newInstance(), which builds a new
 * ApiService on every call. create() always hands back the one factory held in InstanceHolder.
 */
package com.pelvatro.sentrismartv2.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ApiService_Factory implements Factory<ApiService> {
  @Override
  public ApiService get() {
    return newInstance();
  }

  public static ApiService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiService newInstance() {
    return new ApiService();
  }

  // The holder class is loaded only on first access, which happens when create() first runs, so
  // INSTANCE is built lazily and exactly once.
  private static final class InstanceHolder {
    private static final ApiService_Factory INSTANCE = new ApiService_Factory();
  }
}
