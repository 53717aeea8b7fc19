/*
 * Runs a screen where the user swipes through showing, listing, agent and partner details in a
 * ViewPager carousel, then moves on to ManuallyEndShowingConfirm. onCreateView picks a builder by
 * senderAction: "schedule" runs loadListing from the ShowingsRecord, and any other value runs
 * getPropertyInfo to set selectedProperty and then inflateCarousel. The populate methods read
 * those two fields and the static RetrieveListingData store. A per-second CountDownTimer hides the
 * activity's timer icon once the configured showing minutes have passed. Callbacks supply a
 * Firebase Storage lockbox photo, room guide data for two buttons and a partner asset, and a
 * receiver handles firmware and visit broadcasts.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.PhotoViewerActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.PartnerServiceRecord;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.adapters.ThirdPartyAdapter;
import com.pelvatro.sentrismartv2.adapters.ThirdPartyRecord;
import com.pelvatro.sentrismartv2.ble.LockboxGen4;
import com.pelvatro.sentrismartv2.ble.Scan;
import com.pelvatro.sentrismartv2.components.CarouselPicker;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.MobileAccessCodeDisplayController;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.RoomGuidePreviewBottomSheet;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.ScanQrCodeBottomSheet;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DoAudio.DoAudioApiService;
import com.pelvatro.sentrismartv2.data.DoAudio.DoAudioModel;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.data.RetrieveListingData;
import com.pelvatro.sentrismartv2.data.response.RoomGuidesResponse;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.tasks.DownloadListingTask;
import com.pelvatro.sentrismartv2.tasks.UploadAppSettingsCall;
import com.pelvatro.sentrismartv2.tools.Api;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Conductor controller. Conductor rebuilds it after process death through the Bundle constructor,
 * so every other constructor and initialize write their inputs into the args.
 */
public class ManuallyEndShowing extends Controller {
    public static final String TAG_END_SHOWING = "ManuallyEndShowingController";

    /**
     * The appointment and listing being shown. It is read directly on the schedule path, and it
     * stays null when only the one-argument constructor was used.
     */
    private ShowingsRecord showingsRecord;
    /**
     * Carried through the args and passed on unchanged to ManuallyEndShowingConfirm. This class
     * never reads its value itself.
     */
    private Boolean agentCalendar;
    /**
     * Chooses the build path. Only the exact string "schedule" selects the appointment slides, and
     * any other non-null value selects the lockbox-property slides.
     */
    private String senderAction;
    /**
     * Static, so it is shared by all instances. showMessage(String) dismisses it first if it is
     * showing, so that dialog is not stacked under the new one.
     */
    public static MaterialDialog propertySummaryDialog;
    private ArrayList<ThirdPartyRecord> thirdParties;
    private ThirdPartyRecord thirdPartyData;
    public com.pelvatro.sentrismartv2.components.CarouselPicker.CarouselViewAdapter mViewAdapter;
    /**
     * Set by getPropertyInfo on the lockbox path and stays null on the schedule path. Address,
     * agent, room guide and partner-asset code check it before they use it.
     */
    public PropertyRecord selectedProperty;
    /**
     * Numeric listing ID taken from the first room guide in a non-QR lookup. The QR scan handler
     * compares scanned IDs against it to spot a code from another listing.
     */
    BigInteger mNumericListingID;
    /**
     * Request code that onRequestPermissionsResult checks before it caches the photo.
     */
    private static final int FULL_SCREEN_MODE = 999;
    private List<String> lockboxTypes;

    /** Firmware Update variables */
    public final static String FIREBASE_APP_NAME = "images";
    /**
     * Seconds that swapUpdateToSpinner waits for a firmware confirmation before it shows the
     * failure dialog. The timer gets 60 * 1000 = 60000 ms.
     */
    private static final int FIRMWARE_UPDATE_ADV_TIMEOUT = 60;
    private static final int FIRMWARE_COMPLETED_TIMER = 3;
    /**
     * Private static and only ever set to true, in showFirmwareCompleteDialog. Once a confirmation
     * has arrived, later advertising timeouts in this process skip the failure dialog.
     */
    private static boolean bGotBoxUpdateAdvertisement = false;
    /**
     * Static, so the progress dialog outlives this controller's view. The receiver's progress
     * updates reach it only while it is non-null.
     */
    private static MaterialDialog firmwareUpdateDialog   = null;
    /**
     * Static result dialog. showFirmwareCompleteDialog checks it so that a second result dialog is
     * not opened while one is already showing.
     */
    private static MaterialDialog firmwareCompleteDialog = null;

    /**
     * Bound by ButterKnife.bind in onCreateView. Both carousel builders set its adapter, so they
     * must run after that bind.
     */
    @BindView(R.id.viewContentPagerList)
    ViewPager viewPager;
    @BindView(R.id.springDotsIndicator)
    SpringDotsIndicator dotsIndicator;

    /**
     * These lockbox-slide views are looked up in populateLockboxInformation from the lockbox
     * slide, not from the controller root. They stay null when that slide is never built.
     */
    TextView lockboxAddress;
    TextView lockboxType;
    TextView textViewInstructionsNote;
    TextView userImagePlaceHolder;
    ScrollView content;
    TextView noteText;
    TextView titleText;
    ImageView imageUser;
    ProgressBar uploadPhotoSpinner;
    ProgressBar lockboxSpinner;
    /**
     * Firebase object path of the last successful photo download.
     */
    String objectName;
    /**
     * Raw bytes of the downloaded lockbox photo. setupCache decodes them, and the photo viewer
     * opened from loadSuccess gets the same array.
     */
    byte[] result;
    /**
     * Set when the user taps confirm on the progress dialog. After that, this instance opens
     * neither the progress dialog nor the result dialog.
     */
    private boolean bFirmwareDialogDismissed = false;
    private CountDownTimer tmrTimeOutUpdateAdvertising = null;
    /**
     * Filled by the partner asset request. The enabled direct-offer click handler reads its
     * showcase URL at click time.
     */
    private DoAudioModel.Asset asset = null;
    /**
     * Firebase app named by FIREBASE_APP_NAME. setUpFireBase reuses it or creates it, and
     * downloadObject uses it to pick the storage bucket.
     */
    private FirebaseApp app;
    /**
     * listingID and assocId are read in populateLockboxInformation and joined into the photo
     * object path by imageConfig.
     */
    private String listingID;
    private String assocId;
    private String mCurrentPhotoPath;

    /**
     * Created by startEOSTimer in onCreateView. Both onDestroyView and cancelEOSTimer cancel it.
     */
    private CountDownTimer cdtCountDownTimer = null;

    /**
     * Static root of the most recently inflated instance's layout, assigned on each onCreateView.
     */
    public static View view;

    /**
     * Shown while the carousel is built and hidden by both builders once the adapter is set.
     */
    @BindView(R.id.endShowingSpinner)
    ProgressBar spinner;
    @BindView(R.id.doneButton)
    Button doneButton;

