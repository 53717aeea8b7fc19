/*
 * Declares the Dagger component interface that fills @Inject members on objects the app creates
 * itself, such as the screens, sheets, adapters, services and lockbox types listed below. Dagger
 * reads it at compile time and generates an implementation whose bindings come from the ApiService
 * and HelperService modules, plus any type with an @Inject constructor. Each single-argument void
 * method is a members-injection entry point: the caller passes an object it already has, and only
 * after the call can that object rely on its injected members. Calls have no required order among
 * themselves, and each call writes only into the object handed to it.
 */
package com.pelvatro.sentrismartv2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.pelvatro.sentrismartv2.adapters.ItineraryListV2Adapter;
import com.pelvatro.sentrismartv2.adapters.MyLockboxesAdapter;
import com.pelvatro.sentrismartv2.adapters.MyScheduleClientRecord;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.ble.LockboxGen4;
import com.pelvatro.sentrismartv2.components.ShareFileBottomSheet;
import com.pelvatro.sentrismartv2.controllers.CalendarSettings;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatContacts;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatListings;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatMessageThread;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatNewMessage;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.OneDayCodeController;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.OneDayCodeDisplayController;
import com.pelvatro.sentrismartv2.controllers.Installer.InstallerSelectProperty;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerNeedHelpBottomSheet;
import com.pelvatro.sentrismartv2.controllers.Installer.step1.InstallerConfirmProperty;
import com.pelvatro.sentrismartv2.controllers.Installer.step2.InstallerHasLockbox;
import com.pelvatro.sentrismartv2.controllers.Installer.step3.InstallerOpenKeyBin;
import com.pelvatro.sentrismartv2.controllers.Installer.step7.InstallerConfirmInstallation;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.MessageCenterMessage;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.bottomsheet.CenterMessageBottomSheet;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing;
import com.pelvatro.sentrismartv2.controllers.MyAccesses.bottomsheet.MultipleOptionCallBottomSheet;
import com.pelvatro.sentrismartv2.controllers.MyAccesses.bottomsheet.PhoneCallBottomSheet;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClient;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClientConfirm;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClientSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListing;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingConfirm;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingSchedule;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingScheduleSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.ArchiveClientPropertySuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientArchiveUnarchiveSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientEditSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientLinkConfirm;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientLinkUnlinkSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientUnlinkConfirm;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.ClientFeedback;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientFeedback.ClientFeedbackDetails;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientActivity;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRosterEdit;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRosterSplash;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientAppointmentDetails;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCalendar;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelConfirm;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleCancelSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleEdit;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule.ClientScheduleSelectClient;
import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.ListingsSelectListing;
import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.ListingsSelectListingDetails;
import com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing.ManuallyEndShowing;
import com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing.ManuallyEndShowingConfirm;
import com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing.ManuallyEndShowingConfirmKeyReturn;
import com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing.ManuallyEndShowingSuccess;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAddListing;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAddListingSuccess;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAppointmentRestrictionsAdd;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAppointmentRestrictionsList;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAssignLockbox;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsAssignLockboxSuccess;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteAttached;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteNo;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsDeleteYes;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsGrantSentriConnectAccess;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsList;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsLockboxIncompatibleSentriConnect;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSelectBluetoothLBWarning;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAddClientContact;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAdditionalInformation;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAlarmInstructions;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAutoConfirmRulesAdd;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsAutoConfirmRulesList;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsEditContactNotifications;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsEditListing;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsHandleOfficeStaff;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsHomeownerNotifications;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSelectLockboxType;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSelectPendingListingAction;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSendNotifications;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettingsSelectAdvancedNotice;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettingsSelectAppointmentType;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettingsSelectMaxShowingLength;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettingsSelectTemporaryAccessType;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.attachments.ManageAttachments;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.OfferDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.PartnerServicesDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.ReportsDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.RoomGuideDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns.ScheduleLinkDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers.MyListingsHandleOffer;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers.MyListingsOfferDetails;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers.MyListingsOffers;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.reports.AppointmentDetails;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.reports.AppointmentHistory;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentAppointmentDetails;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleCalendar;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEdit;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEditV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleShowingResendRequest;
import com.pelvatro.sentrismartv2.controllers.MySchedule.CancellationReason;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ColistingAgentContacts;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingCanceledRequest;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingRequestAccepted;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingRequestDeclined;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingResendRequest;
import com.pelvatro.sentrismartv2.controllers.MySchedule.DeclineReason;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryAdd;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryList;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryRequestMultipleShowingsSuccess;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryStart;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItinerarySuggestedRouteList;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryAddV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryCalendarLoadingV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryDetailV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryEditListV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryListV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItinerarySingleViewDetailV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.OldItinerarySingleViewDetailV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.OOAForm;
import com.pelvatro.sentrismartv2.controllers.MySchedule.RecipientOffers;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowing;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowingV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleSuccess;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgent;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectClient;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SendOffers;
import com.pelvatro.sentrismartv2.controllers.RPR.RPRController;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.RoomGuide;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.RoomGuideFullScreen;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.RoomBottomSheet;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.RoomGuidePreviewBottomSheet;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.RoomGuidePreviewFullScreenBottomSheet;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.RoomShareFileBottomSheet;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.ScanQrCodeBottomSheet;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.SyncBeaconBottomSheet;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.GoogleAutocompleteSearch;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMessages;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMileageList;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMileageSettings;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMSelectStartLocation;
import com.pelvatro.sentrismartv2.controllers.SKSSHomeDashboard.SKSSHomeDashboard;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointment;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointmentSuccess;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.LockBoxImage;
import com.pelvatro.sentrismartv2.controllers.SelectLockboxes.SelectLockboxController;
import com.pelvatro.sentrismartv2.controllers.ShowingInstructions.ShowingInstructions;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.dagger.HelperService;
import com.pelvatro.sentrismartv2.tools.ModalBottomSheet;

