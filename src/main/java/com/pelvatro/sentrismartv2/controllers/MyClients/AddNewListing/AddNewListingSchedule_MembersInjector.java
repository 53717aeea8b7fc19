/*
 * Dagger injector that gives an AddNewListingSchedule its AddNewListingScheduleSuccessBuilder.
 * injectMembers fetches one builder from the stored provider and passes it to the static setter.
 * The setter assigns the field directly, so that field must stay visible outside its class.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingScheduleSuccessBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNewListingSchedule_MembersInjector implements MembersInjector<AddNewListingSchedule> {
  private final Provider<AddNewListingScheduleSuccessBuilder> addNewListingScheduleSuccessBuilderProvider;

  public AddNewListingSchedule_MembersInjector(Provider<AddNewListingScheduleSuccessBuilder> addNewListingScheduleSuccessBuilderProvider) {
    this.addNewListingScheduleSuccessBuilderProvider = addNewListingScheduleSuccessBuilderProvider;
  }

  public static MembersInjector<AddNewListingSchedule> create(Provider<AddNewListingScheduleSuccessBuilder> addNewListingScheduleSuccessBuilderProvider) {
    return new AddNewListingSchedule_MembersInjector(addNewListingScheduleSuccessBuilderProvider);
  }

  @Override
  public void injectMembers(AddNewListingSchedule instance) {
    // The builder is requested anew for every instance that is injected.
    injectAddNewListingScheduleSuccessBuilder(instance, addNewListingScheduleSuccessBuilderProvider.get());
  }

  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingSchedule.addNewListingScheduleSuccessBuilder")
  public static void injectAddNewListingScheduleSuccessBuilder(AddNewListingSchedule instance, AddNewListingScheduleSuccessBuilder addNewListingScheduleSuccessBuilder) {
    instance.addNewListingScheduleSuccessBuilder = addNewListingScheduleSuccessBuilder;
  }
}
