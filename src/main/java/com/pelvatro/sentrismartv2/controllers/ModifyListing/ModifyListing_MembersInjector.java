/*
 * Dagger injector that fills the scheduleAppointmentBuilder field of a ModifyListing.
 * injectMembers takes one builder from the provider and passes it to the static setter, which
 * other Dagger code may also call directly. The setter writes the field directly, so that field
 * cannot be private.
 */
package com.pelvatro.sentrismartv2.controllers.ModifyListing;

import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.Builders.ScheduleAppointmentBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModifyListing_MembersInjector implements MembersInjector<ModifyListing> {
  private final Provider<ScheduleAppointmentBuilder> scheduleAppointmentBuilderProvider;

  public ModifyListing_MembersInjector(
      Provider<ScheduleAppointmentBuilder> scheduleAppointmentBuilderProvider) {
    this.scheduleAppointmentBuilderProvider = scheduleAppointmentBuilderProvider;
  }

  public static MembersInjector<ModifyListing> create(
      Provider<ScheduleAppointmentBuilder> scheduleAppointmentBuilderProvider) {
    return new ModifyListing_MembersInjector(scheduleAppointmentBuilderProvider);
  }

  @Override
  public void injectMembers(ModifyListing instance) {
    // Runs once for each instance injected, taking a fresh get() from the provider every time.
    injectScheduleAppointmentBuilder(instance, scheduleAppointmentBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing.scheduleAppointmentBuilder")
  public static void injectScheduleAppointmentBuilder(ModifyListing instance, ScheduleAppointmentBuilder scheduleAppointmentBuilder) {
    instance.scheduleAppointmentBuilder = scheduleAppointmentBuilder;
  }
}
