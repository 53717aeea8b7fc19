/*
 * Shows the lockbox type, lockbox instructions, listing address and an optional lockbox location
 * photo for one listing, as a Conductor screen. A caller first runs one of the initialize methods.
 * onCreateView then binds the views, fills them with placeholder text, starts the photo lookup
 * through a named Firebase app and asks the API service for the listing settings, with a spinner
 * shown until an answer arrives. deliverResponse and onError are the API callbacks:
 * deliverResponse fills the text views from the settings, and both reveal the content. The photo
 * path runs setUpFireBase, imageConfig and downloadObject, then either setupCache and loadSuccess
 * or the placeholder, and keeps the downloaded bytes in result for the full-size viewer.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetListingsSettingsCall;
import com.pelvatro.sentrismartv2.tasks.UpdateListingsSettingsCall;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own ApiResponse listener: getListingSettings passes this to the API service, which
 * later calls deliverResponse or onError.
 */
public class MyListingsSelectLockboxTypeView extends Controller implements ApiResponse {

    /**
     * Must be set before onCreateView; when it is null, getListingSettings goes straight to
     * onError and the screen keeps its placeholders.
     */
    private String listingID;
    private String address;
    /**
     * Replaced by every settings response that deliverResponse accepts.
     */
    private MyListingsSettingsResponse settings;
    /**
     * Filled by member injection, but onCreateView overwrites it with a new ApiService before the
     * first request.
     */
    @Inject
    ApiService apiService;
    @BindView(R.id.text_view_title)
    TextView titleText;
    @BindView(R.id.textviewlockboxtype)
    TextView lockboxType;
    @BindView(R.id.textviewlockboxnote)
    TextView noteText;
    @BindView(R.id.textviewlockboxinstructionnote)
    TextView textViewInstructionsNote;
    @BindView(R.id.pbar)
    ProgressBar spinner;
    @BindView(R.id.content)
    ScrollView content;
    /**
     * Translated lockbox type names with the select prompt at index 0, so translation i sits at
     * index i + 1.
     */
    private List<String> lockboxTypes;

    @BindView(R.id.imagespinner)
    ProgressBar uploadPhotoSpinner;
    @BindView(R.id.imageUser)
    ImageView imageUser;
    @BindView(R.id.textviewlockboxaddress)
    TextView lockboxAddress;
    @BindView(R.id.buttonImageUpload)
    TextView userImagePlaceHolder;

    /**
     * Returns this so it can be chained after construction; assocId is only filled while the
     * lockbox location feature switch is on.
     */
    public MyListingsSelectLockboxTypeView initialize(MyListingsSettingsResponse settings) {
        this.listingID = settings.getListing().getListingID();
        if(AppData.getLockboxLocationFeatureSwitch()) {
            this.assocId = AppData.getAssocIdFromListingId(listingID);
        }
        this.lockboxTypes = settings.getShowingInstructions().getLockboxInstructionKeysTranslations();
        // add select lockbox type to the list
        this.lockboxTypes.add(0, AppData.getLanguageText("selectlockboxtype"));
        this.settings = settings;
        return this;
    }

    /**
     * One-button dialog whose OK only dismisses it; the screen stays open.
     */
    public void showMessage(String message, String feedback) {
        BrandedNoImageDialog brandedDialogController = new BrandedNoImageDialog();
        MaterialDialog materialDialog = brandedDialogController.showDialog(feedback, message, AppData.getLanguageText("ok"));
        brandedDialogController.getButton("positive").setOnClickListener(v -> {
            materialDialog.dismiss();
        });
    }

    /**
     * Sets the ids without any settings object; address is later passed to the settings call, and
     * lockboxTypes stays null until a response arrives.
     */
    public void initialize(String associationId, String listingID, String address) {
        this.assocId = associationId;
        this.listingID = listingID;
        this.address = address;
    }

    /**
     * feedback and message are language keys looked up through AppData, while msg is shown as
     * given; the done button dismisses and also pops the current controller, leaving this screen.
     */
    public void showMessage(String message, String feedback, String msg, final int imageID) {
        BrandedDialogController brandedDialogController = new BrandedDialogController();
        MaterialDialog materialDialog = brandedDialogController.showDialog(AppData.getLanguageText(feedback), msg, AppData.getLanguageText(message), imageID, AppData.getLanguageText("done"));
        brandedDialogController.getButton("positive").setOnClickListener(v -> {
            materialDialog.dismiss();
            AppData.getRouter().popCurrentController();
        });
    }

    /**
     * Name of the separate Firebase app used for photos; hasBeenInitialized looks it up by this
     * exact name.
     */
    public static final String FIREBASE_APP_NAME = "images";
    private FirebaseApp app;
    private String assocId;
    /**
     * Bytes of the last downloaded photo, read by setupCache and again by the viewer click
     * handler.
     */
    byte[] result;
    String objectName;

