/*
 * Fills the injectable members of objects that already exist. Each public inject overload passes
 * its argument to a private helper, which calls the matching MembersInjector static methods with
 * newly built ApiService, HelperService and builder objects and returns the same instance. Nothing
 * is cached or scoped: every value in every helper comes from new, so two injected objects, or one
 * object injected twice, never share an ApiService or a builder. A component comes only from
 * create() or builder().build(), and the Builder's module setters null-check their argument and
 * then drop it. Java picks the overload at compile time from the argument's declared type, and 34
 * of the overloads assign nothing at all.
 */
package com.pelvatro.sentrismartv2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.pelvatro.sentrismartv2.adapters.ItineraryListV2Adapter;
import com.pelvatro.sentrismartv2.adapters.ItineraryListV2Adapter_MembersInjector;
import com.pelvatro.sentrismartv2.adapters.MyLockboxesAdapter;
import com.pelvatro.sentrismartv2.adapters.MyLockboxesAdapter_MembersInjector;
import com.pelvatro.sentrismartv2.adapters.MyScheduleClientRecord;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.ble.LockboxGen4;
import com.pelvatro.sentrismartv2.ble.LockboxGen4_MembersInjector;
import com.pelvatro.sentrismartv2.ble.Lockbox_MembersInjector;
import com.pelvatro.sentrismartv2.components.ShareFileBottomSheet;
import com.pelvatro.sentrismartv2.controllers.CalendarSettings;
import com.pelvatro.sentrismartv2.controllers.CalendarSettings_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.Builders.ChatContactsBuilder;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.Builders.ChatListingsBuilder;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.Builders.ChatMessageThreadBuilder;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatContacts;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatContacts_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatListings;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatListings_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatMessageThread;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatNewMessage;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatNewMessage_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.OneDayCodeController;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.OneDayCodeController_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.OneDayCodeDisplayController;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.OneDayCodeDisplayControllerBuilder;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.OneDayCodeDisplayController_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.Installer.InstallerSelectProperty;
import com.pelvatro.sentrismartv2.controllers.Installer.InstallerSelectProperty_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerNeedHelpBottomSheet;
import com.pelvatro.sentrismartv2.controllers.Installer.step1.InstallerConfirmProperty;
import com.pelvatro.sentrismartv2.controllers.Installer.step2.InstallerHasLockbox;
import com.pelvatro.sentrismartv2.controllers.Installer.step3.InstallerOpenKeyBin;
import com.pelvatro.sentrismartv2.controllers.Installer.step7.InstallerConfirmInstallation;
import com.pelvatro.sentrismartv2.controllers.Installer.step7.InstallerConfirmInstallation_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.MessageCenterMessage;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.MessageCenterMessage_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.bottomsheet.CenterMessageBottomSheet;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyAccesses.bottomsheet.MultipleOptionCallBottomSheet;
import com.pelvatro.sentrismartv2.controllers.MyAccesses.bottomsheet.PhoneCallBottomSheet;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClient;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClientConfirm;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClientConfirm_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClientSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClientSuccess_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClient_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders.AddNewClientBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders.AddNewClientConfirmBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders.AddNewClientSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListing;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingConfirm;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingConfirm_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingSchedule;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingScheduleSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingScheduleSuccess_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingSchedule_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingSuccess_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListing_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingConfirmBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingScheduleBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingScheduleSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ArchiveClientPropertySuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.ArchiveClientPropertySuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ArchiveClientPropertySuccess_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders.ClientArchiveUnarchiveSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders.ClientLinkConfirmBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders.ClientLinkUnlinkSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders.ClientUnlinkConfirmBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders.EditClientSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientArchiveUnarchiveSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientArchiveUnarchiveSuccess_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientEditSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientEditSuccess_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientLinkConfirm;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientLinkConfirm_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientLinkUnlinkSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientLinkUnlinkSuccess_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientUnlinkConfirm;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientUnlinkConfirm_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.Builders.ClientFeedbackBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.Builders.ClientFeedbackDetailsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.ClientFeedback;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.ClientFeedbackDetails;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.ClientFeedback_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientActivityBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterEditBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterSplashBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientActivity;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientActivity_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRosterEdit;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRosterEdit_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRosterSplash;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRosterSplash_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientAppointmentDetailsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCancelConfirmBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleCancelSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.Builders.ClientScheduleEditBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientAppointmentDetails;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientAppointmentDetails_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCalendar;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCalendar_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelConfirm;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelConfirm_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelSuccess_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleEdit;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleEdit_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleSelectClient;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleSelectClient_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.Builders.ListingsSelectListingBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.Builders.ListingsSelectListingDetailsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.ListingsSelectListing;
import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.ListingsSelectListingDetails;
import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.ListingsSelectListingDetails_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.ListingsSelectListing_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing.ManuallyEndShowing;
import com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing.ManuallyEndShowingConfirm;
import com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing.ManuallyEndShowingConfirmKeyReturn;
import com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing.ManuallyEndShowingSuccess;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAddListing;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAddListingBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAddListingSuccess;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAddListingSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAddListingSuccess_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAddListing_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAppointmentRestrictionsAdd;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAppointmentRestrictionsAdd_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAppointmentRestrictionsList;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAppointmentRestrictionsList_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAssignLockbox;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAssignLockboxBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAssignLockboxSuccess;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAssignLockboxSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAssignLockboxSuccess_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAssignLockbox_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteAttached;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteAttachedBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteAttached_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteNo;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteNoBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteNo_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteYes;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteYesBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteYes_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsGrantSentriConnectAccess;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsGrantSentriConnectAccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsGrantSentriConnectAccess_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsList;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsListBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsList_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsLockboxIncompatibleSentriConnect;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsLockboxIncompatibleSentriConnectBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSelectBluetoothLBWarning;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSelectBluetoothLBWarningBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSelectBluetoothLBWarning_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsAddClientContactBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsAdditionalInformationBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsAlarmInstructionsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsAppointmentRestrictionsListBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsAutoConfirmRulesAddBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsAutoConfirmRulesListBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsEditContactNotificationsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsEditListingBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsHomeownerNotificationsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSelectLockboxTypeBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsSelectAdvancedNoticeBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsSelectAppointmentTypeBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsSelectMaxShowingLengthBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsSelectTemporaryAccessTypeBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAddClientContact;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAddClientContact_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAdditionalInformation;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAdditionalInformation_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAlarmInstructions;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAlarmInstructions_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAutoConfirmRulesAdd;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAutoConfirmRulesAdd_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAutoConfirmRulesList;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAutoConfirmRulesList_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsEditContactNotifications;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsEditContactNotifications_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsEditListing;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsEditListing_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsHandleOfficeStaff;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsHandleOfficeStaff_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsHomeownerNotifications;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsHomeownerNotifications_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSelectLockboxType;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSelectLockboxType_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSelectPendingListingAction;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSendNotifications;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSendNotifications_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettingsSelectAdvancedNotice;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettingsSelectAppointmentType;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettingsSelectMaxShowingLength;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettingsSelectTemporaryAccessType;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.attachments.ManageAttachments;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.attachments.ManageAttachments_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.OfferDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.OfferDropdown_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.PartnerServicesDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.PartnerServicesDropdown_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.ReportsDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.ReportsDropdown_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.RoomGuideDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.RoomGuideDropdown_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.ScheduleLinkDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.ScheduleLinkDropdown_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers.MyListingsHandleOffer;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers.MyListingsHandleOffer_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers.MyListingsOfferDetails;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers.MyListingsOfferDetails_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers.MyListingsOffers;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers.MyListingsOffers_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.reports.AppointmentDetails;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.reports.AppointmentDetails_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.reports.AppointmentHistory;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.reports.AppointmentHistory_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentAppointmentDetails;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentAppointmentDetails_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleCalendar;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleCalendar_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEdit;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEditV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEditV2_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEdit_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleShowingResendRequest;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentAppointmentDetailsBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleCalendarBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleShowingResendRequestBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.CancellationReason;
import com.pelvatro.sentrismartv2.controllers.MySchedule.CancellationReasonBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.CancellationReason_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ColistingAgentContacts;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ColistingAgentContactsBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ColistingAgentContacts_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingCanceledRequestBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingRequestAcceptedBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingRequestDeclinedBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingResendRequestBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingCanceledRequest;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingCanceledRequest_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingRequestAccepted;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingRequestAccepted_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingRequestDeclined;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingRequestDeclined_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingResendRequest;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingResendRequest_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.DeclineReason;
import com.pelvatro.sentrismartv2.controllers.MySchedule.DeclineReasonBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.DeclineReason_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItineraryAddBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItineraryListBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItineraryRequestMultipleShowingsSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItineraryStartBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItinerarySuggestedRouteListBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryAdd;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryAdd_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryList;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryList_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryRequestMultipleShowingsSuccess;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryRequestMultipleShowingsSuccess_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryStart;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryStart_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItinerarySuggestedRouteList;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItinerarySuggestedRouteList_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryAddV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryDetailV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryEditListV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryListV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItinerarySingleViewDetailV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.OldItinerarySingleViewDetailV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryAddV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryAddV2_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryCalendarLoadingV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryCalendarLoadingV2_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryDetailV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryDetailV2_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryEditListV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryEditListV2_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryListV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryListV2_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItinerarySingleViewDetailV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItinerarySingleViewDetailV2_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.OldItinerarySingleViewDetailV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.OldItinerarySingleViewDetailV2_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.OOAForm;
import com.pelvatro.sentrismartv2.controllers.MySchedule.OOAForm_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.RecipientOffers;
import com.pelvatro.sentrismartv2.controllers.MySchedule.RecipientOffers_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleShowingBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleShowingV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowing;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowingV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowingV2_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowing_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleSuccess;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleSuccess_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgent;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgentBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgent_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectClient;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectClientBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectClient_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectPropertyBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SendOffers;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SendOffers_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.RPR.RPRController;
import com.pelvatro.sentrismartv2.controllers.RPR.RPRController_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.RoomGuide;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.RoomGuideFullScreen;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.RoomGuide_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.RoomBottomSheet;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.RoomGuidePreviewBottomSheet;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.RoomGuidePreviewFullScreenBottomSheet;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.RoomShareFileBottomSheet;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.ScanQrCodeBottomSheet;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.SyncBeaconBottomSheet;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.GoogleAutocompleteSearch;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.GoogleAutocompleteSearch_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMessages;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMessages_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMileageList;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMileageList_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMileageSettings;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMileageSettings_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMSelectStartLocation;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMSelectStartLocation_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.SKSSHomeDashboard.SKSSHomeDashboard;
import com.pelvatro.sentrismartv2.controllers.SKSSHomeDashboard.SKSSHomeDashboard_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.Builders.ScheduleAppointmentBuilder;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.Builders.ScheduleAppointmentSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointment;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointmentSuccess;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointmentSuccess_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointment_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard_MembersInjector;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.LockBoxImage;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxControllerBuilder;
import com.pelvatro.sentrismartv2.controllers.ShowingInstructions.ShowingInstructions;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.dagger.HelperService;
import com.pelvatro.sentrismartv2.tools.ModalBottomSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**This is the implementation of the SentriSmartComponent. It hands the activities, controllers,
 * adapters and other classes the builders and services their injected members need.
 */
@DaggerGenerated
public final class DaggerSentriSmartComponent implements SentriSmartComponent {
 private final DaggerSentriSmartComponent sentriSmartComponent = this;

 /**
  * Private, so an instance can only come from Builder.build(), which both builder() and create()
  * reach; it takes no arguments because nothing about a component is configurable.
  */
 private DaggerSentriSmartComponent() {
 }

 /**
  * First half of the two-step path builder().build(); the Builder it returns has no fields, so the
  * setters called on it have no effect on the component that build() returns.
  */
 public static Builder builder() {
  return new Builder();
 }

 /**
  * One-step form of builder().build(). Because the Builder carries no settings, a component from
  * here behaves the same as one built in two steps, and each call returns a distinct component
  * object.
  */
 public static SentriSmartComponent create() {
  return new Builder().build();
 }

 /**
  * Empty body: the messaging service is accepted, no helper runs, and any fields it declares keep
  * the values they had before the call.
  */
 @Override
 public void inject(FirebaseMessagingService firebaseService) {

 }

 /**
  * Has no fields, so build() needs no earlier calls and cannot be left half-configured; the
  * private constructor makes the static builder() the only way to get one.
  */
 public static final class Builder {
  private Builder() {
  }

  /**
   * Each call returns a separate component, and since no state is kept, the components from
   * repeated calls on one Builder can be used interchangeably.
   */
  public SentriSmartComponent build() {
   return new DaggerSentriSmartComponent();
  }

  /**
   * @deprecated This module is declared, but an instance is not used in the component. This method is
   * ignored.
   */
  @Deprecated
  public Builder apiService(ApiService apiService) {
   // A null argument makes checkNotNull throw NullPointerException; a non-null one is discarded,
   // because every helper below builds its own ApiService with new instead of reading one from the
   // Builder.
   Preconditions.checkNotNull(apiService);
   // Returning the same Builder allows a chain such as builder().apiService(s).build(), which
   // gives the same kind of component as create().
   return this;
  }

