/*
 * Fills the one injectable builder field of a MyListingsAssignLockbox screen. The constructor or
 * create stores a provider, and injectMembers asks that provider for a builder and hands it to the
 * static setter, which writes the field directly.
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
public final class MyListingsAssignLockbox_MembersInjector implements MembersInjector<MyListingsAssignLockbox> {
  private final Provider<MyListingsAssignLockboxSuccessBuilder> myListingsAssignLockboxSuccessBuilderProvider;

  public MyListingsAssignLockbox_MembersInjector(
      Provider<MyListingsAssignLockboxSuccessBuilder> myListingsAssignLockboxSuccessBuilderProvider) {
    this.myListingsAssignLockboxSuccessBuilderProvider = myListingsAssignLockboxSuccessBuilderProvider;
  }

  public static MembersInjector<MyListingsAssignLockbox> create(
      Provider<MyListingsAssignLockboxSuccessBuilder> myListingsAssignLockboxSuccessBuilderProvider) {
    return new MyListingsAssignLockbox_MembersInjector(myListingsAssignLockboxSuccessBuilderProvider);
  }

  @Override
  public void injectMembers(MyListingsAssignLockbox instance) {
    // The provider is asked again on every call, so each injected screen gets whatever the
    // provider returns at that moment; nothing is cached here.
    injectMyListingsAssignLockboxSuccessBuilder(instance, myListingsAssignLockboxSuccessBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAssignLockbox.myListingsAssignLockboxSuccessBuilder")
  public static void injectMyListingsAssignLockboxSuccessBuilder(MyListingsAssignLockbox instance,
      MyListingsAssignLockboxSuccessBuilder myListingsAssignLockboxSuccessBuilder) {
    // This is a direct assignment, so the target field must stay visible to this package; making
    // it private would break this setter.
    instance.myListingsAssignLockboxSuccessBuilder = myListingsAssignLockboxSuccessBuilder;
  }
}
