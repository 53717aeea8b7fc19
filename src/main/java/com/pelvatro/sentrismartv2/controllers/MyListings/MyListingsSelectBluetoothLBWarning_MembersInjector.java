/*
 * Sets the injected field of a MyListingsSelectBluetoothLBWarning controller. The injector keeps a
 * provider for MyListingsAssignLockboxBuilder. Each injectMembers call pulls a value from that
 * provider and writes it straight into the controller's package-private field, so whether
 * instances are shared depends on the provider. The static helper lets other code assign the same
 * field without an injector object.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MyListingsSelectBluetoothLBWarning_MembersInjector implements MembersInjector<MyListingsSelectBluetoothLBWarning> {
  private final Provider<MyListingsAssignLockboxBuilder> myListingsAssignLockboxBuilderProvider;

  public MyListingsSelectBluetoothLBWarning_MembersInjector(
      Provider<MyListingsAssignLockboxBuilder> myListingsAssignLockboxBuilderProvider) {
    this.myListingsAssignLockboxBuilderProvider = myListingsAssignLockboxBuilderProvider;
  }

  public static MembersInjector<MyListingsSelectBluetoothLBWarning> create(
      Provider<MyListingsAssignLockboxBuilder> myListingsAssignLockboxBuilderProvider) {
    return new MyListingsSelectBluetoothLBWarning_MembersInjector(myListingsAssignLockboxBuilderProvider);
  }

  @Override
  public void injectMembers(MyListingsSelectBluetoothLBWarning instance) {
    // The provider is asked again on every injection, so two controllers share a builder only if
    // the provider returns the same one.
    injectMyListingsAssignLockboxBuilder(instance, myListingsAssignLockboxBuilderProvider.get());
  }

  /**
   * The annotation records the full name of the field this method writes.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSelectBluetoothLBWarning.myListingsAssignLockboxBuilder")
  public static void injectMyListingsAssignLockboxBuilder(
      MyListingsSelectBluetoothLBWarning instance,
      MyListingsAssignLockboxBuilder myListingsAssignLockboxBuilder) {
    instance.myListingsAssignLockboxBuilder = myListingsAssignLockboxBuilder;
  }
}
