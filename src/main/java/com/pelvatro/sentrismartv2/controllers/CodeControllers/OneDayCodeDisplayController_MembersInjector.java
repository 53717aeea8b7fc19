/*
 * Sets OneDayCodeDisplayController's myListingsSettingsBuilder field from a Provider.
 * injectMembers fetches one value and passes it to the static setter, which can also be called
 * directly. The display controller calls the injection from onCreateView, so the field is set only
 * after its view is created.
 */
package com.pelvatro.sentrismartv2.controllers.CodeControllers;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OneDayCodeDisplayController_MembersInjector implements MembersInjector<OneDayCodeDisplayController> {
  // Supplies the builder. Whether repeated get calls share an instance depends on the provider
  // given to the constructor.
  private final Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider;

  public OneDayCodeDisplayController_MembersInjector(
      Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider) {
    this.myListingsSettingsBuilderProvider = myListingsSettingsBuilderProvider;
  }

  public static MembersInjector<OneDayCodeDisplayController> create(
      Provider<MyListingsSettingsBuilder> myListingsSettingsBuilderProvider) {
    return new OneDayCodeDisplayController_MembersInjector(myListingsSettingsBuilderProvider);
  }

  @Override
  public void injectMembers(OneDayCodeDisplayController instance) {
    // Calls get once per injected controller.
    injectMyListingsSettingsBuilder(instance, myListingsSettingsBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.CodeControllers.OneDayCodeDisplayController.myListingsSettingsBuilder")
  public static void injectMyListingsSettingsBuilder(
      OneDayCodeDisplayController instance,
      MyListingsSettingsBuilder myListingsSettingsBuilder) {
    // Writes the field directly, so the field must stay non-private and in this package.
    instance.myListingsSettingsBuilder = myListingsSettingsBuilder;
  }
}
