/*
 * Fills ScheduleAppointmentSuccess's scheduleAppointmentBuilder field with Dagger. injectMembers
 * asks the stored Provider for a builder on each call and passes it to the static setter. Other
 * code can call that setter directly with a builder it already holds.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleAppointment;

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
public final class ScheduleAppointmentSuccess_MembersInjector implements MembersInjector<ScheduleAppointmentSuccess> {
  private final Provider<ScheduleAppointmentBuilder> scheduleAppointmentBuilderProvider;

  public ScheduleAppointmentSuccess_MembersInjector(
      Provider<ScheduleAppointmentBuilder> scheduleAppointmentBuilderProvider) {
    this.scheduleAppointmentBuilderProvider = scheduleAppointmentBuilderProvider;
  }

  public static MembersInjector<ScheduleAppointmentSuccess> create(
      Provider<ScheduleAppointmentBuilder> scheduleAppointmentBuilderProvider) {
    return new ScheduleAppointmentSuccess_MembersInjector(scheduleAppointmentBuilderProvider);
  }

  @Override
  public void injectMembers(ScheduleAppointmentSuccess instance) {
    // Calls get() once per injection; whether the result is new or shared depends on how the
    // binding is scoped.
    injectScheduleAppointmentBuilder(instance, scheduleAppointmentBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointmentSuccess.scheduleAppointmentBuilder")
  public static void injectScheduleAppointmentBuilder(ScheduleAppointmentSuccess instance,
      ScheduleAppointmentBuilder scheduleAppointmentBuilder) {
    // Writes the field directly, which works only because the field is not private and this class
    // sits in the same package.
    instance.scheduleAppointmentBuilder = scheduleAppointmentBuilder;
  }
}
