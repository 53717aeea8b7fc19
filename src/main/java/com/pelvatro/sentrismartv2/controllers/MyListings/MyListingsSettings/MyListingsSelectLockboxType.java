/*
 * Edits a listing's showing instructions on one screen: a spinner of lockbox instruction types, a
 * free-text note, and a lockbox-location photo stored through a separate Firebase Storage app
 * named "images". initialize must supply the settings before onCreateView runs; onCreateView binds
 * the views, injects apiService, sets up the Firebase app and then tries to download an existing
 * photo under the key assocId/listingID_LBLocation.jpg. A taken or picked photo comes back through
 * onActivityResult into setPic, which rotates, recompresses, shows and uploads it under that same
 * key, keeping its bytes in result for the full-screen viewer. saveChanges writes the choice into
 * the shared settings object before the API call; deliverResponse then leaves the screen, while
 * onError restores the earlier values.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.PhotoViewerActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.SpinnerArrayAdapter;
import com.pelvatro.sentrismartv2.components.ShareFileBottomSheet;
import com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings.PropertyAccessSettings;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.PropertySettingsData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyListingsSelectLockboxType extends Controller implements ApiResponse {

    public final String TAG_MY_LISTINGS_SELECT_LOCKBOX_TYPE = "MyListingsSelectLockboxTypeController";

    @BindView(R.id.content)
    ScrollView content;
    @BindView(R.id.spinner_type)
    Spinner spinnerType;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.saveChangesButton)
    Button saveChangesButton;
    @BindView(R.id.cancelButton)
    Button cancelButton;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.edit_text_note)
    EditText editTextNote;
    @BindView(R.id.note_text)
    TextView noteText;

    @BindView(R.id.imageUpload)
    ImageView imageUpload;

    @BindView(R.id.textChangePhoto)
    TextView textChangePhoto;
    @BindView(R.id.changePhoto)
    TextView changePhoto;
    @BindView(R.id.photoFrame)
    FrameLayout photoFrame;

    @BindView(R.id.imageUser)
    ImageView imageUser;

    @BindView(R.id.uploadPhotoSpinner)
    ProgressBar uploadPhotoSpinner;

    @BindView(R.id.requiresSubscriptionTextView)
    TextView requiresSubscriptionTextView;

    @BindView(R.id.lockBoxLocationHeader)
    LinearLayout lockBoxLocationHeader;

    /**
     * listingID and assocId come from the args or from initialize, and together form the storage
     * key assocId + "/" + listingID + "_LBLocation.jpg" used by both download and upload.
     */
    private String listingID;
    private String assocId;

    static final int REQUEST_IMAGE_CAPTURE = 3;

    static final int REQUEST_PICK_IMAGE = 0;
    static final int WRITE_REQUEST_CODE = 1;
    static final int REQUEST_TAKE_PHOTO = 2;
    private static final int FULL_SCREEN_MODE = 999;
    /**
     * Name of the secondary FirebaseApp; hasBeenInitialized looks it up by this name so later
     * visits reuse the registered app instead of initializing it again.
     */
    public static final String FIREBASE_APP_NAME = "images";
    /**
     * File that setPic first tries to decode and then overwrites with its processed copy;
     * createImageFile sets it for camera shots, and onActivityResult sets it to a fresh cache file
     * for picked images.
     */
    private String mCurrentPhotoPath;
    /**
     * FileProvider URI handed to the camera as EXTRA_OUTPUT; onActivityResult only processes a
     * capture when this is non-null.
     */
    private Uri takePhotoUri;

    /**
     * JPEG bytes of the photo currently shown, filled by a successful download or by setPic; the
     * tap handler set in loadSuccess reads it at click time.
     */
    byte[] result;
    /**
     * Set only when downloadObject succeeds.
     */
    String objectName;
    private FirebaseApp app;

    /**
     * Translated instruction type labels with the prompt text at position 0, so spinner position 0
     * never stands for a real type.
     */
    private List<String> lockboxTypes;

    private String lockBoxSN = "";

    private MyListingsSettingsResponse settings;
    /**
     * Values captured by saveChanges before it overwrites settings, so onError can put them back
     * when the update call fails.
     */
    private String previousLockboxInstructionID;
    private String previousLockboxInstructionDescription;

    /**
     * When true, a successful save moves forward to PropertyAccessSettings instead of popping
     * back; set with setAltFlow before saving.
     */
    private boolean altFlow = false;

    private static final int SKRE_CAMERA_LOCATION = 4;

    @Inject
    ApiService apiService;

    /**
     * Plain OK dialog used for validation; dismissing it only closes the dialog, unlike the
     * five-argument overload, which also leaves the screen.
     */
    public void showMessage(String message, String title) {
        BrandedNoImageDialog bd = new BrandedNoImageDialog();
        MaterialDialog dialog = bd.showDialog(title, message, AppData.getLanguageText("ok"));
        bd.getButton("positive").setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * title and error are translation keys looked up through AppData, while message is shown as
     * given; the done button dismisses the dialog and pops this controller.
     */
    public void showMessage(String error, String title, String message, int icon, Boolean hide) {
        BrandedDialogController bd = new BrandedDialogController();
        MaterialDialog dialog = bd.showDialog(AppData.getLanguageText(title), message, AppData.getLanguageText(error), icon, AppData.getLanguageText("done"));
        bd.getButton("positive").setOnClickListener(v -> {
            dialog.dismiss();
            AppData.getRouter().popCurrentController();
        });
    }

    /**
     * Shows the error code under the warning icon with an empty message; because it goes through
     * the five-argument showMessage, dismissing it also pops the screen.
     */
    public void showError(String error, String status) {
        showMessage(error, status, "", R.drawable.warning_code, false);
    }

    public MyListingsSelectLockboxType(){
        super();
    }

    /**
     * Constructor Conductor uses when it recreates the controller; only the two ids saved into the
     * args by initialize come back, not settings or lockboxTypes.
     */
    public MyListingsSelectLockboxType(Bundle args){
        super(args);
        this.listingID = args.getString("listingID");
        this.assocId = args.getString("assocId");
    }

    /**
     * Encodes at full JPEG quality, so the bytes match the bitmap setPic just shows and uploads.
     */
    private byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        return bos.toByteArray();
    }

    /**
     * Creates an empty JPEG in the public Pictures directory for the camera to write into, named
     * from the prefix SK_ plus a yyyyMMdd_HHmmss timestamp and an underscore, followed by the
     * random part and .jpg suffix that createTempFile adds.
     */
    private File createImageFile() throws IOException {

        // Create an image file name
        String timeStamp = "SK_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Recorded so that onActivityResult, galleryAddPic and setPic can find the captured file
        // after the camera returns.
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Broadcasts a media scan for the captured file so it appears among the device's pictures.
     */
    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        File f = new File(mCurrentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.getActivity().sendBroadcast(mediaScanIntent);
    }

    /**
     * Builds options from google-services style JSON: project_id and storage_bucket from
     * project_info, mobilesdk_app_id from the first client's client_info, and current_key from
     * that client's first api_key entry; any missing key is logged and yields null.
     */
    private FirebaseOptions getFirebaseOptions(JSONObject firebaseJson) {
        try {
            JSONObject projectInfo = firebaseJson.getJSONObject("project_info");
            JSONArray client = firebaseJson.getJSONArray("client");
            JSONObject client1 = client.getJSONObject(0);
            JSONArray apiKey = client1.getJSONArray("api_key");
            JSONObject apiKey0 = apiKey.getJSONObject(0);
            JSONObject clientInfo = client1.getJSONObject("client_info");
            return new FirebaseOptions.Builder()
                    .setProjectId(projectInfo.getString("project_id"))
                    .setStorageBucket(projectInfo.getString("storage_bucket"))
                    .setApplicationId(clientInfo.getString("mobilesdk_app_id"))
                    .setApiKey(apiKey0.getString("current_key"))
                    .build();
        } catch (JSONException ex) {
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
        }
        return null;
    }

    /**
     * Returns null for "no input": an EditText with empty text, or a spinner whose selected label
     * contains the prompt text. For example, the spinner left at position 0 returns null, and
     * saveChanges then shows the required message.
     */
    private String getInputValue(View inputView) {
        String inputValue = null;

        if (inputView instanceof EditText) {
            EditText element = (EditText) inputView;
            if (element.getText().toString().length() != 0)
                inputValue = element.getText().toString();
        } else if (inputView instanceof Spinner) {
            Spinner element = (Spinner) inputView;
            if (!element.getSelectedItem().toString().contains(AppData.getLanguageText("selectlockboxtype")))
                inputValue = element.getSelectedItem().toString();
        }
        return inputValue;
    }

    /**
     * Returns the already registered "images" FirebaseApp so initializeApp is not called twice
     * with the same name. Returns null when no such app is registered yet.
     */
    private FirebaseApp hasBeenInitialized() {

        List<FirebaseApp> firebaseApps = FirebaseApp.getApps(SentriSmart.getContext());
        for (FirebaseApp fa : firebaseApps) {
            if (fa.getName().equals(FIREBASE_APP_NAME)) {
                return fa;
            }
        }
        return null;
    }


    /**
     * Three outcomes: the feature switch off hides the whole photo section; subscribers get a
     * download attempt for this listing's photo; everyone else sees the grayed, disabled add-photo
     * prompt.
     */
    private void imageConfig(){
        if(AppData.getLockboxLocationFeatureSwitch()) {
            if (AppData.getLockboxSubscriber()) {
                downloadObject(assocId + "/" + listingID + "_LBLocation.jpg");
            } else {
                noImageExistsDisabled();
            }
        } else {
            lockBoxLocationHeader.setVisibility(View.GONE);
            photoFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Posts to the UI thread so the view changes run there whichever thread calls it; the error
     * dialog it shows pops the screen when dismissed.
     */
    private void loadFailed(){
        getActivity().runOnUiThread (() -> {
            showError("SE-80047", "");
            photoFrame.setVisibility(View.GONE);
        });
    }

    /**
     * Switches the frame to its photo-present state: hides the add prompt and upload spinner,
     * shows the change-photo link, and makes the photo open full-screen in PhotoViewerActivity
     * with whatever bytes result holds when it is tapped.
     */
    private void loadSuccess(String objectName) {
        imageUpload.setVisibility(View.GONE);
        textChangePhoto.setVisibility(View.GONE);
        uploadPhotoSpinner.setVisibility(View.GONE);
        changePhoto.setVisibility(View.VISIBLE);

        photoFrame.setBackground(new ColorDrawable(Color.TRANSPARENT));
        imageUser.setOnClickListener(v -> {
            PhotoViewerActivity photoViewer = new PhotoViewerActivity();
            photoViewer.setImage(result);
            getRouter().pushController(RouterTransaction.with(photoViewer)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("PhotoViewerActivityController")
            );
        });
    }

    /**
     * Enabled add-photo state, used when there is no bucket, no object, an empty object or a
     * failed download.
     */
    private void noImageExists(){
        imageUpload.setVisibility(View.VISIBLE);
        textChangePhoto.setVisibility(View.VISIBLE);
        uploadPhotoSpinner.setVisibility(View.GONE);
        changePhoto.setVisibility(View.GONE);
        Glide.with(getActivity()).load(R.drawable.add_camera).into(imageUpload);
    }

    /**
     * Add-photo state for non-subscribers: grays the label, shows the subscription notice, and
     * disables the header, frame and upload image, so disabled imageUpload no longer triggers
     * uploadImage.
     */
    private void noImageExistsDisabled(){
        imageUpload.setVisibility(View.VISIBLE);
        textChangePhoto.setVisibility(View.VISIBLE);
        uploadPhotoSpinner.setVisibility(View.GONE);
        changePhoto.setVisibility(View.GONE);
        textChangePhoto.setTextColor(Color.parseColor("#AAAAAA"));
        requiresSubscriptionTextView.setVisibility(View.VISIBLE);
        lockBoxLocationHeader.setEnabled(false);
        photoFrame.setEnabled(false);
        imageUpload.setEnabled(false);
        Glide.with(getActivity()).load(R.drawable.add_camera_gray).into(imageUpload);
    }

    @OnClick(R.id.cancelButton)
    public void cancel() {
        getRouter().popCurrentController();
    }

    /**
     * Turns a taken or picked image into the displayed and uploaded photo. It decodes from
     * mCurrentPhotoPath first; for picks that cache file is empty, so decoding returns null and
     * the content stream is read instead.
     */
    private void setPic(Uri contentUri) {

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        if (bitmap == null) {
            try {
                InputStream stream = getApplicationContext().getContentResolver().openInputStream(contentUri);
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            }
        }

        // getOrientation returns -1 unless the query yields exactly one row, so only a positive
        // stored rotation changes the bitmap; for example, 90 turns a 4000x3000 image into
        // 3000x4000.
        int orientation = getOrientation(contentUri);

        if (orientation > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }


        // Round-trips through JPEG quality 80, so resizedBitmap has the same dimensions but
        // carries the quality-80 compression.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] imageBytes = baos.toByteArray();

        Bitmap resizedBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        try {
            // Overwrites mCurrentPhotoPath with the rotated copy; for camera shots this replaces
            // the captured file.
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(mCurrentPhotoPath));
        } catch (FileNotFoundException ex) {
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
        }

        result = bitmapToByteArray(resizedBitmap);

        // Same key imageConfig downloads from, so the upload replaces this listing's previous
        // photo.
        String objectName = assocId + "/" + listingID + "_LBLocation.jpg";

        // The UI switches to the photo-present state before the upload finishes; an upload failure
        // is reported later through loadFailed.
        loadSuccess(objectName);

        Glide.with(getActivity()).load(resizedBitmap)
                .into(imageUser);

        try {
            uploadObject(objectName, resizedBitmap);
        } catch (IOException e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
        }
    }

    /**
     * Order matters: options are read from the bundled asset, the named app is reused or created,
     * and only then does imageConfig run, since downloadObject needs app.
     */
    private void setUpFireBase() {

        JSONObject firebaseJson = getFirebaseImagesJson();
        FirebaseOptions options = getFirebaseOptions(firebaseJson);

        app = hasBeenInitialized();
         if (app == null) {
             app = FirebaseApp.initializeApp(getActivity(), options, FIREBASE_APP_NAME);
         }

        imageConfig();

    }

    /**
     * Decodes the downloaded bytes for Glide and switches the frame to the photo-present state.
     */
    private void setupCache(){
        Bitmap bitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
        Glide.with(getActivity()).load(bitmap).into(imageUser);
        loadSuccess(objectName);
    }

    @OnClick(R.id.changePhoto)
    public void changePhotoOnClick() {
        openBottomSheet();
    }


    /**
     * Success path of the update call started in saveChanges; the response model is not inspected.
     * The next screen is built from PropertySettingsData values, not from this controller's own
     * fields.
     */
    @Override
    public void deliverResponse(ApiResponseModel apiResponseModel) {
        spinner.setVisibility(View.GONE);

        if(!altFlow)
            getRouter().popCurrentController();
        else
            getRouter().pushController(RouterTransaction.with(new PropertyAccessSettings(
                    PropertySettingsData.getListingID(),
                    PropertySettingsData.getLBSN(),
                    PropertySettingsData.getAddress(),
                    PropertySettingsData.getAddressl2(),
                    PropertySettingsData.getCity(),
                    PropertySettingsData.getState(),
                    PropertySettingsData.getZipCode()
            ))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("PropertyAccessSettingsController")
            );
    }

    /**
     * Fetches the listing's photo from the bucket named by AppData. A null bucket, an empty object
     * or any failure falls back to the enabled add-photo prompt.
     */
    public void downloadObject(String objectName) {

        String photoLocationString = AppData.getLockboxLocationPhotoBucket();
        if(photoLocationString == null){
            noImageExists();
            return;
        }

        FirebaseStorage storage = FirebaseStorage.getInstance(app, "gs://" + photoLocationString);

        StorageReference storageRef = storage.getReference(objectName);


        // Accepts at most 1024 * 1024 * 5 = 5,242,880 bytes; a larger object fails the task and
        // ends in noImageExists.
        storageRef.getBytes(1024 * 1024 * 5).addOnSuccessListener(bytes -> {
            if (bytes != null && bytes.length != 0) {
                result = bytes;
                this.objectName = objectName;
                setupCache();
            } else {
                noImageExists();
            }
        }).addOnCompleteListener(task -> {
            Exception exception = task.getException();
            if (exception != null) {
                noImageExists();
            }
        }).addOnFailureListener(exception -> noImageExists());
    }

    /**
     * Reads the bundled asset listing-photo-google-service.json in one read sized by available(),
     * then parses it; an asset that can't be read or parsed is logged and yields null.
     */
    public JSONObject getFirebaseImagesJson() {
        String json = null;
        try {
            InputStream is = getApplicationContext().getAssets().open("listing-photo-google-service.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
            AppData.debuglog(ex.getMessage());
        }

        if (json == null) {
            return null;
        }

        JSONObject firebaseOb = null;

        try {
            firebaseOb = new JSONObject(json);
        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
        }

        return firebaseOb;
    }

    public Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getApplicationContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getApplicationContext().getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Reads the ORIENTATION column, in degrees, for a MediaStore image URI; -1 means the query did
     * not return exactly one row.
     */
    public int getOrientation (Uri photoUri) {
        Cursor cursor = getApplicationContext().getContentResolver().query(photoUri,
                new String[] { MediaStore.Images.ImageColumns.ORIENTATION }, null, null, null);

        if (cursor.getCount() != 1) {
            return -1;
        }

        cursor.moveToFirst();
        return cursor.getInt(0);
    }

    /**
     * Must run before the view is created: onCreateView reads lockboxTypes and settings (a screen
     * restored without them offers only the prompt). The photo object key is built from assocId
     * and listingID, which are kept in the args.
     */
    public MyListingsSelectLockboxType initialize(MyListingsSettingsResponse settings){
        this.listingID = settings.getListing().getListingID();
        this.assocId = settings.getListing().getAssocid();
        getArgs().putString("listingID", listingID);
        getArgs().putString("assocId", assocId);
        this.lockBoxSN = settings.getListing().getLockboxSN();

        this.lockboxTypes = settings.getShowingInstructions().getLockboxInstructionKeysTranslations();
        // Puts the prompt at position 0 of the list held in lockboxTypes, which getInputValue and
        // spinnerSelect recognise by its text.
        this.lockboxTypes.add(0,AppData.getLanguageText("selectlockboxtype"));
        this.settings = settings;
        return this;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            case ShareFileBottomSheet.REQUEST_IMAGE_CAPTURE:

                // The camera wrote into the file behind takePhotoUri, so it is read back through
                // mCurrentPhotoPath, registered in MediaStore and checked by
                // AppData.onFileSelected before the gallery scan and setPic.
                if (resultCode == Activity.RESULT_OK && takePhotoUri != null) {

                    File imageFile = new File(mCurrentPhotoPath);

                    Uri selectedImage = getImageContentUri(imageFile);

                    if (AppData.onFileSelected(selectedImage)) {
                        galleryAddPic();
                        setPic(selectedImage);
                    }
                }

                // falls through to the picked-file handling
            case ShareFileBottomSheet.PICK_IMAGE_REQUEST:
            // Requests 101 and 102 deliver a picked file in the intent's data; mCurrentPhotoPath
            // points at a new empty cache file, so setPic decodes from the content stream and
            // writes its copy there instead of over the picked file.
            case ShareFileBottomSheet.PICK_FILE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    if (imageReturnedIntent != null) {
                        Uri selectedImage = imageReturnedIntent.getData();
                        if (AppData.onFileSelected(selectedImage)) {
                            try {
                                // A fresh empty cache file, so setPic writes its processed copy
                                // here and leaves the picked file unchanged.
                                mCurrentPhotoPath = File.createTempFile("SK_", ".jpg", getApplicationContext().getCacheDir()).getAbsolutePath();
                                setPic(selectedImage);
                            } catch (IOException ex) {
                                LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
                            }
                        }
                    }
                }
        }
    }

    /**
     * Views must be bound before setUpFireBase, because imageConfig and the download callbacks
     * change their visibility.
     */
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.my_listings_select_lockbox_type, container, false);

        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        ButterKnife.bind(this, view);

        // Fills apiService, which saveChanges needs.
        SentriSmart app = (SentriSmart)getApplicationContext();
        app.appComponent.inject(this);

        ((MainActivity) getActivity()).displayNavBar(true);
        ((MainActivity) getActivity()).hideAllIcons();

        setUpFireBase();

        titleText.setText(AppData.getLanguageText("selectlockboxtypeforlisting"));
        editTextNote.setHint(AppData.getLanguageText("notes"));
        noteText.setText(AppData.getLanguageText("lockboxinstructions"));
        textChangePhoto.setText(AppData.getLanguageText("addlockboxlocationphoto"));

        saveChangesButton.setText(AppData.getLanguageText("save"));
        cancelButton.setText(AppData.getLanguageText("cancel"));

        // Settings are not kept in the args, so a restored screen has no types to offer and can't save.
        if (lockboxTypes == null)
            lockboxTypes = new ArrayList<>(Arrays.asList(AppData.getLanguageText("selectlockboxtype")));
        // The adapter is given R.color.listingGray, so the prompt is shown in gray until
        // spinnerSelect recolors a real choice.
        SpinnerArrayAdapter arrayAdapter = new SpinnerArrayAdapter(SentriSmart.getContext(), R.layout.spinner_item, lockboxTypes, R.color.listingGray, false);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(arrayAdapter);

        // Preselects the saved instruction type, when it has one, and fills in the saved note
        // text.
        if(settings != null && settings.getShowingInstructions()!=null) {

            if(settings.getShowingInstructions().getLockboxInstructionID() != null && !settings.getShowingInstructions().getLockboxInstructionID().isEmpty())
                spinnerType.setSelection(settings.getShowingInstructions().getSelectedLockboxInstructionIDIndex(settings.getShowingInstructions().getLockboxInstructionID()));

            editTextNote.setText(settings.getShowingInstructions().getLockboxInstructionDescription());
        }

        return view;
    }

    /**
     * The update call failed: hides the progress spinner and restores the instruction id and
     * description that saveChanges overwrote, so the shared settings match the server again; no
     * message is shown.
     */
    @Override
    public void onError(Throwable e) {
        spinner.setVisibility(View.GONE);
        settings.getShowingInstructions().setLockboxInstructionID(previousLockboxInstructionID);
        settings.getShowingInstructions().setLockboxInstructionDescription(previousLockboxInstructionDescription);
    }

    /**
     * Reached after the camera permission prompt that ShareFileBottomSheet requests with
     * REQUEST_IMAGE_CAPTURE. When the result array is non-empty, it creates the target file, wraps
     * it in a FileProvider URI for the package's ".fileprovider" authority and starts the camera,
     * whose result returns to onActivityResult under the same code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (requestCode == ShareFileBottomSheet.REQUEST_IMAGE_CAPTURE) {
            if (grantResults.length > 0) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
                    AppData.debuglog(ex.toString());
                }
                if (photoFile != null) {
                    takePhotoUri = FileProvider.getUriForFile(getActivity(),
                            Objects.requireNonNull(getApplicationContext()).getPackageName() + ".fileprovider",
                            photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
                    startActivityForResult(takePictureIntent, ShareFileBottomSheet.REQUEST_IMAGE_CAPTURE);
                }
            }
        }
    }
    /**
     * Opens the sheet limited to JPEG and PNG MIME types and passes this controller to it.
     */
    void openBottomSheet() {
        ShareFileBottomSheet.newInstance(this, new String[]{"image/jpg", "image/png", "image/jpeg"})
                .show(((MainActivity) getActivity()).getSupportFragmentManager(), "ShareFileBottomSheet");
    }

    /**
     * Validates the type choice, maps the chosen label to its instruction id and writes both
     * values into settings before the request. This controller is passed to
     * provideUpdateListingsSettingsCall, so the result arrives in deliverResponse or onError.
     */
    @OnClick(R.id.saveChangesButton)
    public void saveChanges() {

        String lockboxSelected = getInputValue(spinnerType);
        String lockboxNotes = getInputValue(editTextNote);

        if(lockboxSelected == null){
            showMessage(AppData.getLanguageText("selectlockboxtype"), AppData.getLanguageText("required"));
        } else {

            spinner.setVisibility(View.VISIBLE);

            String lbIdSelected =  settings.getShowingInstructions().getLockboxInstructionID(lockboxSelected);

            // Captured before the overwrite below, because onError restores exactly these values.
            previousLockboxInstructionID = settings.getShowingInstructions().getLockboxInstructionID();
            previousLockboxInstructionDescription = settings.getShowingInstructions().getLockboxInstructionDescription();
            settings.getShowingInstructions().setLockboxInstructionID(lbIdSelected);
            settings.getShowingInstructions().setLockboxInstructionDescription(lockboxNotes);

            Map<String, String> params = new HashMap<>();
            params.put("lockboxInstructionID", lbIdSelected);
            // A missing note is sent as an empty string rather than left out of the params.
            params.put("lockboxInstructionDescription", (lockboxNotes == null) ? "" : lockboxNotes);
            apiService.provideUpdateListingsSettingsCall(this).initialize(listingID, "showingInstructions", params).execute();
        }


    }

    /**
     * Call before saving; deliverResponse reads the flag to choose between popping back and
     * pushing PropertyAccessSettings.
     */
    public void setAltFlow(boolean altFlow) {
        this.altFlow = altFlow;
    }

    /**
     * Once a label other than the prompt is selected, recolors the spinner's displayed view to the
     * primary color; while the prompt is selected it keeps the adapter's color.
     */
    @OnItemSelected(R.id.spinner_type)
    public void spinnerSelect() {

        String defaultText = AppData.getLanguageText("selectlockboxtype");
        if(spinnerType.getSelectedView() != null && !defaultText.equals(((TextView)spinnerType.getSelectedView()).getText().toString())) {
            ((TextView)spinnerType.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorPrimary, null));
        }
    }

    @OnClick(R.id.imageUpload)
    public void uploadImage() {
        openBottomSheet();
    }

    /**
     * Recompresses the bitmap at JPEG quality 80 and uploads it to the listing's key in the
     * AppData bucket. A null bucket or a failed upload ends in loadFailed; success needs no
     * further UI change because setPic has already shown the photo.
     */
    public void uploadObject(String keyName, Bitmap bitmap) throws IOException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] imageBytes = baos.toByteArray();

        String photoLocationString = AppData.getLockboxLocationPhotoBucket();
        if(photoLocationString == null) {
            //bail
            loadFailed();
            return;
        }

        FirebaseStorage storage = FirebaseStorage.getInstance(app, "gs://" + photoLocationString);

        StorageReference storageRef = storage.getReference(keyName);


        storageRef.putBytes(imageBytes)
            .addOnFailureListener(exception -> {
                loadFailed();
            }).addOnSuccessListener(taskSnapshot -> {
            });

    }

}
