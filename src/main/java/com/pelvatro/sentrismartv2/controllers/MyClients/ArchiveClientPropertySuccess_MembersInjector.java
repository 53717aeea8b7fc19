/*
 * Dagger members injector that fills the listingsSelectListingBuilder field of an
 * ArchiveClientPropertySuccess from a provider. injectMembers asks the provider for a value on
 * every call, so whether controllers share a builder depends on how the provider is bound. The
 * static inject method lets a caller set the field with a value it already holds, skipping the
 * provider.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.Builders.ListingsSelectListingBuilder;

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
public final class ArchiveClientPropertySuccess_MembersInjector implements MembersInjector<ArchiveClientPropertySuccess> {
  private final Provider<ListingsSelectListingBuilder> listingsSelectListingBuilderProvider;

  public ArchiveClientPropertySuccess_MembersInjector(
      Provider<ListingsSelectListingBuilder> listingsSelectListingBuilderProvider) {
    this.listingsSelectListingBuilderProvider = listingsSelectListingBuilderProvider;
  }

  public static MembersInjector<ArchiveClientPropertySuccess> create(
      Provider<ListingsSelectListingBuilder> listingsSelectListingBuilderProvider) {
    return new ArchiveClientPropertySuccess_MembersInjector(listingsSelectListingBuilderProvider);
  }

  @Override
  public void injectMembers(ArchiveClientPropertySuccess instance) {
    injectListingsSelectListingBuilder(instance, listingsSelectListingBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ArchiveClientPropertySuccess.listingsSelectListingBuilder")
  public static void injectListingsSelectListingBuilder(ArchiveClientPropertySuccess instance,
      ListingsSelectListingBuilder listingsSelectListingBuilder) {
    // Direct assignment works because the field is package-private and this class sits in the same
    // package.
    instance.listingsSelectListingBuilder = listingsSelectListingBuilder;
  }
}
