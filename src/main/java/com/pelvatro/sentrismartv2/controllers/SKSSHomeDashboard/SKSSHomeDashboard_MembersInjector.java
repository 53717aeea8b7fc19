/*
 * Fills the four @Inject fields of SKSSHomeDashboard from providers. The constructor or create
 * stores one provider per field. injectMembers then calls get() on each provider in a fixed order
 * and assigns the results through static helpers, which can also be called one at a time. The
 * fields are package-private, which is why this class shares their package.
 */
package com.pelvatro.sentrismartv2.controllers.SKSSHomeDashboard;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsListBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryListV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectPropertyBuilder;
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
public final class SKSSHomeDashboard_MembersInjector implements MembersInjector<SKSSHomeDashboard> {
  // get() is called on each injection, so whether instances are shared between dashboards depends
  // on each provider's binding.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ItineraryListV2Builder> itineraryListV2BuilderProvider;

  private final Provider<MyListingsListBuilder> myListingsListBuilderProvider;

  private final Provider<SelectPropertyBuilder> selectPropertyBuilderProvider;

  public SKSSHomeDashboard_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<ItineraryListV2Builder> itineraryListV2BuilderProvider,
      Provider<MyListingsListBuilder> myListingsListBuilderProvider,
      Provider<SelectPropertyBuilder> selectPropertyBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.itineraryListV2BuilderProvider = itineraryListV2BuilderProvider;
    this.myListingsListBuilderProvider = myListingsListBuilderProvider;
    this.selectPropertyBuilderProvider = selectPropertyBuilderProvider;
  }

  // Same as the constructor, exposed as a factory returning the MembersInjector interface.
  public static MembersInjector<SKSSHomeDashboard> create(Provider<ApiService> apiServiceProvider,
      Provider<ItineraryListV2Builder> itineraryListV2BuilderProvider,
      Provider<MyListingsListBuilder> myListingsListBuilderProvider,
      Provider<SelectPropertyBuilder> selectPropertyBuilderProvider) {
    return new SKSSHomeDashboard_MembersInjector(apiServiceProvider, itineraryListV2BuilderProvider, myListingsListBuilderProvider, selectPropertyBuilderProvider);
  }

  // Requires non-null providers. All four fields are set on each call, so calling it again
  // replaces every dependency.
  @Override
  public void injectMembers(SKSSHomeDashboard instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectItineraryListV2Builder(instance, itineraryListV2BuilderProvider.get());
    injectMyListingsListBuilder(instance, myListingsListBuilderProvider.get());
    injectSelectPropertyBuilder(instance, selectPropertyBuilderProvider.get());
  }

  // The annotation names the exact field this helper writes; the helper assigns it directly with
  // no null check.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.SKSSHomeDashboard.SKSSHomeDashboard.apiService")
  public static void injectApiService(SKSSHomeDashboard instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.SKSSHomeDashboard.SKSSHomeDashboard.itineraryListV2Builder")
  public static void injectItineraryListV2Builder(SKSSHomeDashboard instance,
      ItineraryListV2Builder itineraryListV2Builder) {
    instance.itineraryListV2Builder = itineraryListV2Builder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.SKSSHomeDashboard.SKSSHomeDashboard.myListingsListBuilder")
  public static void injectMyListingsListBuilder(SKSSHomeDashboard instance,
      MyListingsListBuilder myListingsListBuilder) {
    instance.myListingsListBuilder = myListingsListBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.SKSSHomeDashboard.SKSSHomeDashboard.selectPropertyBuilder")
  public static void injectSelectPropertyBuilder(SKSSHomeDashboard instance,
      SelectPropertyBuilder selectPropertyBuilder) {
    instance.selectPropertyBuilder = selectPropertyBuilder;
  }
}