import dagger.Component;

@Component(modules = {ApiService.class, HelperService.class})
public interface SentriSmartComponent {
    // MainActivity sits in this same package and so needs no import. For each overload Dagger
    // assigns @Inject fields first and then calls @Inject methods, handling superclass members
    // before the class's own; a private or final @Inject field stops the build.
    void inject(MainActivity object);

    // With all bindings unscoped, every request creates a new object, so two @Inject fields of the
    // same unscoped type in one class receive two distinct instances.
    void inject(ArchiveClientPropertySuccess activity);

    // Calling inject twice on the same object is allowed and overwrites its fields with newly
    // provided values; the component keeps nothing from the first call for the second.
    void inject(ClientLinkConfirm activity);

    void inject(ClientLinkUnlinkSuccess activity);

    void inject(ClientUnlinkConfirm activity);

    // Java picks among these overloads by the argument's static type at compile time, not its
    // runtime class.
    void inject(ClientRoster activity);

    void inject(ClientActivity activity);

    void inject(ClientAppointmentDetails activity);

    // Fields are matched by type plus qualifier, so a field marked @Named must meet a module
    // method carrying the same name, or compilation fails.
    void inject(ClientScheduleCalendar activity);

    void inject(ClientScheduleCancelSuccess activity);

    // A field typed Provider<T> or Lazy<T> defers building T until get() is called; Provider
    // builds a new unscoped T on every get(), while Lazy keeps its first result.
    void inject(ClientScheduleEdit activity);

    void inject(ClientScheduleSelectClient activity);

    // The generated body assigns members on the argument directly, so passing null ends in a
    // NullPointerException, and injection must happen before any code reads the injected fields.
    void inject(Dashboard activity);

    // Parameter names such as dialog here, or activity and fragment elsewhere, change nothing in
    // the generated code; only the declared parameter type matters.
    void inject(DashboardShowingRequestAccepted dialog);

    void inject(DashboardShowingRequestDeclined dialog);

    void inject(DashboardShowingResendRequest dialog);

    void inject(DashboardShowingCanceledRequest dialog);

    // A class listed here that declares no @Inject members still compiles, and the call then
    // assigns nothing.
    void inject(CancellationReason activity);

    void inject(ColistingAgentContacts activity);

    void inject(DeclineReason activity);

    // A class may request SentriSmartComponent itself as an @Inject field, since Dagger binds the
    // component type implicitly.
    void inject(SelectAgent activity);

    void inject(SelectProperty activity);

    void inject(ClientScheduleCancelConfirm activity);

    // Binding cycles among the requested types are rejected at compile time unless one edge goes
    // through Provider or Lazy.
    void inject(ItineraryList activity);

    void inject(ItineraryStart activity);

    void inject(ItinerarySuggestedRouteList activity);

    void inject(ClientRosterSplash activity);

    void inject(SelectClient activity);

    // Adding an @Inject field to a class listed here needs only a matching binding; this interface
    // stays unchanged because the overload already covers every member of that type.
    void inject(MyListingsList activity);

    void inject(MyListingsAddListing activity);

    void inject(MyListingsAddListingSuccess activity);

    // A newly written class must get its own overload here; if none matches its static type, calls
    // to inject either pick a supertype overload or fail to compile.
    void inject(AddNewClient activity);

