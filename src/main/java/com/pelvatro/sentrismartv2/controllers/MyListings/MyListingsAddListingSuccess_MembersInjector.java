/*
 * Dagger member injector for MyListingsAddListingSuccess. It holds two providers and, in
 * injectMembers, takes one value from each and writes it straight into the controller's fields.
 * The static inject methods can also set each field on its own, and the annotations record which
 * field each method writes. Because the fields are assigned directly, they cannot be private.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsBuilder;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxControllerBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyListingsAddListingSuccess_MembersInjector implements MembersInjector<MyListingsAddListingSuccess> {
  // Providers are stored, not values, so every injectMembers call asks them again.
  private final Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider;

  private final Provider<SelectLockboxControllerBuilder> selectLockboxControllerBuilderProvider;

  public MyListingsAddListingSuccess_MembersInjector(
      Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider,
      Provider<SelectLockboxControllerBuilder> selectLockboxControllerBuilderProvider) {
    this.myListingsSettingsBuilderProvider = myListingsSettingsBuilderProvider;
    this.selectLockboxControllerBuilderProvider = selectLockboxControllerBuilderProvider;
  }

  // Static factory with the same effect as the constructor.
  public static MembersInjector<MyListingsAddListingSuccess> create(
      Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider,
      Provider<SelectLockboxControllerBuilder> selectLockboxControllerBuilderProvider) {
    return new MyListingsAddListingSuccess_MembersInjector(myListingsSettingsBuilderProvider, selectLockboxControllerBuilderProvider);
  }

  @Override
  public void injectMembers(MyListingsAddListingSuccess instance) {
    // get() is called on each injection; whether two controllers share a builder depends on how
    // the provider is scoped.
    injectMyListingsSettingsBuilder(instance, myListingsSettingsBuilderProvider.get());
    injectSelectLockboxControllerBuilder(instance, selectLockboxControllerBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAddListingSuccess.myListingsSettingsBuilder")
  public static void injectMyListingsSettingsBuilder(MyListingsAddListingSuccess instance, MyListingsSettingsBuilder myListingsSettingsBuilder) {
    // Plain field assignment on the instance, with no null check on the value.
    instance.myListingsSettingsBuilder = myListingsSettingsBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAddListingSuccess.selectLockboxControllerBuilder")
  public static void injectSelectLockboxControllerBuilder(MyListingsAddListingSuccess instance, SelectLockboxControllerBuilder selectLockboxControllerBuilder) {
    instance.selectLockboxControllerBuilder = selectLockboxControllerBuilder;
  }
}
