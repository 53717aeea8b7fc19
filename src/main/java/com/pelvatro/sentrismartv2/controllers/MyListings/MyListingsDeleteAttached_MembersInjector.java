/*
 * Fills the two builder fields of MyListingsDeleteAttached. The constructor or create keeps one
 * provider per field, and injectMembers draws a value from each provider and passes it to the
 * matching static setter, which assigns the field directly. The static setters can also be called
 * on their own to set a single field.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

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
public final class MyListingsDeleteAttached_MembersInjector implements MembersInjector<MyListingsDeleteAttached> {
  // There is one provider per injected field; both must be supplied, because injectMembers calls
  // get on each.
  private final Provider<MyListingsDeleteYesBuilder> myListingsDeleteYesBuilderProvider;

  private final Provider<MyListingsDeleteNoBuilder> myListingsDeleteNoBuilderProvider;

  public MyListingsDeleteAttached_MembersInjector(
      Provider<MyListingsDeleteYesBuilder> myListingsDeleteYesBuilderProvider,
      Provider<MyListingsDeleteNoBuilder> myListingsDeleteNoBuilderProvider) {
    this.myListingsDeleteYesBuilderProvider = myListingsDeleteYesBuilderProvider;
    this.myListingsDeleteNoBuilderProvider = myListingsDeleteNoBuilderProvider;
  }

  public static MembersInjector<MyListingsDeleteAttached> create(
      Provider<MyListingsDeleteYesBuilder> myListingsDeleteYesBuilderProvider,
      Provider<MyListingsDeleteNoBuilder> myListingsDeleteNoBuilderProvider) {
    return new MyListingsDeleteAttached_MembersInjector(myListingsDeleteYesBuilderProvider, myListingsDeleteNoBuilderProvider);
  }

  @Override
  public void injectMembers(MyListingsDeleteAttached instance) {
    // The Yes builder is set before the No builder; the two writes are independent, so their order
    // does not change the result.
    injectMyListingsDeleteYesBuilder(instance, myListingsDeleteYesBuilderProvider.get());
    injectMyListingsDeleteNoBuilder(instance, myListingsDeleteNoBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteAttached.myListingsDeleteNoBuilder")
  public static void injectMyListingsDeleteNoBuilder(MyListingsDeleteAttached instance,
      MyListingsDeleteNoBuilder myListingsDeleteNoBuilder) {
    // These direct field writes require the target fields to stay non-private and in this package.
    instance.myListingsDeleteNoBuilder = myListingsDeleteNoBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteAttached.myListingsDeleteYesBuilder")
  public static void injectMyListingsDeleteYesBuilder(MyListingsDeleteAttached instance,
      MyListingsDeleteYesBuilder myListingsDeleteYesBuilder) {
    instance.myListingsDeleteYesBuilder = myListingsDeleteYesBuilder;
  }
}
