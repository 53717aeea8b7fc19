/*
 * Implements Dagger's MembersInjector for MyLockboxesAdapter by writing four controller builders
 * into the adapter's fields. create only forwards its providers to the constructor. injectMembers
 * asks each provider for a builder and passes it to the matching static inject method, which
 * assigns one field directly. Those fields must be visible from this package. Each injectMembers
 * call asks every provider again, so whether two adapters share a builder depends on the
 * providers, not on this class.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAssignLockboxBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsLockboxIncompatibleSentriConnectBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSelectBluetoothLBWarningBuilder;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.Builders.ScheduleAppointmentBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the adapter's four injected controller builders from their providers.
 */
@DaggerGenerated
public final class MyLockboxesAdapter_MembersInjector implements MembersInjector<MyLockboxesAdapter> {
  /**
   * One provider per injected field, kept for the injector's lifetime and read on each
   * injectMembers call.
   */
  private final Provider<MyListingsAssignLockboxBuilder> myListingsAssignLockboxBuilderProvider;

  private final Provider<MyListingsSelectBluetoothLBWarningBuilder> myListingsSelectBluetoothLBWarningBuilderProvider;

  private final Provider<MyListingsLockboxIncompatibleSentriConnectBuilder> myListingsLockboxIncompatibleSentriConnectBuilderProvider;

  private final Provider<ScheduleAppointmentBuilder> scheduleAppointmentBuilderProvider;

  /**
   * Stores the providers without calling them, so no builder is created until injectMembers runs.
   */
  public MyLockboxesAdapter_MembersInjector(
      Provider<MyListingsAssignLockboxBuilder> myListingsAssignLockboxBuilderProvider,
      Provider<MyListingsSelectBluetoothLBWarningBuilder> myListingsSelectBluetoothLBWarningBuilderProvider,
      Provider<MyListingsLockboxIncompatibleSentriConnectBuilder> myListingsLockboxIncompatibleSentriConnectBuilderProvider,
      Provider<ScheduleAppointmentBuilder> scheduleAppointmentBuilderProvider) {
    this.myListingsAssignLockboxBuilderProvider = myListingsAssignLockboxBuilderProvider;
    this.myListingsSelectBluetoothLBWarningBuilderProvider = myListingsSelectBluetoothLBWarningBuilderProvider;
    this.myListingsLockboxIncompatibleSentriConnectBuilderProvider = myListingsLockboxIncompatibleSentriConnectBuilderProvider;
    this.scheduleAppointmentBuilderProvider = scheduleAppointmentBuilderProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<MyLockboxesAdapter> create(
      Provider<MyListingsAssignLockboxBuilder> myListingsAssignLockboxBuilderProvider,
      Provider<MyListingsSelectBluetoothLBWarningBuilder> myListingsSelectBluetoothLBWarningBuilderProvider,
      Provider<MyListingsLockboxIncompatibleSentriConnectBuilder> myListingsLockboxIncompatibleSentriConnectBuilderProvider,
      Provider<ScheduleAppointmentBuilder> scheduleAppointmentBuilderProvider) {
    return new MyLockboxesAdapter_MembersInjector(myListingsAssignLockboxBuilderProvider, myListingsSelectBluetoothLBWarningBuilderProvider, myListingsLockboxIncompatibleSentriConnectBuilderProvider, scheduleAppointmentBuilderProvider);
  }

  @Override
  public void injectMembers(MyLockboxesAdapter instance) {
    // The fields are filled one after another in this order. If a provider throws, the fields
    // after it stay unset.
    injectMyListingsAssignLockboxBuilder(instance, myListingsAssignLockboxBuilderProvider.get());
    injectMyListingsSelectBluetoothLBWarningBuilder(instance, myListingsSelectBluetoothLBWarningBuilderProvider.get());
    injectMyListingsLockboxIncompatibleSentriConnectBuilder(instance, myListingsLockboxIncompatibleSentriConnectBuilderProvider.get());
    injectScheduleAppointmentBuilder(instance, scheduleAppointmentBuilderProvider.get());
  }

  /**
   * The annotation names the adapter field this method writes, in fully qualified form.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.adapters.MyLockboxesAdapter.myListingsAssignLockboxBuilder")
  public static void injectMyListingsAssignLockboxBuilder(MyLockboxesAdapter instance,
      MyListingsAssignLockboxBuilder myListingsAssignLockboxBuilder) {
    // A plain field assignment with no null check, so a null builder is stored as it is.
    instance.myListingsAssignLockboxBuilder = myListingsAssignLockboxBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.adapters.MyLockboxesAdapter.myListingsSelectBluetoothLBWarningBuilder")
  public static void injectMyListingsSelectBluetoothLBWarningBuilder(MyLockboxesAdapter instance,
      MyListingsSelectBluetoothLBWarningBuilder myListingsSelectBluetoothLBWarningBuilder) {
    // Direct assignment into the adapter's field, which is why that field cannot be private.
    instance.myListingsSelectBluetoothLBWarningBuilder = myListingsSelectBluetoothLBWarningBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.adapters.MyLockboxesAdapter.myListingsLockboxIncompatibleSentriConnectBuilder")
  public static void injectMyListingsLockboxIncompatibleSentriConnectBuilder(
      MyLockboxesAdapter instance,
      MyListingsLockboxIncompatibleSentriConnectBuilder myListingsLockboxIncompatibleSentriConnectBuilder) {
    // Assigns the incompatible SentriConnect builder field, with no check on the value.
    instance.myListingsLockboxIncompatibleSentriConnectBuilder = myListingsLockboxIncompatibleSentriConnectBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.adapters.MyLockboxesAdapter.scheduleAppointmentBuilder")
  public static void injectScheduleAppointmentBuilder(MyLockboxesAdapter instance,
      ScheduleAppointmentBuilder scheduleAppointmentBuilder) {
    // Assigns the schedule appointment builder. Being public and static, it can also be called
    // outside injectMembers to set this one field.
    instance.scheduleAppointmentBuilder = scheduleAppointmentBuilder;
  }
}