    void inject(AddNewClientSuccess activity);

    void inject(AddNewClientConfirm activity);

    void inject(AddNewListingSuccess activity);

    void inject(AddNewListing activity);

    void inject(AddNewListingConfirm activity);

    void inject(AddNewListingSchedule activity);

    void inject(AddNewListingScheduleSuccess activity);

    // ManageAttachments comes from the attachments subpackage; only its fully resolved type, not
    // its package, decides which overload a call reaches.
    void inject(ManageAttachments activity);

    void inject(MyListingsAppointmentRestrictionsList activity);

    void inject(AgentAppointmentDetails activity);

    void inject(MyListingsHandleOffer activity);

    void inject(MyListingsOffers activity);

    void inject(MyListingsOfferDetails activity);

    void inject(ClientEditSuccess activity);

    void inject(ScheduleSuccess activity);

    // This AppointmentDetails is the one imported from the reports package; the same simple name
    // in the ScheduleDashboard package appears fully qualified further down.
    void inject(AppointmentDetails activity);

    void inject(RecipientOffers activity);

    void inject(ModifyListing activity);

    // ScheduleShowing and ScheduleShowingV2 are separate types with separate overloads, so
    // injecting one never touches members that exist only on the other.
    void inject(ScheduleShowing activity);

    void inject(MyListingsSettings activity);

    void inject(MyListingsSettingsSelectAdvancedNotice activity);

    void inject(MyListingsSettingsSelectAppointmentType activity);

    void inject(MyListingsSettingsSelectMaxShowingLength activity);

    void inject(MyListingsSettingsSelectTemporaryAccessType activity);

    void inject(MyListingsEditListing activity);

    void inject(RPRController activity);

    void inject(MyListingsAppointmentRestrictionsAdd activity);

    void inject(MyListingsAssignLockboxSuccess activity);

    void inject(MyListingsAssignLockbox activity);

    void inject(SendOffers activity);

    void inject(ListingsSelectListing activity);

    void inject(MyListingsAutoConfirmRulesAdd activity);

    void inject(MyListingsAutoConfirmRulesList activity);

    void inject(ItineraryAdd activity);

    void inject(MyListingsGrantSentriConnectAccess fragment);

    void inject(MyListingsSelectLockboxType fragment);

    // The parameter name differs from the usual pattern but does not affect matching.
    void inject(MessageCenterMessage fragmentMessageCenterMessage);

    void inject(MyListingsDeleteAttached fragment);

    void inject(MyListingsLockboxIncompatibleSentriConnect fragment);

    void inject(MyListingsEditContactNotifications activity);

    void inject(MyListingsSendNotifications activity);

    void inject(MyListingsAdditionalInformation activity);

    void inject(MyListingsAddClientContact activity);

    void inject(MyListingsHandleOfficeStaff activity);

    void inject(MyListingsSelectPendingListingAction activity);

    void inject(MyListingsHomeownerNotifications fragment);

    // ModalBottomSheet comes from the tools package; any subclass held under this static type
    // reaches this overload and receives only members declared on ModalBottomSheet and its
    // supertypes.
    void inject(ModalBottomSheet fragment);

    void inject(CenterMessageBottomSheet fragment);

    void inject(MyListingsAlarmInstructions fragment);

    void inject(ClientRosterEdit activity);

    void inject(ListingsSelectListingDetails activity);

    void inject(AppointmentHistory activity);

    // Each overload gets its own generated injection code, so the cost of one type's graph is paid
    // only when that overload is called.
    void inject(RoomGuide activity);

    void inject(AgentScheduleEdit activity);

    void inject(AgentScheduleCalendar activity);

    void inject(SelectLockboxController activity);

    void inject(ScheduleDashboard activity);

    void inject(ScheduleAppointment activity);

    void inject(PhoneCallBottomSheet fragment);

    void inject(MultipleOptionCallBottomSheet fragment);

    // Dagger injects inherited @Inject members, so a superclass needs no overload of its own when
    // every instance is passed under a listed subclass type.
    void inject(ItineraryListV2 activity);

    void inject(ItineraryDetailV2 activity);

    // OldItinerarySingleViewDetailV2 and ItinerarySingleViewDetailV2 have distinct overloads;
    // sharing part of a name creates no link between them.
    void inject(OldItinerarySingleViewDetailV2 activity);

    void inject(ItinerarySingleViewDetailV2 fragment);

    void inject(AgentScheduleEditV2 activity);

    void inject(ItineraryEditListV2 activity);

    void inject(ItineraryCalendarLoadingV2 activity);

    void inject(ItineraryAddV2 activity);

