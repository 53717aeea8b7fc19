/*
 * Shows one offer made on a listing: a header built from the listing and from the buyer's agent or
 * out-of-area agent, then the offer terms, the net-sheet figures, the attachments and the answered
 * custom fields, with a status dropdown. The caller must call initialize before the view is
 * created, because onCreateView runs initView, which reads currentOfferObj, currentListing and
 * completeCustomFieldList. Picking a status sends a status-change call with this controller as its
 * ApiResponse, and deliverResponse then passes the position and the picked status to the Callback.
 * The edit button pushes MyListingsHandleOffer with this controller as its OnDataSendToView, and
 * sendData passes that screen's reload actions on to the Callback.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers;

import com.bumptech.glide.request.RequestOptions;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AttachmentAdapter;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.ObjectAdapter;
import com.pelvatro.sentrismartv2.adapters.OfferCustomFieldAdapter;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.DateHelper;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.helpers.UtilsHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.SKSSAgent;
import com.pelvatro.sentrismartv2.skssgateway.models.SKSSCompany;
import com.pelvatro.sentrismartv2.skssgateway.models.SKSSOOAAgent;
import com.pelvatro.sentrismartv2.skssgateway.models.offers.Attachment;
import com.pelvatro.sentrismartv2.skssgateway.models.offers.CustomField;
import com.pelvatro.sentrismartv2.skssgateway.models.offers.CustomFieldsResponse;
import com.pelvatro.sentrismartv2.skssgateway.models.offers.Offer;
import com.pelvatro.sentrismartv2.skssgateway.models.offers.OfferListObject;
import com.pelvatro.sentrismartv2.tasks.OfferStatusChangeCall;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Inject;

import android.text.TextUtils;

public class MyListingsOfferDetails extends Controller implements ApiResponse, OnDataSendToView {
    public final static String TAG_MY_LISTINGS_OFFER_DETAILS = "MyListingsOfferDetailsController";

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.profileIv)
    ImageView profileIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.associationTv)
    TextView associationTv;
    @BindView(R.id.numberTv)
    TextView numberTv;
    @BindView(R.id.emailTv)
    TextView emailTv;
    @BindView(R.id.timeSubmittedTv)
    TextView timeSubmittedTv;
    @BindView(R.id.statusSpinner)
    AutoCompleteTextView statusSpinner;
    @BindView(R.id.offerPriceLabel)
    TextView offerPriceLabel;
    @BindView(R.id.offerPriceTv)
    TextView offerPriceTv;
    @BindView(R.id.financingTypeLabel)
    TextView financingTypeLabel;
    @BindView(R.id.financingTypeTv)
    TextView financingTypeTv;
    @BindView(R.id.closingDateLabel)
    TextView closingDateLabel;
    @BindView(R.id.closingDateTv)
    TextView closingDateTv;
    @BindView(R.id.contingenciesLabel)
    TextView contingenciesLabel;
    @BindView(R.id.contingenciesTv)
    TextView contingenciesTv;
    @BindView(R.id.concessionsLabel)
    TextView concessionsLabel;
    @BindView(R.id.concessionsTv)
    TextView concessionsTv;
    @BindView(R.id.notesLabel)
    TextView notesLabel;
    @BindView(R.id.notesTv)
    TextView notesTv;
    @BindView(R.id.attachmentsLabel)
    TextView attachmentsLabel;
    @BindView(R.id.attachmentRv)
    RecyclerView attachmentRv;
    @BindView(R.id.customFieldsRv)
    RecyclerView customFieldsRv;
    @BindView(R.id.buyerAgentLabel)
    TextView buyerAgentLabel;
    @BindView(R.id.netsheetText)
    TextView netsheetText;
    @BindView(R.id.loanPayoffLabel)
    TextView loanPayoffLabel;
    @BindView(R.id.loanPayoffText)
    TextView loanPayoffText;
    @BindView(R.id.agentTotalCommissionLabel)
    TextView agentTotalCommissionLabel;
    @BindView(R.id.agentTotalCommissionText)
    TextView agentTotalCommissionText;
    @BindView(R.id.closingCostsLabel)
    TextView closingCostsLabel;
    @BindView(R.id.closingCostsText)
    TextView closingCostsText;
    @BindView(R.id.taxesAndFeesLabel)
    TextView taxesAndFeesLabel;
    @BindView(R.id.taxesAndFeesText)
    TextView taxesAndFeesText;
    @BindView(R.id.estimatedNetProfitLabel)
    TextView estimatedNetProfitLabel;
    @BindView(R.id.estimatedNetProfitText)
    TextView estimatedNetProfitText;

    /**
     * Every custom field the caller knows of. It is filtered into actualCustomFieldList for
     * display and passed unchanged to the edit screen.
     */
    List<CustomField> completeCustomFieldList;
    /**
     * Parallel to customFieldsResponses: the answer at index i belongs to the field at index i.
     */
    List<CustomField> actualCustomFieldList;
    List<CustomFieldsResponse> customFieldsResponses;
    OfferListObject currentOfferObj;
    private MyListingsSettingsResponse settings;

    /**
     * Index of this offer in the caller's list, sent back unchanged in updateStatus.
     */
    int currentPosition;
    /**
     * Status last picked in the dropdown. It is set before the network call, so deliverResponse
     * reports the picked value rather than the offer's stored status.
     */
    String currentStatus;

    AttachmentAdapter attachmentAdapter;
    OfferCustomFieldAdapter fieldAdapter;

    private Callback callback;
    private MyListingsSettingsResponse.Listing currentListing;

    /**
     * Implemented by the owning list screen, which hears about status changes and reload requests
     * from here.
     */
    public interface Callback{
        void updateStatus(int position, String status);
        void reloadList();
        void reloadListRedirect(String offerId);
    }

    /**
     * Null until onCreateView runs appComponent.inject, so the status listener only works after
     * the view exists.
     */
    @Inject ApiService apiService;

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.my_listings_offer_details, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // The views are bound before initView runs, because every populate step writes into them.
        ButterKnife.bind(this, view);

        SentriSmart application = (SentriSmart) getApplicationContext();
        SentriSmart.appComponent.inject(this);

        ((MainActivity)getActivity()).displayNavBar(true);
        ((MainActivity)getActivity()).hideAllIcons();

        titleTv.setText(AppData.getLanguageText("offer_details"));

        initView();
        return view;
    }

    /**
     * Returns this so the call can be chained into a router transaction. settings must be
     * non-null, since its listing is read right away.
     */
    public MyListingsOfferDetails initialize(OfferListObject offerObj, int position,
                                             List<CustomField> completeCustomFieldList,
                                             MyListingsSettingsResponse settings,
                                             Callback callback){
        this.currentOfferObj = offerObj;
        this.completeCustomFieldList = completeCustomFieldList;
        this.settings = settings;
        this.currentListing = settings.getListing();
        this.currentPosition = position;
        this.callback = callback;
        this.actualCustomFieldList = new ArrayList<>();
        this.customFieldsResponses  = new ArrayList<>();

        return this;
    }

    /**
     * Runs once from onCreateView and again after an edit redirect; each run rebuilds the text,
     * the adapters and the status listener.
     */
    public void initView(){
        populateLabels();
        initializeHeader();
        populateTextViews();
        setUpRecyclerViews();

        ArrayList<String> statusList = AppData.getOfferStatusList();

        ObjectAdapter adapter = new ObjectAdapter(getActivity(), statusList);

        UtilsHelper.tintOfferStatusView(statusSpinner, currentOfferObj.getOffer().getStatus(), getActivity());
        statusSpinner.setText(currentOfferObj.getOffer().getStatus());
        currentStatus = currentOfferObj.getOffer().getStatus();
        statusSpinner.setAdapter(adapter);
        // With no input type, no keyboard opens, so the view works only as a pick list over
        // statusList.
        statusSpinner.setInputType(InputType.TYPE_NULL);
        // The tint changes at once, but the Callback hears of the change only when deliverResponse
        // gets the server's response.
        statusSpinner.setOnItemClickListener((parent, view, position, id) -> {
            currentStatus = statusList.get(position);
            UtilsHelper.tintOfferStatusView(statusSpinner, statusList.get(position), getActivity());

            apiService.provideOfferStatusChangeCall(this)
                    .execute(currentOfferObj.getOffer().getId(), statusList.get(position));
        });
    }

    private void populateLabels(){
        offerPriceLabel.setText(AppData.getLanguageText("offerprice"));
        financingTypeLabel.setText(AppData.getLanguageText("financingtype"));
        closingDateLabel.setText(AppData.getLanguageText("closingdate"));
        concessionsLabel.setText(AppData.getLanguageText("concessions"));
        contingenciesLabel.setText(AppData.getLanguageText("contingencies"));
        notesLabel.setText(AppData.getLanguageText("notes"));
        attachmentsLabel.setText(AppData.getLanguageText("attachments"));
        buyerAgentLabel.setText(AppData.getLanguageText("buyeragent"));

        netsheetText.setText(AppData.getLanguageText("netsheet"));
        loanPayoffLabel.setText(AppData.getLanguageText("loanpayoffs"));
        agentTotalCommissionLabel.setText(AppData.getLanguageText("agenttotalcommission"));
        closingCostsLabel.setText(AppData.getLanguageText("closingcosts"));
        taxesAndFeesLabel.setText(AppData.getLanguageText("taxesandfees"));
        estimatedNetProfitLabel.setText(AppData.getLanguageText("estimatednetprofit"));
    }

    private void initializeHeader(){
        addressTv.setText(currentListing.getFullAddress());

        // Becomes, for example, "MLS# 12345", or the localized n/a text when the listing has no
        // MLS number.
        String mls = "";
        if(currentListing.getMlsNumber() == null)
            mls = AppData.getLanguageText("na");
        else
            mls = "MLS# " + currentListing.getMlsNumber();

        // Gives "price | MLS part". A null price shows a plain "0" rather than going through
        // formatPrice.
        priceTv.setText(String.format("%s | %s",
                (currentListing.getPrice() == null)? "0" : UtilsHelper.formatPrice(currentListing.getPrice()),
                mls));

        SKSSAgent agent = currentOfferObj.getAgent();
        SKSSOOAAgent ooaa = currentOfferObj.getOoaa();

        // A registered agent is used ahead of an out-of-area agent. If neither is set, the contact
        // views keep their layout text.
        if(agent != null){
            nameTv.setText(agent.getName());

            // The agent's company field is mapped into an SKSSCompany; a null result shows n/a in
            // place of a name.
            SKSSCompany company = ModelMapperHelper.getObject(SKSSCompany.class, agent.getCompany());

            if(company != null){
                associationTv.setText(company.getName());
            } else {
                associationTv.setText(AppData.getLanguageText("na"));
            }

            numberTv.setText(agent.getContactNumber());
            emailTv.setText(agent.getEmailAddress());

            // A photo loads only for a non-empty URL, cropped into a circle.
            if(agent.getPhotoUrl() != null && !agent.getPhotoUrl().isEmpty()){
                Glide.with(getActivity())
                        .load(agent.getPhotoUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .into(profileIv);
            }
        } else if(ooaa != null) {
            nameTv.setText(ooaa.getFullName());
            associationTv.setText(AppData.getLanguageText("outofareatext"));
            numberTv.setText(ooaa.getCellPhoneNumber());
            emailTv.setText(ooaa.getEmailAddress());
        }
    }

    private void populateTextViews(){
        offerPriceTv.setText(UtilsHelper.formatPrice(currentOfferObj.getOffer().getPrice()));
        financingTypeTv.setText(currentOfferObj.getOffer().getFinancingType());

        // Server timestamps are read as UTC and shown in the user's own time zone.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        SimpleDateFormat displayFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.getDefault());
        displayFormat.setTimeZone(TimeZone.getTimeZone(AppData.getUserTimeZone()));

        String timeSubmitted = DateHelper.formatDate(currentOfferObj.getOffer().getUtcCreated(),
                utcFormat,
                displayFormat);
        String closingDate = DateHelper.formatDate(currentOfferObj.getOffer().getClosingDate(),
                utcFormat,
                displayFormat);

        // The display form is "MM/dd/yyyy hh:mm aa", so the text before the first space is just
        // the date. Null or empty output shows n/a.
        closingDateTv.setText(!TextUtils.isEmpty(closingDate)? closingDate.split(" ")[0] : AppData.getLanguageText("na"));
        timeSubmittedTv.setText(TextUtils.isEmpty(timeSubmitted)? AppData.getLanguageText("na") : timeSubmitted);
        concessionsTv.setText(currentOfferObj.getOffer().getConcessions());
        contingenciesTv.setText(currentOfferObj.getOffer().getContingencies());
        notesTv.setText(currentOfferObj.getOffer().getNotes());

        loanPayoffText.setText(UtilsHelper.formatPrice(currentOfferObj.getOffer().getLoanPayoffs()));
        agentTotalCommissionText.setText(UtilsHelper.formatPrice(currentOfferObj.getOffer().getAgentTotalCommission()));
        closingCostsText.setText(UtilsHelper.formatPrice(currentOfferObj.getOffer().getClosingCosts()));
        taxesAndFeesText.setText(UtilsHelper.formatPrice(currentOfferObj.getOffer().getTaxesAndFees()));

        // Null amounts count as 0 here, so calculateNetSheet always gets five numbers, even when
        // the lines above show null values.
        double netSheet = MyListingsHandleOffer.calculateNetSheet(
                (currentOfferObj.getOffer().getPrice() != null)? currentOfferObj.getOffer().getPrice().doubleValue() : 0,
                (currentOfferObj.getOffer().getLoanPayoffs() != null)? currentOfferObj.getOffer().getLoanPayoffs().doubleValue() : 0,
                (currentOfferObj.getOffer().getAgentTotalCommission() != null)? currentOfferObj.getOffer().getAgentTotalCommission().doubleValue() : 0,
                (currentOfferObj.getOffer().getClosingCosts() != null)? currentOfferObj.getOffer().getClosingCosts().doubleValue() : 0,
                (currentOfferObj.getOffer().getTaxesAndFees() != null)? currentOfferObj.getOffer().getTaxesAndFees().doubleValue() : 0);

        estimatedNetProfitText.setText(UtilsHelper.formatPrice(Double.valueOf(netSheet)));
    }

    private void setUpRecyclerViews(){
        // Fresh lists are made so that a second initView does not add the fields to the ones from
        // the earlier run.
        actualCustomFieldList = new ArrayList<>();
        customFieldsResponses = new ArrayList<>();

        attachmentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        customFieldsRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Clicking a row downloads that attachment and then offers to share it. getActivity must
        // be non-null, or requireNonNull throws.
        attachmentAdapter = new AttachmentAdapter(currentOfferObj.getOffer().getAttachments(),
                (view, position, attachments) -> {
                    Attachment attachment = attachments.get(position);
                    downloadAttachment(Objects.requireNonNull(getActivity()), attachment.getUrl(), attachment.getFileName(), attachment.getMimeType());
                });

        // With no attachments the adapter is never attached and the section label is hidden.
        if(currentOfferObj.getOffer().getAttachments() != null && !currentOfferObj.getOffer().getAttachments().isEmpty()){
            attachmentRv.setAdapter(attachmentAdapter);
        } else {
            attachmentsLabel.setVisibility(View.GONE);
        }

        Offer offer = currentOfferObj.getOffer();

        // Fields keep the order of completeCustomFieldList. Only fields whose id is a key in the
        // offer's response map are shown, each paired with its answer.
        if(offer.getCustomFieldsResponses() != null){
            for(CustomField field : completeCustomFieldList){
                if(offer.getCustomFieldsResponses().containsKey(field.getId())){
                    actualCustomFieldList.add(field);
                    customFieldsResponses.add(offer.getCustomFieldsResponses().get(field.getId()));
                }
            }
        }

        // The rows are for display only; the click handler does nothing.
        fieldAdapter = new OfferCustomFieldAdapter(actualCustomFieldList,
                customFieldsResponses,
                0,
                (view, position, customField, customFieldsResponse) -> {

                });

        customFieldsRv.setAdapter(fieldAdapter);
    }

    /**
     * Queues the file into public Downloads, named by title, and shares it once the download is
     * finished. The receiver unregisters itself on the completion broadcast for its own download.
     * Broadcasts for other downloads are ignored, and a failed download is not shared.
     */
    public static void downloadAttachment(Activity activity, String downloadUrl, String title, String mimeType) {
        // A one-element array lets the receiver read the id that enqueue assigns later. The
        // receiver is registered before enqueue, so the completion broadcast cannot arrive before
        // it is listening.
        final long[] expectedId = {-1};
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the completion broadcast for this download is handled.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downloadId != expectedId[0]) return;
                activity.unregisterReceiver(this);
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Uri fileUri = downloadManager.getUriForDownloadedFile(downloadId);
                if (fileUri == null) return;

                shareDownloadedAttachment(activity, fileUri, mimeType);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl))
                .setTitle(title)
                .setMimeType(mimeType)
                .setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);

        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The receiver compares each broadcast's download id with this value.
        expectedId[0] = downloadManager.enqueue(request);
    }

    @Override
    public void deliverResponse(ApiResponseModel apiResponseModel) {
        String type = apiResponseModel.getType();

        if(type.equals(OfferStatusChangeCall.OFFER_STATUS_CHANGE)){
            // Reports currentStatus, the value picked in the dropdown, for the row at
            // currentPosition.
            callback.updateStatus(currentPosition, currentStatus);
        }
    }

    /**
     * Package-visible entry point to the private share step.
     */
    static void shareDownloadedAttachment(Activity activity, Uri fileUri, String mimeType) {
        shareAttachment(activity, fileUri, mimeType);
    }

    private static void shareAttachment(Activity activity, Uri fileUri, String mimeType) {
        // Grants read access on the downloaded file's URI to this app's own package.
        activity.grantUriPermission(activity.getApplicationContext().getPackageName(), fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The flag lets the chooser start even when the context is not showing an activity.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // The MIME type comes from the content resolver for this URI.
        shareIntent.setDataAndType(fileUri, activity.getContentResolver().getType(fileUri));
        activity.startActivity(Intent.createChooser(shareIntent, "Share Attachment"));
    }

    @OnClick(R.id.editBtn)
    public void onEditButtonClicked(){
        // This controller is passed in as the data receiver, so the edit screen's results come
        // back through sendData.
        MyListingsHandleOffer handleOffer = new MyListingsHandleOffer();
        handleOffer.initialize(settings.getListing(),
                currentOfferObj.getOffer(),
                completeCustomFieldList,
                this,
                -1.0);

        getRouter().pushController(
                RouterTransaction.with(handleOffer)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("MyListingsHandleOfferController"));
    }

    @Override
    public void onError(Throwable throwable) {
        // A null throwable is ignored; anything else is logged to analytics. The dropdown keeps
        // the picked status, and the Callback is not told.
        if(throwable != null){
            LogHelper.logExceptionEventAnalytics(new Exception(throwable),
                    this.getClass().getName(),
                    true);
        }
    }

    @Override
    public void sendData(String action, Bundle data) {
        // After a redirect the owner is given this offer's id, and this screen rebuilds from
        // currentOfferObj. Actions other than the two named are ignored.
        if(action.equals("reloadListRedirect")){
            callback.reloadListRedirect(currentOfferObj.getOffer().getId());
            initView();
        } else if(action.equals("reloadList")){
            callback.reloadList();
        }
    }
}
