/*
 * Fills the eight @Inject builder fields of an AddNewListingSuccess from Dagger providers. An
 * instance is built through the constructor or the static create, which only store one Provider
 * per builder type. injectMembers then calls get on each provider in a fixed order and passes the
 * result to a static setter for that one field. The setters write the controller's package-private
 * fields directly, so this class has to live in the same package, and a setter can also be called
 * alone to set a single field. Each injectMembers call asks every provider again, so whether
 * controllers share a builder instance depends on the provider's scope, not on this class.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingConfirmBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingScheduleBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.Builders.ListingsSelectListingBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleShowingBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleShowingV2Builder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNewListingSuccess_MembersInjector implements MembersInjector<AddNewListingSuccess> {
  // The provider fields are final and set only in the constructor, so an injector keeps the same
  // eight sources for its whole life.
  private final Provider<ScheduleShowingV2Builder> scheduleShowingV2BuilderProvider;

  private final Provider<ScheduleShowingBuilder> scheduleShowingBuilderProvider;

  private final Provider<ClientScheduleCalendarBuilder> clientScheduleCalendarBuilderProvider;

  private final Provider<AddNewListingConfirmBuilder> addNewListingConfirmBuilderProvider;

  private final Provider<AddNewListingBuilder> addNewListingBuilderProvider;

  private final Provider<ClientRosterBuilder> clientRosterBuilderProvider;

  private final Provider<AddNewListingScheduleBuilder> addNewListingScheduleBuilderProvider;

  private final Provider<ListingsSelectListingBuilder> listingsSelectListingBuilderProvider;

  // Only stores the providers; no builder is created until injectMembers asks for one.
  public AddNewListingSuccess_MembersInjector(
      Provider<ScheduleShowingV2Builder> scheduleShowingV2BuilderProvider,
      Provider<ScheduleShowingBuilder> scheduleShowingBuilderProvider,
      Provider<ClientScheduleCalendarBuilder> clientScheduleCalendarBuilderProvider,
      Provider<AddNewListingConfirmBuilder> addNewListingConfirmBuilderProvider,
      Provider<AddNewListingBuilder> addNewListingBuilderProvider,
      Provider<ClientRosterBuilder> clientRosterBuilderProvider,
      Provider<AddNewListingScheduleBuilder> addNewListingScheduleBuilderProvider,
      Provider<ListingsSelectListingBuilder> listingsSelectListingBuilderProvider) {
    this.scheduleShowingV2BuilderProvider = scheduleShowingV2BuilderProvider;
    this.scheduleShowingBuilderProvider = scheduleShowingBuilderProvider;
    this.clientScheduleCalendarBuilderProvider = clientScheduleCalendarBuilderProvider;
    this.addNewListingConfirmBuilderProvider = addNewListingConfirmBuilderProvider;
    this.addNewListingBuilderProvider = addNewListingBuilderProvider;
    this.clientRosterBuilderProvider = clientRosterBuilderProvider;
    this.addNewListingScheduleBuilderProvider = addNewListingScheduleBuilderProvider;
    this.listingsSelectListingBuilderProvider = listingsSelectListingBuilderProvider;
  }

  // Does the same as the constructor, with the result typed as the MembersInjector interface.
  public static MembersInjector<AddNewListingSuccess> create(
      Provider<ScheduleShowingV2Builder> scheduleShowingV2BuilderProvider,
      Provider<ScheduleShowingBuilder> scheduleShowingBuilderProvider,
      Provider<ClientScheduleCalendarBuilder> clientScheduleCalendarBuilderProvider,
      Provider<AddNewListingConfirmBuilder> addNewListingConfirmBuilderProvider,
      Provider<AddNewListingBuilder> addNewListingBuilderProvider,
      Provider<ClientRosterBuilder> clientRosterBuilderProvider,
      Provider<AddNewListingScheduleBuilder> addNewListingScheduleBuilderProvider,
      Provider<ListingsSelectListingBuilder> listingsSelectListingBuilderProvider) {
    return new AddNewListingSuccess_MembersInjector(scheduleShowingV2BuilderProvider, scheduleShowingBuilderProvider, clientScheduleCalendarBuilderProvider, addNewListingConfirmBuilderProvider, addNewListingBuilderProvider, clientRosterBuilderProvider, addNewListingScheduleBuilderProvider, listingsSelectListingBuilderProvider);
  }

  // A null instance throws NullPointerException in the first setter, after the V2 provider's get
  // has already been called. Each field is set independently, so the order of the gets matters
  // only if a provider has side effects.
  @Override
  public void injectMembers(AddNewListingSuccess instance) {
    injectScheduleShowingV2Builder(instance, scheduleShowingV2BuilderProvider.get());
    injectScheduleShowingBuilder(instance, scheduleShowingBuilderProvider.get());
    injectClientScheduleCalendarBuilder(instance, clientScheduleCalendarBuilderProvider.get());
    injectAddNewListingConfirmBuilder(instance, addNewListingConfirmBuilderProvider.get());
    injectAddNewListingBuilder(instance, addNewListingBuilderProvider.get());
    injectClientRosterBuilder(instance, clientRosterBuilderProvider.get());
    injectAddNewListingScheduleBuilder(instance, addNewListingScheduleBuilderProvider.get());
    injectListingsSelectListingBuilder(instance, listingsSelectListingBuilderProvider.get());
  }

  // The annotation records the fully qualified field this setter writes. There is no null check,
  // so a provider that returns null leaves the field null, and the build call on it in
  // AddNewListingSuccess then throws.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingSuccess.scheduleShowingV2Builder")
  public static void injectScheduleShowingV2Builder(AddNewListingSuccess instance,
      ScheduleShowingV2Builder scheduleShowingV2Builder) {
    instance.scheduleShowingV2Builder = scheduleShowingV2Builder;
  }

  // This field is read only by navigateToScheduleShowingV1.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingSuccess.scheduleShowingBuilder")
  public static void injectScheduleShowingBuilder(AddNewListingSuccess instance,
      ScheduleShowingBuilder scheduleShowingBuilder) {
    instance.scheduleShowingBuilder = scheduleShowingBuilder;
  }

  // This field is read only by navigateToClientScheduleCalendarScreen.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingSuccess.clientScheduleCalendarBuilder")
  public static void injectClientScheduleCalendarBuilder(AddNewListingSuccess instance,
      ClientScheduleCalendarBuilder clientScheduleCalendarBuilder) {
    instance.clientScheduleCalendarBuilder = clientScheduleCalendarBuilder;
  }

  // This field is used only in the back-stack rewrite in onCreateView.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingSuccess.addNewListingConfirmBuilder")
  public static void injectAddNewListingConfirmBuilder(AddNewListingSuccess instance,
      AddNewListingConfirmBuilder addNewListingConfirmBuilder) {
    instance.addNewListingConfirmBuilder = addNewListingConfirmBuilder;
  }

  // This field is used only in the back-stack rewrite in onCreateView.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingSuccess.addNewListingBuilder")
  public static void injectAddNewListingBuilder(AddNewListingSuccess instance,
      AddNewListingBuilder addNewListingBuilder) {
    instance.addNewListingBuilder = addNewListingBuilder;
  }

  // This field is used only in the back-stack rewrite in onCreateView.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingSuccess.clientRosterBuilder")
  public static void injectClientRosterBuilder(AddNewListingSuccess instance,
      ClientRosterBuilder clientRosterBuilder) {
    instance.clientRosterBuilder = clientRosterBuilder;
  }

  // This field is built both in onCreateView and in the no-argument doneClick.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingSuccess.addNewListingScheduleBuilder")
  public static void injectAddNewListingScheduleBuilder(AddNewListingSuccess instance,
      AddNewListingScheduleBuilder addNewListingScheduleBuilder) {
    instance.addNewListingScheduleBuilder = addNewListingScheduleBuilder;
  }

  // This field is built only when the destination tag is not "AddNewListingScheduleController".
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingSuccess.listingsSelectListingBuilder")
  public static void injectListingsSelectListingBuilder(AddNewListingSuccess instance,
      ListingsSelectListingBuilder listingsSelectListingBuilder) {
    instance.listingsSelectListingBuilder = listingsSelectListingBuilder;
  }
}