    void inject(ScheduleShowingV2 activity);

    void inject(LandingController activity);

    void inject(SKSSHomeDashboard activity);

    // Adapters are constructed by the caller, not by Dagger, so their fields appear only after
    // this call and not inside their constructors.
    void inject(MyScheduleClientRecord adapter);

    void inject(MyLockboxesAdapter adapter);

    // The parameter is named after the type, which is legal Java and does not affect what Dagger
    // generates.
    void inject(LockBoxImage lockBoxImage);

    void inject(RoomGuideDropdown roomGuideDropdown);

    void inject(OfferDropdown fragment);

    void inject(PartnerServicesDropdown fragment);

    void inject(ReportsDropdown fragment);

    void inject(ScheduleLinkDropdown fragment);

    // A second class named AppointmentDetails cannot share a simple-name import with the reports
    // one, so it is written fully qualified; as a different type it gets its own overload.
    void inject(com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails activity);

    void inject(MyListingsSelectBluetoothLBWarning activity);

    void inject(MyListingsDeleteYes activity);

    void inject(MyListingsDeleteNo activity);

    // ItineraryListV2Adapter and ItineraryListV2 are different types, so injecting one leaves the
    // other's fields unset.
    void inject(ItineraryListV2Adapter adapter);

    void inject(ShowingInstructions activity);

    void inject(ItineraryRequestMultipleShowingsSuccess activity);

    void inject(ManuallyEndShowing activity);

    void inject(ManuallyEndShowingSuccess activity);

    void inject(ManuallyEndShowingConfirm activity);

    void inject(ManuallyEndShowingConfirmKeyReturn activity);

    // The parameter is the Firebase library base type, so any subclass argument resolves to this
    // overload at compile time.
    void inject(FirebaseMessagingService service);

    void inject(ScheduleAppointmentSuccess activity);

    void inject(ClientFeedback activity);

    void inject(ClientFeedbackDetails activity);

    // Full-screen and regular room guide types have separate overloads; each call sets only the
    // members its own static type declares or inherits.
    void inject(RoomGuideFullScreen activity);

    void inject(ScanQrCodeBottomSheet fragment);

    void inject(RoomGuidePreviewBottomSheet fragment);

    void inject(RoomShareFileBottomSheet fragment);

    void inject(SyncBeaconBottomSheet fragment);

    void inject(RoomGuidePreviewFullScreenBottomSheet fragment);

    void inject(RoomBottomSheet fragment);

    // Calendar settings injection follows the same rule as the rest: every @Inject member type
    // must be bindable from the two modules.
    void inject(CalendarSettings fragment);

    void inject(ClientArchiveUnarchiveSuccess fragment);

    void inject(AgentScheduleShowingResendRequest fragment);

    // The installer entries are independent overloads, so each installer type must be injected
    // separately.
    void inject(InstallerSelectProperty activity);

    void inject(InstallerHasLockbox activity);

    void inject(InstallerOpenKeyBin activity);

    void inject(InstallerConfirmInstallation activity);

    // The installer help sheet gets its own overload apart from the installer types above.
    void inject(InstallerNeedHelpBottomSheet fragment);

    void inject(InstallerConfirmProperty activity);

    // ShareFileBottomSheet from the components package and RoomShareFileBottomSheet above are
    // different types with separate overloads.
    void inject(ShareFileBottomSheet fragment);

    void inject(SAMMessages activity);

    void inject(SAMSelectStartLocation activity);

    void inject(SAMMileageList activity);

    // The parameter name differs from the type name; Dagger ignores it.
    void inject(GoogleAutocompleteSearch samSelectLocation);

    // The parameter reuses the type's exact name, which Java allows because variable and type
    // names live in separate namespaces.
    void inject(SAMMileageSettings SAMMileageSettings);

    // Each chat type gets its own entry; none reaches another type's members through this
    // interface.
    void inject(ChatContacts activity);

    void inject(ChatListings activity);

    void inject(ChatMessageThread activity);

    void inject(ChatNewMessage activity);

    // OneDayCodeController and OneDayCodeDisplayController are separate overloads, each filling
    // only its own type's members.
    void inject(OneDayCodeController activity);

    void inject(OneDayCodeDisplayController activity);

    // OOAForm is imported from the MySchedule package and injected like any other listed type.
    void inject(OOAForm activity);

    // Lockbox and LockboxGen4 from the ble package each have an overload; the chosen one follows
    // the static type of the expression passed.
    void inject(Lockbox lockbox);

    // A LockboxGen4 passed under its own static type reaches this overload, which sets every
    // member visible on LockboxGen4 and its supertypes.
    void inject(LockboxGen4 lockbox);
}
