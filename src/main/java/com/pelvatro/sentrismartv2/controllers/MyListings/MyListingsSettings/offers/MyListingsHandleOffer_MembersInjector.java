/*
 * Fills the two injected fields of a MyListingsHandleOffer, its ApiService and its
 * SelectAgentBuilder, from the two Providers the injector holds. The constructor and create only
 * store the providers. injectMembers pulls one object from each provider on every call and passes
 * it to the static setters, which write the target's fields directly. The setters can also be
 * called on their own with any value.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers;

import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgentBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyListingsHandleOffer_MembersInjector implements MembersInjector<MyListingsHandleOffer> {
  // Source of the ApiService; it is asked for a value on each injectMembers call, not once at
  // construction.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SelectAgentBuilder> selectAgentBuilderProvider;

  public MyListingsHandleOffer_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<SelectAgentBuilder> selectAgentBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.selectAgentBuilderProvider = selectAgentBuilderProvider;
  }

  // Gives the same result as calling the constructor, typed as the MembersInjector interface.
  public static MembersInjector<MyListingsHandleOffer> create(
      Provider<ApiService> apiServiceProvider,
      Provider<SelectAgentBuilder> selectAgentBuilderProvider) {
    return new MyListingsHandleOffer_MembersInjector(apiServiceProvider, selectAgentBuilderProvider);
  }

  @Override
  public void injectMembers(MyListingsHandleOffer instance) {
    // apiService is written before selectAgentBuilder. Whether get() returns a shared or a new
    // object depends on how each provider is bound.
    injectApiService(instance, apiServiceProvider.get());
    injectSelectAgentBuilder(instance, selectAgentBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers.MyListingsHandleOffer.apiService")
  public static void injectApiService(MyListingsHandleOffer instance, ApiService apiService) {
    // Plain field assignment with no null check, so a null argument leaves the field null; the
    // field must be at least package-visible for this to compile.
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers.MyListingsHandleOffer.selectAgentBuilder")
  public static void injectSelectAgentBuilder(MyListingsHandleOffer instance,
      SelectAgentBuilder selectAgentBuilder) {
    instance.selectAgentBuilder = selectAgentBuilder;
  }
}
