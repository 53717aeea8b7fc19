/*
 * Fills the dependency fields of a MyListingsSettings object from eighteen javax.inject providers,
 * one provider per field. The providers are passed in through the constructor or through create()
 * and kept in final fields. Each call to injectMembers asks every provider for a value in a fixed
 * order and hands it to a matching static inject method. That method assigns the value straight
 * into the same-named field of the instance. The static methods can also be called on their own to
 * set a single field without going through a provider.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsGrantSentriConnectAccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsLockboxIncompatibleSentriConnectBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsAdditionalInformationBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsAlarmInstructionsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsAppointmentRestrictionsListBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsAutoConfirmRulesListBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsEditContactNotificationsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsEditListingBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsHomeownerNotificationsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSelectLockboxTypeBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsSelectAdvancedNoticeBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsSelectAppointmentTypeBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsSelectMaxShowingLengthBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsSelectTemporaryAccessTypeBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgentBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectClientBuilder;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxControllerBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for MyListingsSettings. It holds no state besides its
 * providers, so one injector can fill any number of instances. Each call to injectMembers asks
 * every provider again.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyListingsSettings_MembersInjector implements MembersInjector<MyListingsSettings> {
  // Supplies the apiService field. Like every provider here, it is asked for a value on each
  // injectMembers call, so whether instances share an ApiService depends on how that binding is
  // scoped, not on this class.
  private final Provider<ApiService> apiServiceProvider;

  // Each remaining provider field feeds the MyListingsSettings field with the same name minus the
  // "Provider" suffix. The pairing is fixed by which inject method injectMembers passes its value
  // to.
  private final Provider<SelectClientBuilder> selectClientBuilderProvider;

  private final Provider<MyListingsEditListingBuilder> myListingsEditListingBuilderProvider;

  private final Provider<MyListingsHomeownerNotificationsBuilder> myListingsHomeownerNotificationsBuilderProvider;

  private final Provider<SelectLockboxControllerBuilder> selectLockboxControllerBuilderProvider;

  private final Provider<MyListingsSelectLockboxTypeBuilder> myListingsSelectLockboxTypeBuilderProvider;

  private final Provider<MyListingsAlarmInstructionsBuilder> myListingsAlarmInstructionsBuilderProvider;

  private final Provider<MyListingsAdditionalInformationBuilder> myListingsAdditionalInformationBuilderProvider;

  private final Provider<MyListingsLockboxIncompatibleSentriConnectBuilder> myListingsLockboxIncompatibleSentriConnectBuilderProvider;

  private final Provider<MyListingsGrantSentriConnectAccessBuilder> myListingsGrantSentriConnectAccessBuilderProvider;

  private final Provider<MyListingsSettingsSelectAppointmentTypeBuilder> myListingsSettingsSelectAppointmentTypeBuilderProvider;

  private final Provider<MyListingsSettingsSelectMaxShowingLengthBuilder> myListingsSettingsSelectMaxShowingLengthBuilderProvider;

  private final Provider<MyListingsAppointmentRestrictionsListBuilder> myListingsAppointmentRestrictionsListBuilderProvider;

  private final Provider<MyListingsEditContactNotificationsBuilder> myListingsEditContactNotificationsBuilderProvider;

  private final Provider<MyListingsAutoConfirmRulesListBuilder> myListingsAutoConfirmRulesListBuilderProvider;

  private final Provider<MyListingsSettingsSelectTemporaryAccessTypeBuilder> myListingsSettingsSelectTemporaryAccessTypeBuilderProvider;

  private final Provider<MyListingsSettingsSelectAdvancedNoticeBuilder> myListingsSettingsSelectAdvancedNoticeBuilderProvider;

  // Last of the eighteen providers. It is also the last one read in injectMembers, so its field is
  // written only after every other field has been filled.
  private final Provider<SelectAgentBuilder> selectAgentBuilderProvider;

  // Takes the providers positionally, in the same order as the fields and as create(). Every
  // parameter has a different generic type argument, so passing two providers in swapped places
  // fails to compile rather than cross-wiring fields.
  public MyListingsSettings_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<SelectClientBuilder> selectClientBuilderProvider,
      Provider<MyListingsEditListingBuilder> myListingsEditListingBuilderProvider,
      Provider<MyListingsHomeownerNotificationsBuilder> myListingsHomeownerNotificationsBuilderProvider,
      Provider<SelectLockboxControllerBuilder> selectLockboxControllerBuilderProvider,
      Provider<MyListingsSelectLockboxTypeBuilder> myListingsSelectLockboxTypeBuilderProvider,
      Provider<MyListingsAlarmInstructionsBuilder> myListingsAlarmInstructionsBuilderProvider,
      Provider<MyListingsAdditionalInformationBuilder> myListingsAdditionalInformationBuilderProvider,
      Provider<MyListingsLockboxIncompatibleSentriConnectBuilder> myListingsLockboxIncompatibleSentriConnectBuilderProvider,
      Provider<MyListingsGrantSentriConnectAccessBuilder> myListingsGrantSentriConnectAccessBuilderProvider,
      Provider<MyListingsSettingsSelectAppointmentTypeBuilder> myListingsSettingsSelectAppointmentTypeBuilderProvider,
      Provider<MyListingsSettingsSelectMaxShowingLengthBuilder> myListingsSettingsSelectMaxShowingLengthBuilderProvider,
      Provider<MyListingsAppointmentRestrictionsListBuilder> myListingsAppointmentRestrictionsListBuilderProvider,
      Provider<MyListingsEditContactNotificationsBuilder> myListingsEditContactNotificationsBuilderProvider,
      Provider<MyListingsAutoConfirmRulesListBuilder> myListingsAutoConfirmRulesListBuilderProvider,
      Provider<MyListingsSettingsSelectTemporaryAccessTypeBuilder> myListingsSettingsSelectTemporaryAccessTypeBuilderProvider,
      Provider<MyListingsSettingsSelectAdvancedNoticeBuilder> myListingsSettingsSelectAdvancedNoticeBuilderProvider,
      Provider<SelectAgentBuilder> selectAgentBuilderProvider) {
    // Stores the providers without checking them. A null provider is accepted here and only fails
    // later, with a NullPointerException on its get() call inside injectMembers.
    this.apiServiceProvider = apiServiceProvider;
    this.selectClientBuilderProvider = selectClientBuilderProvider;
    this.myListingsEditListingBuilderProvider = myListingsEditListingBuilderProvider;
    this.myListingsHomeownerNotificationsBuilderProvider = myListingsHomeownerNotificationsBuilderProvider;
    this.selectLockboxControllerBuilderProvider = selectLockboxControllerBuilderProvider;
    this.myListingsSelectLockboxTypeBuilderProvider = myListingsSelectLockboxTypeBuilderProvider;
    this.myListingsAlarmInstructionsBuilderProvider = myListingsAlarmInstructionsBuilderProvider;
    this.myListingsAdditionalInformationBuilderProvider = myListingsAdditionalInformationBuilderProvider;
    this.myListingsLockboxIncompatibleSentriConnectBuilderProvider = myListingsLockboxIncompatibleSentriConnectBuilderProvider;
    this.myListingsGrantSentriConnectAccessBuilderProvider = myListingsGrantSentriConnectAccessBuilderProvider;
    this.myListingsSettingsSelectAppointmentTypeBuilderProvider = myListingsSettingsSelectAppointmentTypeBuilderProvider;
    this.myListingsSettingsSelectMaxShowingLengthBuilderProvider = myListingsSettingsSelectMaxShowingLengthBuilderProvider;
    this.myListingsAppointmentRestrictionsListBuilderProvider = myListingsAppointmentRestrictionsListBuilderProvider;
    this.myListingsEditContactNotificationsBuilderProvider = myListingsEditContactNotificationsBuilderProvider;
    this.myListingsAutoConfirmRulesListBuilderProvider = myListingsAutoConfirmRulesListBuilderProvider;
    this.myListingsSettingsSelectTemporaryAccessTypeBuilderProvider = myListingsSettingsSelectTemporaryAccessTypeBuilderProvider;
    this.myListingsSettingsSelectAdvancedNoticeBuilderProvider = myListingsSettingsSelectAdvancedNoticeBuilderProvider;
    // Providers are only stored in the constructor; nothing is fetched yet, so building an
    // injector does no work on the dependency graph.
    this.selectAgentBuilderProvider = selectAgentBuilderProvider;
  }

  // Static factory with the same parameter list as the constructor. It forwards all eighteen
  // providers unchanged and returns the result as the MembersInjector interface type.
  public static MembersInjector<MyListingsSettings> create(
      Provider<ApiService> apiServiceProvider,
      Provider<SelectClientBuilder> selectClientBuilderProvider,
      Provider<MyListingsEditListingBuilder> myListingsEditListingBuilderProvider,
      Provider<MyListingsHomeownerNotificationsBuilder> myListingsHomeownerNotificationsBuilderProvider,
      Provider<SelectLockboxControllerBuilder> selectLockboxControllerBuilderProvider,
      Provider<MyListingsSelectLockboxTypeBuilder> myListingsSelectLockboxTypeBuilderProvider,
      Provider<MyListingsAlarmInstructionsBuilder> myListingsAlarmInstructionsBuilderProvider,
      Provider<MyListingsAdditionalInformationBuilder> myListingsAdditionalInformationBuilderProvider,
      Provider<MyListingsLockboxIncompatibleSentriConnectBuilder> myListingsLockboxIncompatibleSentriConnectBuilderProvider,
      Provider<MyListingsGrantSentriConnectAccessBuilder> myListingsGrantSentriConnectAccessBuilderProvider,
      Provider<MyListingsSettingsSelectAppointmentTypeBuilder> myListingsSettingsSelectAppointmentTypeBuilderProvider,
      Provider<MyListingsSettingsSelectMaxShowingLengthBuilder> myListingsSettingsSelectMaxShowingLengthBuilderProvider,
      Provider<MyListingsAppointmentRestrictionsListBuilder> myListingsAppointmentRestrictionsListBuilderProvider,
      Provider<MyListingsEditContactNotificationsBuilder> myListingsEditContactNotificationsBuilderProvider,
      Provider<MyListingsAutoConfirmRulesListBuilder> myListingsAutoConfirmRulesListBuilderProvider,
      Provider<MyListingsSettingsSelectTemporaryAccessTypeBuilder> myListingsSettingsSelectTemporaryAccessTypeBuilderProvider,
      Provider<MyListingsSettingsSelectAdvancedNoticeBuilder> myListingsSettingsSelectAdvancedNoticeBuilderProvider,
      Provider<SelectAgentBuilder> selectAgentBuilderProvider) {
    // Argument order here must match the constructor exactly; any reordering of constructor
    // parameters has to be repeated here.
    return new MyListingsSettings_MembersInjector(apiServiceProvider, selectClientBuilderProvider, myListingsEditListingBuilderProvider, myListingsHomeownerNotificationsBuilderProvider, selectLockboxControllerBuilderProvider, myListingsSelectLockboxTypeBuilderProvider, myListingsAlarmInstructionsBuilderProvider, myListingsAdditionalInformationBuilderProvider, myListingsLockboxIncompatibleSentriConnectBuilderProvider, myListingsGrantSentriConnectAccessBuilderProvider, myListingsSettingsSelectAppointmentTypeBuilderProvider, myListingsSettingsSelectMaxShowingLengthBuilderProvider, myListingsAppointmentRestrictionsListBuilderProvider, myListingsEditContactNotificationsBuilderProvider, myListingsAutoConfirmRulesListBuilderProvider, myListingsSettingsSelectTemporaryAccessTypeBuilderProvider, myListingsSettingsSelectAdvancedNoticeBuilderProvider, selectAgentBuilderProvider);
  }

  // Writes all eighteen fields on the given instance, one after another. If a provider's get()
  // throws partway through, the fields before it stay set and the fields after it keep whatever
  // they held before. Calling this twice on the same instance overwrites every field with fresh
  // provider results.
  @Override
  public void injectMembers(MyListingsSettings instance) {
    // apiService is written first. A null instance fails here, with a NullPointerException on the
    // field assignment inside injectApiService, before any other provider is queried.
    injectApiService(instance, apiServiceProvider.get());
    injectSelectClientBuilder(instance, selectClientBuilderProvider.get());
    injectMyListingsEditListingBuilder(instance, myListingsEditListingBuilderProvider.get());
    injectMyListingsHomeownerNotificationsBuilder(instance, myListingsHomeownerNotificationsBuilderProvider.get());
    injectSelectLockboxControllerBuilder(instance, selectLockboxControllerBuilderProvider.get());
    injectMyListingsSelectLockboxTypeBuilder(instance, myListingsSelectLockboxTypeBuilderProvider.get());
    injectMyListingsAlarmInstructionsBuilder(instance, myListingsAlarmInstructionsBuilderProvider.get());
    injectMyListingsAdditionalInformationBuilder(instance, myListingsAdditionalInformationBuilderProvider.get());
    // The two providers for sentri-connect-related builders are read ninth and tenth, after the
    // listing, lockbox and information builders.
    injectMyListingsLockboxIncompatibleSentriConnectBuilder(instance, myListingsLockboxIncompatibleSentriConnectBuilderProvider.get());
    injectMyListingsGrantSentriConnectAccessBuilder(instance, myListingsGrantSentriConnectAccessBuilderProvider.get());
    injectMyListingsSettingsSelectAppointmentTypeBuilder(instance, myListingsSettingsSelectAppointmentTypeBuilderProvider.get());
    injectMyListingsSettingsSelectMaxShowingLengthBuilder(instance, myListingsSettingsSelectMaxShowingLengthBuilderProvider.get());
    injectMyListingsAppointmentRestrictionsListBuilder(instance, myListingsAppointmentRestrictionsListBuilderProvider.get());
    injectMyListingsEditContactNotificationsBuilder(instance, myListingsEditContactNotificationsBuilderProvider.get());
    injectMyListingsAutoConfirmRulesListBuilder(instance, myListingsAutoConfirmRulesListBuilderProvider.get());
    injectMyListingsSettingsSelectTemporaryAccessTypeBuilder(instance, myListingsSettingsSelectTemporaryAccessTypeBuilderProvider.get());
    injectMyListingsSettingsSelectAdvancedNoticeBuilder(instance, myListingsSettingsSelectAdvancedNoticeBuilderProvider.get());
    // Final write; once this returns, every injected field on the instance holds a provider
    // result, which may itself be null if a provider returned null.
    injectSelectAgentBuilder(instance, selectAgentBuilderProvider.get());
  }

  // The annotation records the fully qualified name of the field this method writes. Because the
  // assignment reaches the field directly from another class in the same package, the field in
  // MyListingsSettings cannot be private.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings.apiService")
  public static void injectApiService(MyListingsSettings instance, ApiService apiService) {
    // Plain field assignment with no null check and no check of any existing value; whatever the
    // field held before is replaced.
    instance.apiService = apiService;
  }

  // Second write in injectMembers. It sets selectClientBuilder from the value the caller passes,
  // which need not come from a provider.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings.selectClientBuilder")
  public static void injectSelectClientBuilder(MyListingsSettings instance,
      SelectClientBuilder selectClientBuilder) {
    instance.selectClientBuilder = selectClientBuilder;
  }

  // Third write in injectMembers; it assigns myListingsEditListingBuilder directly.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings.myListingsEditListingBuilder")
  public static void injectMyListingsEditListingBuilder(MyListingsSettings instance,
      MyListingsEditListingBuilder myListingsEditListingBuilder) {
    instance.myListingsEditListingBuilder = myListingsEditListingBuilder;
  }

  // Fourth write in injectMembers; it sets the homeowner-notifications builder field.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings.myListingsHomeownerNotificationsBuilder")
  public static void injectMyListingsHomeownerNotificationsBuilder(MyListingsSettings instance,
      MyListingsHomeownerNotificationsBuilder myListingsHomeownerNotificationsBuilder) {
    instance.myListingsHomeownerNotificationsBuilder = myListingsHomeownerNotificationsBuilder;
  }

  // Fifth write; the builder type comes from the SelectLockboxes package rather than from the
  // MyListings packages.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings.selectLockboxControllerBuilder")
  public static void injectSelectLockboxControllerBuilder(MyListingsSettings instance,
      SelectLockboxControllerBuilder selectLockboxControllerBuilder) {
    instance.selectLockboxControllerBuilder = selectLockboxControllerBuilder;
  }

  // Sixth write; it fills myListingsSelectLockboxTypeBuilder from the Builders subpackage.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings.myListingsSelectLockboxTypeBuilder")
  public static void injectMyListingsSelectLockboxTypeBuilder(MyListingsSettings instance,
      MyListingsSelectLockboxTypeBuilder myListingsSelectLockboxTypeBuilder) {
    instance.myListingsSelectLockboxTypeBuilder = myListingsSelectLockboxTypeBuilder;
  }

  // Seventh write in injectMembers; it sets the alarm-instructions builder field.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings.myListingsAlarmInstructionsBuilder")
  public static void injectMyListingsAlarmInstructionsBuilder(MyListingsSettings instance,
      MyListingsAlarmInstructionsBuilder myListingsAlarmInstructionsBuilder) {
    instance.myListingsAlarmInstructionsBuilder = myListingsAlarmInstructionsBuilder;
  }

  // Eighth write; it assigns the additional-information builder field.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings.myListingsAdditionalInformationBuilder")
  public static void injectMyListingsAdditionalInformationBuilder(MyListingsSettings instance,
      MyListingsAdditionalInformationBuilder myListingsAdditionalInformationBuilder) {
    instance.myListingsAdditionalInformationBuilder = myListingsAdditionalInformationBuilder;
  }

  // Ninth write; the builder type is imported from the parent MyListings package, not from
  // Builders.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings.myListingsLockboxIncompatibleSentriConnectBuilder")
  public static void injectMyListingsLockboxIncompatibleSentriConnectBuilder(
      MyListingsSettings instance,
      MyListingsLockboxIncompatibleSentriConnectBuilder myListingsLockboxIncompatibleSentriConnectBuilder) {
    instance.myListingsLockboxIncompatibleSentriConnectBuilder = myListingsLockboxIncompatibleSentriConnectBuilder;
  }

  // Tenth write; like the ninth, this builder type lives in the parent MyListings package.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings.myListingsGrantSentriConnectAccessBuilder")
  public static void injectMyListingsGrantSentriConnectAccessBuilder(MyListingsSettings instance,
      MyListingsGrantSentriConnectAccessBuilder myListingsGrantSentriConnectAccessBuilder) {
    instance.myListingsGrantSentriConnectAccessBuilder = myListingsGrantSentriConnectAccessBuilder;
  }

  // Eleventh write; it sets the appointment-type selection builder field.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings.myListingsSettingsSelectAppointmentTypeBuilder")
  public static void injectMyListingsSettingsSelectAppointmentTypeBuilder(MyListingsSettings instance,
      MyListingsSettingsSelectAppointmentTypeBuilder myListingsSettingsSelectAppointmentTypeBuilder) {
    instance.myListingsSettingsSelectAppointmentTypeBuilder = myListingsSettingsSelectAppointmentTypeBuilder;
  }

  // Twelfth write; it sets the max-showing-length selection builder field.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings.myListingsSettingsSelectMaxShowingLengthBuilder")
  public static void injectMyListingsSettingsSelectMaxShowingLengthBuilder(
      MyListingsSettings instance,
      MyListingsSettingsSelectMaxShowingLengthBuilder myListingsSettingsSelectMaxShowingLengthBuilder) {
    instance.myListingsSettingsSelectMaxShowingLengthBuilder = myListingsSettingsSelectMaxShowingLengthBuilder;
  }

  // Thirteenth write; it fills the appointment-restrictions list builder field.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings.myListingsAppointmentRestrictionsListBuilder")
  public static void injectMyListingsAppointmentRestrictionsListBuilder(MyListingsSettings instance,
      MyListingsAppointmentRestrictionsListBuilder myListingsAppointmentRestrictionsListBuilder) {
    instance.myListingsAppointmentRestrictionsListBuilder = myListingsAppointmentRestrictionsListBuilder;
  }

  // Fourteenth write; it assigns the contact-notifications editing builder field.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings.myListingsEditContactNotificationsBuilder")
  public static void injectMyListingsEditContactNotificationsBuilder(MyListingsSettings instance,
      MyListingsEditContactNotificationsBuilder myListingsEditContactNotificationsBuilder) {
    instance.myListingsEditContactNotificationsBuilder = myListingsEditContactNotificationsBuilder;
  }

  // Fifteenth write; it sets the auto-confirm-rules list builder field.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings.myListingsAutoConfirmRulesListBuilder")
  public static void injectMyListingsAutoConfirmRulesListBuilder(MyListingsSettings instance,
      MyListingsAutoConfirmRulesListBuilder myListingsAutoConfirmRulesListBuilder) {
    instance.myListingsAutoConfirmRulesListBuilder = myListingsAutoConfirmRulesListBuilder;
  }

  // Sixteenth write; it sets the temporary-access-type selection builder field.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings.myListingsSettingsSelectTemporaryAccessTypeBuilder")
  public static void injectMyListingsSettingsSelectTemporaryAccessTypeBuilder(
      MyListingsSettings instance,
      MyListingsSettingsSelectTemporaryAccessTypeBuilder myListingsSettingsSelectTemporaryAccessTypeBuilder) {
    instance.myListingsSettingsSelectTemporaryAccessTypeBuilder = myListingsSettingsSelectTemporaryAccessTypeBuilder;
  }

  // Seventeenth write; it assigns the advanced-notice selection builder field.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings.myListingsSettingsSelectAdvancedNoticeBuilder")
  public static void injectMyListingsSettingsSelectAdvancedNoticeBuilder(
      MyListingsSettings instance,
      MyListingsSettingsSelectAdvancedNoticeBuilder myListingsSettingsSelectAdvancedNoticeBuilder) {
    instance.myListingsSettingsSelectAdvancedNoticeBuilder = myListingsSettingsSelectAdvancedNoticeBuilder;
  }

  // Eighteenth and last write; the builder type comes from the MySchedule package, as the second
  // write's does.
  @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings.selectAgentBuilder")
  public static void injectSelectAgentBuilder(MyListingsSettings instance,
      SelectAgentBuilder selectAgentBuilder) {
    // Direct assignment, like every other inject method here; calling it after injectMembers
    // replaces the agent builder that the provider supplied.
    instance.selectAgentBuilder = selectAgentBuilder;
  }
}
