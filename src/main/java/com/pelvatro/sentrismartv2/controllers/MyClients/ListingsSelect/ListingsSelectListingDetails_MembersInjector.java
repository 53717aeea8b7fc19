/*
 * Dagger members injector for ListingsSelectListingDetails. It holds one provider of
 * ArchiveClientPropertySuccessBuilder, and on each injectMembers call it takes one value from that
 * provider and assigns it straight to the controller's field. The static inject method does the
 * same for a given instance without needing an injector object. The direct assignment requires the
 * field to be non-private and reachable from this package.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect;

import com.pelvatro.sentrismartv2.controllers.MyClients.ArchiveClientPropertySuccessBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ListingsSelectListingDetails_MembersInjector implements MembersInjector<ListingsSelectListingDetails> {
  private final Provider<ArchiveClientPropertySuccessBuilder> archiveClientPropertySuccessBuilderProvider;

  public ListingsSelectListingDetails_MembersInjector(
      Provider<ArchiveClientPropertySuccessBuilder> archiveClientPropertySuccessBuilderProvider) {
    this.archiveClientPropertySuccessBuilderProvider = archiveClientPropertySuccessBuilderProvider;
  }

  public static MembersInjector<ListingsSelectListingDetails> create(
      Provider<ArchiveClientPropertySuccessBuilder> archiveClientPropertySuccessBuilderProvider) {
    return new ListingsSelectListingDetails_MembersInjector(archiveClientPropertySuccessBuilderProvider);
  }

  @Override
  public void injectMembers(ListingsSelectListingDetails instance) {
    // Calls get on every injection, so each controller receives whatever the provider supplies at
    // that moment.
    injectArchiveClientPropertySuccessBuilder(instance, archiveClientPropertySuccessBuilderProvider.get());
  }

  /**
   * Records the fully qualified name of the field that this method writes.
   */
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.ListingsSelectListingDetails.archiveClientPropertySuccessBuilder")
  public static void injectArchiveClientPropertySuccessBuilder(
      ListingsSelectListingDetails instance,
      ArchiveClientPropertySuccessBuilder archiveClientPropertySuccessBuilder) {
    instance.archiveClientPropertySuccessBuilder = archiveClientPropertySuccessBuilder;
  }
}
