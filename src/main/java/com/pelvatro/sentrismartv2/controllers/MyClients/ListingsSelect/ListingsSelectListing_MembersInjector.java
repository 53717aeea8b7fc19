/*
 * Dagger members injector for ListingsSelectListing, holding providers for AddNewListingBuilder,
 * ListingsSelectListingDetailsBuilder, ApiService, AddNewListingScheduleBuilder and
 * ClientScheduleCalendarBuilder. injectMembers takes one value from each provider and assigns it
 * to the matching field on the instance. It calls the static per-field methods in the order the
 * fields are declared. Those static methods can also be called on their own to set a single field.
 * Because they assign directly, each of the five fields must be non-private and visible from this
 * package.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingScheduleBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.Builders.ListingsSelectListingDetailsBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ListingsSelectListing_MembersInjector implements MembersInjector<ListingsSelectListing> {
  /**
   * Each provider is final and set only in the constructor; a Provider is kept rather than a
   * value, so every injection asks it again.
   */
  private final Provider<AddNewListingBuilder> addNewListingBuilderProvider;

  private final Provider<ListingsSelectListingDetailsBuilder> listingsSelectListingDetailsBuilderProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AddNewListingScheduleBuilder> addNewListingScheduleBuilderProvider;

  private final Provider<ClientScheduleCalendarBuilder> clientScheduleCalendarBuilderProvider;

  /**
   * The five providers are passed by position, but their types all differ, so passing them in the
   * wrong order does not compile.
   */
  public ListingsSelectListing_MembersInjector(
      Provider<AddNewListingBuilder> addNewListingBuilderProvider,
      Provider<ListingsSelectListingDetailsBuilder> listingsSelectListingDetailsBuilderProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AddNewListingScheduleBuilder> addNewListingScheduleBuilderProvider,
      Provider<ClientScheduleCalendarBuilder> clientScheduleCalendarBuilderProvider) {
    this.addNewListingBuilderProvider = addNewListingBuilderProvider;
    this.listingsSelectListingDetailsBuilderProvider = listingsSelectListingDetailsBuilderProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.addNewListingScheduleBuilderProvider = addNewListingScheduleBuilderProvider;
    this.clientScheduleCalendarBuilderProvider = clientScheduleCalendarBuilderProvider;
  }

  /**
   * Static factory that only returns a new injector built from the same five providers.
   */
  public static MembersInjector<ListingsSelectListing> create(
      Provider<AddNewListingBuilder> addNewListingBuilderProvider,
      Provider<ListingsSelectListingDetailsBuilder> listingsSelectListingDetailsBuilderProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AddNewListingScheduleBuilder> addNewListingScheduleBuilderProvider,
      Provider<ClientScheduleCalendarBuilder> clientScheduleCalendarBuilderProvider) {
    return new ListingsSelectListing_MembersInjector(
        addNewListingBuilderProvider,
        listingsSelectListingDetailsBuilderProvider,
        apiServiceProvider,
        addNewListingScheduleBuilderProvider,
        clientScheduleCalendarBuilderProvider);
  }

  @Override
  public void injectMembers(ListingsSelectListing instance) {
    // Each injection method only assigns one field, so the order of these calls does not affect
    // the result.
    injectAddNewListingBuilder(instance, addNewListingBuilderProvider.get());
    injectListingsSelectListingDetailsBuilder(instance, listingsSelectListingDetailsBuilderProvider.get());
    // The API service is obtained in the same way as the builders; whether instances share it
    // depends on how its provider is bound.
    injectApiService(instance, apiServiceProvider.get());
    injectAddNewListingScheduleBuilder(instance, addNewListingScheduleBuilderProvider.get());
    injectClientScheduleCalendarBuilder(instance, clientScheduleCalendarBuilderProvider.get());
  }

  /**
   * Writes one field directly; for example, it can set just this builder on an instance without
   * touching the other four fields.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.ListingsSelectListing.addNewListingBuilder")
  public static void injectAddNewListingBuilder(
      ListingsSelectListing instance,
      AddNewListingBuilder addNewListingBuilder) {
    instance.addNewListingBuilder = addNewListingBuilder;
  }

  /**
   * The signature string has to name the field exactly as it is declared on ListingsSelectListing.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.ListingsSelectListing.listingsSelectListingDetailsBuilder")
  public static void injectListingsSelectListingDetailsBuilder(
      ListingsSelectListing instance,
      ListingsSelectListingDetailsBuilder listingsSelectListingDetailsBuilder) {
    instance.listingsSelectListingDetailsBuilder = listingsSelectListingDetailsBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.ListingsSelectListing.apiService")
  public static void injectApiService(
      ListingsSelectListing instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.ListingsSelectListing.addNewListingScheduleBuilder")
  public static void injectAddNewListingScheduleBuilder(
      ListingsSelectListing instance,
      AddNewListingScheduleBuilder addNewListingScheduleBuilder) {
    instance.addNewListingScheduleBuilder = addNewListingScheduleBuilder;
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.ListingsSelectListing.clientScheduleCalendarBuilder")
  public static void injectClientScheduleCalendarBuilder(
      ListingsSelectListing instance,
      ClientScheduleCalendarBuilder clientScheduleCalendarBuilder) {
    instance.clientScheduleCalendarBuilder = clientScheduleCalendarBuilder;
  }
}
