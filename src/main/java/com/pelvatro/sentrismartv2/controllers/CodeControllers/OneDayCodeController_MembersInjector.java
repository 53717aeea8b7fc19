/*
 * Sets the oneDayCodeDisplayControllerBuilder field on a OneDayCodeController from a Provider.
 * injectMembers fetches a value from the provider on each call and passes it to the static setter.
 * The static setter can also be called directly with a ready builder.
 */
package com.pelvatro.sentrismartv2.controllers.CodeControllers;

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
public final class OneDayCodeController_MembersInjector implements MembersInjector<OneDayCodeController> {
  // Supplies the builder. Whether each get returns a new or a shared instance depends on the
  // provider passed in.
  private final Provider<OneDayCodeDisplayControllerBuilder> oneDayCodeDisplayControllerBuilderProvider;

  public OneDayCodeController_MembersInjector(
      Provider<OneDayCodeDisplayControllerBuilder> oneDayCodeDisplayControllerBuilderProvider) {
    this.oneDayCodeDisplayControllerBuilderProvider = oneDayCodeDisplayControllerBuilderProvider;
  }

  public static MembersInjector<OneDayCodeController> create(
      Provider<OneDayCodeDisplayControllerBuilder> oneDayCodeDisplayControllerBuilderProvider) {
    return new OneDayCodeController_MembersInjector(oneDayCodeDisplayControllerBuilderProvider);
  }

  @Override
  public void injectMembers(OneDayCodeController instance) {
    // Calls get once for each instance injected.
    injectOneDayCodeDisplayControllerBuilder(instance, oneDayCodeDisplayControllerBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.CodeControllers.OneDayCodeController.oneDayCodeDisplayControllerBuilder")
  public static void injectOneDayCodeDisplayControllerBuilder(
      OneDayCodeController instance,
      OneDayCodeDisplayControllerBuilder oneDayCodeDisplayControllerBuilder) {
    // Assigns the field directly, so it must be visible to this class in the same package and
    // cannot be private.
    instance.oneDayCodeDisplayControllerBuilder = oneDayCodeDisplayControllerBuilder;
  }
}
