/*
 * Dagger-generated injector that fills the three @Inject fields of MyListingsEditListing. The
 * controller's onCreateView triggers it through the application component. injectMembers asks each
 * provider for an instance on every call and hands it to a static setter. Each setter writes a
 * package-visible field directly, so those fields cannot be private.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteAttachedBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsListBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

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
public final class MyListingsEditListing_MembersInjector implements MembersInjector<MyListingsEditListing> {
  // get() is called on every injection, so whether instances are shared depends on how each
  // binding is scoped.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MyListingsListBuilder> myListingsListBuilderProvider;

  private final Provider<MyListingsDeleteAttachedBuilder> myListingsDeleteAttachedBuilderProvider;

  public MyListingsEditListing_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<MyListingsListBuilder> myListingsListBuilderProvider,
      Provider<MyListingsDeleteAttachedBuilder> myListingsDeleteAttachedBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.myListingsListBuilderProvider = myListingsListBuilderProvider;
    this.myListingsDeleteAttachedBuilderProvider = myListingsDeleteAttachedBuilderProvider;
  }

  // Static factory that does the same as the constructor.
  public static MembersInjector<MyListingsEditListing> create(
      Provider<ApiService> apiServiceProvider,
      Provider<MyListingsListBuilder> myListingsListBuilderProvider,
      Provider<MyListingsDeleteAttachedBuilder> myListingsDeleteAttachedBuilderProvider) {
    return new MyListingsEditListing_MembersInjector(apiServiceProvider, myListingsListBuilderProvider, myListingsDeleteAttachedBuilderProvider);
  }

  @Override
  public void injectMembers(MyListingsEditListing instance) {
    // Injects the fields in declaration order, one provider call each.
    injectApiService(instance, apiServiceProvider.get());
    injectMyListingsListBuilder(instance, myListingsListBuilderProvider.get());
    injectMyListingsDeleteAttachedBuilder(instance, myListingsDeleteAttachedBuilderProvider.get());
  }

  // The annotation records the fully qualified field this setter writes; the setter is static so
  // other generated code can inject a single field on its own.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsEditListing.apiService")
  public static void injectApiService(MyListingsEditListing instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsEditListing.myListingsListBuilder")
  public static void injectMyListingsListBuilder(MyListingsEditListing instance,
      MyListingsListBuilder myListingsListBuilder) {
    instance.myListingsListBuilder = myListingsListBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsEditListing.myListingsDeleteAttachedBuilder")
  public static void injectMyListingsDeleteAttachedBuilder(MyListingsEditListing instance,
      MyListingsDeleteAttachedBuilder myListingsDeleteAttachedBuilder) {
    instance.myListingsDeleteAttachedBuilder = myListingsDeleteAttachedBuilder;
  }
}