    public final String TAG_MY_LISTINGS_SELECT_LOCKBOX_TYPE_VIEW = "MyListingsSelectLockboxTypeViewController";

    /**
     * Reads project_id and storage_bucket from project_info, and the app id and key from the first
     * client and its first api_key entry; any missing key is logged and the method returns null.
     */
    private FirebaseOptions getFirebaseOptions(JSONObject jsonObject) {
        FirebaseOptions firebase_options = null;
        try {
            JSONObject project_info = jsonObject.getJSONObject("project_info");
            JSONArray firebase_clients = jsonObject.getJSONArray("client");
            JSONObject firebase_client = firebase_clients.getJSONObject(0);
            JSONArray firebase_api_keys = firebase_client.getJSONArray("api_key");
            JSONObject firebase_api_key = firebase_api_keys.getJSONObject(0);
            JSONObject client_info = firebase_client.getJSONObject("client_info");
            firebase_options = new FirebaseOptions.Builder()
                    .setProjectId(project_info.getString("project_id"))
                    .setStorageBucket(project_info.getString("storage_bucket"))
                    .setApplicationId(client_info.getString("mobilesdk_app_id"))
                    .setApiKey(firebase_api_key.getString("current_key"))
                    .build();
        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
        }
        return firebase_options;
    }

    /**
     * Reuses an existing app named FIREBASE_APP_NAME so it is not initialized twice. Returns null
     * when no such app is registered yet.
     */
    private FirebaseApp hasBeenInitialized() {
        List<FirebaseApp> firebaseApps = FirebaseApp.getApps(SentriSmart.getContext());
        for (FirebaseApp app : firebaseApps) {
            if (app.getName().equals(FIREBASE_APP_NAME)) {
                return app;
            }
        }
        return null;
    }

    private void imageConfig(){
        // With the switch off neither branch runs, so the photo spinner and image keep the state
        // the layout gave them.
        if(AppData.getLockboxLocationFeatureSwitch()) {
            if(AppData.getLockboxSubscriber()) {
                // For assocId "A1" and listingID "L9" the object path is "A1/L9_LBLocation.jpg".
                String image_ref = this.assocId + "/" + this.listingID +"_LBLocation.jpg";
                downloadObject(image_ref);
            } else {
                // Non-subscribers get the placeholder at once and no download is attempted.
                noImageExistsDisabled();
            }
        }
    }

    private void loadSuccess() {
        uploadPhotoSpinner.setVisibility(View.GONE);
        // The listener is only attached after a successful load, so tapping the placeholder opens
        // nothing.
        imageUser.setOnClickListener(view -> {
            PhotoViewerActivity photoViewerActivity = new PhotoViewerActivity();
            photoViewerActivity.setImage(result);
            this.getRouter().pushController(RouterTransaction.with(photoViewerActivity)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("PhotoViewerActivityController"));
        });
    }

    /**
     * Used for every download miss: no bucket, empty bytes or a failed task.
     */
    private void noImageExists() {
        uploadPhotoSpinner.setVisibility(View.GONE);
        Glide.with(getActivity()).load(R.drawable.gradiant_placeholder_pelvatro_no_photo).into(imageUser);
    }

    private void noImageExistsDisabled() {
        uploadPhotoSpinner.setVisibility(View.GONE);
        Glide.with(getActivity()).load(R.drawable.gradiant_placeholder_pelvatro_no_photo).into(imageUser);
    }

    private void setUpFireBase() {
        FirebaseOptions firebase_options;
        // The options are parsed on every call, even when an already registered app is reused and
        // they go unused.
        firebase_options = getFirebaseOptions(getFirebaseImagesJson());
        app = hasBeenInitialized();
        if (null == app) {
            // requireNonNull throws if the controller is not attached to an activity.
            app = FirebaseApp.initializeApp(Objects.requireNonNull(getActivity()), firebase_options, FIREBASE_APP_NAME);
        }
        // Runs after app is set, because downloadObject builds its storage instance from app.
        imageConfig();
    }

    private void setupCache() {
        Bitmap bitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
        Glide.with(getActivity()).load(bitmap).into(imageUser);
        loadSuccess();
    }

