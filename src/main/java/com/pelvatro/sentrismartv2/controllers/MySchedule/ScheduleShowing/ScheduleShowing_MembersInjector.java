/*
 * Fills the two dependency fields of a ScheduleShowing instance for Dagger. injectMembers takes
 * one value from the API-service provider and then one from the schedule-success-builder provider.
 * It writes each value into the target's package-visible field through the static helpers, which
 * can also be called on their own.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing;

import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleSuccessBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ScheduleShowing_MembersInjector implements MembersInjector<ScheduleShowing> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ScheduleSuccessBuilder> scheduleSuccessBuilderProvider;

  public ScheduleShowing_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<ScheduleSuccessBuilder> scheduleSuccessBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.scheduleSuccessBuilderProvider = scheduleSuccessBuilderProvider;
  }

  public static MembersInjector<ScheduleShowing> create(
      Provider<ApiService> apiServiceProvider,
      Provider<ScheduleSuccessBuilder> scheduleSuccessBuilderProvider) {
    return new ScheduleShowing_MembersInjector(apiServiceProvider, scheduleSuccessBuilderProvider);
  }

  /**
   * Neither the instance nor the provider results are checked here. A null instance fails on the
   * first field write, and a null from a provider is stored in the field unchanged.
   */
  @Override
  public void injectMembers(ScheduleShowing instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectScheduleSuccessBuilder(instance, scheduleSuccessBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowing.apiService")
  public static void injectApiService(ScheduleShowing instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowing.scheduleSuccessBuilder")
  public static void injectScheduleSuccessBuilder(ScheduleShowing instance,
      ScheduleSuccessBuilder scheduleSuccessBuilder) {
    instance.scheduleSuccessBuilder = scheduleSuccessBuilder;
  }
}
