/*
 * Supplies the dependency graph with one request object per server operation. Each @Provides
 * method wraps a Dagger-injected response callback in a new call object, and @Singleton makes the
 * component keep and reuse that object. A handful of providers also store what they built in
 * instance fields, so matching getters can hand the same object back outside injection; those
 * getters return null until their provider has run on that very instance. A static counter is
 * raised when the listings-settings get or update provider runs and lowered by decreaseAPICalls,
 * is shared by all instances, and never goes below zero. Four provider-like methods carry no
 * annotations and build objects only when called directly.
 */
package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.CreateAppointmentResponse;
import com.pelvatro.sentrismartv2.interfaces.GetAppointmentTypesResponse;
import com.pelvatro.sentrismartv2.interfaces.IncrementalAgentResponse;
import com.pelvatro.sentrismartv2.interfaces.RescheduleItineraryResponse;
import com.pelvatro.sentrismartv2.interfaces.UpdateAppointmentResponse;
import com.pelvatro.sentrismartv2.tasks.AddClientCall;
import com.pelvatro.sentrismartv2.tasks.AddNewListingCall;
import com.pelvatro.sentrismartv2.tasks.AddPropertyForClientCall;
import com.pelvatro.sentrismartv2.tasks.AddSKSSContactCall;
import com.pelvatro.sentrismartv2.tasks.AddShowingRuleCall;
import com.pelvatro.sentrismartv2.tasks.AgentsClientsCall;
import com.pelvatro.sentrismartv2.tasks.AppointmentDetailsCall;
import com.pelvatro.sentrismartv2.tasks.AppointmentHistoryCall;
import com.pelvatro.sentrismartv2.tasks.CancelApptWithSamCall;
import com.pelvatro.sentrismartv2.tasks.CancelShowingRequestCall;
import com.pelvatro.sentrismartv2.tasks.ChatCenterMultipleAgentsCall;
import com.pelvatro.sentrismartv2.tasks.ChatCenterMultipleListingsCall;
import com.pelvatro.sentrismartv2.tasks.ChatNewMessageSearchCall;
import com.pelvatro.sentrismartv2.tasks.CheckReciprocalAgentCall;
import com.pelvatro.sentrismartv2.tasks.CompleteLockboxInstallCall;
import com.pelvatro.sentrismartv2.tasks.ConfirmRescheduleItineraryCall;
import com.pelvatro.sentrismartv2.tasks.ConfirmShowingCall;
import com.pelvatro.sentrismartv2.tasks.CreateAppointmentCall;
import com.pelvatro.sentrismartv2.tasks.CreateAttachmentsCall;
import com.pelvatro.sentrismartv2.tasks.CreateOfferCall;
import com.pelvatro.sentrismartv2.tasks.DeclineShowingCall;
import com.pelvatro.sentrismartv2.tasks.DeleteAttachmentsCall;
import com.pelvatro.sentrismartv2.tasks.DeleteListingCall;
import com.pelvatro.sentrismartv2.tasks.DeleteMileageTrackingItemCall;
import com.pelvatro.sentrismartv2.tasks.DeleteOfferAttachmentsCall;
import com.pelvatro.sentrismartv2.tasks.DeleteOfferCall;
import com.pelvatro.sentrismartv2.tasks.DeleteSKSSContactCall;
import com.pelvatro.sentrismartv2.tasks.DeleteScheduleLinkCall;
import com.pelvatro.sentrismartv2.tasks.DeleteShowingRuleCall;
import com.pelvatro.sentrismartv2.tasks.DenyRescheduleItineraryCall;
import com.pelvatro.sentrismartv2.tasks.EditListingCall;
import com.pelvatro.sentrismartv2.tasks.ElasticAgentsCall;
import com.pelvatro.sentrismartv2.tasks.ElasticCoListingAgentsCall;
import com.pelvatro.sentrismartv2.tasks.ElasticListingsCall;
import com.pelvatro.sentrismartv2.tasks.ElasticMyListingsCall;
import com.pelvatro.sentrismartv2.tasks.EmailOfferSummaryCall;
import com.pelvatro.sentrismartv2.tasks.GetAgentOfficeMembers;
import com.pelvatro.sentrismartv2.tasks.GetAppointmentCall;
import com.pelvatro.sentrismartv2.tasks.GetAppointmentRouteCall;
import com.pelvatro.sentrismartv2.tasks.GetAppointmentTypesCall;
import com.pelvatro.sentrismartv2.tasks.GetAppointmentTypesMyScheduleCall;
import com.pelvatro.sentrismartv2.tasks.GetAttachmentsCall;
import com.pelvatro.sentrismartv2.tasks.GetAttachmentsUrlsCall;
import com.pelvatro.sentrismartv2.tasks.GetCancellationReasonsCall;
import com.pelvatro.sentrismartv2.tasks.GetClientActivityCall;
import com.pelvatro.sentrismartv2.tasks.GetClientAppointmentsCall;
import com.pelvatro.sentrismartv2.tasks.GetClientByIdCall;
import com.pelvatro.sentrismartv2.tasks.GetClientFeedbackCall;
import com.pelvatro.sentrismartv2.tasks.GetClientListCall;
import com.pelvatro.sentrismartv2.tasks.GetClientPropertiesCall;
import com.pelvatro.sentrismartv2.tasks.GetClientsCall;
import com.pelvatro.sentrismartv2.tasks.GetItinerariesCall;
import com.pelvatro.sentrismartv2.tasks.GetItinerariesCallPast;
import com.pelvatro.sentrismartv2.tasks.GetItineraryAvailableTimeForListingCall;
import com.pelvatro.sentrismartv2.tasks.GetItineraryAvailableTimeForListingsCall;
import com.pelvatro.sentrismartv2.tasks.GetListingByIdCall;
import com.pelvatro.sentrismartv2.tasks.GetListingCall;
import com.pelvatro.sentrismartv2.tasks.GetListingsSettingsCall;
import com.pelvatro.sentrismartv2.tasks.GetListingsSummaryCall;
import com.pelvatro.sentrismartv2.tasks.GetLockboxCall;
import com.pelvatro.sentrismartv2.tasks.GetLockboxCallV2;
import com.pelvatro.sentrismartv2.tasks.GetLockboxInstallForListing;
import com.pelvatro.sentrismartv2.tasks.GetLockboxPermissionCall;
import com.pelvatro.sentrismartv2.tasks.GetNearByListingsElastic;
import com.pelvatro.sentrismartv2.tasks.GetNewListingOptionsCall;
import com.pelvatro.sentrismartv2.tasks.GetNotificationRecipientsCall;
import com.pelvatro.sentrismartv2.tasks.GetNylasUrlCall;
import com.pelvatro.sentrismartv2.tasks.GetPropertyListCall;
import com.pelvatro.sentrismartv2.tasks.GetRPRTokenCall;
import com.pelvatro.sentrismartv2.tasks.GetRetrieveListingData;
import com.pelvatro.sentrismartv2.tasks.GetSAMMileageSettingsCall;
import com.pelvatro.sentrismartv2.tasks.GetSAMMileagesCall;
import com.pelvatro.sentrismartv2.tasks.GetSAMSettingsCall;
import com.pelvatro.sentrismartv2.tasks.GetSamMessagesCall;
import com.pelvatro.sentrismartv2.tasks.GetSamMessagesCountCall;
import com.pelvatro.sentrismartv2.tasks.GetSamMileagesReportCall;
import com.pelvatro.sentrismartv2.tasks.GetScheduleLinkCall;
import com.pelvatro.sentrismartv2.tasks.GetSchedulingConflictsOnDateCall;
import com.pelvatro.sentrismartv2.tasks.GetShowingAgentListCall;
import com.pelvatro.sentrismartv2.tasks.GetShowingRulesCall;
import com.pelvatro.sentrismartv2.tasks.GetShowingSettingsForListingAndAgentCall;
import com.pelvatro.sentrismartv2.tasks.GetShowingsForDateCall;
import com.pelvatro.sentrismartv2.tasks.GetShowingsForDateRangeCall;
import com.pelvatro.sentrismartv2.tasks.GetSuggestedRoutesCall;
import com.pelvatro.sentrismartv2.tasks.GetSyncFilterCall;
import com.pelvatro.sentrismartv2.tasks.GooglePlacesSearchCall;
import com.pelvatro.sentrismartv2.tasks.IncrementalAgentCall;
import com.pelvatro.sentrismartv2.tasks.ItineraryEmailCall;
import com.pelvatro.sentrismartv2.tasks.ItineraryFindOptimizedRouteCall;
import com.pelvatro.sentrismartv2.tasks.LinkClientsCall;
import com.pelvatro.sentrismartv2.tasks.LockboxAccessedBleCall;
import com.pelvatro.sentrismartv2.tasks.OfferExportCall;
import com.pelvatro.sentrismartv2.tasks.OfferLinkCall;
import com.pelvatro.sentrismartv2.tasks.OfferStatusChangeCall;
import com.pelvatro.sentrismartv2.tasks.OffersListCall;
import com.pelvatro.sentrismartv2.tasks.PostSAMMileagesCall;
import com.pelvatro.sentrismartv2.tasks.RequestMultipleShowingsCall;
import com.pelvatro.sentrismartv2.tasks.ResendShowingRequestCall;
import com.pelvatro.sentrismartv2.tasks.RoomGuideCall;
import com.pelvatro.sentrismartv2.tasks.ScheduleShowingCall;
import com.pelvatro.sentrismartv2.tasks.SearchElasticListings;
import com.pelvatro.sentrismartv2.tasks.SearchPropertiesCall;
import com.pelvatro.sentrismartv2.tasks.SendNotificationCall;
import com.pelvatro.sentrismartv2.tasks.ShowingsCall;
import com.pelvatro.sentrismartv2.tasks.ShowingsForDateCall;
import com.pelvatro.sentrismartv2.tasks.StopNylasSyncCall;
import com.pelvatro.sentrismartv2.tasks.UnlinkClientCall;
import com.pelvatro.sentrismartv2.tasks.UpdateAppointmentCall;
import com.pelvatro.sentrismartv2.tasks.UpdateAppointmentV2Call;
import com.pelvatro.sentrismartv2.tasks.UpdateAttachmentsCall;
import com.pelvatro.sentrismartv2.tasks.UpdateClientCall;
import com.pelvatro.sentrismartv2.tasks.UpdateListingsSettingsCall;
import com.pelvatro.sentrismartv2.tasks.UpdateLocationForSAMV2Call;
import com.pelvatro.sentrismartv2.tasks.UpdateOfferCall;
import com.pelvatro.sentrismartv2.tasks.UpdateOptimizedRouteCall;
import com.pelvatro.sentrismartv2.tasks.UpdateSAMMileageSettings;
import com.pelvatro.sentrismartv2.tasks.UpdateSKSSContactCall;
import com.pelvatro.sentrismartv2.tasks.UpdateSamMessageCall;
import com.pelvatro.sentrismartv2.tasks.UpdateSyncFilterCall;
import com.pelvatro.sentrismartv2.tasks.UploadFileToGcpPresignedUrl;
import com.pelvatro.sentrismartv2.tasks.VerifyNylasCodeCall;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Singleton;

