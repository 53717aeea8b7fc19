/*
 * Supplies the one injected field of MyListingsGrantSentriConnectAccess, its
 * MyListingsSettingsBuilder. The provider given to create or the constructor is stored, and
 * injectMembers takes one value from it and assigns it through the static setter.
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
public final class MyListingsGrantSentriConnectAccess_MembersInjector implements MembersInjector<MyListingsGrantSentriConnectAccess> {
  // Stores the provider instead of a builder, so nothing is resolved until injectMembers runs.
  private final Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider;

  public MyListingsGrantSentriConnectAccess_MembersInjector(
      Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider) {
    this.myListingsSettingsBuilderProvider = myListingsSettingsBuilderProvider;
  }

  public static MembersInjector<MyListingsGrantSentriConnectAccess> create(
      Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider) {
    return new MyListingsGrantSentriConnectAccess_MembersInjector(myListingsSettingsBuilderProvider);
  }

  @Override
  public void injectMembers(MyListingsGrantSentriConnectAccess instance) {
    injectMyListingsSettingsBuilder(instance, myListingsSettingsBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsGrantSentriConnectAccess.myListingsSettingsBuilder")
  public static void injectMyListingsSettingsBuilder(
      MyListingsGrantSentriConnectAccess instance,
      MyListingsSettingsBuilder myListingsSettingsBuilder) {
    // This is a direct field write, so the field must be at least package-visible; a repeat call
    // replaces the earlier builder.
    instance.myListingsSettingsBuilder = myListingsSettingsBuilder;
  }
}
