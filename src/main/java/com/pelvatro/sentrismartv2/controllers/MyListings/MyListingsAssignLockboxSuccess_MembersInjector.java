/*
 * Fills the two injected builder fields of MyListingsAssignLockboxSuccess when the app component's
 * inject runs. It keeps one provider per field and asks each for a value on every injectMembers
 * call, first the grant-access builder and then the settings builder. The static inject methods
 * assign a single field directly and can also be used on their own.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyListingsAssignLockboxSuccess_MembersInjector implements MembersInjector<MyListingsAssignLockboxSuccess> {
  // Supplies the value for the success screen's grant-access builder field.
  private final Provider<MyListingsGrantSentriConnectAccessBuilder> myListingsGrantSentriConnectAccessBuilderProvider;

  // Supplies the value for the success screen's settings builder field.
  private final Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider;

  public MyListingsAssignLockboxSuccess_MembersInjector(
      Provider<MyListingsGrantSentriConnectAccessBuilder> myListingsGrantSentriConnectAccessBuilderProvider,
      Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider) {
    this.myListingsGrantSentriConnectAccessBuilderProvider = myListingsGrantSentriConnectAccessBuilderProvider;
    this.myListingsSettingsBuilderProvider = myListingsSettingsBuilderProvider;
  }

  public static MembersInjector<MyListingsAssignLockboxSuccess> create(
      Provider<MyListingsGrantSentriConnectAccessBuilder> myListingsGrantSentriConnectAccessBuilderProvider,
      Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider) {
    return new MyListingsAssignLockboxSuccess_MembersInjector(myListingsGrantSentriConnectAccessBuilderProvider, myListingsSettingsBuilderProvider);
  }

  @Override
  public void injectMembers(MyListingsAssignLockboxSuccess instance) {
    // Each call asks the providers again, so whether instances are shared depends on how the
    // component binds them.
    injectMyListingsGrantSentriConnectAccessBuilder(instance, myListingsGrantSentriConnectAccessBuilderProvider.get());
    injectMyListingsSettingsBuilder(instance, myListingsSettingsBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAssignLockboxSuccess.myListingsGrantSentriConnectAccessBuilder")
  public static void injectMyListingsGrantSentriConnectAccessBuilder(
      MyListingsAssignLockboxSuccess instance,
      MyListingsGrantSentriConnectAccessBuilder myListingsGrantSentriConnectAccessBuilder) {
    instance.myListingsGrantSentriConnectAccessBuilder = myListingsGrantSentriConnectAccessBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAssignLockboxSuccess.myListingsSettingsBuilder")
  public static void injectMyListingsSettingsBuilder(MyListingsAssignLockboxSuccess instance,
      MyListingsSettingsBuilder myListingsSettingsBuilder) {
    instance.myListingsSettingsBuilder = myListingsSettingsBuilder;
  }
}