@Module
public class
ApiService {
    /**
     * Takes no arguments, so Dagger can construct this class whenever ApiService is requested.
     * Nothing is cached until a provider method runs on the resulting object.
     */
    @Inject
    public ApiService() {
    }

    /**
     * Assigned only by provideChatCenterMultipleAgentsCall just before it returns. It therefore
     * holds the same object the component caches for that type, or null before the provider has
     * run here.
     */
    private ChatCenterMultipleAgentsCall chatCenterMultipleAgentsCall;
    /**
     * Filled the same way, by provideChatCenterMultipleListingsCall; it stays null until that
     * provider runs on this instance.
     */
    private ChatCenterMultipleListingsCall chatCenterMultipleListingsCall;
    /**
     * Set by provideChatNewMessageSearchCall and read back through getChatNewMessageSearchCall;
     * null beforehand.
     */
    private ChatNewMessageSearchCall chatNewMessageSearchCall;
    /**
     * Filled by provideGetElasticListingByID. The field, getter and provider names differ, but all
     * three refer to the one ElasticListingsCall binding, which Dagger matches by return type.
     */
    private ElasticListingsCall elasticListingCall;
    /**
     * Built from a RescheduleItineraryResponse rather than an ApiResponse, as is the confirm
     * counterpart on the next line.
     */
    private DenyRescheduleItineraryCall denyRescheduleItineraryCall;
    private ConfirmRescheduleItineraryCall confirmRescheduleItineraryCall;
    /**
     * Kept by provideGetPropertyListCall; getPropertyListCall returns it unchanged, including null
     * before that provider runs.
     */
    private GetPropertyListCall propertyListCall;
    /**
     * Holds the object created around an IncrementalAgentResponse by provideIncrementalAgentCall.
     */
    private IncrementalAgentCall incrementalAgentCall;
    /**
     * Stored by provideUpdateListingsSettingsCall. That provider also raises currentAPICalls when
     * it runs.
     */
    private UpdateListingsSettingsCall updateListingsSettingsCall;

    /**
     * Static, so every ApiService instance reads and writes one shared value. Only
     * provideGetListingsSettingsCall and provideUpdateListingsSettingsCall raise it, and only
     * decreaseAPICalls lowers it. Example: both providers run once, giving 2; one decreaseAPICalls
     * call leaves 1.
     */
    private static int currentAPICalls;

    /**
     * Lowers the shared counter by one but never below zero. Example: a counter at 1 drops to 0,
     * and a second call leaves it at 0 instead of -1.
     */
    public static void decreaseAPICalls() {
        // The else branch covers a counter already at 0 or less and sets it to exactly 0; a value
        // of -2, for instance, becomes 0 rather than -3.
        if(currentAPICalls > 0)
            currentAPICalls--;
        else currentAPICalls = 0;
    }

    /**
     * Reports the shared counter clamped at zero through Math.max. A stored 3 reads as 3, while
     * any negative value would read as 0.
     */
    public static int getCurrentAPICalls() {
        return Math.max(currentAPICalls, 0);
    }

    /**
     * Reads the cached field only. It never creates the call, so it returns null if the matching
     * provider has not yet run on this instance.
     */
    public ChatCenterMultipleAgentsCall getChatCenterMultipleAgentsCall() {
        return chatCenterMultipleAgentsCall;
    }

    /**
     * Same rule as the getter above, here for the object stored by
     * provideChatCenterMultipleListingsCall.
     */
    public ChatCenterMultipleListingsCall getChatCenterMultipleListingsCall() {
        return chatCenterMultipleListingsCall;
    }

    /**
     * Returns what provideChatNewMessageSearchCall last stored on this instance, or null.
     */
    public ChatNewMessageSearchCall getChatNewMessageSearchCall() {
        return chatNewMessageSearchCall;
    }

    /**
     * Gives back the RescheduleItineraryResponse-based call built by
     * provideConfirmRescheduleItineraryCall, or null before that runs.
     */
    public ConfirmRescheduleItineraryCall getConfirmRescheduleItineraryCall() {
        return confirmRescheduleItineraryCall;
    }

    /**
     * Returns the deny-side counterpart stored by provideDenyRescheduleItineraryCall.
     */
    public DenyRescheduleItineraryCall getDenyRescheduleItineraryCall() {
        return denyRescheduleItineraryCall;
    }

    /**
     * Returns the ElasticListingsCall assigned in provideGetElasticListingByID; the getter name
     * does not match that provider's name.
     */
    public ElasticListingsCall getElasticListingCall() { return elasticListingCall; }

    /**
     * Returns the IncrementalAgentCall cached by provideIncrementalAgentCall, or null before it
     * runs.
     */
    public IncrementalAgentCall getIncrementalAgentCall() {
        return incrementalAgentCall;
    }

    /**
     * Both branches of the conditional yield propertyListCall, so the result is just the field:
     * null until provideGetPropertyListCall has run here.
     */
    public GetPropertyListCall getPropertyListCall() { return propertyListCall == null? null : propertyListCall; }

    /**
     * Returns the object stored by provideUpdateListingsSettingsCall; reading it does not touch
     * currentAPICalls.
     */
    public UpdateListingsSettingsCall getUpdateListingsSettingsCall() {
        return updateListingsSettingsCall;
    }

    @Singleton
    @Provides
    public AddClientCall provideAddClientCall(ApiResponse apiResponse) {
        return new AddClientCall(apiResponse);
    }

    /**
     * Needs only the ApiResponse binding; Dagger reports a missing-binding error at compile time
     * if the graph cannot supply one.
     */
    @Singleton
    @Provides
    public AddNewListingCall provideAddNewListingCall(ApiResponse apiResponse) {
        return new AddNewListingCall(apiResponse);
    }

    /**
     * Keeps no reference in a field, so no getter exposes it; code that needs it must have
     * AddPropertyForClientCall injected.
     */
    @Singleton
    @Provides
    public AddPropertyForClientCall provideAddPropertyForClientCall(ApiResponse apiResponse) {
        return new AddPropertyForClientCall(apiResponse);
    }

    @Singleton
    @Provides
    public AddSKSSContactCall provideAddSKSSContactCall(ApiResponse apiResponse) {
        return new AddSKSSContactCall(apiResponse);
    }

    @Singleton
    @Provides
    public AddShowingRuleCall provideAddShowingRuleCall(ApiResponse apiResponse) {
        return new AddShowingRuleCall(apiResponse);
    }

    @Singleton
    @Provides
    public AgentsClientsCall provideAgentsClientsCall(ApiResponse apiResponse) {
        return new AgentsClientsCall(apiResponse);
    }

    /**
     * The method name differs from the AppointmentDetailsCall type it returns; callers request the
     * type, and Dagger ignores the method name.
     */
    @Singleton
    @Provides
    public AppointmentDetailsCall provideAppointmentDetailCall(ApiResponse apiResponse) {
        return new AppointmentDetailsCall(apiResponse);
    }

    @Singleton
    @Provides
    public AppointmentHistoryCall provideAppointmentHistoryCall(ApiResponse apiResponse) {
        return new AppointmentHistoryCall(apiResponse);
    }

    /**
     * Built once per component from ApiResponse, like the other scoped providers that cache
     * nothing here.
     */
    @Singleton
    @Provides
    public CancelApptWithSamCall provideCancelApptWithSamCall(ApiResponse apiResponse) {
        return new CancelApptWithSamCall(apiResponse);
    }

    @Singleton
    @Provides
    public CancelShowingRequestCall provideCancelShowingRequestCall(ApiResponse apiResponse) {
        return new CancelShowingRequestCall(apiResponse);
    }

    /**
     * Assigning the field before returning lets getChatCenterMultipleAgentsCall hand back the
     * exact object the component caches. A direct, non-Dagger call would replace the field with a
     * fresh object.
     */
    @Singleton
    @Provides
    public ChatCenterMultipleAgentsCall provideChatCenterMultipleAgentsCall(ApiResponse apiResponse) {
        chatCenterMultipleAgentsCall = new ChatCenterMultipleAgentsCall(apiResponse);
        return chatCenterMultipleAgentsCall;
    }

    /**
     * Same store-then-return pattern, feeding getChatCenterMultipleListingsCall.
     */
    @Singleton
    @Provides
    public ChatCenterMultipleListingsCall provideChatCenterMultipleListingsCall(ApiResponse apiResponse) {
        chatCenterMultipleListingsCall = new ChatCenterMultipleListingsCall(apiResponse);
        return chatCenterMultipleListingsCall;
    }

    @Singleton
    @Provides
    public ChatNewMessageSearchCall provideChatNewMessageSearchCall(ApiResponse apiResponse) {
        chatNewMessageSearchCall = new ChatNewMessageSearchCall(apiResponse);
        return chatNewMessageSearchCall;
    }

    @Singleton
    @Provides
    public CheckReciprocalAgentCall provideCheckReciprocalAgentCall(ApiResponse apiResponse) {
        return new CheckReciprocalAgentCall(apiResponse);
    }

    @Singleton
    @Provides
    public CompleteLockboxInstallCall provideCompleteLockboxInstallCall(ApiResponse apiResponse) {
        return new CompleteLockboxInstallCall(apiResponse);
    }

    /**
     * Depends on RescheduleItineraryResponse instead of ApiResponse, so results go through that
     * separate callback type. The object is also kept for getConfirmRescheduleItineraryCall.
     */
    @Singleton
    @Provides
    public ConfirmRescheduleItineraryCall provideConfirmRescheduleItineraryCall(RescheduleItineraryResponse rescheduleItineraryResponse) {
        confirmRescheduleItineraryCall = new ConfirmRescheduleItineraryCall(rescheduleItineraryResponse);
        return confirmRescheduleItineraryCall;
    }

    @Singleton
    @Provides
    public ConfirmShowingCall provideConfirmShowingCall(ApiResponse apiResponse) {
        return new ConfirmShowingCall(apiResponse);
    }

    /**
     * Takes the dedicated CreateAppointmentResponse binding rather than ApiResponse; the graph
     * must provide that type for the component to compile.
     */
    @Singleton
    @Provides
    public CreateAppointmentCall provideCreateAppointmentCall(CreateAppointmentResponse createAppointmentResponse) {
        return new CreateAppointmentCall(createAppointmentResponse);
    }

    @Singleton
    @Provides
    public CreateAttachmentsCall provideCreateAttachmentsCall(ApiResponse apiResponse) {
        return new CreateAttachmentsCall(apiResponse);
    }

    @Singleton
    @Provides
    public CreateOfferCall provideCreateOfferCall(ApiResponse apiResponse) {
        return new CreateOfferCall(apiResponse);
    }

    @Singleton
    @Provides
    public DeclineShowingCall provideDeclineShowingCall(ApiResponse apiResponse) {
        return new DeclineShowingCall(apiResponse);
    }

    @Singleton
    @Provides
    public DeleteAttachmentsCall provideDeleteAttachmentsCall(ApiResponse apiResponse) {
        return new DeleteAttachmentsCall(apiResponse);
    }

    @Singleton
    @Provides
    public DeleteListingCall provideDeleteListingCall(ApiResponse apiResponse) {
        return new DeleteListingCall(apiResponse);
    }

    @Singleton
    @Provides
    public DeleteMileageTrackingItemCall provideDeleteMileageTrackingItemCall(ApiResponse apiResponse) {
        return new DeleteMileageTrackingItemCall(apiResponse);
    }

    /**
     * The method name omits the Call suffix of the returned DeleteOfferAttachmentsCall; only the
     * return type matters to Dagger.
     */
    @Singleton
    @Provides
    public DeleteOfferAttachmentsCall provideDeleteOfferAttachments(ApiResponse apiResponse) {
        return new DeleteOfferAttachmentsCall(apiResponse);
    }

    @Singleton
    @Provides
    public DeleteOfferCall provideDeleteOfferCall(ApiResponse apiResponse) {
        return new DeleteOfferCall(apiResponse);
    }

    @Singleton
    @Provides
    public DeleteSKSSContactCall provideDeleteSKSSContactCall(ApiResponse apiResponse) {
        return new DeleteSKSSContactCall(apiResponse);
    }

    @Singleton
    @Provides
    public DeleteScheduleLinkCall provideDeleteScheduleLinkCall(ApiResponse apiResponse) {
        return new DeleteScheduleLinkCall(apiResponse);
    }

    @Singleton
    @Provides
    public DeleteShowingRuleCall provideDeleteShowingRuleCall(ApiResponse apiResponse) {
        return new DeleteShowingRuleCall(apiResponse);
    }

    /**
     * Mirrors the confirm provider: it uses the same RescheduleItineraryResponse type and stores
     * its result for getDenyRescheduleItineraryCall.
     */
    @Singleton
    @Provides
    public DenyRescheduleItineraryCall provideDenyRescheduleItineraryCall(RescheduleItineraryResponse rescheduleItineraryResponse) {
        denyRescheduleItineraryCall = new DenyRescheduleItineraryCall(rescheduleItineraryResponse);
        return denyRescheduleItineraryCall;
    }

    @Singleton
    @Provides
    public EditListingCall provideEditListingCall(ApiResponse apiResponse) {
        return new EditListingCall(apiResponse);
    }

    @Singleton
    @Provides
    public ElasticAgentsCall provideElasticAgentsCall(ApiResponse apiResponse) {
        return new ElasticAgentsCall(apiResponse);
    }

    @Singleton
    @Provides
    public ElasticCoListingAgentsCall provideElasticCoListingAgentsCall(ApiResponse apiResponse) {
        return new ElasticCoListingAgentsCall(apiResponse);
    }

    @Singleton
    @Provides
    public EmailOfferSummaryCall provideEmailOfferSummaryCall(ApiResponse apiResponse) {
        return new EmailOfferSummaryCall(apiResponse);
    }

    /**
     * The returned GetAgentOfficeMembers lacks a Call suffix while the method name adds one;
     * injection sites ask for GetAgentOfficeMembers.
     */
    @Singleton
    @Provides
    public GetAgentOfficeMembers provideGetAgentOfficeMembersCall(ApiResponse apiResponse) {
        return new GetAgentOfficeMembers(apiResponse);
    }

    @Singleton
    @Provides
    public GetAppointmentCall provideGetAppointmentCall(ApiResponse apiResponse) {
        return new GetAppointmentCall(apiResponse);
    }

    public GetAppointmentRouteCall provideGetAppointmentRouteCall(ApiResponse apiResponse) {
        return new GetAppointmentRouteCall(apiResponse);
    }

    /**
     * Accepts a GetAppointmentTypesResponse even though the parameter is named apiResponse; that
     * type, not ApiResponse, must be bound in the graph.
     */
    @Singleton
    @Provides
    public GetAppointmentTypesCall provideGetAppointmentTypesCall(GetAppointmentTypesResponse apiResponse) {
        return new GetAppointmentTypesCall(apiResponse);
    }

    /**
     * Shares the GetAppointmentTypesResponse dependency with the provider above but yields a
     * distinct GetAppointmentTypesMyScheduleCall binding.
     */
    @Singleton
    @Provides
    public GetAppointmentTypesMyScheduleCall provideGetAppointmentTypesMyScheduleCall(GetAppointmentTypesResponse apiResponse) {
        return new GetAppointmentTypesMyScheduleCall(apiResponse);
    }

    /**
     * Returns GetAttachmentsCall from a method named without the Call suffix; the binding is
     * matched by type.
     */
    @Singleton
    @Provides
    public GetAttachmentsCall provideGetAttachments(ApiResponse apiResponse) {
        return new GetAttachmentsCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetAttachmentsUrlsCall provideGetAttachmentsUrls(ApiResponse apiResponse) {
        return new GetAttachmentsUrlsCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetCancellationReasonsCall provideGetCancellationReasonsCall(ApiResponse apiResponse) {
        return new GetCancellationReasonsCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetClientActivityCall provideGetClientActivityCall(ApiResponse apiResponse) {
        return new GetClientActivityCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetClientAppointmentsCall provideGetClientAppointmentsCall(ApiResponse apiResponse) {
        return new GetClientAppointmentsCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetClientByIdCall provideGetClientByIdCall(ApiResponse apiResponse) {
        return new GetClientByIdCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetClientFeedbackCall provideGetClientFeedbackCall(ApiResponse apiResponse) {
        return new GetClientFeedbackCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetClientListCall provideGetClientListCall(ApiResponse apiResponse) {
        return new GetClientListCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetClientPropertiesCall provideGetClientPropertiesCall(ApiResponse apiResponse) {
        return new GetClientPropertiesCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetClientsCall provideGetClientsCall(ApiResponse apiResponse) {
        return new GetClientsCall(apiResponse);
    }

    /**
     * Provides ElasticListingsCall and caches it in elasticListingCall, so the method name, field
     * and getter all differ from one another.
     */
    @Singleton
    @Provides
    public ElasticListingsCall provideGetElasticListingByID(ApiResponse apiResponse) {
        elasticListingCall = new ElasticListingsCall(apiResponse);
        return elasticListingCall;
    }

    @Singleton
    @Provides
    public ElasticMyListingsCall provideGetElasticMyListings(ApiResponse apiResponse) {
        return new ElasticMyListingsCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetItinerariesCall provideGetItinerariesCall(ApiResponse apiResponse) {
        return new GetItinerariesCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetItinerariesCallPast provideGetItinerariesCallPast(ApiResponse apiResponse) {
        return new GetItinerariesCallPast(apiResponse);
    }

    /**
     * Carries no Dagger annotations, so it is not part of the graph; each direct call returns a
     * new object.
     */
    public GetItineraryAvailableTimeForListingCall provideGetItineraryAvailableTimeForListingCall(ApiResponse apiResponse) {
        return new GetItineraryAvailableTimeForListingCall(apiResponse);
    }

    /**
     * Also unannotated, and distinct from the singular-listing method above only in the type it
     * constructs.
     */
    public GetItineraryAvailableTimeForListingsCall provideGetItineraryAvailableTimeForListingsCall(ApiResponse apiResponse) {
        return new GetItineraryAvailableTimeForListingsCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetListingByIdCall provideGetListingById(ApiResponse apiResponse) {
        return new GetListingByIdCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetListingCall provideGetListingCall(ApiResponse apiResponse) {
        return new GetListingCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetListingsSettingsCall provideGetListingsSettingsCall(ApiResponse apiResponse) {
        // Raises the shared counter before construction, and only when the provider runs; under
        // @Singleton that is once per component, not once per use of the returned object. If the
        // constructor threw, the count would already be one higher.
        currentAPICalls++;
        return new GetListingsSettingsCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetListingsSummaryCall provideGetListingsSummaryCall(ApiResponse apiResponse) {
        return new GetListingsSummaryCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetLockboxCall provideGetLockboxCall(ApiResponse apiResponse) {
        return new GetLockboxCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetLockboxCallV2 provideGetLockboxCallV2(ApiResponse apiResponse) {
        return new GetLockboxCallV2(apiResponse);
    }

    @Singleton
    @Provides
    public GetLockboxInstallForListing provideGetLockboxInstallForListing(ApiResponse apiResponse) {
        return new GetLockboxInstallForListing(apiResponse);
    }

    /**
     * Unannotated one-liner, so Dagger never invokes it; each direct caller receives a fresh
     * GetLockboxPermissionCall.
     */
    public GetLockboxPermissionCall provideGetLockboxPermissionCall(ApiResponse apiResponse) {return new GetLockboxPermissionCall(apiResponse); }

    @Singleton
    @Provides
    public GetNearByListingsElastic provideGetNearByListingsElastic(ApiResponse apiResponse) {
        return new GetNearByListingsElastic(apiResponse);
    }

    @Singleton
    @Provides
    public GetNewListingOptionsCall provideGetNewListingOptionsCall(ApiResponse apiResponse) {
        return new GetNewListingOptionsCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetNotificationRecipientsCall provideGetNotificationRecipientsCall(ApiResponse apiResponse) {
        return new GetNotificationRecipientsCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetNylasUrlCall provideGetNylasUrlCall(ApiResponse apiResponse) { return new GetNylasUrlCall(apiResponse); }

    /**
     * Caches the new object in propertyListCall before returning, which is what makes
     * getPropertyListCall non-null afterwards.
     */
    @Singleton
    @Provides
    public GetPropertyListCall provideGetPropertyListCall(ApiResponse apiResponse) {
        propertyListCall = new GetPropertyListCall(apiResponse);
        return propertyListCall;
    }

    /**
     * The parameter is named response, but it is the same ApiResponse type as elsewhere.
     */
    @Singleton
    @Provides
    public GetRetrieveListingData provideGetRetrieveListingData(ApiResponse response) {
        return new GetRetrieveListingData(response);
    }

    /**
     * The method name spells SAMMileageReport while the returned type is GetSamMileagesReportCall;
     * only the type is used for matching.
     */
    @Singleton
    @Provides
    public GetSamMileagesReportCall provideGetSAMMileageReportCall(ApiResponse apiResponse) {
        return new GetSamMileagesReportCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetSAMMileageSettingsCall provideGetSAMMileageSettingsCall(ApiResponse apiResponse) {
        return new GetSAMMileageSettingsCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetSAMMileagesCall provideGetSAMMileagesCall(ApiResponse apiResponse) {
        return new GetSAMMileagesCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetSAMSettingsCall provideGetSAMSettingsCall(ApiResponse apiResponse) {
        return new GetSAMSettingsCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetSamMessagesCall provideGetSamMessagesCall(ApiResponse apiResponse) {
        return new GetSamMessagesCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetSamMessagesCountCall provideGetSamMessagesCountCall(ApiResponse apiResponse) {
        return new GetSamMessagesCountCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetScheduleLinkCall provideGetScheduleLinkCall(ApiResponse apiResponse) {
        return new GetScheduleLinkCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetSchedulingConflictsOnDateCall provideGetSchedulingConflictsOnDateCall(ApiResponse apiResponse) {
        return new GetSchedulingConflictsOnDateCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetShowingAgentListCall provideGetShowingAgentListCall(ApiResponse apiResponse) {
        return new GetShowingAgentListCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetShowingRulesCall provideGetShowingRulesCall(ApiResponse apiResponse) {
        return new GetShowingRulesCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetShowingSettingsForListingAndAgentCall provideGetShowingSettingsForListingAndAgentCall(ApiResponse apiResponse) {
        return new GetShowingSettingsForListingAndAgentCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetShowingsForDateCall provideGetShowingsForDateCall(ApiResponse apiResponse) {
        return new GetShowingsForDateCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetShowingsForDateRangeCall provideGetShowingsForDateRangeCall(ApiResponse apiResponse) {
        return new GetShowingsForDateRangeCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetSuggestedRoutesCall provideGetSuggestedRoutesCall(ApiResponse apiResponse) {
        return new GetSuggestedRoutesCall(apiResponse);
    }

    @Singleton
    @Provides
    public GetSyncFilterCall provideGetSyncFilterCall(ApiResponse apiResponse) {
        return new GetSyncFilterCall(apiResponse);
    }

    @Singleton
    @Provides
    public GooglePlacesSearchCall provideGooglePlacesSearchCall(ApiResponse apiResponse) {
        return new GooglePlacesSearchCall(apiResponse);
    }

    /**
     * Takes IncrementalAgentResponse rather than ApiResponse and stores the result for
     * getIncrementalAgentCall.
     */
    @Singleton
    @Provides
    public IncrementalAgentCall provideIncrementalAgentCall(IncrementalAgentResponse apiResponse) {
        incrementalAgentCall = new IncrementalAgentCall(apiResponse);
        return incrementalAgentCall;
    }

    @Singleton
    @Provides
    public ItineraryEmailCall provideItineraryEmailCall(ApiResponse apiResponse) {
        return new ItineraryEmailCall(apiResponse);
    }

    @Singleton
    @Provides
    public ItineraryFindOptimizedRouteCall provideItineraryFindOptimizedRouteCall(ApiResponse apiResponse) {
        return new ItineraryFindOptimizedRouteCall(apiResponse);
    }

    @Singleton
    @Provides
    public LinkClientsCall provideLinkClientsCall(ApiResponse apiResponse) {
        return new LinkClientsCall(apiResponse);
    }

    @Singleton
    @Provides
    public LockboxAccessedBleCall provideLockboxAccessedBleCall(ApiResponse apiResponse) {
        return new LockboxAccessedBleCall(apiResponse);
    }

    @Singleton
    @Provides
    public OfferExportCall provideOfferExportCall(ApiResponse apiResponse) {
        return new OfferExportCall(apiResponse);
    }

    @Singleton
    @Provides
    public OfferLinkCall provideOfferLinkCall(ApiResponse apiResponse) {
        return new OfferLinkCall(apiResponse);
    }

    @Singleton
    @Provides
    public OfferStatusChangeCall provideOfferStatusChangeCall(ApiResponse apiResponse) {
        return new OfferStatusChangeCall(apiResponse);
    }

    @Singleton
    @Provides
    public OffersListCall provideOffersListCall(ApiResponse apiResponse) {
        return new OffersListCall(apiResponse);
    }

    @Singleton
    @Provides
    public PostSAMMileagesCall providePostSAMMileagesCall(ApiResponse apiResponse) {
        return new PostSAMMileagesCall(apiResponse);
    }


    /**
     * Method and type names differ: it provides GetRPRTokenCall.
     */
    @Singleton
    @Provides
    public GetRPRTokenCall provideRPRTokenCall(ApiResponse response){
        return new GetRPRTokenCall(response);
    }

    @Singleton
    @Provides
    public RequestMultipleShowingsCall provideRequestMultipleShowings(ApiResponse apiResponse) {
        return new RequestMultipleShowingsCall(apiResponse);
    }

    @Singleton
    @Provides
    public ResendShowingRequestCall provideResendShowingRequestCall(ApiResponse apiResponse) {
        return new ResendShowingRequestCall(apiResponse);
    }

    @Singleton
    @Provides
    public RoomGuideCall provideRoomGuideCall(ApiResponse apiResponse) {
        return new RoomGuideCall(apiResponse);
    }

    @Singleton
    @Provides
    public ScheduleShowingCall provideScheduleShowingCall(ApiResponse apiResponse) {return new ScheduleShowingCall(apiResponse); }

    @Singleton
    @Provides
    public SearchElasticListings provideSearchElasticListings(ApiResponse apiResponse) {
        return new SearchElasticListings(apiResponse);
    }

    @Singleton
    @Provides
    public SearchPropertiesCall provideSearchPropertiesCall(ApiResponse apiResponse) {
        return new SearchPropertiesCall(apiResponse);
    }

    @Singleton
    @Provides
    public SendNotificationCall provideSendNotificationCall(ApiResponse apiResponse) {
        return new SendNotificationCall(apiResponse);
    }

    /**
     * Needs a ScheduleDashboard as well as an ApiResponse. Because the binding is scoped, the
     * dashboard supplied on the first request stays inside the cached ShowingsCall for the life of
     * the component.
     */
    @Singleton
    @Provides
    public ShowingsCall provideShowingsCall(ScheduleDashboard scheduleDashboard, ApiResponse apiResponse) {
        return new ShowingsCall(scheduleDashboard, apiResponse);
    }

    /**
     * Same two dependencies and the same fixed-at-first-creation rule as ShowingsCall, applied to
     * ShowingsForDateCall.
     */
    @Singleton
    @Provides
    public ShowingsForDateCall provideShowingsForDateCall(ScheduleDashboard scheduleDashboard, ApiResponse apiResponse) {
        return new ShowingsForDateCall(scheduleDashboard, apiResponse);
    }

    @Singleton
    @Provides
    public StopNylasSyncCall provideStopNylasSyncCall(ApiResponse apiResponse) {
        return new StopNylasSyncCall(apiResponse);
    }

    @Singleton
    @Provides
    public UnlinkClientCall provideUnlinkClientCall(ApiResponse apiResponse) {
        return new UnlinkClientCall(apiResponse);
    }

    /**
     * Uses the dedicated UpdateAppointmentResponse, while the V2 provider below takes the general
     * ApiResponse.
     */
    @Singleton
    @Provides
    public UpdateAppointmentCall provideUpdateAppointmentCall(UpdateAppointmentResponse updateAppointmentResponse){
        return new UpdateAppointmentCall(updateAppointmentResponse);
    }


    /**
     * The V2 call is a separate type and binding, so both update calls can be injected side by
     * side.
     */
    @Singleton
    @Provides
    public UpdateAppointmentV2Call provideUpdateAppointmentV2Call(ApiResponse apiResponse){
        return new UpdateAppointmentV2Call(apiResponse);
    }

    @Singleton
    @Provides
    public UpdateAttachmentsCall provideUpdateAttachmentsCall(ApiResponse apiResponse){
        return new UpdateAttachmentsCall(apiResponse);
    }

    @Singleton
    @Provides
    public UpdateClientCall provideUpdateClientCall(ApiResponse apiResponse){
        return new UpdateClientCall(apiResponse);
    }

    /**
     * Raises currentAPICalls first, then builds and stores the call for
     * getUpdateListingsSettingsCall. If construction failed, the counter would already be raised
     * while the field stayed unchanged.
     */
    @Singleton
    @Provides
    public UpdateListingsSettingsCall provideUpdateListingsSettingsCall(ApiResponse apiResponse){
        currentAPICalls++;
        updateListingsSettingsCall = new UpdateListingsSettingsCall(apiResponse);
        return updateListingsSettingsCall;
    }

    /**
     * Scoped one-line provider built around ApiResponse; it keeps no cached field.
     */
    @Singleton
    @Provides
    public UpdateLocationForSAMV2Call provideUpdateLocationForSAMV2Call(ApiResponse apiResponse) {return new UpdateLocationForSAMV2Call(apiResponse);}

    @Singleton
    @Provides
    public UpdateOfferCall provideUpdateOfferCall(ApiResponse apiResponse){
        return new UpdateOfferCall(apiResponse);
    }

    @Singleton
    @Provides
    public UpdateOptimizedRouteCall provideUpdateOptimizedRouteCall(ApiResponse apiResponse){
        return new UpdateOptimizedRouteCall(apiResponse);
    }

    @Singleton
    @Provides
    public UpdateSAMMileageSettings provideUpdateSAMMileageSettings(ApiResponse apiResponse){
        return new UpdateSAMMileageSettings(apiResponse);
    }

    @Singleton
    @Provides
    public UpdateSKSSContactCall provideUpdateSKSSContactCall(ApiResponse apiResponse){
        return new UpdateSKSSContactCall(apiResponse);
    }

    @Singleton
    @Provides
    public UpdateSamMessageCall provideUpdateSamMessageCall(ApiResponse apiResponse){
        return new UpdateSamMessageCall(apiResponse);
    }

    @Singleton
    @Provides
    public UpdateSyncFilterCall provideUpdateSyncFilterCall(ApiResponse apiResponse){
        return new UpdateSyncFilterCall(apiResponse);
    }

    /**
     * Named provideUploadToGcpPresignedUrlCall but returns UploadFileToGcpPresignedUrl; injection
     * sites request that type.
     */
    @Singleton
    @Provides
    public UploadFileToGcpPresignedUrl provideUploadToGcpPresignedUrlCall(ApiResponse apiResponse) {return new UploadFileToGcpPresignedUrl(apiResponse);}

    /**
     * Last scoped provider. Like most here, it builds one object per component from ApiResponse
     * and keeps no reference on this instance.
     */
    @Singleton
    @Provides
    public VerifyNylasCodeCall provideVerifyNylasCodeCall(ApiResponse apiResponse){
        return new VerifyNylasCodeCall(apiResponse);
    }
}