    /**
     * Shared parser for appointment timestamps. populateShowingSlide2 sets it to UTC before it
     * parses, and getDuration reuses it afterwards.
     */
    private SimpleDateFormat mysqlFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    private SimpleDateFormat dtShowingDateFormat = new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.getDefault());
    /**
     * Formats the showing time with the device zone's short name, for example "2:30PM EST", after
     * the UTC start has been parsed.
     */
    private SimpleDateFormat dtShowingTimeFormat = new SimpleDateFormat("h:mmaa z", Locale.getDefault());
    private SimpleDateFormat dtCreatedDateFormat = new SimpleDateFormat("MMMM d, yyyy hh:mmaa", Locale.getDefault());

    /**
     * Room guide buttons, assigned in populateSlide2. setVisibility and the room guide callbacks
     * use them.
     */
    AppCompatTextView buttonRoomGuide;
    AppCompatTextView buttonScanQRCode;

    /**
     * Lowercased translations, resolved once per instance. loadListing and the slide methods
     * lowercase getAgentType() and compare it with these, so the match ignores case on both sides.
     */
    private final String APPOINTMENT_TYPE_LISTING   = AppData.getLanguageText("listing").toLowerCase();
    private final String APPOINTMENT_TYPE_SHOWING   = AppData.getLanguageText("realtor").toLowerCase();
    private final String APPOINTMENT_TYPE_BOTH      = AppData.getLanguageText("both").toLowerCase();

    /**
     * Room guide data from the last non-QR lookup. The open-room-guide button does nothing while
     * this is null.
     */
    RoomGuidesResponse record = null;


    /**
     * Path used when a showing record is already in hand. saveArgs runs last so the args hold the
     * final field values.
     */
    public ManuallyEndShowing(ShowingsRecord record, Boolean agentCalendar, String senderAction){
        this.showingsRecord = record;
        this.agentCalendar = agentCalendar;
        this.senderAction = senderAction;
        saveArgs();
    }

    /**
     * Leaves showingsRecord and agentCalendar null. Gson writes the null record as JSON null, and
     * the Bundle constructor reads it back as null.
     */
    public ManuallyEndShowing(String senderAction){
        this.senderAction = senderAction;
        saveArgs();
    }

    public ManuallyEndShowing(Bundle args) {
        super(args);
        // Restored by Conductor from what the other constructors and initialize kept in the args.
        this.showingsRecord = new Gson().fromJson(args.getString("SHOWINGS_RECORD"), ShowingsRecord.class);
        // The cast gives null when the key is absent or was saved as null.
        this.agentCalendar = (Boolean) args.getSerializable("AGENT_CALENDAR");
        this.senderAction = args.getString("SENDER_ACTION");
    }

    /**
     * The key names must match the ones the Bundle constructor reads. Each constructor and
     * initialize call this after assigning fields, so restored state matches the latest inputs.
     */
    private void saveArgs() {
        getArgs().putString("SHOWINGS_RECORD", new Gson().toJson(showingsRecord));
        getArgs().putSerializable("AGENT_CALENDAR", agentCalendar);
        getArgs().putString("SENDER_ACTION", senderAction);
    }

    @OnClick(R.id.doneButton)
    public void onClicked(){
        // Same push that the activity timer icon performs in onCreateView. The tag lets the router
        // find this confirm controller.
        getRouter().pushController(RouterTransaction.with(new ManuallyEndShowingConfirm(showingsRecord, agentCalendar))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ManuallyEndShowingConfirmController"));
    }

    /**
     * Decodes the downloaded bytes, shows them, writes a quality-100 JPEG copy to a new file in
     * the public Pictures directory, then enables tap-to-view. An IOException is only printed, and
     * the image stays shown and loadSuccess still runs.
     */
    private void setupCache() {
        final Bitmap bmap = BitmapFactory.decodeByteArray(result, 0, result.length);
        imageUser.setImageBitmap(bmap);
        File file = null;

        try {
            file = createImageFile();
            FileOutputStream fOut = new FileOutputStream(file);
            bmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        } catch (IOException e) {
            e.printStackTrace();
        }
        loadSuccess();
    }

    /**
     * The prefix is "SK_" plus the current time to the second and an underscore. createTempFile
     * appends its own unique part, so two calls in the same second still get separate files. The
     * absolute path is kept in mCurrentPhotoPath.
     */
    private File createImageFile() throws IOException {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "SK_" + timeStamp;

        File image = File.createTempFile(
                imageFileName +   "_",  /* prefix */
                ".jpg",     /* suffix */
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)      /* directory */
        );

        this.mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Fills the lockbox slide on the schedule path. The listing and association IDs are read
     * before setUpFireBase, because imageConfig builds the photo path from them during that call.
     */
    private void populateLockboxInformation(View view ) {

        listingID = RetrieveListingData.getListingID();
        assocId = RetrieveListingData.getAssocId();

        titleText = (TextView) view.findViewById(R.id.select_type_text);
        lockboxType = (TextView) view.findViewById(R.id.lockboxType);
        noteText = (TextView) view.findViewById(R.id.text_note);
        textViewInstructionsNote = (TextView) view.findViewById(R.id.textViewInstructionsNote);
        lockboxSpinner = (ProgressBar) view.findViewById(R.id.spinner);
        content = (ScrollView) view.findViewById(R.id.content);
        uploadPhotoSpinner = (ProgressBar) view.findViewById(R.id.uploadPhotoSpinner);
        imageUser = (ImageView) view.findViewById(R.id.imageUser);
        lockboxAddress = (TextView) view.findViewById(R.id.lockboxAddress);
        userImagePlaceHolder = (TextView) view.findViewById(R.id.userImagePlaceHolder);

        // Starts the photo download. The download's callbacks later update imageUser and
        // uploadPhotoSpinner, which were bound just above.
        setUpFireBase();

        lockboxAddress.setText(showingsRecord.getListing().getFullAddress());
        titleText.setText(AppData.getLanguageText("lockboxtype"));
        noteText.setText(AppData.getLanguageText("lockboxinstructions"));

        // When any link in the record, listing or instructions chain is null, both texts fall back
        // to the "noneprovided" translation.
        if(showingsRecord != null && showingsRecord.getListing() != null && showingsRecord.getListing().getShowingInstructions() != null) {
            String lockboxInstruction = showingsRecord.getListing().getShowingInstructions().getShowingInstructionsLockboxInstructions();
            if(lockboxInstruction != null && !lockboxInstruction.equalsIgnoreCase("")) {
                textViewInstructionsNote.setText(lockboxInstruction);
            } else {
                textViewInstructionsNote.setText(AppData.getLanguageText("noneprovided"));
            }
            String lockoxType = showingsRecord.getListing().getShowingInstructions().getShowingLockboxType();
            if(lockoxType != null && !lockoxType.equalsIgnoreCase("")) {
                // The stored lockbox type is used as a language key, so its translated label is
                // shown rather than the raw value.
                lockboxType.setText(AppData.getLanguageText(lockoxType));
            } else {
                lockboxType.setText(AppData.getLanguageText("noneprovided"));
            }

        } else {
            textViewInstructionsNote.setText(AppData.getLanguageText("noneprovided"));
            lockboxType.setText(AppData.getLanguageText("noneprovided"));
        }



    }

    /**
     * Hides the upload spinner and makes the photo open full screen. The viewer is pushed as a
     * controller through this router with the raw downloaded bytes.
     */
    private void loadSuccess() {
        uploadPhotoSpinner.setVisibility(View.GONE);
        imageUser.setOnClickListener(l -> {
            PhotoViewerActivity photoViewer = new PhotoViewerActivity();
            photoViewer.setImage(result);
            getRouter().pushController(
                    RouterTransaction.with(photoViewer)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                            .tag("PhotoViewerActivityController"));
        });
    }

    /**
     * Replaces the photo with the bundled placeholder. If a download fails, both the complete and
     * failure listeners in downloadObject call this.
     */
    private void noImageExists() {
        uploadPhotoSpinner.setVisibility(View.GONE);
        Glide.with(getActivity())
                .load(R.drawable.lockbox_location_photo_placeholder)
                .into(imageUser);
    }

    private void noImageExistsDisabled() {
        uploadPhotoSpinner.setVisibility(View.GONE);
    }

    /**
     * Returns the existing "images" Firebase app, or null when none exists.
     */
    private FirebaseApp hasBeenInitialized() {
        // Linear search by name over every Firebase app registered in the application context. The
        // first match wins.
        for (FirebaseApp app : FirebaseApp.getApps(SentriSmart.getContext())) {
            if (app.getName().equals(FIREBASE_APP_NAME)){
                return app;
            }
        }
        return null;
    }

    /**
     * Reads the fields of a services JSON: project ID and storage bucket from project_info, the
     * app ID from the first client's client_info, and the key from that client's first api_key
     * entry. Any missing field throws JSONException, which is printed, and the method returns
     * null.
     */
    private FirebaseOptions getFirebaseOptions(JSONObject jsonObject){
        FirebaseOptions options = null;
        try {
            JSONObject projectInfo = jsonObject.getJSONObject("project_info");
            JSONArray clientArray = jsonObject.getJSONArray("client");
            JSONObject client = clientArray.getJSONObject(0);
            JSONArray apiArray = client.getJSONArray("api_key");
            JSONObject apiObject = apiArray.getJSONObject(0);
            JSONObject clientInfo = client.getJSONObject("client_info");

            options = new FirebaseOptions.Builder()
                    .setProjectId(projectInfo.getString("project_id"))
                    .setStorageBucket(projectInfo.getString("storage_bucket"))
                    .setApplicationId(clientInfo.getString("mobilesdk_app_id"))
                    .setApiKey(apiObject.getString("current_key"))
                    .build();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return options;
    }

    /**
     * Reads the whole bundled asset as UTF-8 and parses it. Returns null when the asset cannot be
     * read or its text is not a JSON object.
     */
    public JSONObject getFirebaseImagesJson(){

        String json = null;
        try {
            InputStream is = getApplicationContext().getAssets().open("listing-photo-google-service.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (Exception e) {
            AppData.debuglog(e.getMessage());
            return null;
        }
        JSONObject obj = null;

        try {
            obj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Reuses the Firebase app named "images" if it is already registered. Otherwise it initializes
     * one from the bundled asset JSON. hasBeenInitialized searches whatever the chat feature
     * switch is. If the options could not be parsed they are null.
     */
    private void setUpFireBase() {

        // The options are parsed on every call, even when an "images" app already exists and the
        // parsed options go unused.
        FirebaseOptions firebaseOptions = getFirebaseOptions(getFirebaseImagesJson());
        if ((app = hasBeenInitialized()) == null) {
            // requireNonNull throws when the controller has no activity, so this must run while
            // attached, as it does from onCreateView.
            app = FirebaseApp.initializeApp(Objects.requireNonNull(getActivity()), firebaseOptions, FIREBASE_APP_NAME);
        }

        imageConfig();
    }

    /**
     * Downloads only when the lockbox location switch is on. With assocId "12" and listingID
     * "345", the object path is "12/345_LBLocation.jpg".
     */
    private void imageConfig() {
        if (AppData.getLockboxLocationFeatureSwitch()) {
            downloadObject(assocId + "/" + listingID + "_LBLocation.jpg");
        }
    }

    public void downloadObject(String objectName) {
        String path = AppData.getLockboxLocationPhotoBucket();
        if (path == null) {
            noImageExists();
            return;
        }
        FirebaseStorage storage = FirebaseStorage.getInstance(app, "gs://" + path);
        // 5 * 1024 * 1024 = 5242880 bytes. getBytes fails for larger objects, and that failure
        // also ends in noImageExists.
        int MAX_FILE_SIZE = 5 * 1024 * 1024;
        storage.getReference(objectName).getBytes(MAX_FILE_SIZE).addOnSuccessListener(bytes -> {
                    // A successful download of zero bytes counts as no image. Only non-empty data
                    // is stored and cached.
                    if (bytes != null && bytes.length != 0) {
                        result = bytes;
                        this.objectName = objectName;
                        setupCache();
                    } else {
                        noImageExists();
                    }

                }
        ).addOnCompleteListener(task -> {
            if (task.getException() != null) {
                noImageExists();
            }
        }).addOnFailureListener(exception -> {
            noImageExists();
        });

    }

    /**
     * Re-checks the showing clock on every attach, so the timer icon is hidden right away if the
     * time ran out while the view was detached.
     */
    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        determineTimerStatus();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        // Also stored in the static view field, which holds only the newest instance's root.
        view = inflater.inflate(R.layout.manually_end_showing_view, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        ((SentriSmart) getApplicationContext()).appComponent.inject(this);

        //Close and remove NFCController
        SentriSmart.removeNFCController();

        //Start End of Showing Timer
        AppData.setShowManualEOSTimer(true);
        // The show flag is set first, because determineTimerStatus hides the icon and cancels the
        // timer whenever that flag is off. The TTL is in minutes.
        startEOSTimer(AppData.getManualEOSTTL());


        // Must precede the carousel builders below, which use viewPager, dotsIndicator, spinner
        // and doneButton. It also wires the @OnClick handler.
        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).hideAllIcons();
        ((MainActivity) getActivity()).setTimerImage();

        // The activity's timer icon becomes a second way to reach the confirm screen. The schedule
        // path and the 2023 switch hide it again below.
        ImageView confirmationView = (ImageView) ((MainActivity) getActivity()).findViewById(R.id.timer_image);
        confirmationView.setOnClickListener(l -> getRouter().pushController(RouterTransaction.with(new ManuallyEndShowingConfirm(showingsRecord, agentCalendar))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ManuallyEndShowingConfirmController")));

        // "schedule" is the only value that takes the appointment path. Any other value, including
        // a different spelling, takes the lockbox-property path. A null senderAction throws here,
        // which happens only when the Bundle constructor got args without it and no initialize().
        if(senderAction.equals("schedule")){
            confirmationView.setVisibility(View.GONE);
            loadListing();
        }else{
            ((MainActivity) getActivity()).displayNavBar(false);
            // Must run before inflateCarousel, because every slide reads selectedProperty for its
            // address and agent data.
            getPropertyInfo();
            inflateCarousel();
        }
        if (AppData.getPassiveFirmwareAwareness()) {
            // Registered only when the passive firmware switch is on. onDestroyView calls the same
            // helper with false for this receiver in every case.
            SentriSmart.registerReceiver(SentriSmart.getContext(), true, mGattUpdateReceiver, makeGattUpdateIntentFilter());
        }

        // Under the 2023 switch the done button replaces the timer icon on the lockbox path. It
        // appears only while a visit is in progress, and the VISITSTATUSCHANGE broadcast hides it
        // when the visit ends.
        if (AppData.getManuallyEndShowing2023() && !senderAction.equals("schedule")) {
            confirmationView.setVisibility(View.GONE);
            if (AppData.getInVisit())
                doneButton.setVisibility(View.VISIBLE);
            doneButton.setText(AppData.getLanguageText("endshowing"));
        }




        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any result other than 0, which is PackageManager.PERMISSION_GRANTED, shows a toast and
        // stops. An empty result array skips the loop and caches the photo.
        if (requestCode == FULL_SCREEN_MODE) {
            for (int grantResult : grantResults) {
                if (grantResult != 0) {
                    Toast.makeText(getActivity(), "Permissions are required to proceed.", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            setupCache();
        }
    }

    /**
     * A room ID that no guide in the list carries is cleared to "", so the preview opens without a
     * preselected room. For example, "7" against guides with IDs "3" and "5" becomes "".
     */
    void openRoomGuildPreview(List<RoomGuidesResponse.RoomGuide> roomGuides, String roomID) {
        if (!roomID.isEmpty()) {
            boolean roomFound = false;
            for (RoomGuidesResponse.RoomGuide element : roomGuides) {
                if (roomID.equals(element.getId())) {
                    roomFound = true;
                    break;
                }
            }
            if (!roomFound) {
                roomID = "";
            }
        }
        // The selection callback is empty, so picking a room changes nothing on this screen.
        new RoomGuidePreviewBottomSheet(s -> {
        }, roomGuides,roomID).show(((MainActivity) getActivity()).getSupportFragmentManager(), MyListingsSettings.class.getSimpleName());
    }

    /**
     * Shows an error dialog with the error image and no action text. Both strings go through the
     * four-argument showMessage, which translates them as language keys.
     */
    public void showError(String title, String message) {
        showMessage(title, message, "", R.drawable.dialog_error_image);
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // Stops the per-second checks, drops the broadcast registration and restores the
        // navigation bar hidden on the lockbox path.
        cdtCountDownTimer.cancel();
        SentriSmart.registerReceiver(SentriSmart.getContext(), false, mGattUpdateReceiver, null);
        ((MainActivity) getActivity()).displayNavBar(true);
    }

    /**
     * Leaves selectedProperty on the first record whose lbsn equals the current lockbox LBSN. When
     * nothing matches, or the list is null or empty, selectedProperty is null.
     */
    public void getPropertyInfo() {
        ArrayList<PropertyRecord> properties = PropertiesData.getItems();
        selectedProperty = null;
        if (properties != null) {
            // Checks records in list order and returns on the first match. A record with a null
            // lbsn is skipped rather than compared.
            for (int i = 0; i < properties.size(); i++) {
                PropertyRecord record = properties.get(i);
                String lbsn = record.lbsn;
                if (lbsn != null && lbsn.equals(LockboxData.getLBSN())) {
                    selectedProperty = record;
                    return;
                }
            }
        }
    }

    /**
     * Lockbox-path builder. The slides are populated before they are added. Page order is the
     * partner slide, only when partner services exist, then showing, listing and agent.
     * populateSlide3 gets false here, so company details stay hidden.
     */
    public void inflateCarousel() {

        // User LayoutInflater
        Context context = getActivity();
        // Applies AppTheme to the activity context before inflating, so the detached slide layouts
        // take that theme's styles.
        context.setTheme(R.style.AppTheme);
        LayoutInflater mLayoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // ArrayList of the layout views
        List<View> pages = new ArrayList<>();

        //Partner Services
        View partnerServicesSlide = mLayoutInflater.inflate(R.layout.manually_end_showing_partner_services_slide, null);

        //Slide 1: Showing Information
        View showingSlide = mLayoutInflater.inflate(R.layout.manually_end_showing_showing_slide, null);

        //Slide 2: Listing Information
        View listingSlide = mLayoutInflater.inflate(R.layout.manually_end_showing_listing_slide, null);

        //Slide 3: Agent Details
        View agentSlide = mLayoutInflater.inflate(R.layout.manually_end_showing_agent_slide, null);

        populateSlide1(showingSlide);
        populateSlide2(listingSlide);
        populateSlide3(agentSlide, false);

        ArrayList<PartnerServiceRecord> services = AppData.getPartnerServices();
        // A null or empty partner list leaves that slide out entirely.
        // populatePartnerServicesSlide is therefore only called with a non-empty list.
        if(services != null && services.size() > 0) {
            populatePartnerServicesSlide(partnerServicesSlide);
            pages.add(partnerServicesSlide);
        }

        pages.add(showingSlide);
        pages.add(listingSlide);
        pages.add(agentSlide);

        mViewAdapter = new CarouselPicker.CarouselViewAdapter(getActivity(), pages, 0);
        viewPager.setAdapter(mViewAdapter);

        dotsIndicator.setViewPager( viewPager );

        spinner.setVisibility(View.GONE);

        // Closes listing-detail dialogs left open by the landing and mobile access code screens,
        // so they do not cover this screen.
        MaterialDialog mListingDetailsDialog = LandingController.getListingDetailsDialog();
        if( mListingDetailsDialog != null ){
            if( mListingDetailsDialog.isShowing() ){
                mListingDetailsDialog.dismiss();
            }
        }

        MaterialDialog mobileDialog = MobileAccessCodeDisplayController.getListingDetailsDialog();
        if( mobileDialog != null ){
            if( mobileDialog.isShowing() ){
                mobileDialog.dismiss();
            }
        }

    }

    /**
     * Schedule-path builder. The lowercased agent type decides which slides exist: a showing or
     * both appointment adds the showing slide, and a listing or both appointment turns the listing
     * slide into appointment details. Page order is schedule change, lockbox, showing, listing,
     * agent.
     */
    public void loadListing(){
        // User LayoutInflater
        Context context = getActivity();
        context.setTheme(R.style.AppTheme);
        LayoutInflater mLayoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // ArrayList of the layout views
        List<View> pages = new ArrayList<>();

        //Slide 1: Showing Information
        View showingSlide = null;
        // showingSlide stays null for other agent types. It is populated and added only under this
        // same condition.
        if(showingsRecord.getAppointment().getAgentType().toLowerCase().equals(APPOINTMENT_TYPE_SHOWING)
                || showingsRecord.getAppointment().getAgentType().toLowerCase().equals(APPOINTMENT_TYPE_BOTH)) {
            showingSlide = mLayoutInflater.inflate(R.layout.manually_end_showing_showing_slide, null);
        }

        //Slide 2: Listing Information
        View listingSlide = mLayoutInflater.inflate(R.layout.manually_end_showing_listing_slide, null);

        //Slide 3: Agent Details
        View agentSlide = mLayoutInflater.inflate(R.layout.manually_end_showing_agent_slide, null);

        // Lockbox Information
        View lockbox_slide = mLayoutInflater.inflate(R.layout.manually_end_showing_lockbox_slide, null);


        if(showingsRecord.getAppointment().getAgentType().toLowerCase().equals(APPOINTMENT_TYPE_SHOWING)
                || showingsRecord.getAppointment().getAgentType().toLowerCase().equals(APPOINTMENT_TYPE_BOTH))
            populateSlide1(showingSlide);
        // Listing or both appointments get the appointment-style slide. Only pure showing
        // appointments, or unmatched types, get the property-style slide with price and room
        // counts.
        if(showingsRecord.getAppointment().getAgentType().toLowerCase().equals(APPOINTMENT_TYPE_LISTING)
                || showingsRecord.getAppointment().getAgentType().toLowerCase().equals(APPOINTMENT_TYPE_BOTH))
            populateShowingSlide2(listingSlide);
        else
            populateSlide2(listingSlide);
        // true shows company details, drawn from the "listing" or "showing" data set chosen inside
        // populateSlide3.
        populateSlide3(agentSlide, true);

        // Schedule A Meeting Information
        if(showingsRecord.getAppointment().getAlternateStartDate() != null && showingsRecord.getAppointment().getAlternateEndDate() != null) {
            View scheduleMeeting_slide = mLayoutInflater.inflate(R.layout.manually_end_showing_sam_slide, null);
            populateSAMSlide(scheduleMeeting_slide);
            pages.add(scheduleMeeting_slide);
        }

        // Lockbox access info - Feature Switch
        if (AppData.getLockboxLocationFeatureSwitch() && !LockboxData.inRecentlyOpenedList(LockboxData.getLBSN())
                && showingsRecord.getAppointment().getStatus().equalsIgnoreCase("confirmed")) {
            populateLockboxInformation(lockbox_slide);
            pages.add(lockbox_slide);
        }

        if(showingsRecord.getAppointment().getAgentType().toLowerCase().equals(APPOINTMENT_TYPE_SHOWING)
                || showingsRecord.getAppointment().getAgentType().toLowerCase().equals(APPOINTMENT_TYPE_BOTH))
            pages.add(showingSlide);

        pages.add(listingSlide);
        pages.add(agentSlide);

        mViewAdapter = new CarouselPicker.CarouselViewAdapter(getActivity(), pages, 0);
        viewPager.setAdapter(mViewAdapter);

        dotsIndicator.setViewPager( viewPager );

        spinner.setVisibility(View.GONE);

    }

    /**
     * Fills the showing-information slide. Each section is hidden when its text is empty. On the
     * schedule path, instruction codes are shown in their long translated form when such a form
     * exists.
     */
    public void populateSlide1(View v) {
        TextView titleLabel             = (TextView) v.findViewById(R.id.titleLabel);
        TextView addressText            = (TextView) v.findViewById(R.id.textAddress);
        TextView instructionsLabel      = (TextView) v.findViewById(R.id.instructionsLabel);
        TextView instructionsText       = (TextView) v.findViewById(R.id.instructionsText);
        TextView additionalInfoLabel    = (TextView) v.findViewById(R.id.textSpecialInstructions);
        TextView specialInstructions    = (TextView) v.findViewById(R.id.specialInstructions);
        TextView alarmInstructionLabel  = (TextView) v.findViewById(R.id.text_alarm_code);
        TextView alarmInstructionText   = (TextView) v.findViewById(R.id.alarmInstructionText);
        TextView alarmCodeInstructions  = (TextView) v.findViewById(R.id.alarmCodeInstructions);
        TextView mlsInstructionsLabel   = (TextView) v.findViewById(R.id.mlsInstructionsLabel);
        TextView mlsInstructionsText    = (TextView) v.findViewById(R.id.mlsInstructionsText);

        // Lockbox information
        TextView lockboxLabel           = (TextView) v.findViewById(R.id.lockboxLabel);
        TextView lockboxInstructions    = (TextView) v.findViewById(R.id.lockboxInstructions);
        TextView lockboxTypeText        = (TextView) v.findViewById(R.id.lockboxTypeText);

        // Containers
        View instructionSection         = (RelativeLayout) v.findViewById(R.id.instructionSection);
        View alarmSection               = (RelativeLayout) v.findViewById(R.id.alarmSection);
        View specialSection             = (RelativeLayout) v.findViewById(R.id.specialSection);
        View mlsSection                 = (RelativeLayout) v.findViewById(R.id.mlsSection);
        View lockboxSection             = (RelativeLayout) v.findViewById(R.id.lockboxInstructionsContainer);

        // With the location switch off, the lockbox container is hidden and its fields are never
        // filled below.
        if(!AppData.getLockboxLocationFeatureSwitch())
            lockboxSection.setVisibility(View.GONE);

        titleLabel.setText(AppData.getLanguageText("showinginformation"));
        instructionsLabel.setText(AppData.getLanguageText("standardinstructions"));
        additionalInfoLabel.setText(AppData.getLanguageText("additionalinformation"));
        mlsInstructionsLabel.setText(AppData.getLanguageText("showinginstructionmls"));
        mlsInstructionsLabel.setText(AppData.getLanguageText("showinginstructionmls"));
        lockboxLabel.setText(AppData.getLanguageText("lockboxinstructions"));

        // The virtual-showing label needs both the app feature switch and the appointment's own
        // flag.
        if(showingsRecord != null && showingsRecord.getAppointment() != null && AppData.getVirtualShowingsFeature()
                && showingsRecord.getAppointment().isVirtualShowing()) {
            TextView virtualShowing = v.findViewById(R.id.virtualShowingText);
            virtualShowing.setVisibility(View.VISIBLE);
            virtualShowing.setText(AppData.getLanguageText("virtualshowing"));
        }

        ArrayList<String> showingInstructionsArray = RetrieveListingData.getShowingInstructions();

        String showingInstructions = "";
        String showingInstructionsAlarmCode = "";

        // Each code is translated and followed by a newline, and the last newline is trimmed
        // later. On the schedule path, code k is first looked up as k + "full", and a result equal
        // to that key counts as no long text.
        if (showingInstructionsArray != null && showingInstructionsArray.size() > 0) {
            StringBuffer instructionsText2 = new StringBuffer();
            for (int i = 0; i < showingInstructionsArray.size(); i++) {
                if(senderAction.equals("schedule")) {
                    String fullytext = AppData.getLanguageText(showingInstructionsArray.get(i)+"full");
                    if (fullytext.equals(showingInstructionsArray.get(i)+"full")){
                        instructionsText2.append(AppData.getLanguageText(showingInstructionsArray.get(i)) + "\n");
                    }else{
                        instructionsText2.append(fullytext + "\n");
                    }
                }else{
                    instructionsText2.append(AppData.getLanguageText(showingInstructionsArray.get(i)) + "\n");
                }
            }
            showingInstructions = instructionsText2.toString();
        }

        showingInstructionsAlarmCode = RetrieveListingData.getShowingInstructionsAlarmCode();
        String specialInstructionsText = RetrieveListingData.getSpecialShowingInstructions();

        // MLS instructions are shown only when the include switch is on and the text is not empty.
        // Otherwise their section is hidden.
        if (AppData.getIncludeMLSShowingInstructions()) {
            String mlsInstructions = RetrieveListingData.getMLSShowingInstructions();
            // hide if empty
            if (mlsInstructions.equals("")) {
                mlsSection.setVisibility(View.GONE);

            }
            else
                mlsInstructionsText.setText(mlsInstructions);
        }
        else {
            mlsSection.setVisibility(View.GONE);
        }
        alarmInstructionLabel.setText(AppData.getLanguageText("alarminstructions"));
        alarmInstructionText.setText(showingInstructionsAlarmCode);
        specialInstructions.setText(specialInstructionsText);


        // On the schedule path the address comes from the record's listing. Address "1 Main St",
        // address2 "", city "Town", state "ST" and zip null give "1 Main St\nTown, ST".
        if(senderAction.equals("schedule")) {
            String address = showingsRecord.getListing().getAddress();
            String address2 = showingsRecord.getListing().getAddress2();
            String city = showingsRecord.getListing().getCity();
            String state = showingsRecord.getListing().getStateCode();
            String zip = showingsRecord.getListing().getZipCode();

            if (!address2.equals("")) address += "\n" + address2;

            String addressFormat = address + "\n" + city + ", " + state + (zip != null ? " " + zip : "");
            addressText.setText(addressFormat);
        }else {
            // On the lockbox path the address is set only for a matched property with a non-empty
            // listing ID. Otherwise the layout's own text stays.
            if(selectedProperty != null &&  !selectedProperty.listingid.equals("") &&  !selectedProperty.listingid.equals(null) ){

                // A csz of just "," holds no city, state or zip, so it is blanked before it can
                // appear in the fallback text.
                if( selectedProperty.csz.equals(",") )
                    selectedProperty.csz = "";

                String address = RetrieveListingData.getAddress();
                String address2 = RetrieveListingData.getAddressL2();
                String city = RetrieveListingData.getCity();
                String state = RetrieveListingData.getState();
                String zip = RetrieveListingData.getZipCode();

                // Builds up to three lines from the listing store. City, state and zip join with
                // ", " and " ", and empty parts are skipped: city "", state "ST", zip "12345"
                // gives "ST 12345". An empty street address falls back to the property's own
                // address and csz.
                if (address == null || address.equals("")) {
                    address = "";
                }
                if (!address.equals("")) {
                    if (address2 != null && !address2.equals("")) address += "\n" + address2;
                    if (city == null || city.equals("")) {
                        city = "";
                    }
                    if (state != null && !state.equals("")) {
                        if (!city.equals("")) city += ", ";
                        city += state;
                    }
                    if (zip != null && !zip.equals("")) {
                        if (!city.equals("")) city += " ";
                        city += zip;
                    }
                    if (city != null && !city.equals("")) address += "\n" + city;
                    addressText.setText(address);
                } else {
                    addressText.setText(selectedProperty.fulladdress + "\n" + selectedProperty.csz);
                }
            }
        }

        instructionsText.setText(showingInstructions.trim());

        // Sections are hidden only after all texts are set, so an empty instruction, special or
        // alarm text removes its whole container.
        if (showingInstructions.equals("")) instructionSection.setVisibility(View.GONE);
        if (specialInstructionsText.equals("")) specialSection.setVisibility(View.GONE);
        if (showingInstructionsAlarmCode.equals("")) alarmSection.setVisibility(View.GONE);
        // The alarm-code note is shown whenever the listing supplies one, even an empty one, and
        // independently of the alarm section above.
        if (showingsRecord != null && showingsRecord.getListing() != null && showingsRecord.getListing().getShowingInstructions() != null && showingsRecord.getListing().getShowingInstructions().getShowingInstructionsAlarmCodeInstructions() != null){
            alarmCodeInstructions.setVisibility(View.VISIBLE);
            alarmCodeInstructions.setText(showingsRecord.getListing().getShowingInstructions().getShowingInstructionsAlarmCodeInstructions());
        }
        // The lockbox type is translated as a language key. An empty type leaves the layout's text
        // in place.
        if(AppData.getLockboxLocationFeatureSwitch()) {
            if (RetrieveListingData.getLockboxtype() != null && !RetrieveListingData.getLockboxtype().equals("")) {
                lockboxTypeText.setText(AppData.getLanguageText(RetrieveListingData.getLockboxtype()));
            }
            displayLockboxInstructions(showingsRecord, lockboxSection, lockboxInstructions);
        }
    }
    /**
     * The section stays visible only when the listing has non-empty lockbox instructions. Missing
     * data or any exception, which is logged, falls through to hiding it.
     */
    public void displayLockboxInstructions(ShowingsRecord showingsRecord, View lockBoxInstructionsSection, TextView txtLockboxInstructions){
        try {

            if (showingsRecord != null && showingsRecord.getListing() != null && showingsRecord.getListing().getShowingInstructions() != null) {
                String lockboxInstructions = showingsRecord.getListing().getShowingInstructions().getShowingInstructionsLockboxInstructions();
                if (lockboxInstructions != null && !lockboxInstructions.isEmpty()) {
                    txtLockboxInstructions.setText(lockboxInstructions);
                    return;
                }
            }
        }catch (NullPointerException ex){
            LogHelper.logExceptionEventAnalytics(ex,getClass().getSimpleName(),true);
        }catch (Exception ex){
            LogHelper.logExceptionEventAnalytics(ex,getClass().getSimpleName(),true);
        }
        lockBoxInstructionsSection.setVisibility(View.GONE);
    }

    /**
     * Property-style listing slide. It hides the appointment fields, loads the listing photo,
     * checks for room guides and, when online, fills price, rooms, area, status, address and the
     * partner button.
     */
    public void populateSlide2(View v) {

        setViewGone((TextView) v.findViewById(R.id.dateText));
        setViewGone((TextView) v.findViewById(R.id.timeText));
        setViewGone((TextView) v.findViewById(R.id.durationText));
        setViewGone((TextView) v.findViewById(R.id.typeText));
        v.findViewById(R.id.agentNotesLabel).setVisibility(View.GONE);
        setViewGone((TextView) v.findViewById(R.id.agentNotesText));
        setViewGone((TextView) v.findViewById(R.id.confirmationText));
        setViewGone((TextView) v.findViewById(R.id.underdscoringAgentNote));
            // These assignments set the room guide button fields that setVisibility and the lookup
            // callbacks use later.
            buttonRoomGuide                 = (AppCompatTextView) v.findViewById(R.id.buttonRoomGuide);
            buttonScanQRCode                = (AppCompatTextView) v.findViewById(R.id.buttonScanQRCode);
            NumberFormat formatter          = NumberFormat.getCurrencyInstance(Locale.getDefault());
            TextView titleLabel             = (TextView) v.findViewById(R.id.titleLabel);
            TextView addressText            = (TextView) v.findViewById(R.id.textAddress);
            TextView priceText              = (TextView) v.findViewById(R.id.priceText);
            TextView bedroomsText           = (TextView) v.findViewById(R.id.bedroomsText);
            TextView bathsText              = (TextView) v.findViewById(R.id.bathsText);
            TextView hoaText                = (TextView) v.findViewById(R.id.hoaText);
            hoaText.setVisibility(View.GONE);

        TextView squareFeetText         = (TextView) v.findViewById(R.id.squareFeetText);
        TextView listingStatusText      = (TextView) v.findViewById(R.id.listingStatusText);
        ImageView listingPhoto          = (ImageView) v.findViewById(R.id.properyImage);
        ImageView thirdPartyLogo        = (ImageView) v.findViewById(R.id.listingThirdPartyLogo);
        Button thirdPartyButton         = (Button) v.findViewById(R.id.thirdPartyButton);

        String url = RetrieveListingData.getListingPhotoURL();
        String[] urlArray = { url };
        // The listing photo URL is handed to the background download task, which is tied to this
        // ImageView.
        DownloadListingTask dlt = new DownloadListingTask(listingPhoto);
        dlt.execute(urlArray);

        // A room guide lookup shows or hides both buttons when its response arrives. Until then
        // they keep their layout visibility.
        if(AppData.getEnableRoomGuide() && selectedProperty != null){
            // The room guide lookup dereferences selectedProperty, so the room buttons are
            // hidden when no property record exists.
            getAddedRoomList(null,selectedProperty.listingid,selectedProperty.agentid,"get_room","");
        }
        else{
            setVisibility(View.GONE);
        }
        buttonRoomGuide.setText(AppData.getLanguageText("openroomguide"));
        buttonScanQRCode.setText(AppData.getLanguageText("scanqrcode"));

        // Both buttons start selected. buttonEnableAndDisable only toggles the selected state,
        // which the layout's styling can reflect.
        buttonEnableAndDisable(true,buttonScanQRCode);
        buttonEnableAndDisable(true,buttonRoomGuide);

        buttonScanQRCode.setOnClickListener(v1 -> {
            openScanQrCodeBottomSheet();
        });


        // The room guide opens only after a non-QR lookup has stored record. It opens with no
        // preselected room.
        buttonRoomGuide.setOnClickListener(v1 -> {
            if (record != null) {
                openRoomGuildPreview(record.getRoomGuides(), "");
            }
        });

        // In offline mode only a notice dialog appears and the partner controls are hidden. The
        // rest of the slide's data is not filled in.
        if (Api.getUsingOfflineMode()){
            showMessage("listingsummaryoffline");
            thirdPartyButton.setVisibility(View.INVISIBLE);
            thirdPartyLogo.setVisibility(View.INVISIBLE);
            thirdPartyButton.setVisibility(View.GONE);
        } else{

            String thirdPartyName = AppData.getThirdParty();
            if(!AppData.getThirdPartyIntegration()){
                thirdPartyName = "";
            }
            // The partner logo and button show only when integration is on, a partner name is
            // saved, and the partner-service-updates switch is off. Otherwise that switch moves
            // partners to the partner services slide.
            if (!AppData.getPartnerserviceupdates() && !thirdPartyName.isEmpty()) {
                thirdPartyLogo.setVisibility(View.VISIBLE);
                thirdPartyButton.setVisibility(View.VISIBLE);
            }else{
                thirdPartyLogo.setVisibility(View.GONE);
                thirdPartyButton.setVisibility(View.GONE);
            }

            // Each entry is handled on its own. A value that does not parse, such as bedrooms
            // "two", throws inside the try, is logged, and leaves only that field's text as it
            // was.
            HashMap<String, String> moreInfo = RetrieveListingData.getAdditionalInfo();
            if (moreInfo != null) {
                for (Map.Entry<String, String> entry : moreInfo.entrySet()) {
                    try {
                        String key = entry.getKey().toString();
                        switch(key) {
                            case "squarefeet":
                                if(!entry.getValue().toString().equals("")){
                                    squareFeetText.setText(entry.getValue().toString() + " " + AppData.getLanguageText("squarefeet"));
                                }
                                break;
                            case "listingstatus":
                                if(!entry.getValue().toString().equals("")){
                                    listingStatusText.setText(entry.getValue().toString());
                                }
                                break;
                            // Full baths go in front of any text already in bathsText and half
                            // baths go after it. Either map order gives "full and half", for
                            // example "2 baths and 1 halfbath".
                            case "fullbaths":
                                String fullBathSeparator = " " + AppData.getLanguageText("and") + " ";
                                String fullBath;
                                if (!entry.getValue().toString().equals("")) {
                                    Integer baths = Integer.valueOf(entry.getValue().toString());
                                    if (baths == 1) fullBath = entry.getValue().toString() + " " + AppData.getLanguageText("bath");
                                    else fullBath = entry.getValue().toString() + " " + AppData.getLanguageText("baths");
                                } else {
                                    fullBath = "0 " + AppData.getLanguageText("baths");
                                }
                                if(bathsText.getText().equals("")) {
                                    bathsText.setText(fullBath);
                                } else {
                                    bathsText.setText(fullBath + fullBathSeparator + bathsText.getText());
                                }
                                break;
                            case "halfbaths":
                                String halfBathSeparator = " " + AppData.getLanguageText("and") + " ";
                                String halfBath;
                                if (!entry.getValue().toString().equals("")) {
                                    Integer baths = Integer.valueOf(entry.getValue().toString());
                                    if (baths == 1) halfBath = entry.getValue().toString() + " " + AppData.getLanguageText("halfbath");
                                    else halfBath = entry.getValue().toString() + " " + AppData.getLanguageText("halfbaths");
                                } else {
                                    halfBath = "0 " + AppData.getLanguageText("halfbaths");
                                }
                                if(bathsText.getText().equals("")) {
                                    bathsText.setText(halfBath);
                                } else {
                                    bathsText.setText(bathsText.getText() + halfBathSeparator + halfBath);
                                }
                                break;
                            case "bedrooms":
                                if (!entry.getValue().toString().equals("")) {
                                    Integer beds = Integer.valueOf(entry.getValue().toString());
                                    String bedrooms = (beds == 1) ?  AppData.getLanguageText("bedroom") : AppData.getLanguageText("bedrooms");
                                    bedroomsText.setText(entry.getValue().toString() + " " + bedrooms);
                                } else {
                                    bedroomsText.setText(String.valueOf(Integer.valueOf(0))+ " " + AppData.getLanguageText("bedrooms"));
                                }
                                break;
                            // The price is parsed as an int, formatted as local currency, and
                            // stripped of ".00". In a US locale, "350000" becomes "$350,000.00"
                            // and then "$350,000". A value above the int range throws and is
                            // logged.
                            case "price":
                                String price = entry.getValue().toString();
                                if(!price.equals(""))  {
                                    Integer propertyPrice = Integer.valueOf(price);
                                    String myMoney = formatter.format(Integer.valueOf(price));
                                    myMoney = myMoney.replace(".00","");
                                    priceText.setText(myMoney);
                                }
                                break;
                            default:
                                break;
                        }
                    }catch (Exception e){
                        LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(),false);
                        AppData.debuglog("Error parsing listing access: " + e.getMessage());
                    }
                }
            }
            // This path concatenates the parts with no empty checks, so the second line always has
            // the "city, state zip" shape, even when parts are blank.
            if(senderAction.equals("schedule")) {
                String address = RetrieveListingData.getAddress();
                String address2 = RetrieveListingData.getAddressL2();
                String city = RetrieveListingData.getCity();
                String state = RetrieveListingData.getState();
                String zip = RetrieveListingData.getZipCode();
                if (!address2.equals("")) address += "\n" + address2;

                String addressFormat = address + "\n" + city + ", " + state + " " + zip;
                addressText.setText(addressFormat);
            }else {

                if(selectedProperty != null &&  !selectedProperty.listingid.equals("") &&  !selectedProperty.listingid.equals(null) ){
                    if( selectedProperty.csz.equals(",") )
                        selectedProperty.csz = "";

                    String address = RetrieveListingData.getAddress();
                    String address2 = RetrieveListingData.getAddressL2();
                    String city = RetrieveListingData.getCity();
                    String state = RetrieveListingData.getState();
                    String zip = RetrieveListingData.getZipCode();

                    if (address == null || address.equals("")) {
                        address = "";
                    }
                    if (!address.equals("")) {
                        if (address2 != null && !address2.equals("")) address += "\n" + address2;
                        if (city == null || city.equals("")) {
                            city = "";
                        }
                        if (state != null && !state.equals("")) {
                            if (!city.equals("")) city += ", ";
                            city += state;
                        }
                        if (zip != null && !zip.equals("")) {
                            if (!city.equals("")) city += " ";
                            city += zip;
                        }
                        if (city != null && !city.equals("")) address += "\n" + city;

                        addressText.setText(address);
                    } else {
                        addressText.setText(selectedProperty.fulladdress + "\n" + selectedProperty.csz);
                    }
                }
            }
            // The saved partner name selects its index in the list, defaulting to 0. That index is
            // stored in ThirdPartyAdapter for launchThirdPartyIntegration, and the logo is loaded
            // from that entry's URL.
            thirdParties = AppData.getThirdParties();
            if(AppData.getAllowThirdPartyIntegration()){
                Integer selectedItem = 0;
                String thirdParty = AppData.getThirdParty();
                for (int p = 0; p < thirdParties.size(); p++) {
                    if (thirdParties.get(p).sName.equals(thirdParty)) {
                        selectedItem = p;
                        break;
                    }
                }
                ThirdPartyAdapter.setSelectedItem(selectedItem);
                thirdPartyButton.setText(AppData.getLanguageText("openlistingdetails"));
                // Instead of using local images, use url
                Glide.with(getActivity())
                        .load(thirdParties.get(selectedItem).sLogo)
                        .into(thirdPartyLogo);
                thirdPartyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launchThirdPartyIntegration();
                    }
                });
            }
            titleLabel.setText(AppData.getLanguageText("propertyinformation"));
            thirdPartyButton.setText(AppData.getLanguageText("openlistingdetails"));
        }
    }

    /**
     * Appointment-style listing slide. It hides property figures and shows date, time, duration,
     * type, notes and MLS number. Partner controls appear only for non-listing agent types, and
     * click handling only for the both type.
     */
    public void populateShowingSlide2(View v) {

        setViewGone((TextView) v.findViewById(R.id.priceText));
        setViewGone((TextView) v.findViewById(R.id.bedroomsText));
        setViewGone((TextView) v.findViewById(R.id.bathsText));
        setViewGone((TextView) v.findViewById(R.id.hoaText));
        setViewGone((TextView) v.findViewById(R.id.squareFeetText));
        setViewGone((TextView) v.findViewById(R.id.listingStatusText));

        ImageView thirdPartyLogo = (ImageView) v.findViewById(R.id.listingThirdPartyLogo);
        Button thirdPartyButton = (Button) v.findViewById(R.id.thirdPartyButton);
        // A pure listing-agent appointment never shows the partner logo or button.
        if(showingsRecord.getAppointment().getAgentType().toLowerCase().equals(APPOINTMENT_TYPE_LISTING)){
            setViewGone(thirdPartyLogo);
            setViewGone(thirdPartyButton);
        }
        else {

            String thirdPartyName = AppData.getThirdParty();
            if(!AppData.getThirdPartyIntegration()){
                thirdPartyName = "";
            }

            if (!AppData.getPartnerserviceupdates() && !thirdPartyName.isEmpty()) {
                thirdPartyLogo.setVisibility(View.VISIBLE);
                thirdPartyButton.setVisibility(View.VISIBLE);
            }else{
                thirdPartyLogo.setVisibility(View.GONE);
                thirdPartyButton.setVisibility(View.GONE);
            }

            // Place the info layout below the agent note underline
            RelativeLayout layout2 = (RelativeLayout) v.findViewById(R.id.layout2);
            // Re-anchors the info block under the agent-note underline, which is hidden a few
            // lines later.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout2.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, v.findViewById(R.id.underdscoringAgentNote).getId());
            layout2.setLayoutParams(layoutParams);
        }

        TextView titleLabel                 = (TextView) v.findViewById(R.id.titleLabel);
        TextView addressText                = (TextView) v.findViewById(R.id.textAddress);
        TextView mlsText                    = (TextView) v.findViewById(R.id.mlsText);
        ImageView listingPhoto              = (ImageView) v.findViewById(R.id.properyImage);
        TextView dateText                   = (TextView) v.findViewById(R.id.dateText);
        TextView timeText                   = (TextView) v.findViewById(R.id.timeText);
        TextView durationText               = (TextView) v.findViewById(R.id.durationText);
        TextView typeText                   = (TextView) v.findViewById(R.id.typeText);
        TextView agentNotesLabel            = (TextView) v.findViewById(R.id.agentNotesLabel);
        TextView agentNotesText             = (TextView) v.findViewById(R.id.agentNotesText);
        TextView confirmationText           = (TextView) v.findViewById(R.id.confirmationText);
        View underdscoringAgentNote         = v.findViewById(R.id.underdscoringAgentNote);
        underdscoringAgentNote.setVisibility(View.GONE);

        TextView virtualShowingText = v.findViewById(R.id.virtualShowingText);
        // Unlike the showing slide, this label is also suppressed when the record marks the user
        // as the showing agent.
        if(showingsRecord != null && showingsRecord.getAppointment() != null && AppData.getVirtualShowingsFeature()
                && showingsRecord.getAppointment().isVirtualShowing() && !showingsRecord.getIsShowingAgent()) {
            virtualShowingText.setVisibility(View.VISIBLE);
            virtualShowingText.setText(AppData.getLanguageText("virtualshowing"));
        }
        // Offline mode shows only the notice. The title, photo, address and appointment fields
        // keep their layout defaults.
        if (Api.getUsingOfflineMode()) {
            showMessage( "listingsummaryoffline");
        } else{
            titleLabel.setText(AppData.getLanguageText("appointmentinfo"));

            String url = RetrieveListingData.getListingPhotoURL();
            String[] urlArray = { url };
            DownloadListingTask dlt = new DownloadListingTask(listingPhoto);
            dlt.execute(urlArray);

            String address = RetrieveListingData.getAddress();
            String address2 = RetrieveListingData.getAddressL2();
            String city = RetrieveListingData.getCity();
            String state = RetrieveListingData.getState();
            String zip = RetrieveListingData.getZipCode();
            if (address2 != null && !address2.equals("")) address += "\n" + address2;

            String addressFormat = address + "\n" + city + ", " + state + (zip != null ? " " + zip : "");
            addressText.setText(addressFormat);

            String mlsNumber = RetrieveListingData.getMLSID();
            if(mlsNumber != null && !mlsNumber.equals("")){
                mlsText.setVisibility(View.VISIBLE);
                mlsText.setText(AppData.getLanguageText("mlsno") + " " + mlsNumber);
            }


            try {
                // The start time is stored in UTC and shown in the device zone. If parsing fails,
                // the raw stored string is shown as the date and the time line is hidden.
                mysqlFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String mDate = dtShowingDateFormat.format(mysqlFormat.parse(showingsRecord.getAppointment().getStartDate()));
                String mTime = dtShowingTimeFormat.format(mysqlFormat.parse(showingsRecord.getAppointment().getStartDate()));
                dateText.setText(AppData.getLanguageText("date") + ": " + mDate);
                timeText.setText(AppData.getLanguageText("time") + ": " + mTime);
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),false);
                AppData.debuglog("Exception ManuallyEndShowing.java: populateShowingSlide2(): " + e.getMessage());
                dateText.setText(AppData.getLanguageText("date") + ": " + showingsRecord.getAppointment().getStartDate());
                timeText.setVisibility(View.GONE);
            }

            String agentNotes = showingsRecord.getAppointment().getListingAgentNotes();
            // Notes show only when the notes switch is on and a note exists. An empty note still
            // shows the label with blank text.
            if(AppData.getEnableNotesForListingAgent() && agentNotes != null) {
                agentNotesLabel.setText(AppData.getLanguageText("notetolistingagent"));
                agentNotesText.setText(agentNotes);
            } else {
                agentNotesLabel.setVisibility(View.GONE);
                agentNotesText.setVisibility(View.GONE);
            }

            // Duration is shown only for exactly 30, 60 or 90 minutes, because getDuration returns
            // "" for anything else.
            String timeDuration = getDuration();
            if (timeDuration.equals("")) {
                durationText.setVisibility(View.GONE);
            } else {
                durationText.setText(AppData.getLanguageText("duration") + ": " + timeDuration + " " + AppData.getLanguageText("minutes"));
            }

            String typeString = showingsRecord.getAppointment().getType();
            if(typeString == null || typeString.equals("")) {
                typeText.setVisibility(View.GONE);
            } else {
                String translatedType = AppData.getLanguageText(typeString);
                typeText.setText(AppData.getLanguageText("type") + ": " + translatedType);
            }

            String confirmationTypeString = getAppointmentConfirmationType();
            if(confirmationTypeString.equals("")) {
                confirmationText.setVisibility(View.GONE);
            } else {
                confirmationText.setText(AppData.getLanguageText("confirmation") + ": " + confirmationTypeString);
            }
        }

        setViewGone(confirmationText);
        // Only appointments of type both get partner click handling here. For a pure showing
        // appointment, the button can be visible without a click listener.
        if(showingsRecord.getAppointment().getAgentType().toLowerCase().equals(APPOINTMENT_TYPE_BOTH)){
            thirdParties = AppData.getThirdParties();
            if(AppData.getAllowThirdPartyIntegration()){
                Integer selectedItem = 0;
                String thirdParty = AppData.getThirdParty();
                for (int p = 0; p < thirdParties.size(); p++) {
                    if (thirdParties.get(p).sName.equals(thirdParty)) {
                        selectedItem = p;
                        break;
                    }
                }
                ThirdPartyAdapter.setSelectedItem(selectedItem);
                thirdPartyButton.setText(AppData.getLanguageText("openlistingdetails"));
                // Instead of using local images, use url
                Glide.with(getActivity())
                        .load(thirdParties.get(selectedItem).sLogo)
                        .into(thirdPartyLogo);
                thirdPartyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launchThirdPartyIntegration();
                    }
                });
            }
        }
    }

    /**
     * Fills the agent slide. The schedule path uses the listing store, and the lockbox path uses
     * the matched property. setData decides whether company lines appear in the first block.
     */
    public void populateSlide3(View v, Boolean setData) {
        TextView titleLabel         = (TextView) v.findViewById(R.id.titleLabel);
        TextView addressText        = (TextView) v.findViewById(R.id.textAddress);
        TextView agentNameText      = (TextView) v.findViewById(R.id.agentNameText);
        TextView agentEmailText     = (TextView) v.findViewById(R.id.agentEmailText);
        TextView agentPhoneText     = (TextView) v.findViewById(R.id.agentPhoneText);
        ImageView agentPhoto        = (ImageView) v.findViewById(R.id.agentImage);
        TextView companyNameText    = (TextView) v.findViewById(R.id.companyNameText);
        View companyNameLabel = (TextView) v.findViewById(R.id.companyNameLabel);
        TextView companyAddressText = (TextView) v.findViewById(R.id.companyAddressText);
        TextView companyAddress2Text = (TextView) v.findViewById(R.id.companyAddress2Text);
        TextView companyCityText    = (TextView) v.findViewById(R.id.companyCityText);

        // On the schedule path, a listing-agent appointment reads the "showing" data set, and the
        // title changes to the showing agent. Every other case reads the "listing" set.
        String type = "listing";
        if(senderAction.equals("schedule") && showingsRecord.getAppointment().getAgentType().toLowerCase().equals(APPOINTMENT_TYPE_LISTING)){
            type = "showing";
        }
        if (!setData) {
            companyNameText.setVisibility(View.GONE);
            companyNameLabel.setVisibility(View.GONE);
            companyAddressText.setVisibility(View.GONE);
            companyAddress2Text.setVisibility(View.GONE);
            companyCityText.setVisibility(View.GONE);
        } else {
            if (!RetrieveListingData.getCompanyName(type).equals("")) {
                companyNameText.setText(AppData.getLanguageText("company") + ": " + RetrieveListingData.getCompanyName(type));
            } else {
                companyNameText.setVisibility(View.GONE);
            }
            companyNameLabel.setVisibility(View.INVISIBLE);
            // Company lines are hidden when the value is empty or the literal text "null".
            if (!RetrieveListingData.getCompanyAddress(type).equals("") && !RetrieveListingData.getCompanyAddress(type).equals("null")) {
                companyAddressText.setText(RetrieveListingData.getCompanyAddress(type));
            } else {
                companyAddressText.setVisibility(View.GONE);
            }
            if (!RetrieveListingData.getCompanyAddressL2(type).equals("") && !RetrieveListingData.getCompanyAddressL2(type).equals("null")) {
                companyAddress2Text.setText(RetrieveListingData.getCompanyAddressL2(type));
            } else {
                companyAddress2Text.setVisibility(View.GONE);
            }
            // Joins company city, state and zip, skipping empty parts. City "Town", state "" and
            // zip "12345" give "Town 12345".
            String cityState = "";
            if (!RetrieveListingData.getCompanyCity(type).equals("") && !RetrieveListingData.getCompanyCity(type).equals("null")) {
                cityState = RetrieveListingData.getCompanyCity(type);
            }
            if (!RetrieveListingData.getCompanyState(type).equals("") && !RetrieveListingData.getCompanyState(type).equals("null")) {
                if (!cityState.equals("")) cityState += ", ";
                cityState += RetrieveListingData.getCompanyState(type);
            }
            if (!RetrieveListingData.getCompanyZipCode(type).equals("") && !RetrieveListingData.getCompanyZipCode(type).equals("null")) {
                if (!cityState.equals("")) cityState += " ";
                cityState += RetrieveListingData.getCompanyZipCode(type);
            }

            companyCityText.setText(cityState);
        }

        titleLabel.setText(AppData.getLanguageText("listingagent"));

        if(senderAction.equals("schedule")) {

            if(showingsRecord.getAppointment().getAgentType().toLowerCase().equals(APPOINTMENT_TYPE_LISTING)){
                titleLabel.setText(AppData.getLanguageText("showingagent"));
            }
            agentNameText.setText(RetrieveListingData.getAgentFirstName(type) + " " + RetrieveListingData.getAgentLastName(type));
            agentEmailText.setText(RetrieveListingData.getAgentEmail(type));
            agentPhoneText.setText(RetrieveListingData.getAgentPhone(type));
            String address = RetrieveListingData.getAddress();
            String address2 = RetrieveListingData.getAddressL2();
            String city = RetrieveListingData.getCity();
            String state = RetrieveListingData.getState();
            String zip = RetrieveListingData.getZipCode();
            if (!address2.equals("")) address += "\n" + address2;
            String addressFormat = address + "\n" + city + ", " + state + " " + zip;
            addressText.setText(addressFormat);

            Glide.with(getActivity())
                    .load(RetrieveListingData.getAgentPhotoURL(type))
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                    .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.agent_photo_placeholder))
                    .into(agentPhoto);
        }else{
            // Lockbox path. Agent name, email, phone and photo come from the matched property
            // record. Nothing is filled when no property matched.
            if(selectedProperty != null && !selectedProperty.listingid.equals("") && !selectedProperty.listingid.equals(null)){

                agentNameText.setText(selectedProperty.listingagentname);
                agentEmailText.setText(selectedProperty.listingagentemailaddress);
                // A null phone or the text "null" makes the phone line invisible while it keeps
                // its space.
                if (selectedProperty.listingagentphonenumber != null && !selectedProperty.listingagentphonenumber.equals("null"))
                    agentPhoneText.setText(selectedProperty.listingagentphonenumber);
                else
                    agentPhoneText.setVisibility(View.INVISIBLE);

                selectedProperty.csz.equals(",");

                String address = RetrieveListingData.getAddress();
                String address2 = RetrieveListingData.getAddressL2();
                String city = RetrieveListingData.getCity();
                String state = RetrieveListingData.getState();
                String zip = RetrieveListingData.getZipCode();

                if (address == null || address.equals("")) {
                        address = "";
                }
                if (!address.equals("")) {
                    if (address2 != null && !address2.equals("")) address += "\n" + address2;
                    if (city == null || city.equals("")) {
                        city = "";
                    }
                    if (state != null && !state.equals("")) {
                        if (!city.equals("")) city += ", ";
                        city += state;
                    }
                    if (zip != null && !zip.equals("")) {
                        if (!city.equals("")) city += " ";
                        city += zip;
                    }
                    if (city != null && !city.equals("")) address += "\n" + city;
                    addressText.setText(address);
                } else {
                    addressText.setText(selectedProperty.fulladdress + "\n" + selectedProperty.csz);
                }

                // Here the company lines are shown again when present, even though populateSlide3
                // was called with setData false on this path.
                if (!RetrieveListingData.getCompanyName(type).equals("")) {
                    companyNameText.setVisibility(View.VISIBLE);
                    companyNameText.setText(AppData.getLanguageText("company") + ": " + RetrieveListingData.getCompanyName(type));
                } else {
                    companyNameText.setVisibility(View.GONE);
                }
                if (!RetrieveListingData.getCompanyAddress(type).equals("")) {
                    companyAddressText.setVisibility(View.VISIBLE);
                    companyAddressText.setText(RetrieveListingData.getCompanyAddress(type) );
                } else {
                    companyAddressText.setVisibility(View.GONE);
                }
                if (!RetrieveListingData.getCompanyAddressL2(type).equals("")) {
                    companyAddress2Text.setVisibility(View.VISIBLE);
                    companyAddress2Text.setText(RetrieveListingData.getCompanyAddressL2(type));
                } else {
                    companyAddress2Text.setVisibility(View.GONE);
                }
                String cityState = "";
                if (!RetrieveListingData.getCompanyCity(type).equals("")) {
                    cityState = RetrieveListingData.getCompanyCity(type);
                }
                if (!RetrieveListingData.getCompanyState(type).equals("")) {
                    if (!cityState.equals("")) cityState += ", ";
                    cityState += RetrieveListingData.getCompanyState(type);
                }
                if (!RetrieveListingData.getCompanyZipCode(type).equals("")) {
                    if (!cityState.equals("")) cityState += " ";
                    cityState += RetrieveListingData.getCompanyZipCode(type);
                }
                if (!cityState.equals("")) {
                    addressText.setVisibility(View.VISIBLE);
                    companyCityText.setText(cityState);
                } else {
                    addressText.setVisibility(View.INVISIBLE);
                }
                Glide.with(getActivity())
                        .load(selectedProperty.listingagentthumbnailurl)
                        .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                        .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.agent_photo_placeholder))
                        .into(agentPhoto);
            }
        }
    }

    /**
     * Overloads that only hide a view. They accept exactly the cast types used in this class.
     */
    private void setViewGone(TextView view) {
        view.setVisibility(View.GONE);
    }
    private void setViewGone(ImageView view) {
        view.setVisibility(View.GONE);
    }
    private void setViewGone(Button view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Partner services slide, built only on the lockbox path when services exist. It sets the
     * address, shows the saved partner's tile with a bundled logo, and enables a tile for each
     * recognized partner service name.
     */
    public void populatePartnerServicesSlide(View view){
        TextView titleLabel = (TextView) view.findViewById(R.id.titleLabel);
        TextView addressText = (TextView) view.findViewById(R.id.textAddress);

        titleLabel.setText(AppData.getLanguageText("addons"));

        if(senderAction.equals("schedule")) {
            String address      = showingsRecord.getListing().getAddress();
            String address2     = showingsRecord.getListing().getAddress2();
            String city         = showingsRecord.getListing().getCity();
            String state        = showingsRecord.getListing().getStateCode();
            String zip          = showingsRecord.getListing().getZipCode();

            if (!address2.equals("")) address += "\n" + address2;


            String addressFormat = address + "\n" + city + ", " + state + (zip != null ? " " + zip : "");
            addressText.setText(addressFormat);

        }else{
            if( selectedProperty != null && !selectedProperty.listingid.equals("") && !selectedProperty.listingid.equals(null) ){

                if( selectedProperty.csz.equals(",")) selectedProperty.csz = "";

                String address = RetrieveListingData.getAddress();
                String address2 = RetrieveListingData.getAddressL2();
                String city = RetrieveListingData.getCity();
                String state = RetrieveListingData.getState();
                String zip = RetrieveListingData.getZipCode();

                if (address == null || address.equals("")) {
                    address = "";
                }
                if (!address.equals("")) {
                    if (address2 != null && !address2.equals("")) address += "\n" + address2;
                    if (city == null || city.equals("")) {
                        city = "";
                    }
                    if (state != null && !state.equals("")) {
                        if (!city.equals("")) city += ", ";
                        city += state;
                    }
                    if (zip != null && !zip.equals("")) {
                        if (!city.equals("")) city += " ";
                        city += zip;
                    }
                    if (city != null && !city.equals("")) address += "\n" + city;

                    addressText.setText(address);
                } else {
                    addressText.setText(selectedProperty.fulladdress + "\n" + selectedProperty.csz);
                }
            }
        }


        ConstraintLayout thirdPartyLayout = view.findViewById(R.id.thirdPartyLayout);
        ImageView thirdPartyLogo = (ImageView) view.findViewById(R.id.thirdPartyLogo);
        thirdParties = AppData.getThirdParties();

        String thirdPartyName = AppData.getThirdParty();
        if(!AppData.getThirdPartyIntegration()){
            thirdPartyName = "";
        }
        // The partner tile is hidden when no partner is saved, when integration is off, or when
        // the partner-service-updates switch is off.
        if (thirdPartyName.isEmpty() || !AppData.getPartnerserviceupdates()) {
            thirdPartyLayout.setVisibility(View.INVISIBLE);
        }else{
            if(AppData.getAllowThirdPartyIntegration()){
                Integer selectedItem = 0;
                String thirdParty = AppData.getThirdParty();
                for (int p = 0; p < thirdParties.size(); p++) {
                    if (thirdParties.get(p).sName.equals(thirdParty)) {
                        selectedItem = p;
                        break;
                    }
                }
                ThirdPartyAdapter.setSelectedItem(selectedItem);
                thirdPartyLayout.setVisibility(View.VISIBLE);
                // Set the Views
                Map<String, Integer> map = new HashMap<String, Integer>();
                map.put("RPR", R.drawable.logo_rpr);
                map.put("Homesnap Pro", R.drawable.logo_homesnap_pro);
                map.put("ShowingTime", R.drawable.logo_showingtime);
                map.put("HomeSpotter", R.drawable.logo_homespotter);
                map.put("Matrix", R.drawable.logo_matrix);
                map.put("Matrix SSO", R.drawable.logo_matrix_sso);
                map.put("Remine", R.drawable.logo_remine);
                map.put("Prospects_Mobile", R.drawable.logo_prospects_mobile);

                if (map.containsKey(thirdPartyName)) {
                    Glide.with(getActivity())
                            .load(map.get(thirdPartyName))
                            .into(thirdPartyLogo);
                }
                // A final copy for the click listener, which records the click and then launches
                // the partner.
                String finalSThirdParty = thirdPartyName;
                thirdPartyLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppData.trackPartnerServiceClick(finalSThirdParty);
                        launchThirdPartyIntegration();
                    }
                });
            }else{
                if (Api.getUsingOfflineMode()) {
                    thirdPartyLayout.setVisibility(View.INVISIBLE);
                }
            }
        }

        /*************** Partner Service Iterating ****************/

        ArrayList<PartnerServiceRecord> partnerServices = AppData.getPartnerServices();
        // Entries are matched by exact name. Only two names are handled, and any other entry adds
        // nothing to the slide.
        if(partnerServices.size() > 0) {
            // iterate through non dynamic third party services
            for( int i = 0 ; i < partnerServices.size(); i++){
                PartnerServiceRecord ps = partnerServices.get(i);
                switch (ps.sName) {
                    case "directofferaudiotour":
                            LinearLayout directOfferLayout = view.findViewById(R.id.partnerDirectOfferLayout);
                            directOfferLayout.setVisibility(View.VISIBLE);
                            // The tile is shown first. fetchAssetData then marks it enabled or
                            // disabled when its request finishes.
                            fetchAssetData(ps.sURL,view);
                        break;
                    case "cubicasa":
                            LinearLayout cubicasaLayout = (LinearLayout) view.findViewById(R.id.partnerCubiCasaLayout);
                            cubicasaLayout.setVisibility(View.VISIBLE);
                            cubicasaLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AppData.trackPartnerServiceClick("CubiCasa");
                                    // Opens the entry's URL through an ACTION_VIEW intent with
                                    // whatever app handles it.
                                    startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( ps.sURL ) ) );
                                }
                            });
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Asks the partner service for an asset matching the property's MLS number and zip. Without a
     * matched property or MLS number, the tile is disabled at once and no request is sent.
     */
    private void fetchAssetData(String sURL, View view) {
        String mlsIdUnparsed    = selectedProperty != null ? selectedProperty.mlsnumber : null;
        if( mlsIdUnparsed == null || mlsIdUnparsed.isEmpty() ) {
            setDoAudioAssetButton(view,false);
            return;
        }

        // Retrofit needs its base URL to end in "/", so one is appended to the partner base URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppData.getBaseUrlDoAudio(sURL)+"/")
                .client(AppData.okHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DoAudioApiService doaudioService = retrofit.create(DoAudioApiService.class);
        Call<DoAudioModel> fetchTapService;

        fetchTapService = doaudioService.fetchAsset(AppData.doAudioURL(sURL, selectedProperty.mlsnumber, selectedProperty.zipcode));
        fetchTapService.enqueue(new Callback<DoAudioModel>() {

            @Override
            public void onResponse(Call<DoAudioModel> call, Response<DoAudioModel> response) {
                // The tile is enabled only for a successful response that has an asset. An error
                // status or network failure clears asset and disables it.
                if (response.isSuccessful() && response.body() != null) {
                    asset = response.body().getData().getAsset();
                    if(asset != null){
                        setDoAudioAssetButton(view,true);
                    }else{
                        setDoAudioAssetButton(view,false);
                    }
                } else {
                    asset = null;
                    setDoAudioAssetButton(view,false);
                }
            }

            @Override
            public void onFailure(Call<DoAudioModel> call, Throwable t) {
                asset = null;
                setDoAudioAssetButton(view,false);
            }
        });
    }

    /**
     * The selected state on the tile and logo drives the enabled look. The tile is always visible,
     * and only an enabled tile gets a click handler that opens the asset's showcase page.
     */
    void setDoAudioAssetButton(View view,boolean isEnabled) {
        LinearLayout directOfferLayout = (LinearLayout) view.findViewById(R.id.partnerDirectOfferLayout);

        ImageView directOfferLogo          = (ImageView) view.findViewById(R.id.directOfferLogo);
        directOfferLogo.setSelected(isEnabled);
        directOfferLayout.setSelected(isEnabled);
        directOfferLayout.setVisibility(View.VISIBLE);
        if( isEnabled ){
            directOfferLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppData.trackPartnerServiceClick("DirectOffer");
                    startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( asset.getAudioTourUrls().getBrandedShowcasePage() ) ) );
                }
            });
        }
    }

    /**
     * Parses two stored UTC timestamps and formats them as "h:mm a" in the device zone. With the
     * device on UTC, 14:00 and 15:30 give "2:00 PM - 3:30 PM". If parsing fails, the raw "start -
     * end" strings come back.
     */
    private String getHeaderTime(String start, String end){
        DateFormat dbFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.getDefault());
        SimpleDateFormat targetFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        dbFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date startDate = dbFormat.parse(start);
            Date endDate = dbFormat.parse(end);
            startDate.setTime(startDate.getTime());
            endDate.setTime(endDate.getTime());
            return targetFormat.format(startDate) + " - " + targetFormat.format(endDate);
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),false);
            AppData.debuglog("CalendarListingAgentAdapter - getHeaderTime(String String) " + e.getMessage() );
        }
        return start + " - " + end;
    }

    /**
     * Fluent setter used on an instance that already exists. It saves args just as the
     * three-argument constructor does.
     */
    public ManuallyEndShowing initialize(ShowingsRecord record, Boolean agentCalendar, String senderAction){
        this.showingsRecord = record;
        this.agentCalendar = agentCalendar;
        this.senderAction = senderAction;
        saveArgs();
        return this;
    }

    /**
     * Fills the pending-change slide. The "pendingappointmenttimes" template has its <TIMENOW>
     * replaced by the current range and its <NEWTIME> by the alternate range.
     */
    public void populateSAMSlide(View v) {
        TextView titleLabel         = (TextView) v.findViewById(R.id.titleLabel);
        TextView messageText        = (TextView) v.findViewById(R.id.messageText);
        TextView timesText          = (TextView) v.findViewById(R.id.timesText);

        titleLabel.setText(AppData.getLanguageText("pendingappointmentchangetitle"));
        messageText.setText(AppData.getLanguageText("pendingappointmentchangetext"));
        timesText.setText(AppData.getLanguageText("pendingappointmenttimes").replace("<TIMENOW>",getHeaderTime(showingsRecord.getAppointment().getStartDate(),showingsRecord.getAppointment().getEndDate()))
                .replace("<NEWTIME>",getHeaderTime(showingsRecord.getAppointment().getAlternateStartDate(),showingsRecord.getAppointment().getAlternateEndDate())));
    }

    /**
     * Maps the appointment's app ID, ignoring case, to a translated source: "lockbox" gives the
     * site text and "mobileapp" the app text. Any other value gives "", which hides the line.
     */
    private String getAppointmentConfirmationType() {
        String appIDString = showingsRecord.getAppointment().getAppID();
        if(appIDString.toLowerCase().equals("lockbox")) {
            return AppData.getLanguageText("appointmentsite");
        } else if(appIDString.toLowerCase().equals("mobileapp")) {
            return AppData.getLanguageText("appointmentapp");
        } else {
            return "";
        }
    }

    /**
     * Both times are parsed with the same formatter, so the zone cancels out of the difference.
     * Integer division drops partial minutes: 10:00 to 11:30 is 5400000 ms, which gives 90 and
     * returns "90", while 45.5 minutes gives 45 and returns "".
     */
    private String getDuration() {
        try {
            Date startDate = mysqlFormat.parse(showingsRecord.getAppointment().getStartDate());
            Date endDate = mysqlFormat.parse(showingsRecord.getAppointment().getEndDate());
            long diff = endDate.getTime() - startDate.getTime();

            int diffMinutes = (int) (diff / (60 * 1000));
            if (diffMinutes == 30) {
                return "30";
            } else if (diffMinutes == 60) {
                return "60";
            } else if (diffMinutes == 90) {
                return "90";
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),false);
            AppData.debuglog("Exception ManuallyEndShowing: getDuration(): " + e.getMessage());
        }
        return "";
    }

    /** Starts the timer for end of showing */

    public void startEOSTimer(Integer TTL) {
        // TTL is in minutes. It is multiplied as an int, so TTL 30 gives 1800000 ms, and values
        // above 35791 go past the int range. Each one-second tick re-checks elapsed time, and the
        // finish hides the activity icons.
        cdtCountDownTimer = new CountDownTimer(TTL * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                determineTimerStatus();
            }
            public void onFinish() {
                ((MainActivity) getActivity()).hideAllIcons();
            }
        }.start();
    }

    /**
     * Hides the icons and stops the timer when the show flag is off, or when the whole minutes
     * since the showing started reach the TTL. With TTL 30, 29 minutes 59 seconds truncates to 29
     * and keeps the timer, and 30 minutes ends it.
     */
    public void determineTimerStatus(){

        if (!AppData.getShowManualEOSTimer()){
            ((MainActivity) getActivity()).hideAllIcons();
            cancelEOSTimer();
        }else {
            long currentTime = System.currentTimeMillis();
            long startTime = AppData.getCurrentShowingStartTime();
            Long timeDiffInMilli = currentTime - startTime;
            if (timeDiffInMilli != 0)
                timeDiffInMilli = TimeUnit.MILLISECONDS.toMinutes(timeDiffInMilli);
            if (timeDiffInMilli.intValue() >= AppData.getManualEOSTTL()) {
                ((MainActivity) getActivity()).hideAllIcons();
                cancelEOSTimer();
            }
        }
    }

    /**
     * Also shows the navigation bar again, so ending the timer restores what the lockbox path hid.
     */
    public void cancelEOSTimer() {
        cdtCountDownTimer.cancel();
        ((MainActivity) getActivity()).hideAllIcons();
        ((MainActivity) getActivity()).displayNavBar(true);
    }

    /**
     * Only sets the selected state, which styling may show as enabled. The name's disable case is
     * just selected false.
     */
    public void buttonEnableAndDisable(boolean selected,TextView view){
        view.setSelected(selected);
    }

    /**
     * The message and title are shown as given, without translation, so callers pass
     * already-translated text. OK closes only the dialog.
     */
    public void showMessage(String message, String title) {
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        final MaterialDialog dialogOutput = dialog.showDialog(title, message,AppData.getLanguageText("ok"));
        dialog.getButton("positive").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOutput.dismiss();
            }
        });
    }
    /**
     * The title and message are language keys, and the action text is shown as given. Done closes
     * the dialog and pops the current controller from AppData's router.
     */
    public void showMessage(String message, String title,String actionText,int id) {
        BrandedDialogController dialog = new BrandedDialogController();
        final MaterialDialog dialogOutput = dialog.showDialog(AppData.getLanguageText(title), actionText,AppData.getLanguageText(message),id,AppData.getLanguageText("done"));
        dialog.getButton("positive").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOutput.dismiss();
                AppData.getRouter().popCurrentController();
            }
        });
    }
    /**
     * The message is a language key. Any showing propertySummaryDialog is dismissed first, so that
     * the two do not stack.
     */
    public void showMessage(String message) {
        if (propertySummaryDialog != null) {
            if (propertySummaryDialog.isShowing()) {
                propertySummaryDialog.dismiss();
            }
        }
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        final MaterialDialog dialogOutput = dialog.showDialog("", AppData.getLanguageText(message),AppData.getLanguageText("ok"));
        dialog.getButton("positive").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOutput.dismiss();
            }
        });
    }
    /**
     * Settings are uploaded only when the selected partner differs from the saved one. The
     * selection is then saved and the listing data is shared: from the listing data in schedule
     * mode, and from the matched property, if any, otherwise.
     */
    public void launchThirdPartyIntegration(){
        // Both reads use ThirdPartyAdapter's static selection, which the slide code set from the
        // saved name. thirdParties must already be filled by a slide builder before this runs.
        if( !AppData.getThirdParty().equals( thirdParties.get(ThirdPartyAdapter.getSelectedItem()).sName ) ){
            UploadAppSettingsCall uploadAppSettings = new UploadAppSettingsCall();
            uploadAppSettings.execute();
        }

        AppData.setThirdParty(thirdParties.get(ThirdPartyAdapter.getSelectedItem()).sName);
        if(senderAction.equals("schedule")) {
            SentriSmart.shareDataWithThirdParty(RetrieveListingData.getMLSID(), RetrieveListingData.getAddress(), RetrieveListingData.getMLSUOID(), getApplicationContext());
        }else if (selectedProperty != null){
            SentriSmart.shareDataWithThirdParty(selectedProperty.mlsnumber, selectedProperty.fulladdress, selectedProperty.mlsuoid, getApplicationContext());
        }
    }

    /**
     * Actions handled by the firmware update and visit status receiver.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        // Logs each call. The returned filter is used for registration in onCreateView.
        AppData.debuglog("ManuallyEndShowing makeGattUpdateIntentFilter");
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE");
        intentFilter.addAction("com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_CONFIRMATION");
        intentFilter.addAction("VISITSTATUSCHANGE");
        return intentFilter;
    }
    // A broadcast for handling the Firmware update progress
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            AppData.debuglog("ManuallyEndShowing::BroadcastReceiver: action: " + action);

            switch (action) {
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_PROGRESS":
                    // Progress counts only for a Gen4 broadcast. A zero page count or total is
                    // ignored, which keeps getCompletionPercentage from dividing by zero.
                    if (intent.getBooleanExtra("Gen4",false)) {
                        int iPagesDownloaded = intent.getIntExtra("PagesComplete",0);
                        int iTotalPages      = intent.getIntExtra("TotalPages",0);
                        // UI for Pages Downloaded.
                        if (iPagesDownloaded != 0 && iTotalPages != 0) {
                            updatePagesComplete(iPagesDownloaded,iTotalPages);
                        }
                    }
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.ACTION_LB_FIRMWARE_CONFIRMATION":
                    // The lockbox object travels in the intent. Both background-update flags are
                    // cleared before the result dialog reconnects it.
                    LockboxGen4 localLb = (LockboxGen4)intent.getSerializableExtra("lockbox");
                    localLb.bBackgroundUpdates = false;        // we have completed the background service, should complete
                    localLb.bAttemptBackgroundFirmwareUpdate = false;   // set to false so if we try to reconnect we don't reset the process
                    showFirmwareCompleteDialog(localLb,intent.getBooleanExtra("success",false));
                    break;
                case "com.pelvatro.sentrismartv2.bluetooth.le.FIRMWARE_UPDATE_COMPLETE":
                    // Completion forces the bar to 100 percent, swaps to the spinner and timeout,
                    // marks the box as updating, and starts a new scan for lockboxes.
                    updatePagesComplete(1,1);
                    swapUpdateToSpinner();
                    LockboxGen4.addBoxToBoxesUpdating(intent.getStringExtra("LBSN")); // Wait for the Firmware Complete event before opening
                    Scan.getInstance().scanForLockboxes(getActivity(),getClass().getName());
                    break;
                case "VISITSTATUSCHANGE":
                    // Hides the done button only when the visit has ended. A change that starts a
                    // visit does not show it here.
                    if (!AppData.getInVisit()) { // Hide the done button once the visit has ended
                        doneButton.setVisibility(View.GONE);
                    }
                    break;
                default:
                    AppData.debuglog("LandingController::BroadcastReceiver: Unknown action received: " + action);
                    break;
            }
        }
    };
    /**
     * Does nothing unless the static progress dialog exists. For example, 7 of 20 pages gives 35.
     */
    public void updatePagesComplete(int pagesComplete, int totalPages) {
        if (firmwareUpdateDialog != null) {
            ProgressBar firmwareProgress = (ProgressBar)firmwareUpdateDialog.findViewById(R.id.firmwareProgress);
            int iCompletionPercentage = getCompletionPercentage(pagesComplete,totalPages);
            firmwareProgress.setProgress(iCompletionPercentage);
        }
    }
    /**
     * Switches the progress dialog to an indefinite spinner without an OK button and starts the
     * advertising timeout. If no confirmation arrives within 60 seconds, the failure dialog opens
     * with no lockbox.
     */
    private void swapUpdateToSpinner() {
        if (ManuallyEndShowing.firmwareUpdateDialog != null) {
            ProgressBar firmwareProgress = (ProgressBar)ManuallyEndShowing.firmwareUpdateDialog.findViewById(R.id.firmwareProgress);
            ProgressBar firmwareFinishProgress = (ProgressBar)ManuallyEndShowing.firmwareUpdateDialog.findViewById(R.id.firmwareFinishProgress);
            ProgressBar spinnerProgress = (ProgressBar)ManuallyEndShowing.firmwareUpdateDialog.findViewById(R.id.spinner);
            TextView textProgress = (TextView)ManuallyEndShowing.firmwareUpdateDialog.findViewById(R.id.textMessage);
            Button btOk = (Button)ManuallyEndShowing.firmwareUpdateDialog.findViewById(R.id.btOk);

            // Update the message text
            textProgress.setText(AppData.getLanguageText("updatingbox"));

            // Dismiss the progress bars and the ok button
            firmwareProgress.setVisibility(View.GONE);
            firmwareFinishProgress.setVisibility(View.GONE);
            spinnerProgress.setVisibility(View.VISIBLE);
            btOk.setVisibility(View.GONE);

            // Start a time out timer for this
            tmrTimeOutUpdateAdvertising = new CountDownTimer(FIRMWARE_UPDATE_ADV_TIMEOUT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    if (bGotBoxUpdateAdvertisement == false) {
                        showFirmwareCompleteDialog(null,false);
                    }
                }
            }.start();
        }
    }
    /**
     * Floors the ratio as a percentage, so 2 of 3 pages is 66.67 and shows 66. Callers pass a
     * non-zero total.
     */
    private int getCompletionPercentage(int pagesComplete, int totalPages) {
        double complete = (double)pagesComplete + 0.0f;
        double total    = (double)totalPages + 0.0f;
        double pct      = complete / total;
        double dRet     = pct * 100.0f;
        return (int)Math.floor(dRet);
    }
    /**
     * Opens the non-cancelable progress dialog unless it is already showing or the user confirmed
     * it away in this instance. Confirming sets the flag and closes the dialog.
     */
    public void showFirmwareUpdateDialog() {
        // Launch a progress bar in a dialog that says DO NOT LOCK OR CLOSE THE APP
        if (firmwareUpdateDialog != null && firmwareUpdateDialog.isShowing()) {
            // Already showing
        } else {
            // Only show if the dialog wasn't flagged off
            if (!bFirmwareDialogDismissed) {
                LayoutInflater inflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View customView = inflater.inflate(R.layout.firmware_update_progress_dialog, null);
                TextView textHeading = customView.findViewById(R.id.textHeading);
                TextView textMessage = customView.findViewById(R.id.textMessage);
                ProgressBar progressBar = customView.findViewById(R.id.firmwareProgress);
                Button btOk = customView.findViewById(R.id.btOk);
                progressBar.setProgress(0);
                textHeading.setText(AppData.getLanguageText("pleaseleavetheappopen"));
                textMessage.setText(AppData.getLanguageText("importantupdateinprogress"));
                btOk.setText(AppData.getLanguageText("confirm"));
                btOk.setOnClickListener(l -> {
                    bFirmwareDialogDismissed = true;
                    firmwareUpdateDialog.dismiss();
                });
                firmwareUpdateDialog = new MaterialDialog.Builder(getActivity())
                        .customView(customView, false)
                        .cancelable(false)
                        .show();
            }
        }
    } //showFirmwareUpdate
    /**
     * Stops the advertising timeout and reconnects any given box with "ReadEvents". A result
     * dialog appears only when the progress dialog was open, is then closed, and the user had not
     * dismissed it. Success chooses the completed or failed heading.
     */
    public void showFirmwareCompleteDialog(LockboxGen4 mLocalBox,boolean bSuccess) {
        bGotBoxUpdateAdvertisement = true;
        if (tmrTimeOutUpdateAdvertising != null) { tmrTimeOutUpdateAdvertising.cancel(); tmrTimeOutUpdateAdvertising = null; }
        // Need to make sure to connect to the Box if we have it -- wait for the device to boot again
        if (mLocalBox != null) {
            mLocalBox.setbBLEUpdatesCallCompleted(true);
            mLocalBox.connect("ReadEvents");
        }
        if (firmwareUpdateDialog != null && firmwareUpdateDialog.isShowing()) {
            firmwareUpdateDialog.dismiss();
            if (!bFirmwareDialogDismissed) {
                LayoutInflater inflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View customView = inflater.inflate(R.layout.firmware_update_progress_dialog, null);
                TextView textHeading = customView.findViewById(R.id.textHeading);
                TextView textMessage = customView.findViewById(R.id.textMessage);
                ProgressBar progressBar = customView.findViewById(R.id.firmwareProgress);
                Button btOk = customView.findViewById(R.id.btOk);
                ProgressBar progressSpinner = customView.findViewById(R.id.firmwareFinishProgress);
                ImageView imageView = customView.findViewById(R.id.imageView);
                if (bSuccess) {
                    textHeading.setText(AppData.getLanguageText("updatecompleted"));
                } else {
                    textHeading.setText(AppData.getLanguageText("updatefailed"));
                }
                textMessage.setVisibility(View.GONE);
                btOk.setText(AppData.getLanguageText("ok"));
                progressSpinner.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                progressBar.setProgress(100);

                btOk.setOnClickListener(l -> {
                    firmwareCompleteDialog.dismiss();
                });

                // Not shown again while a result dialog is already on screen. The OK handler
                // closes whichever dialog is stored in the static field at click time.
                if (firmwareCompleteDialog == null || !firmwareCompleteDialog.isShowing()) {

                    firmwareCompleteDialog = new MaterialDialog.Builder(getActivity())
                            .customView(customView, false)
                            .cancelable(false)
                            .show();

                }
            }
        }
    } //showFirmwarecomplete

    /**
     * Scan QR Code
     */
    private void openScanQrCodeBottomSheet() {
        // Splits the scanned value into a room ID and a numeric listing ID. A listing ID that
        // differs from this listing's asks for confirmation, both parts present fetches that room,
        // and anything else reports an invalid code. Dialogs are posted to the UI thread.
        ScanQrCodeBottomSheet scanQrCodeSheetBottom = new ScanQrCodeBottomSheet((roomId) -> {
            Pair<String, String> ids = AppData.getRoomIDAndNumberID(roomId);
            if ( !ids.second.isEmpty() && !mNumericListingID.toString().equals(ids.second)) {
                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                    showDifferentListingQRDialog(BigInteger.valueOf(Long.valueOf(ids.second)), ids.first);
                });
            } else if (!ids.first.isEmpty() && !ids.second.isEmpty()) {
                getAddedRoomList(BigInteger.valueOf(Long.valueOf(ids.second)), null, null, "scan_qr", ids.first);
            } else {
                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                    showMessage(AppData.getLanguageText("scannedqrcodeisnolongervalid"), AppData.getLanguageText("invalidqrcode"));
                });
            }
        });
        scanQrCodeSheetBottom.show(((MainActivity) getActivity()).getSupportFragmentManager(), ManuallyEndShowing.class.getSimpleName());
    }

    /**
     * Shows or hides both room guide buttons together. Every room guide lookup path ends here
     * except a successful QR scan.
     */
    private void setVisibility(int v) {
        buttonRoomGuide.setVisibility(v);
        buttonScanQRCode.setVisibility(v);
    }

    /**
     * Two modes. "scan_qr" maps the data into a local record and previews the scanned room, or
     * reports it unavailable. Any other mode stores record, takes mNumericListingID from the first
     * guide, and shows the buttons only when guides exist.
     */
    private void getAddedRoomList(BigInteger numberID, String listingId, String agentId, String openFrom, String openRoomId){
        SKSSGatewayApi.addRoomGuideService().getAddedRoomList(numberID, listingId, agentId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful() && response.body() != null) {
                    String roomRecordResponse = response.body().toString();
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(roomRecordResponse);
                        // The HTTP call can succeed while the body reports failure. Any statusCode
                        // other than 200 hides the buttons.
                        if(jsonObject.getInt("statusCode") == 200){
                            if (openFrom.equalsIgnoreCase("scan_qr")) {
                                RoomGuidesResponse record = ModelMapperHelper.match(jsonObject.getJSONObject("data"), RoomGuidesResponse.class);
                                if (record.getRoomGuides().isEmpty()) {
                                    showMessage(AppData.getLanguageText("theroomisnotavailable"));
                                } else {
                                    openRoomGuildPreview(record.getRoomGuides(), openRoomId);
                                }
                            }else {
                                record = ModelMapperHelper.match(jsonObject.getJSONObject("data"), RoomGuidesResponse.class);
                                if (!record.getRoomGuides().isEmpty())
                                    mNumericListingID = record.getRoomGuides().get(0).getNumericListingID();

                                if (record.getRoomGuides().isEmpty()) {
                                    setVisibility(View.GONE);
                                } else {
                                    setVisibility(View.VISIBLE);
                                }
                            }
                        }else{
                           setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON, or that lacks statusCode or data, is
                        // rethrown as an unchecked exception instead of hiding the buttons.
                        throw new RuntimeException(e);
                    }
                } else {
                    setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                setVisibility(View.GONE);
            }
        });
    }

    /**
     * Asks whether to open a room from another listing. Yes fetches that listing's guides in QR
     * mode with the scanned room and closes the dialog, and No only closes it. Back cannot dismiss
     * it.
     */
    public void showDifferentListingQRDialog(BigInteger numberID, String roomId){

        LayoutInflater inflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.yes_no_dialog, null);
        TextView textHeading = customView.findViewById(R.id.titleLabel);
        TextView textSubHeading = customView.findViewById(R.id.textSubHeading);
        Button yesButton = customView.findViewById(R.id.yesButton);
        Button noButton = customView.findViewById(R.id.noButton);
        textSubHeading.setVisibility(View.GONE);

        textHeading.setText(AppData.getLanguageText("scannedqrcodeislinkedtoanotherproperty"));
        yesButton.setText(AppData.getLanguageText("yes"));
        noButton.setText(AppData.getLanguageText("no"));

        MaterialDialog differentListingQr = new MaterialDialog.Builder(getActivity())
                .customView(customView, false)
                // If you want to disable dismissing the view by pressing back button
                .cancelable(false)
                .show();

        yesButton.setOnClickListener(l->{
            getAddedRoomList(numberID,null,null,"scan_qr",roomId);
            differentListingQr.dismiss();
        });

        noButton.setOnClickListener(l->{
            differentListingQr.dismiss();
        });

    }

}