  /**
   * @deprecated This module is declared, but an instance is not used in the component. This method is
   * ignored.
   */
  @Deprecated
  public Builder helperService(HelperService helperService) {
   // Same rule as apiService: null throws NullPointerException and any other value is dropped; the
   // only two helpers that need a HelperService, injectAgentScheduleEditV2 and
   // injectScheduleShowingV2, each construct their own.
   Preconditions.checkNotNull(helperService);
   return this;
  }
 }

 /**
  * Gives MainActivity one new ApiService and nine new builders; the helper returns the same
  * MainActivity, so this overload ignores the result.
  */
 @Override
 public void inject(MainActivity mainActivity) {
  injectMainActivity(mainActivity);
 }

 /**
  * Gives ClientRoster one new ApiService and seven new builders, among them
  * ClientRosterSplashBuilder, ClientActivityBuilder and ClientFeedbackBuilder.
  */
 @Override
 public void inject(ClientRoster clientRoster) {
  injectClientRoster(clientRoster);
 }

 /**
  * Sets an ApiService plus an EditClientSuccessBuilder and a ClientArchiveUnarchiveSuccessBuilder,
  * all three created for this call alone.
  */
 @Override
 public void inject(ClientRosterEdit clientRosterEdit) {
  injectClientRosterEdit(clientRosterEdit);
 }

 /**
  * Sets three builders and no ApiService; see injectClientRosterSplash for how they relate to
  * ClientRosterEdit.
  */
 @Override
 public void inject(ClientRosterSplash clientRosterSplash) {
  injectClientRosterSplash(clientRosterSplash);
 }

 /**
  * Empty body: a MyScheduleClientRecord passed here comes back with no member assigned.
  */
 @Override
 public void inject(MyScheduleClientRecord myScheduleClientRecord) {

 }

 /**
  * Sets only an AddNewClientConfirmBuilder; AddNewClient receives no ApiService from this
  * component.
  */
 @Override
 public void inject(AddNewClient addNewClient) {
  injectAddNewClient(addNewClient);
 }

 /**
  * Sets a new ApiService and an AddNewClientSuccessBuilder.
  */
 @Override
 public void inject(AddNewClientConfirm addNewClientConfirm) {
  injectAddNewClientConfirm(addNewClientConfirm);
 }

 /**
  * Sets an AddNewClientConfirmBuilder and an AgentAppointmentDetailsBuilder, with no ApiService.
  */
 @Override
 public void inject(AddNewClientSuccess addNewClientSuccess) {
  injectAddNewClientSuccess(addNewClientSuccess);
 }

 /**
  * Sets ClientRosterBuilder, ClientRosterSplashBuilder and ClientRosterEditBuilder, each built new
  * for this call.
  */
 @Override
 public void inject(ClientArchiveUnarchiveSuccess clientArchiveUnarchiveSuccess) {
  injectClientArchiveUnarchiveSuccess(clientArchiveUnarchiveSuccess);
 }

 /**
  * Sets a ClientRosterEditBuilder and a ClientRosterBuilder only.
  */
 @Override
 public void inject(ClientEditSuccess clientEditSuccess) {
  injectClientEditSuccess(clientEditSuccess);
 }

 /**
  * Sets an ApiService, a ClientAppointmentDetailsBuilder and a SelectPropertyBuilder.
  */
 @Override
 public void inject(ClientScheduleCalendar clientScheduleCalendar) {
  injectClientScheduleCalendar(clientScheduleCalendar);
 }

 /**
  * Sets an ApiService and six builders, covering both ScheduleShowing and ScheduleShowingV2 and
  * both ItineraryAdd and ItineraryAddV2.
  */
 @Override
 public void inject(SelectProperty selectProperty) {
  injectSelectProperty(selectProperty);
 }

 /**
  * Sets an ApiService and an ItineraryListBuilder.
  */
 @Override
 public void inject(ItineraryAdd itineraryAdd) {
  injectItineraryAdd(itineraryAdd);
 }

