/*
 * Sets the single injected field of a MyListingsDeleteYes, its MyListingsSettingsBuilder, from a
 * provider supplied at creation. injectMembers fetches one value and assigns it through the static
 * helper, which writes the package-visible field directly.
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
public final class MyListingsDeleteYes_MembersInjector implements MembersInjector<MyListingsDeleteYes> {
  private final Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider;

  public MyListingsDeleteYes_MembersInjector(
      Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider) {
    this.myListingsSettingsBuilderProvider = myListingsSettingsBuilderProvider;
  }

  public static MembersInjector<MyListingsDeleteYes> create(
      Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider) {
    return new MyListingsDeleteYes_MembersInjector(myListingsSettingsBuilderProvider);
  }

  @Override
  public void injectMembers(MyListingsDeleteYes instance) {
    // Calls get() again on every injectMembers call; whether this gives a new builder depends on
    // how the binding is scoped.
    injectMyListingsSettingsBuilder(instance, myListingsSettingsBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteYes.myListingsSettingsBuilder")
  public static void injectMyListingsSettingsBuilder(MyListingsDeleteYes instance,
      MyListingsSettingsBuilder myListingsSettingsBuilder) {
    // Overwrites any value already in the field, so injecting twice keeps the last builder.
    instance.myListingsSettingsBuilder = myListingsSettingsBuilder;
  }
}
