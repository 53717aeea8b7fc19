/*
 * Sets scheduleAppointmentBuilder on a PropertyAccessSettingsSuccess instance for Dagger. create
 * wraps the Provider in a new injector. injectMembers asks that Provider for a value on each call
 * and hands it to the static setter, which writes the field directly.
 */
package com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings;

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
public final class PropertyAccessSettingsSuccess_MembersInjector implements MembersInjector<PropertyAccessSettingsSuccess> {
  // Queried once per injectMembers call; whether repeated calls return the same builder depends on
  // the Provider's binding.
  private final Provider<ScheduleAppointmentBuilder> scheduleAppointmentBuilderProvider;

  public PropertyAccessSettingsSuccess_MembersInjector(
      Provider<ScheduleAppointmentBuilder> scheduleAppointmentBuilderProvider) {
    this.scheduleAppointmentBuilderProvider = scheduleAppointmentBuilderProvider;
  }

  public static MembersInjector<PropertyAccessSettingsSuccess> create(
      Provider<ScheduleAppointmentBuilder> scheduleAppointmentBuilderProvider) {
    return new PropertyAccessSettingsSuccess_MembersInjector(scheduleAppointmentBuilderProvider);
  }

  @Override
  public void injectMembers(PropertyAccessSettingsSuccess instance) {
    injectScheduleAppointmentBuilder(instance, scheduleAppointmentBuilderProvider.get());
  }

  // The annotation records the fully qualified field that this static method assigns; it writes
  // only that field.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings.PropertyAccessSettingsSuccess.scheduleAppointmentBuilder")
  public static void injectScheduleAppointmentBuilder(PropertyAccessSettingsSuccess instance,
      ScheduleAppointmentBuilder scheduleAppointmentBuilder) {
    instance.scheduleAppointmentBuilder = scheduleAppointmentBuilder;
  }
}