 /**
  * Sets an ApiService and a ScheduleSuccessBuilder; the ScheduleShowingV2 overload below sets
  * those same two types plus two more.
  */
 @Override
 public void inject(ScheduleShowing scheduleShowing) {
  injectScheduleShowing(scheduleShowing);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(OOAForm ooaForm) {
  injectOOAForm(ooaForm);
 }

 /**
  * Sets four members, one of them a HelperService, which only this overload and the
  * AgentScheduleEditV2 overload receive.
  */
 @Override
 public void inject(ScheduleShowingV2 addShowingV2) {
  injectScheduleShowingV2(addShowingV2);
 }

 /**
  * Sets an ApiService and four builders, among them a SelectClientBuilder and a
  * ColistingAgentContactsBuilder.
  */
 @Override
 public void inject(SelectAgent selectAgent) {
  injectSelectAgent(selectAgent);
 }

 /**
  * Sets an ApiService and four builders, among them AddNewClientBuilder and
  * MyListingsAddClientContactBuilder.
  */
 @Override
 public void inject(SelectClient selectClient) {
  injectSelectClient(selectClient);
 }

 /**
  * Sets fourteen members, more than any helper except the one for MyListingsSettings; see
  * injectDashboard for the builder of Dashboard's own type.
  */
 @Override
 public void inject(Dashboard dashboard) {
  injectDashboard(dashboard);
 }

 /**
  * Sets an ApiService, a SelectPropertyBuilder and an AgentAppointmentDetailsBuilder.
  */
 @Override
 public void inject(AgentScheduleCalendar agentScheduleCalendar) {
  injectAgentScheduleCalendar(agentScheduleCalendar);
 }

 /**
  * Sets two builders and no ApiService.
  */
 @Override
 public void inject(ItineraryList itineraryList) {
  injectItineraryList(itineraryList);
 }

 /**
  * Sets only a DashboardBuilder.
  */
 @Override
 public void inject(ItineraryRequestMultipleShowingsSuccess itineraryRequestMultipleShowingsSuccess) {
  injectItineraryRequestMultipleShowingsSuccess(itineraryRequestMultipleShowingsSuccess);
 }

 /**
  * Sets an ApiService and an ItineraryRequestMultipleShowingsSuccessBuilder.
  */
 @Override
 public void inject(ItinerarySuggestedRouteList itinerarySuggestedRouteList) {
  injectItinerarySuggestedRouteList(itinerarySuggestedRouteList);
 }

 /**
  * Sets only an ApiService; DeclineReason gets no builder, while CancellationReason gets three.
  */
 @Override
 public void inject(DeclineReason declineReason) {
  injectDeclineReason(declineReason);
 }

 /**
  * Empty body: no member of the ShareFileBottomSheet is assigned.
  */
 @Override
 public void inject(ShareFileBottomSheet shareFileBottomSheet) {

 }

 /**
  * Sets an ApiService and a DeclineReasonBuilder.
  */
 @Override
 public void inject(MessageCenterMessage messageCenterMessage) {
  injectMessageCenterMessage(messageCenterMessage);
 }

 /**
  * Sets an ApiService and three builders.
  */
 @Override
 public void inject(CancellationReason cancellationReason) {
  injectCancellationReason(cancellationReason);
 }

 /**
  * Sets an ApiService and seven builders; see injectAgentAppointmentDetails.
  */
 @Override
 public void inject(AgentAppointmentDetails agentAppointmentDetails) {
  injectAgentAppointmentDetails(agentAppointmentDetails);
 }

 /**
  * Empty body: nothing is assigned here, even though injectAgentAppointmentDetails hands out an
  * AgentScheduleShowingResendRequestBuilder.
  */
 @Override
 public void inject(AgentScheduleShowingResendRequest agentScheduleShowingResendRequest) {

 }

 /**
  * Sets an ApiService and a ClientScheduleCancelSuccessBuilder.
  */
 @Override
 public void inject(ClientScheduleCancelConfirm clientScheduleCancelConfirm) {
  injectClientScheduleCancelConfirm(clientScheduleCancelConfirm);
 }

 /**
  * Sets a ClientScheduleCalendarBuilder and an AgentScheduleCalendarBuilder.
  */
 @Override
 public void inject(ClientScheduleCancelSuccess clientScheduleCancelSuccess) {
  injectClientScheduleCancelSuccess(clientScheduleCancelSuccess);
 }

 /**
  * Java picks overloads by declared type, so this one runs only when the argument is typed as
  * LockboxGen4; a LockboxGen4 held in a Lockbox variable goes to inject(Lockbox) and gets only
  * what injectLockbox sets.
  */
 @Override
 public void inject(LockboxGen4 lockboxGen4) {
  injectLockboxGen4(lockboxGen4);
 }

 /**
  * Sets one ApiService; a LockboxGen4 reaches this overload only when the call site types it as
  * Lockbox.
  */
 @Override
 public void inject(Lockbox lockbox) {
  injectLockbox(lockbox);
 }

 /**
  * Sets an ApiService and a ClientLinkUnlinkSuccessBuilder, the same two types that
  * ClientUnlinkConfirm receives.
  */
 @Override
 public void inject(ClientLinkConfirm clientLinkConfirm) {
  injectClientLinkConfirm(clientLinkConfirm);
 }

 /**
  * Sets three builders and no ApiService.
  */
 @Override
 public void inject(ClientLinkUnlinkSuccess clientLinkUnlinkSuccess) {
  injectClientLinkUnlinkSuccess(clientLinkUnlinkSuccess);
 }

 /**
  * Sets only a DashboardBuilder, like the other three DashboardShowing overloads.
  */
 @Override
 public void inject(DashboardShowingRequestAccepted dashboardShowingRequestAccepted) {
  injectDashboardShowingRequestAccepted(dashboardShowingRequestAccepted);
 }

 /**
  * Sets an ApiService and an AddNewListingScheduleSuccessBuilder.
  */
 @Override
 public void inject(ClientScheduleEdit clientScheduleEdit) {
  injectClientScheduleEdit(clientScheduleEdit);
 }

 /**
  * Sets three builders, for AgentScheduleCalendar, ClientScheduleCalendar and Dashboard, and no
  * ApiService.
  */
 @Override
 public void inject(AddNewListingScheduleSuccess addNewListingScheduleSuccess) {
  injectAddNewListingScheduleSuccess(addNewListingScheduleSuccess);
 }

 /**
  * Sets a ClientScheduleEditBuilder and a ClientScheduleCancelConfirmBuilder, with no ApiService.
  */
 @Override
 public void inject(ClientAppointmentDetails clientAppointmentDetails) {
  injectClientAppointmentDetails(clientAppointmentDetails);
 }

 /**
  * Sets only a DashboardBuilder.
  */
 @Override
 public void inject(DashboardShowingRequestDeclined dashboardShowingRequestDeclined) {
  injectDashboardShowingRequestDeclined(dashboardShowingRequestDeclined);
 }

 /**
  * Sets only a DashboardBuilder.
  */
 @Override
 public void inject(DashboardShowingResendRequest dashboardShowingResendRequest) {
  injectDashboardShowingResendRequest(dashboardShowingResendRequest);
 }

 /**
  * Sets three members; the V2 overload below sets these same three types plus a HelperService and
  * an AddNewClientBuilder.
  */
 @Override
 public void inject(AgentScheduleEdit agentScheduleEdit) {
  injectAgentScheduleEdit(agentScheduleEdit);
 }

 /**
  * Sets five members, which include every type AgentScheduleEdit receives.
  */
 @Override
 public void inject(AgentScheduleEditV2 agentScheduleEditV2) {
  injectAgentScheduleEditV2(agentScheduleEditV2);
 }

 /**
  * Sets an AgentScheduleCalendarBuilder and a DashboardBuilder.
  */
 @Override
 public void inject(ScheduleSuccess scheduleSuccess) {
  injectScheduleSuccess(scheduleSuccess);
 }

 /**
  * Sets a MyListingsSettingsBuilder and an ApiService.
  */
 @Override
 public void inject(MyListingsAddClientContact myListingsAddClientContact) {
  injectMyListingsAddClientContact(myListingsAddClientContact);
 }

 /**
  * Sets eight builders and no ApiService; see injectAddNewListingSuccess.
  */
 @Override
 public void inject(AddNewListingSuccess addNewListingSuccess) {
  injectAddNewListingSuccess(addNewListingSuccess);
 }

 /**
  * Sets an ApiService and an AddNewListingSuccessBuilder.
  */
 @Override
 public void inject(AddNewListingConfirm addNewListingConfirm) {
  injectAddNewListingConfirm(addNewListingConfirm);
 }

 /**
  * Sets an ApiService and an AddNewListingConfirmBuilder.
  */
 @Override
 public void inject(AddNewListing addNewListing) {
  injectAddNewListing(addNewListing);
 }

 /**
  * Empty body: a LockBoxImage is accepted and left with no member assigned.
  */
 @Override
 public void inject(LockBoxImage lockBoxImage) {

 }

 /**
  * Sets only an AddNewListingScheduleSuccessBuilder.
  */
 @Override
 public void inject(AddNewListingSchedule addNewListingSchedule) {
  injectAddNewListingSchedule(addNewListingSchedule);
 }

 /**
  * Sets five members, an ApiService among them.
  */
 @Override
 public void inject(ListingsSelectListing listingsSelectListing) {
  injectListingsSelectListing(listingsSelectListing);
 }

 /**
  * Sets eighteen members, the most of any helper in this class; see injectMyListingsSettings.
  */
 @Override
 public void inject(MyListingsSettings myListingsSettings) {
  injectMyListingsSettings(myListingsSettings);
 }

 /**
  * Empty body, although injectMyListingsSettings still gives MyListingsSettings a builder for this
  * type.
  */
 @Override
 public void inject(MyListingsSettingsSelectAdvancedNotice myListingsSettingsSelectAdvancedNotice) {

 }

 /**
  * Empty body; as with the advanced-notice overload above, only MyListingsSettings receives a
  * builder for this type.
  */
 @Override
 public void inject(MyListingsSettingsSelectAppointmentType myListingsSettingsSelectAppointmentType) {

 }

 /**
  * Empty body: nothing is assigned to a MyListingsSettingsSelectMaxShowingLength.
  */
 @Override
 public void inject(MyListingsSettingsSelectMaxShowingLength myListingsSettingsSelectMaxShowingLength) {

 }

 /**
  * Empty body: nothing is assigned to a MyListingsSettingsSelectTemporaryAccessType.
  */
 @Override
 public void inject(MyListingsSettingsSelectTemporaryAccessType myListingsSettingsSelectTemporaryAccessType) {

 }

 /**
  * Sets an ApiService, a MyListingsListBuilder and a MyListingsDeleteAttachedBuilder.
  */
 @Override
 public void inject(MyListingsEditListing myListingsEditListing) {
  injectMyListingsEditListing(myListingsEditListing);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(MyListingsHomeownerNotifications myListingsHomeownerNotifications) {
  injectMyListingsHomeownerNotifications(myListingsHomeownerNotifications);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(MyListingsSelectLockboxType myListingsSelectLockboxType) {
  injectMyListingsSelectLockboxType(myListingsSelectLockboxType);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(MyListingsAlarmInstructions myListingsAlarmInstructions) {
  injectMyListingsAlarmInstructions(myListingsAlarmInstructions);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(MyListingsAdditionalInformation myListingsAdditionalInformation) {
  injectMyListingsAdditionalInformation(myListingsAdditionalInformation);
 }

 /**
  * Sets an ApiService and a MyListingsAddListingSuccessBuilder.
  */
 @Override
 public void inject(MyListingsAddListing myListingsAddListing) {
  injectMyListingsAddListing(myListingsAddListing);
 }

 /**
  * Sets an ApiService, a MyListingsSettingsBuilder and a MyListingsAddListingBuilder.
  */
 @Override
 public void inject(MyListingsList myListingsList) {
  injectMyListingsList(myListingsList);
 }

 /**
  * Sets a MyListingsDeleteYesBuilder and a MyListingsDeleteNoBuilder, with no ApiService.
  */
 @Override
 public void inject(MyListingsDeleteAttached myListingsDeleteAttached) {
  injectMyListingsDeleteAttached(myListingsDeleteAttached);
 }

 /**
  * Sets only a MyListingsSettingsBuilder.
  */
 @Override
 public void inject(MyListingsDeleteYes myListingsDeleteYes) {
  injectMyListingsDeleteYes(myListingsDeleteYes);
 }

 /**
  * Sets an ApiService and two builders, while MyListingsDeleteYes gets a single builder and no
  * ApiService.
  */
 @Override
 public void inject(MyListingsDeleteNo myListingsDeleteNo) {
  injectMyListingsDeleteNo(myListingsDeleteNo);
 }

 /**
  * Sets a MyListingsSettingsBuilder and a SelectLockboxControllerBuilder.
  */
 @Override
 public void inject(MyListingsAddListingSuccess myListingsAddListingSuccess) {
  injectMyListingsAddListingSuccess(myListingsAddListingSuccess);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(MyListingsAppointmentRestrictionsList myListingsAppointmentRestrictionsList) {
  injectMyListingsAppointmentRestrictionsList(myListingsAppointmentRestrictionsList);
 }

 /**
  * Sets an ApiService and a MyListingsSettingsBuilder.
  */
 @Override
 public void inject(MyListingsEditContactNotifications myListingsEditContactNotifications) {
  injectMyListingsEditContactNotifications(myListingsEditContactNotifications);
 }

 /**
  * Sets two builders and an ApiService.
  */
 @Override
 public void inject(ItineraryStart itineraryStart) {
  injectItineraryStart(itineraryStart);
 }

 /**
  * Sets only an ApiService; the RoomGuideFullScreen overload and the overloads for the RoomGuide
  * bottom sheets set nothing.
  */
 @Override
 public void inject(RoomGuide roomGuide) {
  injectRoomGuide(roomGuide);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(ClientActivity clientActivity) {
  injectClientActivity(clientActivity);
 }

 /**
  * Sets an ApiService and a ClientFeedbackDetailsBuilder.
  */
 @Override
 public void inject(ClientFeedback clientFeedback) {
  injectClientFeedback(clientFeedback);
 }

 /**
  * Empty body: no member is assigned, although ClientFeedback receives a builder for this type.
  */
 @Override
 public void inject(ClientFeedbackDetails clientFeedbackDetails) {

 }

 /**
  * Sets an ApiService and a ClientLinkUnlinkSuccessBuilder.
  */
 @Override
 public void inject(ClientUnlinkConfirm clientUnlinkConfirm) {
  injectClientUnlinkConfirm(clientUnlinkConfirm);
 }

 /**
  * Sets only a ListingsSelectListingBuilder.
  */
 @Override
 public void inject(ArchiveClientPropertySuccess archiveClientPropertySuccess) {
  injectArchiveClientPropertySuccess(archiveClientPropertySuccess);
 }

 /**
  * Sets only an ArchiveClientPropertySuccessBuilder.
  */
 @Override
 public void inject(ListingsSelectListingDetails listingsSelectListingDetails) {
  injectListingsSelectListingDetails(listingsSelectListingDetails);
 }

 /**
  * Sets only a ScheduleAppointmentBuilder.
  */
 @Override
 public void inject(ScheduleAppointmentSuccess scheduleAppointmentSuccess) {
  injectScheduleAppointmentSuccess(scheduleAppointmentSuccess);
 }

 /**
  * Sets an ApiService, an AgentScheduleCalendarBuilder and a ScheduleAppointmentSuccessBuilder.
  */
 @Override
 public void inject(ScheduleAppointment scheduleAppointment) {
  injectScheduleAppointment(scheduleAppointment);
 }

 /**
  * Sets only a MyListingsAssignLockboxBuilder.
  */
 @Override
 public void inject(MyListingsSelectBluetoothLBWarning myListingsSelectBluetoothLBWarning) {
  injectMyListingsSelectBluetoothLBWarning(myListingsSelectBluetoothLBWarning);
 }

 /**
  * Sets a MyListingsGrantSentriConnectAccessBuilder and a MyListingsSettingsBuilder.
  */
 @Override
 public void inject(MyListingsAssignLockboxSuccess myListingsAssignLockboxSuccess) {
  injectMyListingsAssignLockboxSuccess(myListingsAssignLockboxSuccess);
 }

 /**
  * Sets only a MyListingsSettingsBuilder.
  */
 @Override
 public void inject(OneDayCodeDisplayController oneDayCodeDisplayController) {
  injectOneDayCodeDisplayController(oneDayCodeDisplayController);
 }

 /**
  * Sets only a ScheduleAppointmentBuilder.
  */
 @Override
 public void inject(ModifyListing modifyListing) {
  injectModifyListing(modifyListing);
 }

 /**
  * Sets an ApiService and a ClientScheduleCalendarBuilder.
  */
 @Override
 public void inject(ClientScheduleSelectClient clientScheduleSelectClient) {
  injectClientScheduleSelectClient(clientScheduleSelectClient);
 }

 /**
  * Sets only a MyListingsAssignLockboxSuccessBuilder.
  */
 @Override
 public void inject(MyListingsAssignLockbox myListingsAssignLockbox) {
  injectMyListingsAssignLockbox(myListingsAssignLockbox);
 }

 /**
  * Sets an ApiService and a MyListingsAutoConfirmRulesAddBuilder.
  */
 @Override
 public void inject(MyListingsAutoConfirmRulesList myListingsAutoConfirmRulesList) {
  injectMyListingsAutoConfirmRulesList(myListingsAutoConfirmRulesList);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(MyListingsAutoConfirmRulesAdd myListingsAutoConfirmRulesAdd) {
  injectMyListingsAutoConfirmRulesAdd(myListingsAutoConfirmRulesAdd);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(MyListingsAppointmentRestrictionsAdd myListingsAppointmentRestrictionsAdd) {
  injectMyListingsAppointmentRestrictionsAdd(myListingsAppointmentRestrictionsAdd);
 }

 /**
  * Empty body: nothing is assigned here, though three other overloads (ChatContacts, ChatListings,
  * ChatNewMessage) each receive a ChatMessageThreadBuilder.
  */
 @Override
 public void inject(ChatMessageThread chatMessageThread) {

 }

 /**
  * Sets an ApiService, a ChatMessageThreadBuilder and a ChatContactsBuilder.
  */
 @Override
 public void inject(ChatListings chatListings) {
  injectChatListings(chatListings);
 }

 /**
  * Sets an ApiService and a ChatMessageThreadBuilder.
  */
 @Override
 public void inject(ChatContacts chatContacts) {
  injectChatContacts(chatContacts);
 }

 /**
  * Sets a ChatMessageThreadBuilder and an ApiService.
  */
 @Override
 public void inject(ChatNewMessage chatNewMessage) {
  injectChatNewMessage(chatNewMessage);
 }

 /**
  * Sets only a DashboardBuilder.
  */
 @Override
 public void inject(DashboardShowingCanceledRequest dashboardShowingCanceledRequest) {
  injectDashboardShowingCanceledRequest(dashboardShowingCanceledRequest);
 }

 /**
  * Sets only a MyListingsSettingsBuilder.
  */
 @Override
 public void inject(MyListingsGrantSentriConnectAccess myListingsGrantSentriConnectAccess) {
  injectMyListingsGrantSentriConnectAccess(myListingsGrantSentriConnectAccess);
 }

 /**
  * Empty body, although injectMyListingsSettings and injectMyLockboxesAdapter both hand out
  * builders for this type.
  */
 @Override
 public void inject(MyListingsLockboxIncompatibleSentriConnect myListingsLockboxIncompatibleSentriConnect) {

 }

 /**
  * Sets four builders and no ApiService; see injectMyLockboxesAdapter.
  */
 @Override
 public void inject(MyLockboxesAdapter myLockboxesAdapter) {
  injectMyLockboxesAdapter(myLockboxesAdapter);
 }

 /**
  * Sets only a OneDayCodeDisplayControllerBuilder.
  */
 @Override
 public void inject(OneDayCodeController oneDayCodeController) {
  injectOneDayCodeController(oneDayCodeController);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(ColistingAgentContacts colistingAgentContacts) {
  injectColistingAgentContacts(colistingAgentContacts);
 }

 /**
  * Empty body: nothing is assigned to a CenterMessageBottomSheet.
  */
 @Override
 public void inject(CenterMessageBottomSheet addBottomSheet) {

 }

 /**
  * Empty body: nothing is assigned to a MultipleOptionCallBottomSheet.
  */
 @Override
 public void inject(MultipleOptionCallBottomSheet addBottomSheet) {

 }

 /**
  * Empty body: nothing is assigned to a PhoneCallBottomSheet.
  */
 @Override
 public void inject(PhoneCallBottomSheet addBottomSheet) {

 }

 /**
  * Sets an ApiService and four builders.
  */
 @Override
 public void inject(ItineraryEditListV2 itineraryEditListV2) {
  injectItineraryEditListV2(itineraryEditListV2);
 }

 /**
  * Sets three builders and no ApiService.
  */
 @Override
 public void inject(ItineraryDetailV2 itineraryDetailV2) {
  injectItineraryDetailV2(itineraryDetailV2);
 }

 /**
  * Sets four members; the OldItinerarySingleViewDetailV2 overload gets the same types except
  * DashboardShowingResendRequestBuilder.
  */
 @Override
 public void inject(ItinerarySingleViewDetailV2 itinerarySingleViewDetailV2) {
  injectItinerarySingleViewDetailV2(itinerarySingleViewDetailV2);
 }

 /**
  * Sets an ApiService, an ItineraryEditListV2Builder and an ItineraryStartBuilder.
  */
 @Override
 public void inject(ItineraryAddV2 itineraryAddV2) {
  injectItineraryAddV2(itineraryAddV2);
 }

 /**
  * Sets an ApiService, a ClientRosterBuilder and an ItineraryDetailV2Builder.
  */
 @Override
 public void inject(ItineraryListV2 itineraryListV2) {
  injectItineraryListV2(itineraryListV2);
 }

 /**
  * Sets only an ItineraryAddV2Builder on the adapter, with no ApiService.
  */
 @Override
 public void inject(ItineraryListV2Adapter itineraryListV2Adapter) {
  injectItineraryListV2Adapter(itineraryListV2Adapter);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(ItineraryCalendarLoadingV2 itineraryCalendarLoadingV2) {
  injectItineraryCalendarLoadingV2(itineraryCalendarLoadingV2);
 }

 /**
  * Empty body: none of the four ManuallyEndShowing types gets any member from this class.
  */
 @Override
 public void inject(ManuallyEndShowing manuallyEndShowing) {

 }

 /**
  * Empty body, like the ManuallyEndShowing overload above.
  */
 @Override
 public void inject(ManuallyEndShowingConfirm manuallyEndShowingConfirm) {

 }

 /**
  * Empty body, like the other ManuallyEndShowing overloads.
  */
 @Override
 public void inject(ManuallyEndShowingConfirmKeyReturn manuallyEndShowingConfirmKeyReturn) {

 }

 /**
  * Empty body, the last of the four ManuallyEndShowing overloads that set nothing.
  */
 @Override
 public void inject(ManuallyEndShowingSuccess manuallyEndShowingSuccess) {

 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(ScheduleLinkDropdown scheduleLinkDropdown) {
  injectScheduleLinkDropdown(scheduleLinkDropdown);
 }

 /**
  * Empty body: nothing is assigned to a RoomGuideFullScreen.
  */
 @Override
 public void inject(RoomGuideFullScreen roomGuideFullScreen) {

 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(OfferDropdown offerDropdown) {
  injectOfferDropdown(offerDropdown);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(ReportsDropdown reportsDropdown) {
  injectReportsDropdown(reportsDropdown);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(MyListingsOffers myListingsOffers) {
  injectMyListingsOffers(myListingsOffers);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(MyListingsOfferDetails myListingsOfferDetails) {
  injectMyListingsOfferDetails(myListingsOfferDetails);
 }

 /**
  * Sets an ApiService and a SelectAgentBuilder.
  */
 @Override
 public void inject(MyListingsHandleOffer myListingsHandleOffer) {
  injectMyListingsHandleOffer(myListingsHandleOffer);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(RecipientOffers recipientOffers) {
  injectRecipientOffers(recipientOffers);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(SendOffers sendOffers) {
  injectSendOffers(sendOffers);
 }

 /**
  * Empty body: a MyListingsSelectPendingListingAction gets no member.
  */
 @Override
 public void inject(MyListingsSelectPendingListingAction myListingsSelectPendingListingAction) {

 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(MyListingsHandleOfficeStaff myListingsHandleOfficeStaff) {
  injectMyListingsHandleOfficeStaff(myListingsHandleOfficeStaff);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(AppointmentHistory appointmentHistory) {
  injectAppointmentHistory(appointmentHistory);
 }

 /**
  * Matches the imported AppointmentDetails from the reports package and sets only an ApiService;
  * the ScheduleDashboard class with the same simple name has its own overload further down.
  */
 @Override
 public void inject(AppointmentDetails appointmentDetails) {
  injectAppointmentDetails(appointmentDetails);
 }

 /**
  * Sets an ApiService and a DashboardBuilder.
  */
 @Override
 public void inject(CalendarSettings calendarSettings) {
  injectCalendarSettings(calendarSettings);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(SAMMessages samMessages) {
  injectSAMMessages(samMessages);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(SAMMileageList samMileageList) {
  injectSAMMileageList(samMileageList);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(PartnerServicesDropdown partnerServicesDropdown) {
  injectPartnerServicesDropdown(partnerServicesDropdown);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(SAMMileageSettings samMileageSettings) {
  injectSAMMileageSettings(samMileageSettings);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(SAMSelectStartLocation samSelectStartLocation) {
  injectSAMSelectStartLocation(samSelectStartLocation);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(GoogleAutocompleteSearch googleAutocompleteSearch) {
  injectGoogleAutocompleteSearch(googleAutocompleteSearch);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(ScheduleDashboard scheduleDashboard) {
  injectScheduleDashboard(scheduleDashboard);
 }

 /**
  * Fully qualified because the simple name AppointmentDetails already means the imported reports
  * class; this overload sets an ApiService and seven builders.
  */
 @Override
 public void inject(com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails scheduleDashboardAppointmentDetails) {
  injectScheduleDashboardAppointmentDetails(scheduleDashboardAppointmentDetails);
 }

 /**
  * Sets an ApiService and three builders.
  */
 @Override
 public void inject(SKSSHomeDashboard skssHomeDashboard) {
  injectSKSSHomeDashboard(skssHomeDashboard);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(ManageAttachments manageAttachments) {
  injectManageAttachments(manageAttachments);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(RoomGuideDropdown roomGuideDropdown) {
  injectRoomGuideDropdown(roomGuideDropdown);
 }

 /**
  * Empty body: nothing is assigned to a RoomBottomSheet.
  */
 @Override
 public void inject(RoomBottomSheet roomBottomSheet) {

 }

 /**
  * Empty body: nothing is assigned to a RoomGuidePreviewBottomSheet.
  */
 @Override
 public void inject(RoomGuidePreviewBottomSheet roomGuidePreviewBottomSheet) {

 }

 /**
  * Empty body: nothing is assigned to a RoomGuidePreviewFullScreenBottomSheet.
  */
 @Override
 public void inject(RoomGuidePreviewFullScreenBottomSheet roomGuidePreviewFullScreenBottomSheet) {

 }

 /**
  * Empty body: nothing is assigned to a RoomShareFileBottomSheet.
  */
 @Override
 public void inject(RoomShareFileBottomSheet roomShareFileBottomSheet) {

 }

 /**
  * Empty body: nothing is assigned to a ScanQrCodeBottomSheet.
  */
 @Override
 public void inject(ScanQrCodeBottomSheet scanQrCodeBottomSheet) {

 }

 /**
  * Empty body: nothing is assigned to a SyncBeaconBottomSheet.
  */
 @Override
 public void inject(SyncBeaconBottomSheet syncBeaconBottomSheet) {

 }

 /**
  * Empty body, although MyListingsSettings and MyListingsAddListingSuccess each receive a
  * SelectLockboxControllerBuilder.
  */
 @Override
 public void inject(SelectLockboxController selectLockboxController) {

 }

 /**
  * Empty body: nothing is assigned to a ShowingInstructions.
  */
 @Override
 public void inject(ShowingInstructions showingInstructions) {

 }

 /**
  * Empty body: nothing is assigned to a ModalBottomSheet.
  */
 @Override
 public void inject(ModalBottomSheet modalBottomSheet) {

 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(InstallerSelectProperty installerSelectProperty) {
  injectInstallerSelectProperty(installerSelectProperty);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(InstallerConfirmInstallation installerConfirmInstallation) {
  injectInstallerConfirmInstallation(installerConfirmInstallation);
 }

 /**
  * Empty body; among the Installer types, only InstallerSelectProperty and
  * InstallerConfirmInstallation receive members here.
  */
 @Override
 public void inject(InstallerNeedHelpBottomSheet installerNeedHelpBottomSheet) {

 }

 /**
  * Empty body: nothing is assigned to an InstallerConfirmProperty.
  */
 @Override
 public void inject(InstallerConfirmProperty installerConfirmProperty) {

 }

 /**
  * Empty body: nothing is assigned to an InstallerHasLockbox.
  */
 @Override
 public void inject(InstallerHasLockbox installerHasLockbox) {

 }

 /**
  * Empty body: nothing is assigned to an InstallerOpenKeyBin.
  */
 @Override
 public void inject(InstallerOpenKeyBin installerOpenKeyBin) {

 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(RPRController rprController) {
  injectRPRController(rprController);
 }

 /**
  * Sets a DashboardBuilder and an ApiService.
  */
 @Override
 public void inject(LandingController landingController) {
  injectLandingController(landingController);
 }

 /**
  * Sets an ApiService and two schedule-edit builders.
  */
 @Override
 public void inject(OldItinerarySingleViewDetailV2 oldItinerarySingleViewDetailV2) {
  injectOldItinerarySingleViewDetailV2(oldItinerarySingleViewDetailV2);
 }

 /**
  * Sets only an ApiService.
  */
 @Override
 public void inject(MyListingsSendNotifications myListingsSendNotifications) {
  injectMyListingsSendNotifications(myListingsSendNotifications);
 }

 /**
  * Of the three AddNewClient helpers, only the one for AddNewClientConfirm sets an ApiService;
  * this one and the one for AddNewClientSuccess set builders only.
  */
 private AddNewClient injectAddNewClient(AddNewClient instance) {
  // This AddNewClientConfirmBuilder belongs to this call alone; AddNewClientSuccess gets a
  // separate one in its own helper.
  AddNewClient_MembersInjector.injectAddNewClientConfirmBuilder(instance, new AddNewClientConfirmBuilder());
  // Every helper returns the object it was given, not a copy, and every public overload discards
  // that return value.
  return instance;
 }

 /**
  * Two injector calls, each with its own new object, so injecting two AddNewClientConfirm
  * instances builds two separate ApiService objects.
  */
 private AddNewClientConfirm injectAddNewClientConfirm(AddNewClientConfirm instance) {
  AddNewClientConfirm_MembersInjector.injectApiService(instance, new ApiService());
  AddNewClientConfirm_MembersInjector.injectAddNewClientSuccessBuilder(instance, new AddNewClientSuccessBuilder());
  return instance;
 }

 /**
  * Hands back a builder for the confirm step that led here, so AddNewClientConfirm and
  * AddNewClientSuccess each hold a builder for the other.
  */
 private AddNewClientSuccess injectAddNewClientSuccess(AddNewClientSuccess instance) {
  AddNewClientSuccess_MembersInjector.injectAddNewClientConfirmBuilder(instance, new AddNewClientConfirmBuilder());
  AddNewClientSuccess_MembersInjector.injectAgentAppointmentDetailsBuilder(instance, new AgentAppointmentDetailsBuilder());
  return instance;
 }

 /**
  * The first of three types that form a loop here: AddNewListing gets AddNewListingConfirmBuilder,
  * AddNewListingConfirm gets AddNewListingSuccessBuilder, and AddNewListingSuccess gets
  * AddNewListingBuilder. Because helpers only create builders and never inject them, the loop does
  * not recurse.
  */
 private AddNewListing injectAddNewListing(AddNewListing instance) {
  AddNewListing_MembersInjector.injectApiService(instance, new ApiService());
  AddNewListing_MembersInjector.injectAddNewListingConfirmBuilder(instance, new AddNewListingConfirmBuilder());
  return instance;
 }

 /**
  * Second link of the AddNewListing loop; like AddNewListing, it receives an ApiService as well as
  * its one builder.
  */
 private AddNewListingConfirm injectAddNewListingConfirm(AddNewListingConfirm instance) {
  AddNewListingConfirm_MembersInjector.injectApiService(instance, new ApiService());
  AddNewListingConfirm_MembersInjector.injectAddNewListingSuccessBuilder(instance, new AddNewListingSuccessBuilder());
  return instance;
 }

 /**
  * Receives just one builder and no ApiService, unlike AddNewListing and AddNewListingConfirm.
  */
 private AddNewListingSchedule injectAddNewListingSchedule(AddNewListingSchedule instance) {
  AddNewListingSchedule_MembersInjector.injectAddNewListingScheduleSuccessBuilder(instance, new AddNewListingScheduleSuccessBuilder());
  return instance;
 }

 /**
  * Three builders for three different types and no ApiService; the same three builder types are
  * made anew on every call.
  */
 private AddNewListingScheduleSuccess injectAddNewListingScheduleSuccess(AddNewListingScheduleSuccess instance) {
  AddNewListingScheduleSuccess_MembersInjector.injectAgentScheduleCalendarBuilder(instance, new AgentScheduleCalendarBuilder());
  AddNewListingScheduleSuccess_MembersInjector.injectClientScheduleCalendarBuilder(instance, new ClientScheduleCalendarBuilder());
  AddNewListingScheduleSuccess_MembersInjector.injectDashboardBuilder(instance, new DashboardBuilder());
  return instance;
 }

 /**
  * The largest builder-only helper: eight builders, no ApiService. It closes the AddNewListing
  * loop with AddNewListingBuilder and also gets both ScheduleShowing and ScheduleShowingV2
  * builders.
  */
 private AddNewListingSuccess injectAddNewListingSuccess(AddNewListingSuccess instance) {
  AddNewListingSuccess_MembersInjector.injectScheduleShowingV2Builder(instance, new ScheduleShowingV2Builder());
  AddNewListingSuccess_MembersInjector.injectScheduleShowingBuilder(instance, new ScheduleShowingBuilder());
  AddNewListingSuccess_MembersInjector.injectClientScheduleCalendarBuilder(instance, new ClientScheduleCalendarBuilder());
  AddNewListingSuccess_MembersInjector.injectAddNewListingConfirmBuilder(instance, new AddNewListingConfirmBuilder());
  AddNewListingSuccess_MembersInjector.injectAddNewListingBuilder(instance, new AddNewListingBuilder());
  AddNewListingSuccess_MembersInjector.injectClientRosterBuilder(instance, new ClientRosterBuilder());
  AddNewListingSuccess_MembersInjector.injectAddNewListingScheduleBuilder(instance, new AddNewListingScheduleBuilder());
  AddNewListingSuccess_MembersInjector.injectListingsSelectListingBuilder(instance, new ListingsSelectListingBuilder());
  return instance;
 }

 /**
  * One ApiService plus seven builders, including builders for both AgentScheduleEdit and
  * AgentScheduleEditV2, so the instance holds both versions side by side.
  */
 private AgentAppointmentDetails injectAgentAppointmentDetails(AgentAppointmentDetails instance) {
  AgentAppointmentDetails_MembersInjector.injectApiService(instance, new ApiService());
  AgentAppointmentDetails_MembersInjector.injectCancellationReasonBuilder(instance, new CancellationReasonBuilder());
  AgentAppointmentDetails_MembersInjector.injectClientScheduleCancelSuccessBuilder(instance, new ClientScheduleCancelSuccessBuilder());
  AgentAppointmentDetails_MembersInjector.injectAgentScheduleEditV2Builder(instance, new AgentScheduleEditV2Builder());
  // This builder type is handed out here, but the inject overload for
  // AgentScheduleShowingResendRequest itself sets nothing.
  AgentAppointmentDetails_MembersInjector.injectAgentScheduleShowingResendRequestBuilder(instance, new AgentScheduleShowingResendRequestBuilder());
  AgentAppointmentDetails_MembersInjector.injectAddNewClientBuilder(instance, new AddNewClientBuilder());
  AgentAppointmentDetails_MembersInjector.injectAgentScheduleEditBuilder(instance, new AgentScheduleEditBuilder());
  AgentAppointmentDetails_MembersInjector.injectAddNewListingScheduleSuccessBuilder(instance, new AddNewListingScheduleSuccessBuilder());
  return instance;
 }

 /**
  * Mutual with AgentAppointmentDetails: each receives a builder for the other's type, and neither
  * builder is injected here.
  */
 private AgentScheduleCalendar injectAgentScheduleCalendar(AgentScheduleCalendar instance) {
  AgentScheduleCalendar_MembersInjector.injectApiService(instance, new ApiService());
  AgentScheduleCalendar_MembersInjector.injectSelectPropertyBuilder(instance, new SelectPropertyBuilder());
  AgentScheduleCalendar_MembersInjector.injectAgentAppointmentDetailsBuilder(instance, new AgentAppointmentDetailsBuilder());
  return instance;
 }

 /**
  * Sets a DashboardBuilder before the ApiService; the order of calls differs from most helpers,
  * which set the ApiService first.
  */
 private AgentScheduleEdit injectAgentScheduleEdit(AgentScheduleEdit instance) {
  AgentScheduleEdit_MembersInjector.injectDashboardBuilder(instance, new DashboardBuilder());
  AgentScheduleEdit_MembersInjector.injectApiService(instance, new ApiService());
  AgentScheduleEdit_MembersInjector.injectAddNewListingScheduleSuccessBuilder(instance, new AddNewListingScheduleSuccessBuilder());
  return instance;
 }

 /**
  * The AgentScheduleEdit member types plus two more, a HelperService and an AddNewClientBuilder;
  * all five are new for this call.
  */
 private AgentScheduleEditV2 injectAgentScheduleEditV2(AgentScheduleEditV2 instance) {
  AgentScheduleEditV2_MembersInjector.injectDashboardBuilder(instance, new DashboardBuilder());
  AgentScheduleEditV2_MembersInjector.injectApiService(instance, new ApiService());
  // One of only two places that build a HelperService; the other is injectScheduleShowingV2.
  AgentScheduleEditV2_MembersInjector.injectHelperService(instance, new HelperService());
  AgentScheduleEditV2_MembersInjector.injectAddNewListingScheduleSuccessBuilder(instance, new AddNewListingScheduleSuccessBuilder());
  AgentScheduleEditV2_MembersInjector.injectAddNewClientBuilder(instance, new AddNewClientBuilder());
  return instance;
 }

 /**
  * The reports-package AppointmentDetails; the ScheduleDashboard class with the same simple name
  * is handled by injectScheduleDashboardAppointmentDetails.
  */
 private AppointmentDetails injectAppointmentDetails(AppointmentDetails instance) {
  AppointmentDetails_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * Named differently from injectAppointmentDetails, and written with fully qualified types
  * throughout, because two classes share the simple name AppointmentDetails and the imported one
  * belongs to the reports package.
  */
 private com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails injectScheduleDashboardAppointmentDetails(com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails instance) {
  // The package prefix is needed, since an unqualified AppointmentDetails_MembersInjector would
  // resolve to the imported reports-package injector.
  com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails_MembersInjector.injectApiService(instance, new ApiService());
  // Only the V2 edit builder is set here, whereas AgentAppointmentDetails and
  // ItinerarySingleViewDetailV2 receive both AgentScheduleEdit and AgentScheduleEditV2 builders.
  com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails_MembersInjector.injectAgentScheduleEditV2Builder(instance, new AgentScheduleEditV2Builder());
  com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails_MembersInjector.injectDashboardShowingRequestAcceptedBuilder(instance, new DashboardShowingRequestAcceptedBuilder());
  com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails_MembersInjector.injectDashboardShowingRequestDeclinedBuilder(instance, new DashboardShowingRequestDeclinedBuilder());
  com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails_MembersInjector.injectDashboardShowingCanceledRequestBuilder(instance, new DashboardShowingCanceledRequestBuilder());
  com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails_MembersInjector.injectDashboardShowingResendRequestBuilder(instance, new DashboardShowingResendRequestBuilder());
  com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails_MembersInjector.injectDeclineReasonBuilder(instance, new DeclineReasonBuilder());
  com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails_MembersInjector.injectCancellationReasonBuilder(instance, new CancellationReasonBuilder());
  return instance;
 }

 /**
  * One ApiService, the same single member injectAppointmentDetails sets.
  */
 private AppointmentHistory injectAppointmentHistory(AppointmentHistory instance) {
  AppointmentHistory_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * A single builder; ListingsSelectListingDetails in turn gets an
  * ArchiveClientPropertySuccessBuilder, so the two types hold builders pointing both ways.
  */
 private ArchiveClientPropertySuccess injectArchiveClientPropertySuccess(ArchiveClientPropertySuccess instance) {
  ArchiveClientPropertySuccess_MembersInjector.injectListingsSelectListingBuilder(instance, new ListingsSelectListingBuilder());
  return instance;
 }

 /**
  * An ApiService and a DashboardBuilder, each newly built.
  */
 private CalendarSettings injectCalendarSettings(CalendarSettings instance) {
  CalendarSettings_MembersInjector.injectApiService(instance, new ApiService());
  CalendarSettings_MembersInjector.injectDashboardBuilder(instance, new DashboardBuilder());
  return instance;
 }

 /**
  * One ApiService and three builders; both CancellationReason and DashboardShowingCanceledRequest
  * get a DashboardBuilder, as separate objects.
  */
 private CancellationReason injectCancellationReason(CancellationReason instance) {
  CancellationReason_MembersInjector.injectApiService(instance, new ApiService());
  CancellationReason_MembersInjector.injectClientScheduleCancelSuccessBuilder(instance, new ClientScheduleCancelSuccessBuilder());
  CancellationReason_MembersInjector.injectDashboardBuilder(instance, new DashboardBuilder());
  CancellationReason_MembersInjector.injectDashboardShowingCanceledRequestBuilder(instance, new DashboardShowingCanceledRequestBuilder());
  return instance;
 }

 /**
  * Receives a ChatMessageThreadBuilder, though ChatMessageThread's own inject overload assigns
  * nothing.
  */
 private ChatContacts injectChatContacts(ChatContacts instance) {
  ChatContacts_MembersInjector.injectApiService(instance, new ApiService());
  ChatContacts_MembersInjector.injectChatMessageThreadBuilder(instance, new ChatMessageThreadBuilder());
  return instance;
 }

 /**
  * Three members: an ApiService, a ChatMessageThreadBuilder and a ChatContactsBuilder, the last
  * matching the type injectChatContacts fills.
  */
 private ChatListings injectChatListings(ChatListings instance) {
  ChatListings_MembersInjector.injectApiService(instance, new ApiService());
  ChatListings_MembersInjector.injectChatMessageThreadBuilder(instance, new ChatMessageThreadBuilder());
  ChatListings_MembersInjector.injectChatContactsBuilder(instance, new ChatContactsBuilder());
  return instance;
 }

 /**
  * The same member types as ChatContacts, set in the opposite order.
  */
 private ChatNewMessage injectChatNewMessage(ChatNewMessage instance) {
  ChatNewMessage_MembersInjector.injectChatMessageThreadBuilder(instance, new ChatMessageThreadBuilder());
  ChatNewMessage_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private ClientActivity injectClientActivity(ClientActivity instance) {
  ClientActivity_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * Two builders and no ApiService; ClientScheduleCancelConfirm, built from the second, receives
  * its own ApiService when it is injected.
  */
 private ClientAppointmentDetails injectClientAppointmentDetails(ClientAppointmentDetails instance) {
  ClientAppointmentDetails_MembersInjector.injectClientScheduleEditBuilder(instance, new ClientScheduleEditBuilder());
  ClientAppointmentDetails_MembersInjector.injectClientScheduleCancelConfirmBuilder(instance, new ClientScheduleCancelConfirmBuilder());
  return instance;
 }

 /**
  * Three ClientRoster builders, each new; none of them is injected here.
  */
 private ClientArchiveUnarchiveSuccess injectClientArchiveUnarchiveSuccess(ClientArchiveUnarchiveSuccess instance) {
  ClientArchiveUnarchiveSuccess_MembersInjector.injectClientRosterBuilder(instance, new ClientRosterBuilder());
  ClientArchiveUnarchiveSuccess_MembersInjector.injectClientRosterSplashBuilder(instance, new ClientRosterSplashBuilder());
  ClientArchiveUnarchiveSuccess_MembersInjector.injectClientRosterEditBuilder(instance, new ClientRosterEditBuilder());
  return instance;
 }

 /**
  * The two builders that ClientArchiveUnarchiveSuccess also receives, minus the splash builder.
  */
 private ClientEditSuccess injectClientEditSuccess(ClientEditSuccess instance) {
  ClientEditSuccess_MembersInjector.injectClientRosterEditBuilder(instance, new ClientRosterEditBuilder());
  ClientEditSuccess_MembersInjector.injectClientRosterBuilder(instance, new ClientRosterBuilder());
  return instance;
 }

 /**
  * An ApiService and a builder for ClientFeedbackDetails, whose own inject overload assigns
  * nothing.
  */
 private ClientFeedback injectClientFeedback(ClientFeedback instance) {
  ClientFeedback_MembersInjector.injectApiService(instance, new ApiService());
  ClientFeedback_MembersInjector.injectClientFeedbackDetailsBuilder(instance, new ClientFeedbackDetailsBuilder());
  return instance;
 }

 /**
  * Same two member types as injectClientUnlinkConfirm; the two helpers differ only in which
  * MembersInjector receives them.
  */
 private ClientLinkConfirm injectClientLinkConfirm(ClientLinkConfirm instance) {
  ClientLinkConfirm_MembersInjector.injectApiService(instance, new ApiService());
  ClientLinkConfirm_MembersInjector.injectClientLinkUnlinkSuccessBuilder(instance, new ClientLinkUnlinkSuccessBuilder());
  return instance;
 }

 /**
  * Mutual with ClientUnlinkConfirm: this type gets a ClientUnlinkConfirmBuilder, and
  * ClientUnlinkConfirm gets a ClientLinkUnlinkSuccessBuilder.
  */
 private ClientLinkUnlinkSuccess injectClientLinkUnlinkSuccess(ClientLinkUnlinkSuccess instance) {
  ClientLinkUnlinkSuccess_MembersInjector.injectClientRosterBuilder(instance, new ClientRosterBuilder());
  ClientLinkUnlinkSuccess_MembersInjector.injectClientUnlinkConfirmBuilder(instance, new ClientUnlinkConfirmBuilder());
  ClientLinkUnlinkSuccess_MembersInjector.injectClientRosterSplashBuilder(instance, new ClientRosterSplashBuilder());
  return instance;
 }

 /**
  * One ApiService and seven builders; ClientRoster and ClientRosterSplash each receive a builder
  * for the other's type.
  */
 private ClientRoster injectClientRoster(ClientRoster instance) {
  ClientRoster_MembersInjector.injectApiService(instance, new ApiService());
  ClientRoster_MembersInjector.injectAddNewClientBuilder(instance, new AddNewClientBuilder());
  ClientRoster_MembersInjector.injectListingsSelectListingBuilder(instance, new ListingsSelectListingBuilder());
  ClientRoster_MembersInjector.injectClientRosterSplashBuilder(instance, new ClientRosterSplashBuilder());
  ClientRoster_MembersInjector.injectClientLinkConfirmBuilder(instance, new ClientLinkConfirmBuilder());
  ClientRoster_MembersInjector.injectItineraryStartBuilder(instance, new ItineraryStartBuilder());
  ClientRoster_MembersInjector.injectClientActivityBuilder(instance, new ClientActivityBuilder());
  ClientRoster_MembersInjector.injectClientFeedbackBuilder(instance, new ClientFeedbackBuilder());
  return instance;
 }

 /**
  * An ApiService and two builders; EditClientSuccessBuilder is used as it stands for the
  * ClientEditSuccess side of this flow.
  */
 private ClientRosterEdit injectClientRosterEdit(ClientRosterEdit instance) {
  ClientRosterEdit_MembersInjector.injectApiService(instance, new ApiService());
  ClientRosterEdit_MembersInjector.injectEditClientSuccessBuilder(instance, new EditClientSuccessBuilder());
  ClientRosterEdit_MembersInjector.injectClientArchiveUnarchiveSuccessBuilder(instance, new ClientArchiveUnarchiveSuccessBuilder());
  return instance;
 }

 /**
  * Three builders and no ApiService; ClientRosterEdit, built from the first, receives its
  * ApiService only in its own helper.
  */
 private ClientRosterSplash injectClientRosterSplash(ClientRosterSplash instance) {
  ClientRosterSplash_MembersInjector.injectClientRosterEditBuilder(instance, new ClientRosterEditBuilder());
  ClientRosterSplash_MembersInjector.injectClientRosterBuilder(instance, new ClientRosterBuilder());
  ClientRosterSplash_MembersInjector.injectClientUnlinkConfirmBuilder(instance, new ClientUnlinkConfirmBuilder());
  return instance;
 }

 /**
  * Mutual with ClientAppointmentDetails only in one direction: this type gets
  * ClientAppointmentDetailsBuilder, while ClientAppointmentDetails gets no calendar builder.
  */
 private ClientScheduleCalendar injectClientScheduleCalendar(ClientScheduleCalendar instance) {
  ClientScheduleCalendar_MembersInjector.injectApiService(instance, new ApiService());
  ClientScheduleCalendar_MembersInjector.injectClientAppointmentDetailsBuilder(instance, new ClientAppointmentDetailsBuilder());
  ClientScheduleCalendar_MembersInjector.injectSelectPropertyBuilder(instance, new SelectPropertyBuilder());
  return instance;
 }

 /**
  * An ApiService and one builder for the success step.
  */
 private ClientScheduleCancelConfirm injectClientScheduleCancelConfirm(ClientScheduleCancelConfirm instance) {
  ClientScheduleCancelConfirm_MembersInjector.injectApiService(instance, new ApiService());
  ClientScheduleCancelConfirm_MembersInjector.injectClientScheduleCancelSuccessBuilder(instance, new ClientScheduleCancelSuccessBuilder());
  return instance;
 }

 /**
  * Receives builders for both calendar types, client and agent, and no ApiService.
  */
 private ClientScheduleCancelSuccess injectClientScheduleCancelSuccess(ClientScheduleCancelSuccess instance) {
  ClientScheduleCancelSuccess_MembersInjector.injectClientScheduleCalendarBuilder(instance, new ClientScheduleCalendarBuilder());
  ClientScheduleCancelSuccess_MembersInjector.injectAgentScheduleCalendarBuilder(instance, new AgentScheduleCalendarBuilder());
  return instance;
 }

 /**
  * The same two member types as injectAgentScheduleEdit minus its DashboardBuilder.
  */
 private ClientScheduleEdit injectClientScheduleEdit(ClientScheduleEdit instance) {
  ClientScheduleEdit_MembersInjector.injectApiService(instance, new ApiService());
  ClientScheduleEdit_MembersInjector.injectAddNewListingScheduleSuccessBuilder(instance, new AddNewListingScheduleSuccessBuilder());
  return instance;
 }

 /**
  * An ApiService and a ClientScheduleCalendarBuilder, each built new.
  */
 private ClientScheduleSelectClient injectClientScheduleSelectClient(ClientScheduleSelectClient instance) {
  ClientScheduleSelectClient_MembersInjector.injectApiService(instance, new ApiService());
  ClientScheduleSelectClient_MembersInjector.injectClientScheduleCalendarBuilder(instance, new ClientScheduleCalendarBuilder());
  return instance;
 }

 /**
  * See injectClientLinkConfirm: identical member types, separate new objects.
  */
 private ClientUnlinkConfirm injectClientUnlinkConfirm(ClientUnlinkConfirm instance) {
  ClientUnlinkConfirm_MembersInjector.injectApiService(instance, new ApiService());
  ClientUnlinkConfirm_MembersInjector.injectClientLinkUnlinkSuccessBuilder(instance, new ClientLinkUnlinkSuccessBuilder());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private ColistingAgentContacts injectColistingAgentContacts(ColistingAgentContacts instance) {
  ColistingAgentContacts_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * An ApiService and thirteen builders. Dashboard and the four DashboardShowing types each hold a
  * builder for the other side, and no helper injects a builder, so none of these references
  * recurses.
  */
 private Dashboard injectDashboard(Dashboard instance) {
  Dashboard_MembersInjector.injectApiService(instance, new ApiService());
  Dashboard_MembersInjector.injectDeclineReasonBuilder(instance, new DeclineReasonBuilder());
  Dashboard_MembersInjector.injectCancellationReasonBuilder(instance, new CancellationReasonBuilder());
  Dashboard_MembersInjector.injectDashboardShowingRequestAcceptedBuilder(instance, new DashboardShowingRequestAcceptedBuilder());
  Dashboard_MembersInjector.injectDashboardShowingRequestDeclinedBuilder(instance, new DashboardShowingRequestDeclinedBuilder());
  Dashboard_MembersInjector.injectDashboardShowingResendRequestBuilder(instance, new DashboardShowingResendRequestBuilder());
  Dashboard_MembersInjector.injectAgentScheduleEditBuilder(instance, new AgentScheduleEditBuilder());
  Dashboard_MembersInjector.injectAgentScheduleEditV2Builder(instance, new AgentScheduleEditV2Builder());
  Dashboard_MembersInjector.injectSelectPropertyBuilder(instance, new SelectPropertyBuilder());
  Dashboard_MembersInjector.injectItineraryListV2Builder(instance, new ItineraryListV2Builder());
  Dashboard_MembersInjector.injectMyListingsListBuilder(instance, new MyListingsListBuilder());
  Dashboard_MembersInjector.injectClientRosterBuilder(instance, new ClientRosterBuilder());
  Dashboard_MembersInjector.injectAgentScheduleCalendarBuilder(instance, new AgentScheduleCalendarBuilder());
  // Dashboard receives a DashboardBuilder for its own type; it is a new builder object, not a
  // reference to this Dashboard.
  Dashboard_MembersInjector.injectDashboardBuilder(instance, new DashboardBuilder());
  return instance;
 }

 /**
  * A single DashboardBuilder; the Accepted, Declined and Resend helpers below have the same shape.
  */
 private DashboardShowingCanceledRequest injectDashboardShowingCanceledRequest(DashboardShowingCanceledRequest instance) {
  DashboardShowingCanceledRequest_MembersInjector.injectDashboardBuilder(instance, new DashboardBuilder());
  return instance;
 }

 /**
  * A single DashboardBuilder, new for this call.
  */
 private DashboardShowingRequestAccepted injectDashboardShowingRequestAccepted(DashboardShowingRequestAccepted instance) {
  DashboardShowingRequestAccepted_MembersInjector.injectDashboardBuilder(instance, new DashboardBuilder());
  return instance;
 }

 /**
  * A single DashboardBuilder, new for this call.
  */
 private DashboardShowingRequestDeclined injectDashboardShowingRequestDeclined(DashboardShowingRequestDeclined instance) {
  DashboardShowingRequestDeclined_MembersInjector.injectDashboardBuilder(instance, new DashboardBuilder());
  return instance;
 }

 /**
  * A single DashboardBuilder, new for this call.
  */
 private DashboardShowingResendRequest injectDashboardShowingResendRequest(DashboardShowingResendRequest instance) {
  DashboardShowingResendRequest_MembersInjector.injectDashboardBuilder(instance, new DashboardBuilder());
  return instance;
 }

 /**
  * One ApiService and no builder; both Dashboard and MessageCenterMessage hand out builders for
  * this type.
  */
 private DeclineReason injectDeclineReason(DeclineReason instance) {
  DeclineReason_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private GoogleAutocompleteSearch injectGoogleAutocompleteSearch(GoogleAutocompleteSearch instance) {
  GoogleAutocompleteSearch_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private InstallerConfirmInstallation injectInstallerConfirmInstallation(InstallerConfirmInstallation instance) {
  InstallerConfirmInstallation_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private InstallerSelectProperty injectInstallerSelectProperty(InstallerSelectProperty instance) {
  InstallerSelectProperty_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * Gets an ItineraryListBuilder, the same builder type ItineraryStart receives.
  */
 private ItineraryAdd injectItineraryAdd(ItineraryAdd instance) {
  ItineraryAdd_MembersInjector.injectApiService(instance, new ApiService());
  ItineraryAdd_MembersInjector.injectItineraryListBuilder(instance, new ItineraryListBuilder());
  return instance;
 }

 /**
  * Mutual with ItineraryEditListV2: it gets ItineraryEditListV2Builder, and
  * injectItineraryEditListV2 gives no ItineraryAddV2Builder back; ItineraryListV2Adapter and
  * SelectProperty are the ones that receive ItineraryAddV2Builder.
  */
 private ItineraryAddV2 injectItineraryAddV2(ItineraryAddV2 instance) {
  ItineraryAddV2_MembersInjector.injectApiService(instance, new ApiService());
  ItineraryAddV2_MembersInjector.injectItineraryEditListV2Builder(instance, new ItineraryEditListV2Builder());
  ItineraryAddV2_MembersInjector.injectItineraryStartBuilder(instance, new ItineraryStartBuilder());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private ItineraryCalendarLoadingV2 injectItineraryCalendarLoadingV2(ItineraryCalendarLoadingV2 instance) {
  ItineraryCalendarLoadingV2_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * Three builders and no ApiService, covering both ItinerarySingleViewDetailV2 and
  * OldItinerarySingleViewDetailV2.
  */
 private ItineraryDetailV2 injectItineraryDetailV2(ItineraryDetailV2 instance) {
  ItineraryDetailV2_MembersInjector.injectItineraryEditListV2Builder(instance, new ItineraryEditListV2Builder());
  ItineraryDetailV2_MembersInjector.injectItinerarySingleViewDetailV2Builder(instance, new ItinerarySingleViewDetailV2Builder());
  ItineraryDetailV2_MembersInjector.injectOldItinerarySingleViewDetailV2Builder(instance, new OldItinerarySingleViewDetailV2Builder());
  return instance;
 }

 /**
  * An ApiService and four builders; ItineraryStart receives an ItineraryEditListV2Builder in turn,
  * so the two types hold builders for each other.
  */
 private ItineraryEditListV2 injectItineraryEditListV2(ItineraryEditListV2 instance) {
  ItineraryEditListV2_MembersInjector.injectApiService(instance, new ApiService());
  ItineraryEditListV2_MembersInjector.injectSelectPropertyBuilder(instance, new SelectPropertyBuilder());
  ItineraryEditListV2_MembersInjector.injectItineraryStartBuilder(instance, new ItineraryStartBuilder());
  ItineraryEditListV2_MembersInjector.injectItineraryListV2Builder(instance, new ItineraryListV2Builder());
  ItineraryEditListV2_MembersInjector.injectClientRosterBuilder(instance, new ClientRosterBuilder());
  return instance;
 }

 /**
  * Two builders, no ApiService.
  */
 private ItineraryList injectItineraryList(ItineraryList instance) {
  ItineraryList_MembersInjector.injectSelectPropertyBuilder(instance, new SelectPropertyBuilder());
  ItineraryList_MembersInjector.injectItinerarySuggestedRouteListBuilder(instance, new ItinerarySuggestedRouteListBuilder());
  return instance;
 }

 /**
  * An ApiService plus builders for ClientRoster and ItineraryDetailV2.
  */
 private ItineraryListV2 injectItineraryListV2(ItineraryListV2 instance) {
  ItineraryListV2_MembersInjector.injectApiService(instance, new ApiService());
  ItineraryListV2_MembersInjector.injectClientRosterBuilder(instance, new ClientRosterBuilder());
  ItineraryListV2_MembersInjector.injectItineraryDetailV2Builder(instance, new ItineraryDetailV2Builder());
  return instance;
 }

 /**
  * The adapter gets one builder only; as an adapter it reaches this class through the same
  * overload rules as the controllers.
  */
 private ItineraryListV2Adapter injectItineraryListV2Adapter(ItineraryListV2Adapter instance) {
  ItineraryListV2Adapter_MembersInjector.injectItineraryAddV2Builder(instance, new ItineraryAddV2Builder());
  return instance;
 }

 /**
  * A single DashboardBuilder.
  */
 private ItineraryRequestMultipleShowingsSuccess injectItineraryRequestMultipleShowingsSuccess(ItineraryRequestMultipleShowingsSuccess instance) {
  ItineraryRequestMultipleShowingsSuccess_MembersInjector.injectDashboardBuilder(instance, new DashboardBuilder());
  return instance;
 }

 /**
  * Four members; it is the only itinerary helper that also gets a
  * DashboardShowingResendRequestBuilder.
  */
 private ItinerarySingleViewDetailV2 injectItinerarySingleViewDetailV2(ItinerarySingleViewDetailV2 instance) {
  ItinerarySingleViewDetailV2_MembersInjector.injectDashboardShowingResendRequestBuilder(instance, new DashboardShowingResendRequestBuilder());
  ItinerarySingleViewDetailV2_MembersInjector.injectApiService(instance, new ApiService());
  ItinerarySingleViewDetailV2_MembersInjector.injectAgentScheduleEditV2Builder(instance, new AgentScheduleEditV2Builder());
  ItinerarySingleViewDetailV2_MembersInjector.injectAgentScheduleEditBuilder(instance, new AgentScheduleEditBuilder());
  return instance;
 }

 /**
  * Sets the ApiService last, after its two builders; see the ItineraryEditListV2 note for the
  * mutual builder references.
  */
 private ItineraryStart injectItineraryStart(ItineraryStart instance) {
  ItineraryStart_MembersInjector.injectItineraryListBuilder(instance, new ItineraryListBuilder());
  ItineraryStart_MembersInjector.injectItineraryEditListV2Builder(instance, new ItineraryEditListV2Builder());
  ItineraryStart_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * An ApiService and a builder for ItineraryRequestMultipleShowingsSuccess, which itself receives
  * only a DashboardBuilder.
  */
 private ItinerarySuggestedRouteList injectItinerarySuggestedRouteList(ItinerarySuggestedRouteList instance) {
  ItinerarySuggestedRouteList_MembersInjector.injectApiService(instance, new ApiService());
  ItinerarySuggestedRouteList_MembersInjector.injectItineraryRequestMultipleShowingsSuccessBuilder(instance, new ItineraryRequestMultipleShowingsSuccessBuilder());
  return instance;
 }

 /**
  * A DashboardBuilder and an ApiService, set in that order.
  */
 private LandingController injectLandingController(LandingController instance) {
  LandingController_MembersInjector.injectDashboardBuilder(instance, new DashboardBuilder());
  LandingController_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * Five members; ListingsSelectListing and ListingsSelectListingDetails both lead toward
  * ArchiveClientPropertySuccess, which gets a ListingsSelectListingBuilder back.
  */
 private ListingsSelectListing injectListingsSelectListing(ListingsSelectListing instance) {
  ListingsSelectListing_MembersInjector.injectAddNewListingBuilder(instance, new AddNewListingBuilder());
  ListingsSelectListing_MembersInjector.injectListingsSelectListingDetailsBuilder(instance, new ListingsSelectListingDetailsBuilder());
  ListingsSelectListing_MembersInjector.injectApiService(instance, new ApiService());
  ListingsSelectListing_MembersInjector.injectAddNewListingScheduleBuilder(instance, new AddNewListingScheduleBuilder());
  ListingsSelectListing_MembersInjector.injectClientScheduleCalendarBuilder(instance, new ClientScheduleCalendarBuilder());
  return instance;
 }

 /**
  * One builder and no ApiService.
  */
 private ListingsSelectListingDetails injectListingsSelectListingDetails(ListingsSelectListingDetails instance) {
  ListingsSelectListingDetails_MembersInjector.injectArchiveClientPropertySuccessBuilder(instance, new ArchiveClientPropertySuccessBuilder());
  return instance;
 }

 /**
  * One ApiService; this helper runs only through inject(Lockbox).
  */
 private Lockbox injectLockbox(Lockbox instance) {
  Lockbox_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * Runs both the Lockbox injector and the LockboxGen4 injector on one object, so a LockboxGen4
  * gets two separately built ApiService objects.
  */
 private LockboxGen4 injectLockboxGen4(LockboxGen4 instance) {
  // The Lockbox injector accepts the LockboxGen4 argument as a Lockbox; this ApiService is the
  // first of the two.
  Lockbox_MembersInjector.injectApiService(instance, new ApiService());
  // A second, distinct ApiService goes to the LockboxGen4 injector, so the two injector calls
  // never receive the same object.
  LockboxGen4_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * An ApiService and nine builders. Several builder types here, such as DashboardBuilder and
  * ClientRosterBuilder, are also given to Dashboard, but each holder gets its own new object.
  */
 private MainActivity injectMainActivity(MainActivity instance) {
  MainActivity_MembersInjector.injectApiService(instance, new ApiService());
  MainActivity_MembersInjector.injectClientRosterBuilder(instance, new ClientRosterBuilder());
  MainActivity_MembersInjector.injectMyListingsListBuilder(instance, new MyListingsListBuilder());
  MainActivity_MembersInjector.injectAgentScheduleCalendarBuilder(instance, new AgentScheduleCalendarBuilder());
  MainActivity_MembersInjector.injectDashboardBuilder(instance, new DashboardBuilder());
  MainActivity_MembersInjector.injectSelectPropertyBuilder(instance, new SelectPropertyBuilder());
  MainActivity_MembersInjector.injectItineraryListV2Builder(instance, new ItineraryListV2Builder());
  MainActivity_MembersInjector.injectChatListingsBuilder(instance, new ChatListingsBuilder());
  MainActivity_MembersInjector.injectSelectAgentBuilder(instance, new SelectAgentBuilder());
  MainActivity_MembersInjector.injectSelectClientBuilder(instance, new SelectClientBuilder());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private ManageAttachments injectManageAttachments(ManageAttachments instance) {
  ManageAttachments_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * An ApiService and a DeclineReasonBuilder.
  */
 private MessageCenterMessage injectMessageCenterMessage(MessageCenterMessage instance) {
  MessageCenterMessage_MembersInjector.injectApiService(instance, new ApiService());
  MessageCenterMessage_MembersInjector.injectDeclineReasonBuilder(instance, new DeclineReasonBuilder());
  return instance;
 }

 /**
  * A single ScheduleAppointmentBuilder and no ApiService.
  */
 private ModifyListing injectModifyListing(ModifyListing instance) {
  ModifyListing_MembersInjector.injectScheduleAppointmentBuilder(instance, new ScheduleAppointmentBuilder());
  return instance;
 }

 /**
  * Sets the MyListingsSettingsBuilder before the ApiService; SelectClient receives a builder for
  * this type.
  */
 private MyListingsAddClientContact injectMyListingsAddClientContact(MyListingsAddClientContact instance) {
  MyListingsAddClientContact_MembersInjector.injectMyListingsSettingsBuilder(instance, new MyListingsSettingsBuilder());
  MyListingsAddClientContact_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * An ApiService and a builder for the success step; MyListingsList receives a builder for this
  * type.
  */
 private MyListingsAddListing injectMyListingsAddListing(MyListingsAddListing instance) {
  MyListingsAddListing_MembersInjector.injectApiService(instance, new ApiService());
  MyListingsAddListing_MembersInjector.injectMyListingsAddListingSuccessBuilder(instance, new MyListingsAddListingSuccessBuilder());
  return instance;
 }

 /**
  * Two builders and no ApiService; the SelectLockboxControllerBuilder points at a type whose
  * inject overload sets nothing.
  */
 private MyListingsAddListingSuccess injectMyListingsAddListingSuccess(MyListingsAddListingSuccess instance) {
  MyListingsAddListingSuccess_MembersInjector.injectMyListingsSettingsBuilder(instance, new MyListingsSettingsBuilder());
  MyListingsAddListingSuccess_MembersInjector.injectSelectLockboxControllerBuilder(instance, new SelectLockboxControllerBuilder());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private MyListingsAdditionalInformation injectMyListingsAdditionalInformation(MyListingsAdditionalInformation instance) {
  MyListingsAdditionalInformation_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private MyListingsAlarmInstructions injectMyListingsAlarmInstructions(MyListingsAlarmInstructions instance) {
  MyListingsAlarmInstructions_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only; unlike MyListingsAutoConfirmRulesList,
  * MyListingsAppointmentRestrictionsList receives no builder for its matching Add type.
  */
 private MyListingsAppointmentRestrictionsAdd injectMyListingsAppointmentRestrictionsAdd(MyListingsAppointmentRestrictionsAdd instance) {
  MyListingsAppointmentRestrictionsAdd_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private MyListingsAppointmentRestrictionsList injectMyListingsAppointmentRestrictionsList(MyListingsAppointmentRestrictionsList instance) {
  MyListingsAppointmentRestrictionsList_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * A single builder for the success step, no ApiService.
  */
 private MyListingsAssignLockbox injectMyListingsAssignLockbox(MyListingsAssignLockbox instance) {
  MyListingsAssignLockbox_MembersInjector.injectMyListingsAssignLockboxSuccessBuilder(instance, new MyListingsAssignLockboxSuccessBuilder());
  return instance;
 }

 /**
  * Two builders; MyListingsGrantSentriConnectAccess, built from the first, in turn receives a
  * MyListingsSettingsBuilder.
  */
 private MyListingsAssignLockboxSuccess injectMyListingsAssignLockboxSuccess(MyListingsAssignLockboxSuccess instance) {
  MyListingsAssignLockboxSuccess_MembersInjector.injectMyListingsGrantSentriConnectAccessBuilder(instance, new MyListingsGrantSentriConnectAccessBuilder());
  MyListingsAssignLockboxSuccess_MembersInjector.injectMyListingsSettingsBuilder(instance, new MyListingsSettingsBuilder());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private MyListingsAutoConfirmRulesAdd injectMyListingsAutoConfirmRulesAdd(MyListingsAutoConfirmRulesAdd instance) {
  MyListingsAutoConfirmRulesAdd_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * An ApiService and a builder for MyListingsAutoConfirmRulesAdd.
  */
 private MyListingsAutoConfirmRulesList injectMyListingsAutoConfirmRulesList(MyListingsAutoConfirmRulesList instance) {
  MyListingsAutoConfirmRulesList_MembersInjector.injectApiService(instance, new ApiService());
  MyListingsAutoConfirmRulesList_MembersInjector.injectMyListingsAutoConfirmRulesAddBuilder(instance, new MyListingsAutoConfirmRulesAddBuilder());
  return instance;
 }

 /**
  * Two builders, one for the Yes type and one for the No type, and no ApiService.
  */
 private MyListingsDeleteAttached injectMyListingsDeleteAttached(MyListingsDeleteAttached instance) {
  MyListingsDeleteAttached_MembersInjector.injectMyListingsDeleteYesBuilder(instance, new MyListingsDeleteYesBuilder());
  MyListingsDeleteAttached_MembersInjector.injectMyListingsDeleteNoBuilder(instance, new MyListingsDeleteNoBuilder());
  return instance;
 }

 /**
  * An ApiService and two builders, against the single builder MyListingsDeleteYes gets.
  */
 private MyListingsDeleteNo injectMyListingsDeleteNo(MyListingsDeleteNo instance) {
  MyListingsDeleteNo_MembersInjector.injectApiService(instance, new ApiService());
  MyListingsDeleteNo_MembersInjector.injectMyListingsSettingsBuilder(instance, new MyListingsSettingsBuilder());
  MyListingsDeleteNo_MembersInjector.injectMyListingsListBuilder(instance, new MyListingsListBuilder());
  return instance;
 }

 /**
  * A single MyListingsSettingsBuilder, with no ApiService.
  */
 private MyListingsDeleteYes injectMyListingsDeleteYes(MyListingsDeleteYes instance) {
  MyListingsDeleteYes_MembersInjector.injectMyListingsSettingsBuilder(instance, new MyListingsSettingsBuilder());
  return instance;
 }

 /**
  * An ApiService and a MyListingsSettingsBuilder.
  */
 private MyListingsEditContactNotifications injectMyListingsEditContactNotifications(MyListingsEditContactNotifications instance) {
  MyListingsEditContactNotifications_MembersInjector.injectApiService(instance, new ApiService());
  MyListingsEditContactNotifications_MembersInjector.injectMyListingsSettingsBuilder(instance, new MyListingsSettingsBuilder());
  return instance;
 }

 /**
  * Part of a loop: MyListingsSettings gets MyListingsEditListingBuilder, this type gets
  * MyListingsListBuilder, and MyListingsList gets MyListingsSettingsBuilder; none of the builders
  * is injected, so the loop does not recurse.
  */
 private MyListingsEditListing injectMyListingsEditListing(MyListingsEditListing instance) {
  MyListingsEditListing_MembersInjector.injectApiService(instance, new ApiService());
  MyListingsEditListing_MembersInjector.injectMyListingsListBuilder(instance, new MyListingsListBuilder());
  MyListingsEditListing_MembersInjector.injectMyListingsDeleteAttachedBuilder(instance, new MyListingsDeleteAttachedBuilder());
  return instance;
 }

 /**
  * A single MyListingsSettingsBuilder.
  */
 private MyListingsGrantSentriConnectAccess injectMyListingsGrantSentriConnectAccess(MyListingsGrantSentriConnectAccess instance) {
  MyListingsGrantSentriConnectAccess_MembersInjector.injectMyListingsSettingsBuilder(instance, new MyListingsSettingsBuilder());
  return instance;
 }

 /**
  * An ApiService and a SelectAgentBuilder.
  */
 private MyListingsHandleOffer injectMyListingsHandleOffer(MyListingsHandleOffer instance) {
  MyListingsHandleOffer_MembersInjector.injectApiService(instance, new ApiService());
  MyListingsHandleOffer_MembersInjector.injectSelectAgentBuilder(instance, new SelectAgentBuilder());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private MyListingsHandleOfficeStaff injectMyListingsHandleOfficeStaff(MyListingsHandleOfficeStaff instance) {
  MyListingsHandleOfficeStaff_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private MyListingsHomeownerNotifications injectMyListingsHomeownerNotifications(MyListingsHomeownerNotifications instance) {
  MyListingsHomeownerNotifications_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * An ApiService and two builders; MainActivity, Dashboard and SKSSHomeDashboard each receive a
  * builder for this type.
  */
 private MyListingsList injectMyListingsList(MyListingsList instance) {
  MyListingsList_MembersInjector.injectApiService(instance, new ApiService());
  MyListingsList_MembersInjector.injectMyListingsSettingsBuilder(instance, new MyListingsSettingsBuilder());
  MyListingsList_MembersInjector.injectMyListingsAddListingBuilder(instance, new MyListingsAddListingBuilder());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private MyListingsOfferDetails injectMyListingsOfferDetails(MyListingsOfferDetails instance) {
  MyListingsOfferDetails_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private MyListingsOffers injectMyListingsOffers(MyListingsOffers instance) {
  MyListingsOffers_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One builder; MyLockboxesAdapter receives the same MyListingsAssignLockboxBuilder type.
  */
 private MyListingsSelectBluetoothLBWarning injectMyListingsSelectBluetoothLBWarning(MyListingsSelectBluetoothLBWarning instance) {
  MyListingsSelectBluetoothLBWarning_MembersInjector.injectMyListingsAssignLockboxBuilder(instance, new MyListingsAssignLockboxBuilder());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private MyListingsSelectLockboxType injectMyListingsSelectLockboxType(MyListingsSelectLockboxType instance) {
  MyListingsSelectLockboxType_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private MyListingsSendNotifications injectMyListingsSendNotifications(MyListingsSendNotifications instance) {
  MyListingsSendNotifications_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * Eighteen members: one ApiService and seventeen builders. Six of the builders, for the four
  * MyListingsSettingsSelect types, MyListingsLockboxIncompatibleSentriConnect and
  * SelectLockboxController, point at types whose inject overloads set nothing.
  */
 private MyListingsSettings injectMyListingsSettings(MyListingsSettings instance) {
  MyListingsSettings_MembersInjector.injectApiService(instance, new ApiService());
  MyListingsSettings_MembersInjector.injectSelectClientBuilder(instance, new SelectClientBuilder());
  MyListingsSettings_MembersInjector.injectMyListingsEditListingBuilder(instance, new MyListingsEditListingBuilder());
  MyListingsSettings_MembersInjector.injectMyListingsHomeownerNotificationsBuilder(instance, new MyListingsHomeownerNotificationsBuilder());
  MyListingsSettings_MembersInjector.injectSelectLockboxControllerBuilder(instance, new SelectLockboxControllerBuilder());
  MyListingsSettings_MembersInjector.injectMyListingsSelectLockboxTypeBuilder(instance, new MyListingsSelectLockboxTypeBuilder());
  MyListingsSettings_MembersInjector.injectMyListingsAlarmInstructionsBuilder(instance, new MyListingsAlarmInstructionsBuilder());
  MyListingsSettings_MembersInjector.injectMyListingsAdditionalInformationBuilder(instance, new MyListingsAdditionalInformationBuilder());
  MyListingsSettings_MembersInjector.injectMyListingsLockboxIncompatibleSentriConnectBuilder(instance, new MyListingsLockboxIncompatibleSentriConnectBuilder());
  MyListingsSettings_MembersInjector.injectMyListingsGrantSentriConnectAccessBuilder(instance, new MyListingsGrantSentriConnectAccessBuilder());
  MyListingsSettings_MembersInjector.injectMyListingsSettingsSelectAppointmentTypeBuilder(instance, new MyListingsSettingsSelectAppointmentTypeBuilder());
  MyListingsSettings_MembersInjector.injectMyListingsSettingsSelectMaxShowingLengthBuilder(instance, new MyListingsSettingsSelectMaxShowingLengthBuilder());
  MyListingsSettings_MembersInjector.injectMyListingsAppointmentRestrictionsListBuilder(instance, new MyListingsAppointmentRestrictionsListBuilder());
  MyListingsSettings_MembersInjector.injectMyListingsEditContactNotificationsBuilder(instance, new MyListingsEditContactNotificationsBuilder());
  MyListingsSettings_MembersInjector.injectMyListingsAutoConfirmRulesListBuilder(instance, new MyListingsAutoConfirmRulesListBuilder());
  MyListingsSettings_MembersInjector.injectMyListingsSettingsSelectTemporaryAccessTypeBuilder(instance, new MyListingsSettingsSelectTemporaryAccessTypeBuilder());
  MyListingsSettings_MembersInjector.injectMyListingsSettingsSelectAdvancedNoticeBuilder(instance, new MyListingsSettingsSelectAdvancedNoticeBuilder());
  MyListingsSettings_MembersInjector.injectSelectAgentBuilder(instance, new SelectAgentBuilder());
  return instance;
 }

 /**
  * Four builders and no ApiService; like MyListingsSettings it receives a
  * MyListingsLockboxIncompatibleSentriConnectBuilder.
  */
 private MyLockboxesAdapter injectMyLockboxesAdapter(MyLockboxesAdapter instance) {
  MyLockboxesAdapter_MembersInjector.injectMyListingsLockboxIncompatibleSentriConnectBuilder(instance, new MyListingsLockboxIncompatibleSentriConnectBuilder());
  MyLockboxesAdapter_MembersInjector.injectScheduleAppointmentBuilder(instance, new ScheduleAppointmentBuilder());
  MyLockboxesAdapter_MembersInjector.injectMyListingsAssignLockboxBuilder(instance, new MyListingsAssignLockboxBuilder());
  MyLockboxesAdapter_MembersInjector.injectMyListingsSelectBluetoothLBWarningBuilder(instance, new MyListingsSelectBluetoothLBWarningBuilder());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private OOAForm injectOOAForm(OOAForm instance) {
  OOAForm_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private OfferDropdown injectOfferDropdown(OfferDropdown instance) {
  OfferDropdown_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * Three members, the ItinerarySingleViewDetailV2 set minus DashboardShowingResendRequestBuilder.
  */
 private OldItinerarySingleViewDetailV2 injectOldItinerarySingleViewDetailV2(OldItinerarySingleViewDetailV2 instance) {
  OldItinerarySingleViewDetailV2_MembersInjector.injectApiService(instance, new ApiService());
  OldItinerarySingleViewDetailV2_MembersInjector.injectAgentScheduleEditV2Builder(instance, new AgentScheduleEditV2Builder());
  OldItinerarySingleViewDetailV2_MembersInjector.injectAgentScheduleEditBuilder(instance, new AgentScheduleEditBuilder());
  return instance;
 }

 /**
  * A single builder for OneDayCodeDisplayController.
  */
 private OneDayCodeController injectOneDayCodeController(OneDayCodeController instance) {
  OneDayCodeController_MembersInjector.injectOneDayCodeDisplayControllerBuilder(instance, new OneDayCodeDisplayControllerBuilder());
  return instance;
 }

 /**
  * A single MyListingsSettingsBuilder.
  */
 private OneDayCodeDisplayController injectOneDayCodeDisplayController(OneDayCodeDisplayController instance) {
  OneDayCodeDisplayController_MembersInjector.injectMyListingsSettingsBuilder(instance, new MyListingsSettingsBuilder());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private PartnerServicesDropdown injectPartnerServicesDropdown(PartnerServicesDropdown instance) {
  PartnerServicesDropdown_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private RPRController injectRPRController(RPRController instance) {
  RPRController_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private RecipientOffers injectRecipientOffers(RecipientOffers instance) {
  RecipientOffers_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private ReportsDropdown injectReportsDropdown(ReportsDropdown instance) {
  ReportsDropdown_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private RoomGuide injectRoomGuide(RoomGuide instance) {
  RoomGuide_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private RoomGuideDropdown injectRoomGuideDropdown(RoomGuideDropdown instance) {
  RoomGuideDropdown_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private SAMMessages injectSAMMessages(SAMMessages instance) {
  SAMMessages_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private SAMMileageList injectSAMMileageList(SAMMileageList instance) {
  SAMMileageList_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private SAMMileageSettings injectSAMMileageSettings(SAMMileageSettings instance) {
  SAMMileageSettings_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private SAMSelectStartLocation injectSAMSelectStartLocation(SAMSelectStartLocation instance) {
  SAMSelectStartLocation_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * An ApiService and three builders that MainActivity also receives, each a separate new object
  * here.
  */
 private SKSSHomeDashboard injectSKSSHomeDashboard(SKSSHomeDashboard instance) {
  SKSSHomeDashboard_MembersInjector.injectApiService(instance, new ApiService());
  SKSSHomeDashboard_MembersInjector.injectItineraryListV2Builder(instance, new ItineraryListV2Builder());
  SKSSHomeDashboard_MembersInjector.injectMyListingsListBuilder(instance, new MyListingsListBuilder());
  SKSSHomeDashboard_MembersInjector.injectSelectPropertyBuilder(instance, new SelectPropertyBuilder());
  return instance;
 }

 /**
  * Mutual with ScheduleAppointmentSuccess, which gets a ScheduleAppointmentBuilder; neither
  * builder is injected here, so the pair does not recurse.
  */
 private ScheduleAppointment injectScheduleAppointment(ScheduleAppointment instance) {
  ScheduleAppointment_MembersInjector.injectApiService(instance, new ApiService());
  ScheduleAppointment_MembersInjector.injectAgentScheduleCalendarBuilder(instance, new AgentScheduleCalendarBuilder());
  ScheduleAppointment_MembersInjector.injectScheduleAppointmentSuccessBuilder(instance, new ScheduleAppointmentSuccessBuilder());
  return instance;
 }

 /**
  * A single ScheduleAppointmentBuilder; ModifyListing and MyLockboxesAdapter receive the same
  * builder type.
  */
 private ScheduleAppointmentSuccess injectScheduleAppointmentSuccess(ScheduleAppointmentSuccess instance) {
  ScheduleAppointmentSuccess_MembersInjector.injectScheduleAppointmentBuilder(instance, new ScheduleAppointmentBuilder());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private ScheduleDashboard injectScheduleDashboard(ScheduleDashboard instance) {
  ScheduleDashboard_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private ScheduleLinkDropdown injectScheduleLinkDropdown(ScheduleLinkDropdown instance) {
  ScheduleLinkDropdown_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }

 /**
  * An ApiService and a ScheduleSuccessBuilder.
  */
 private ScheduleShowing injectScheduleShowing(ScheduleShowing instance) {
  ScheduleShowing_MembersInjector.injectApiService(instance, new ApiService());
  ScheduleShowing_MembersInjector.injectScheduleSuccessBuilder(instance, new ScheduleSuccessBuilder());
  return instance;
 }

 /**
  * Four members; with injectAgentScheduleEditV2, one of only two helpers that build a
  * HelperService.
  */
 private ScheduleShowingV2 injectScheduleShowingV2(ScheduleShowingV2 instance) {
  ScheduleShowingV2_MembersInjector.injectApiService(instance, new ApiService());
  ScheduleShowingV2_MembersInjector.injectHelperService(instance, new HelperService());
  ScheduleShowingV2_MembersInjector.injectDashboardBuilder(instance, new DashboardBuilder());
  ScheduleShowingV2_MembersInjector.injectScheduleSuccessBuilder(instance, new ScheduleSuccessBuilder());
  return instance;
 }

 /**
  * Two builders and no ApiService.
  */
 private ScheduleSuccess injectScheduleSuccess(ScheduleSuccess instance) {
  ScheduleSuccess_MembersInjector.injectAgentScheduleCalendarBuilder(instance, new AgentScheduleCalendarBuilder());
  ScheduleSuccess_MembersInjector.injectDashboardBuilder(instance, new DashboardBuilder());
  return instance;
 }

 /**
  * An ApiService and four builders; SelectAgent gets a SelectClientBuilder, but SelectClient gets
  * no SelectAgentBuilder.
  */
 private SelectAgent injectSelectAgent(SelectAgent instance) {
  SelectAgent_MembersInjector.injectApiService(instance, new ApiService());
  SelectAgent_MembersInjector.injectScheduleShowingBuilder(instance, new ScheduleShowingBuilder());
  SelectAgent_MembersInjector.injectScheduleShowingV2Builder(instance, new ScheduleShowingV2Builder());
  SelectAgent_MembersInjector.injectColistingAgentContactsBuilder(instance, new ColistingAgentContactsBuilder());
  SelectAgent_MembersInjector.injectSelectClientBuilder(instance, new SelectClientBuilder());
  return instance;
 }

 /**
  * An ApiService and four builders, covering both ScheduleShowing versions.
  */
 private SelectClient injectSelectClient(SelectClient instance) {
  SelectClient_MembersInjector.injectApiService(instance, new ApiService());
  SelectClient_MembersInjector.injectAddNewClientBuilder(instance, new AddNewClientBuilder());
  SelectClient_MembersInjector.injectScheduleShowingV2Builder(instance, new ScheduleShowingV2Builder());
  SelectClient_MembersInjector.injectScheduleShowingBuilder(instance, new ScheduleShowingBuilder());
  SelectClient_MembersInjector.injectMyListingsAddClientContactBuilder(instance, new MyListingsAddClientContactBuilder());
  return instance;
 }

 /**
  * An ApiService and six builders, reaching both ItineraryAdd versions, both ScheduleShowing
  * versions, SelectAgent and SelectClient.
  */
 private SelectProperty injectSelectProperty(SelectProperty instance) {
  SelectProperty_MembersInjector.injectApiService(instance, new ApiService());
  SelectProperty_MembersInjector.injectItineraryAddBuilder(instance, new ItineraryAddBuilder());
  SelectProperty_MembersInjector.injectItineraryAddV2Builder(instance, new ItineraryAddV2Builder());
  SelectProperty_MembersInjector.injectScheduleShowingBuilder(instance, new ScheduleShowingBuilder());
  SelectProperty_MembersInjector.injectScheduleShowingV2Builder(instance, new ScheduleShowingV2Builder());
  SelectProperty_MembersInjector.injectSelectAgentBuilder(instance, new SelectAgentBuilder());
  SelectProperty_MembersInjector.injectSelectClientBuilder(instance, new SelectClientBuilder());
  return instance;
 }

 /**
  * One ApiService only.
  */
 private SendOffers injectSendOffers(SendOffers instance) {
  SendOffers_MembersInjector.injectApiService(instance, new ApiService());
  return instance;
 }
}