    @Override
    public void deliverResponse(ApiResponseModel apiResponseModel) {
        String type = apiResponseModel.getType();

        // Only settings responses update fields; any other type skips straight to revealing the
        // content.
        if (type.equals(UpdateListingsSettingsCall.UPDATE_LISTINGS_SETTINGS) || type.equals(GetListingsSettingsCall.GET_LISTINGS_SETTINGS)) {
            settings = apiResponseModel.getObject(MyListingsSettingsResponse.class);
            lockboxAddress.setText(settings.getListing().getFullAddress());

            // Each text view keeps its placeholder when the matching value is null or empty.
            if (settings.getShowingInstructions() != null) {

                if (settings.getShowingInstructions().getLockboxInstructionDescription() != null &&
                        !settings.getShowingInstructions().getLockboxInstructionDescription().isEmpty()) {
                    textViewInstructionsNote.setText(settings.getShowingInstructions().getLockboxInstructionDescription());
                }
                if (settings.getShowingInstructions().getLockboxInstructionID() != null &&
                        !settings.getShowingInstructions().getLockboxInstructionID().isEmpty()) {
                    // Re-reads the list from the new response and prepends the prompt again, so
                    // the prompt offset applies to this list too.
                    lockboxTypes = settings.getShowingInstructions().getLockboxInstructionKeysTranslations();
                    // add select lockbox type to the list
                    lockboxTypes.add(0, AppData.getLanguageText("selectlockboxtype"));
                    // The returned index is used directly on the prompt-prefixed list to pick the
                    // text shown.
                    final int typeIndex = settings.getShowingInstructions().getSelectedLockboxInstructionIDIndex(settings.getShowingInstructions().getLockboxInstructionID());
                    String typeText = lockboxTypes.get(typeIndex);
                    lockboxType.setText(typeText);
                }
            }
        }

        // Reached for every response type, so the spinner is always cleared once a response is
        // delivered.
        spinner.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable error) {
        spinner.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    /**
     * buttonText goes into the message slot and is looked up as a language key; msg is empty and
     * the error icon is used, and tapping done leaves the screen.
     */
    public void showError(String buttonText, String feedback) {
        showMessage(buttonText, feedback, "", R.drawable.dialogerror);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_select_lockbox_type, container, false);

        // Keeps the view while the controller is detached, for example while the photo viewer is
        // pushed on top.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        // Binding has to come before setUpFireBase, which can touch imageUser and
        // uploadPhotoSpinner right away when no download is made.
        ButterKnife.bind(this, view);

        ((MainActivity) Objects.requireNonNull(getActivity())).displayNavBar(true);
        ((MainActivity) getActivity()).hideAllIcons();

        setUpFireBase();

        // Placeholders stay visible wherever the response has no value.
        lockboxAddress.setText(AppData.getLanguageText("noneprovided"));
        titleText.setText(AppData.getLanguageText("lockboxtype"));
        noteText.setText(AppData.getLanguageText("lockboxinstructions"));
        textViewInstructionsNote.setText(AppData.getLanguageText("noneprovided"));
        lockboxType.setText(AppData.getLanguageText("noneprovided"));

        // Stays this way until deliverResponse or onError swaps them back.
        spinner.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);

        apiService = new ApiService();

        getListingSettings();

        return view;
    }

    public void downloadObject(String STORAGE_OBJECT) {
        String bucketName = AppData.getLockboxLocationPhotoBucket();
        if (bucketName == null) {
            noImageExists();
            return;
        }

        FirebaseStorage storage = FirebaseStorage.getInstance(app, "gs://" + bucketName);
        // 5 × 1024 × 1024 = 5,242,880 bytes; Firebase getBytes fails for larger objects, which
        // ends in the failure path.
        final long FIVE_MEGABYTES = (1024 * 1024) * 5;
        storage.getReference(STORAGE_OBJECT).getBytes(FIVE_MEGABYTES).addOnSuccessListener(bytes -> {
            // A null or zero-length result is treated as no photo.
            if (bytes != null && bytes.length != 0) {
                result = bytes;
                objectName = STORAGE_OBJECT;
                setupCache();
            } else {
                noImageExists();
            }
        }).addOnCompleteListener(task -> {
            if (task.getException() != null) {
                noImageExists();
            }
        }).addOnFailureListener(e -> noImageExists());
    }

    public JSONObject getFirebaseImagesJson() {
        String json = null;
        try {
            InputStream input_stream = Objects.requireNonNull(this.getApplicationContext()).getAssets().open("listing-photo-google-service.json");
            // Uses available() as the whole file size and fills the buffer with a single read.
            int size = input_stream.available();
            byte[] buffer = new byte[size];
            input_stream.read(buffer);
            input_stream.close();
            json = new String(buffer, "UTF-8");
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
            AppData.debuglog(ex.getMessage());
        }

        JSONObject jsonObject = null;
        if (null != json) {
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException ex) {
                LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
            }
        }
        return jsonObject;
    }

    public void getListingSettings() {

        // With no listing id there is nothing to request, so the screen is revealed without data.
        if (this.listingID == null) {
            onError(new Throwable("Listing ID is null"));
            return;
        }

        // The request is made only when the service has no update call; the retry counter is reset
        // to 0 and the processing flag set before the call is built.
        if (apiService == null || apiService.getUpdateListingsSettingsCall() == null) {
            AppData.setGetListingsSettingsRetries(0);
            AppData.setProcessingGetListingsSettingsRetries(true);
            apiService.provideGetListingsSettingsCall(this)
                    .initialize(this.listingID, this.address)
                    .retry()
                    .execute();
        }
    }
}
