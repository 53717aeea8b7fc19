/*
 * Runs a screen for creating or editing a room guide for one listing, made of a room type, an
 * optional title and description, and uploaded files. initialize supplies the mode, the listing ID
 * and any existing guide before the view is built. onCreateView fills the form and, in edit mode,
 * turns the guide's existing attachments into list rows and attachment entries. A picked file goes
 * through openHandleFile, then uploadMedia (which asks the gateway for a presigned URL), then
 * uploadFile, and finally deliverResponse, which records its attachment entry. Save, delete and QR
 * code requests then call the gateway, and handleBack asks before discarding unsaved changes. The
 * static progressDialog and the latest upload's Uri and presigned details are shared between these
 * steps.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.adapter.UploadItemsAdapter;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.Interface.OnButtonClickListenerBottomSheet;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.RoomBottomSheet;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.RoomShareFileBottomSheet;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.SyncBeaconBottomSheet;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.model.UploadItem;
import com.pelvatro.sentrismartv2.data.request.FileUpload;
import com.pelvatro.sentrismartv2.data.request.RoomGuideRequest;
import com.pelvatro.sentrismartv2.data.response.FileDetailsResponse;
import com.pelvatro.sentrismartv2.data.response.RoomGuideAttachment;
import com.pelvatro.sentrismartv2.data.response.RoomGuidesResponse;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.models.responses.ExportResponse;
import com.pelvatro.sentrismartv2.tasks.UploadFileToGcpPresignedUrl;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class RoomGuide extends Controller implements ApiResponse {
    /**
     * Request code checked in onRequestPermissionsResult, where a grant of every permission opens
     * the file picker.
     */
    private static final int FILE_PERMISSION_REQUEST_CODE = 1;
    public static final String TAG_ROOM_GUID="RoomGuideController";
    private View view;
    @BindView(R.id.textViewTitleRoomGuide) TextView textViewTitleRoomGuide;
    @BindView(R.id.buttonSyncBeacon) TextView buttonSyncBeacon;
    @BindView(R.id.textViewSelectRoom) TextView textViewSelectRoom;
    @BindView(R.id.textViewSelectRoomValue) TextView textViewSelectRoomValue;
    @BindView(R.id.textViewCreateTitle) TextView textViewCreateTitle;
    @BindView(R.id.textViewDescription) TextView textViewDescription;
    @BindView(R.id.textViewPreviewRoomGuide) TextView textViewPreviewRoomGuide;
    @BindView(R.id.editTextCreateTitle) EditText editTextCreateTitle;
    @BindView(R.id.editTextDescription) EditText editTextDescription;
    @BindView(R.id.buttonUpload) TextView buttonUpload;
    @BindView(R.id.buttonGetQRCode) TextView buttonGetQRCode;
    @BindView(R.id.buttonSave) TextView buttonSave;
    @BindView(R.id.buttonDelete) TextView buttonDelete;
    @BindView(R.id.textViewUploadNote) TextView textViewUploadNote;
    @BindView(R.id.textViewUploadNoteSize) TextView textViewUploadNoteSize;
    @BindView(R.id.groupBeacon) Group groupBeacon;
    @Inject
    ApiService apiService;
    /**
     * Created again each time the view is built; it is filled from the form only when Save is
     * pressed.
     */
    RoomGuideRequest request;
    /**
     * Mode string: "add" creates a new guide and any other value is handled as an edit in
     * onCreateView and onClickButtonSave, while handleBack tests for "edit" by name.
     */
    private String type;
    /**
     * Existing guide. It is read in non-"add" mode and by delete, QR code, PDF naming and back
     * handling.
     */
    RoomGuidesResponse.RoomGuide data;
    UploadItemsAdapter adapter;
    @BindView(R.id.recyclerViewUploadItems) RecyclerView recyclerViewUploadItems;
    /**
     * Rows shown in the upload list. Rows for existing attachments have a null file path and a
     * display URL, and rows picked in this session carry a local Uri.
     */
    List<UploadItem> uploadItems = new ArrayList<>();
    /**
     * Sent as the guide's attachments on save. It is created once and kept for this controller's
     * life, so it survives the view being rebuilt.
     */
    List<RoomGuideRequest.RoomGuideAttachment> attachmentList;
    /** Each listed item's attachment entry; an item whose upload is pending or failed has none. */
    Map<UploadItem, RoomGuideRequest.RoomGuideAttachment> itemAttachments = new HashMap<>();
    private BigInteger numericListingID;
    /**
     * Room-type key sent on save. It doubles as the language key for the label, and "livingroom"
     * is used until a room is picked.
     */
    String roomName = "livingroom";
    /**
     * Set by the beacon sheet, but saves always send an empty beacon ID.
     */
    String beaconName = "";
    /**
     * Static, so every call that opens a progress dialog replaces it, and each callback dismisses
     * whichever dialog is current.
     */
    private static MaterialDialog progressDialog;
    /**
     * Becomes true once an existing (server-side) attachment is removed, which makes back in edit
     * mode ask for confirmation.
     */
    boolean isDeleted = false;
    /**
     * Uri of the latest file handed to uploadFile; deliverResponse reads its MIME type and size.
     */
    private Uri uploadingUri;
    /**
     * Presigned upload details of the latest upload; deliverResponse copies its bucket location
     * and file name into the attachment entry.
     */
    private FileDetailsResponse preSignedUrl;
    /**
     * Checked for request code 100 in onActivityResult and cleared after each handled file.
     */
    private Uri takePhotoUri;

    public RoomGuide() {
    }

    /**
     * Must be called before the view is created, because onCreateView reads type and, in edit
     * mode, data. Returns this so the call can be chained after the constructor.
     */
    public RoomGuide initialize(String type, BigInteger numericListingID,
                                RoomGuidesResponse.RoomGuide data) {
        this.type = type;
        this.numericListingID = numericListingID;
        this.data = data;
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.room_guide, container, false);
        ButterKnife.bind(this, view);
        // Injection supplies apiService, which uploadFile needs to start the upload task.
        SentriSmart.appComponent.inject(this);
        ((MainActivity) getActivity()).displayNavBar(true);
        ((MainActivity) getActivity()).hideAllIcons();
        setText();
        editTextDescription.setMovementMethod(new ScrollingMovementMethod());
        // Lets the description scroll inside a scrolling parent by stopping the parent from taking
        // the touch until the finger lifts. Returning false leaves normal EditText handling in
        // place.
        editTextDescription.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.editTextDescription) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & event.ACTION_MASK) == event.ACTION_UP)
                    v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        request = new RoomGuideRequest();
        // The null check keeps entries already collected when the view is rebuilt for the same
        // controller.
        if (attachmentList == null) {
            attachmentList = new ArrayList<>();
        }
        textViewSelectRoomValue.setText(AppData.getLanguageText("livingroom"));
        // A new guide has no beacon, nothing to delete and no ID for a QR code, and Save stays off
        // until text or a file is added.
        if (this.type.equals("add")) {
            groupBeacon.setVisibility(View.GONE);
            buttonDelete.setVisibility(View.GONE);
            buttonEnableAndDisable(false, buttonSyncBeacon);
            buttonEnableAndDisable(false, buttonGetQRCode);
            buttonEnableAndDisable(false, buttonSave);
        } else {
            buttonDelete.setVisibility(View.VISIBLE);
            // The sync beacon button is left unselected in both modes, so openBeaconBottomSheet
            // returns at once.
            buttonEnableAndDisable(false, buttonSyncBeacon);
            buttonEnableAndDisable(true, buttonGetQRCode);
            buttonEnableAndDisable(true, buttonSave);
            roomName = data.getRoomType();
            editTextCreateTitle.setText(data.getTitle());
            editTextDescription.setText(data.getDescription());
            textViewSelectRoomValue.setText(AppData.getLanguageText(roomName));
            // Guard against copying the existing attachments a second time when the view is
            // rebuilt and uploadItems already holds them.
            if (uploadItems.isEmpty()) {
                List<RoomGuideAttachment> list = data.getRoomGuideAttachments();
                if (list != null && !list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        RoomGuideRequest.RoomGuideAttachment item = new RoomGuideRequest.RoomGuideAttachment();
                        // The thumbnail is preferred for display, and the full URL is used when
                        // there is no thumbnail.
                        String url = list.get(i).getThumbnailUrl() == null ? list.get(i).getUrl() : list.get(i).getThumbnailUrl();
                        // A null file path marks this row as already on the server; handleBack and
                        // the delete handler rely on that.
                        UploadItem uploadItem = new UploadItem(null, url, list.get(i).getFileName(), list.get(i).getSize(), list.get(i).getMimeType());
                        uploadItems.add(uploadItem);
                        item.setId(list.get(i).getId());
                        item.setBucketLocation(list.get(i).getBucketLocation());
                        item.setFileName(list.get(i).getFileName());
                        item.setNumericListingID(list.get(i).getNumericListingID());
                        item.setMimeType(list.get(i).getMimeType());
                        item.setSize(list.get(i).getSize());
                        attachmentList.add(item);
                        // Linking the row to its own entry lets the delete handler remove exactly
                        // that entry.
                        itemAttachments.put(uploadItem, item);
                    }
                }

            }
        }
        setUploadAdapter();
        // Any listed file is enough to allow saving, even with an empty description.
        if (!uploadItems.isEmpty()) {
            buttonEnableAndDisable(true, buttonSave);
        }
        return view;
    }

    /**
     * Selection state stands for "enabled" here; click handlers check isSelected before acting.
     */
    public void buttonEnableAndDisable(boolean isEnable, TextView textView) {
        textView.setSelected(isEnable);
    }

    private void setText() {
        textViewTitleRoomGuide.setText(AppData.getLanguageText("roomguidetm"));
        textViewSelectRoom.setText(AppData.getLanguageText("selectaroom"));
        textViewCreateTitle.setText(AppData.getLanguageText("createtitleoptional"));
        textViewDescription.setText(AppData.getLanguageText("addadescriptionoptional"));
        editTextDescription.setHint(AppData.getLanguageText("addadescriptionoptional"));
        editTextCreateTitle.setHint(AppData.getLanguageText("exsunroomfoyeretc"));
        buttonUpload.setText(AppData.getLanguageText("upload"));
        buttonSyncBeacon.setText(AppData.getLanguageText("syncbeacon"));
        buttonGetQRCode.setText(AppData.getLanguageText("getqrcode"));
        buttonSave.setText(AppData.getLanguageText("save"));
        buttonDelete.setText(AppData.getLanguageText("delete"));
        textViewUploadNote.setText(AppData.getLanguageText("acceptedfiletypesroomguideforandroid"));
        textViewUploadNoteSize.setText(AppData.getLanguageText("maximumfilesizeroomguide"));

        // Keeps Save selected while the description has text or the list has items; the title is
        // not considered. Example: with one item listed, clearing the description leaves Save
        // selected, and with no items it unselects Save.
        editTextDescription.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence textView, int start, int before, int count) {
                if (adapter != null && adapter.itemList != null) {
                    buttonSave.setSelected(!(textView.toString().isEmpty() && adapter.itemList.isEmpty()));
                }else{
                    buttonSave.setSelected(!textView.toString().isEmpty());
                }
            }

            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.textViewSelectRoomValue)
    public void onClickTextViewSelectRoomValue() {
        openRoomBottomSheet();
    }

    @OnClick(R.id.buttonSyncBeacon)
    public void onClickSyncBeacon() {
    }

    @OnClick(R.id.buttonUpload)
    public void onClickButtonUpload() {
        // roomName starts as "livingroom", so this holds only if the room sheet returned an empty
        // key.
        if (roomName.isEmpty()) {
            showMessage("Please select room", "");
            return;
        }
        // Opens the file picker directly; no permission is requested on this path.
        requestFilePermissionAndSelect();
    }

    @OnClick(R.id.buttonGetQRCode)
    public void onClickGetQRCode() {
        // An unselected button means no guide ID is available, as in "add" mode.
        if (buttonGetQRCode.isSelected())  apiCallGetQRCode();
    }

    @OnClick(R.id.buttonSave)
    public void onClickButtonSave() {
        // Ignores taps while Save is unselected, which is the case until the form has text or
        // files.
        if (!buttonSave.isSelected()) return;
        if (type.equals("add")) {
            addRoomGuideService();
        } else {
            updateRoomGuideService();
        }
    }

    @OnClick(R.id.buttonDelete)
    public void onButtonDelete() {
        confirmDelete();
    }

    /**
     * Shows a warning dialog; Confirm sends the delete and then dismisses, while Cancel only
     * dismisses.
     */
    public void confirmDelete() {
        BrandedNoImageDialog dialogController = new BrandedNoImageDialog();
        MaterialDialog dialog ;
        dialog = dialogController.showDialog("", AppData.getLanguageText("areyousuredeleteroom"),
                AppData.getLanguageText("confirm"), AppData.getLanguageText("cancel"));
        View positiveButton = dialogController.getButton("positive");
        View neutralButton = dialogController.getButton("neutral");
        dialogController.showWarningImage(true);

        positiveButton.setOnClickListener(v -> {
            deleteAddedRoomList();
            dialog.dismiss();
        });

        neutralButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Builds the create request from the form. Title and description are sent as typed, so empty
     * fields go as empty strings and not null. The JSON body's statusCode decides the outcome, and
     * only 201 leaves the screen.
     */
    private void addRoomGuideService() {
        progressDialog = showProgressDialog(AppData.getLanguageText("loading"));

        request.setRoomGuideAttachments(attachmentList);
        request.setNumericListingID(numericListingID);
        request.setTitle(editTextCreateTitle.getText().toString());
        request.setRoomType(roomName);
        request.setDescription(editTextDescription.getText().toString());
        request.setBeaconID("");
        Call<JsonObject> call = SKSSGatewayApi.addRoomGuideService().createRoomGuide(request);
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Log the error using android.util.Log
                Log.d("Error:", String.valueOf(t));
                progressDialog.dismiss();

            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                // HTTP success alone is not enough; the body's own statusCode is checked next. A
                // body without that field, or one that is not valid JSON, throws a
                // RuntimeException.
                if (response.isSuccessful() && response.body() != null) {
                    String responseData = response.body().toString();

                    try {
                        JSONObject json = new JSONObject(responseData);
                        int statusCode = json.getInt("statusCode");
                        if (statusCode == 201) {
                            getRouter().popCurrentController();
                        } else {
                            // onError has an empty body, so a rejected create shows nothing and
                            // leaves the screen open.
                            onError(new Throwable(json.getString("ResponseText")));
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    onError(new Throwable("Error"));
                }

            }
        });
    }

    /**
     * Deletes the guide by data's ID, and a body statusCode of 200 pops this screen. onFailure
     * only logs and dismisses the progress dialog.
     */
    private void deleteAddedRoomList() {
        progressDialog = showProgressDialog(AppData.getLanguageText("loading"));

        Call<JsonObject> call = SKSSGatewayApi.addRoomGuideService().deleteRoomList(data.getId(), null);
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Log the error using android.util.Log
                Log.d("Error:", String.valueOf(t));
                progressDialog.dismiss();

            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    String responseData = response.body().toString();

                    try {
                        JSONObject json = new JSONObject(responseData);
                        int statusCode = json.getInt("statusCode");
                        if (statusCode == 200) {
                            getRouter().popCurrentController();
                        } else {
                            onError(new Throwable(json.getString("ResponseText")));
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    onError(new Throwable("Error"));
                }

            }
        });
    }

    /**
     * Same request as the create path, plus the guide ID. A body statusCode of 200 shows the
     * success dialog instead of leaving the screen at once.
     */
    private void updateRoomGuideService() {
        progressDialog = showProgressDialog(AppData.getLanguageText("loading"));

        request.setRoomGuideAttachments(attachmentList);
        request.setNumericListingID(numericListingID);
        request.setTitle(editTextCreateTitle.getText().toString());
        request.setRoomType(roomName);
        request.setDescription(editTextDescription.getText().toString());
        request.setId(data.getId());
        request.setBeaconID("");
        Call<JsonObject> call = SKSSGatewayApi.addRoomGuideService().updateRoomGuide(request);
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Log the error using android.util.Log
                Log.d("Error:", String.valueOf(t));
                progressDialog.dismiss();

            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    String responseData = response.body().toString();

                    try {
                        JSONObject json = new JSONObject(responseData);
                        int statusCode = json.getInt("statusCode");
                        if (statusCode == 200) {
                            success();
                        } else {
                            onError(new Throwable(json.getString("ResponseText")));
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    onError(new Throwable("Error"));
                }

            }
        });
    }

    /**
     * Done both dismisses the dialog and pops this screen, so the user returns only after
     * confirming.
     */
    private void success() {
        BrandedDialogController dialogController = new BrandedDialogController();
        MaterialDialog dialog = dialogController.showDialog(AppData.getLanguageText("success"), "",
                AppData.getLanguageText("roomupdatedsuccessfully"), R.drawable.icon_roundcheck, AppData.getLanguageText("done"));

        View positiveButton = dialogController.getButton("positive");

        positiveButton.setOnClickListener(v -> {
            dialog.dismiss();
            getRouter().popCurrentController();
        });
    }


    /**
     * Trims the text and maps blank to null so it can be compared with server fields that may be
     * null. Example: "  " gives null, which equals a null description.
     */
    private String getTextOrNull(EditText editText) {
        String text = editText.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }

    /**
     * The PDF is named after the guide's title, or its room type when there is no title. Both
     * callbacks dismiss the progress dialog that apiCallGetQRCode left open.
     */
    private void downloadPdfFile(String url) {
        String name;
        if (data.getTitle() != null) {
            name = data.getTitle();
        } else {
            name = data.getRoomType();
        }
        PdfDownloader.downloadAndSharePdf(name, url, getActivity(), new DownloadCallback() {
            @Override
            public void onDownloadSuccess(File file) {
                progressDialog.dismiss();
            }

            @Override
            public void onDownloadFailure(String errorMessage) {
                progressDialog.dismiss();
            }
        });
    }


    /**
     * On a 200 status the "generating" dialog is not dismissed here; it stays open until the PDF
     * download reports success or failure.
     */
    private void apiCallGetQRCode() {
        progressDialog = showProgressDialog(AppData.getLanguageText("generatingqrcode"));
        Call<JsonObject> call = SKSSGatewayApi.addRoomGuideService()
                .getRoomGuideQRCode(data.getId());
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Error:", String.valueOf(t));
                progressDialog.dismiss();
                showMessage(AppData.getLanguageText("pleasecheckyourinternetconnection"), AppData.getLanguageText("nointernetconnection"));
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String responseData = response.body().toString();

                    try {
                        JSONObject json = new JSONObject(responseData);
                        int statusCode = json.getInt("statusCode");
                        if (statusCode == 200) {
                            // The data object's report URL is the PDF to download and share.
                            ExportResponse export = ModelMapperHelper.match(json.getJSONObject("data"), ExportResponse.class);
                            downloadPdfFile(export.getReportURL());
                        } else {
                            progressDialog.dismiss();
                            onError(new Throwable(json.getString("ResponseText")));
                        }
                    } catch (JSONException e) {
                        progressDialog.dismiss();
                        throw new RuntimeException(e);
                    }
                } else {
                    progressDialog.dismiss();
                    onError(new Throwable("Error"));
                }

            }
        });
    }

    /**
     * Empty body: every error routed here shows no message.
     */
    @Override
    public void onError(Throwable throwable) {

    }


    /**
     * Checks run in order, and the first match that shows the prompt returns true to consume back.
     * In edit mode a removed server file, a newly picked file, or a changed title or description
     * prompts. In "add" mode any text or file prompts, and otherwise the default back handling
     * runs.
     */
    @Override
    public boolean handleBack() {
        if (isDeleted && type.equals("edit")) {
            showEditBackDialog();
            return true;
        }

        // True when any row has a local Uri, meaning a file was picked on this screen.
        boolean localName = false;
        if (adapter != null && adapter.itemList != null && !adapter.itemList.isEmpty()) {
            for (int i = 0; i < adapter.itemList.size(); i++) {
                if (adapter.itemList.get(i).getFilePath() != null) {
                    localName = true;
                }
            }
        }

        if (localName && type.equals("edit")) {
            showEditBackDialog();
            return true;
        }

        if (type.equals("edit")) {
            // Values are compared after trimming. Example: a saved title "Den" and a typed "Den "
            // count as equal, so no prompt comes from this check.
            if(!(Objects.equals(getTextOrNull(editTextDescription), data.getDescription()))
                    || !(Objects.equals(getTextOrNull(editTextCreateTitle), data.getTitle()))){
                showEditBackDialog();
                return true;
            }
        }

        // Reached in edit mode only when nothing changed, so the else branch prompts only in "add"
        // mode.
        if ((adapter == null || adapter.itemList == null || adapter.itemList.isEmpty())
                && (editTextDescription.getText().toString().isEmpty() &&
                editTextCreateTitle.getText().toString().isEmpty())) {
            return super.handleBack();
        } else {
            if (type.equals("add")) {
                showEditBackDialog();
                return true;
            } else {
                return super.handleBack();
            }

        }
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // Only the presigned-URL upload result is handled; any other response type is ignored.
        if (response.getType().equals(UploadFileToGcpPresignedUrl.UPLOAD_TO_GCP_PRESIGNED_URL_CALL)) {
            String mimeType;
            int fileSize = 0;

            mimeType = getActivity().getContentResolver().getType(uploadingUri);

            try {
                AssetFileDescriptor fileDescriptor = getApplicationContext().getContentResolver()
                        .openAssetFileDescriptor(uploadingUri, "r");
                if (fileDescriptor != null) {
                    // The length is cast to int. A descriptor of unknown length gives -1, and if
                    // no descriptor is returned the size stays 0.
                    fileSize = (int) fileDescriptor.getLength();
                    fileDescriptor.close();
                }
            } catch (IOException exception) {
                throw new RuntimeException(exception);
            }

            RoomGuideRequest.RoomGuideAttachment item = new RoomGuideRequest.RoomGuideAttachment();
            item.setBucketLocation(preSignedUrl.getBucketLocation());
            item.setFileName(preSignedUrl.getFileName());
            item.setNumericListingID(numericListingID);
            item.setMimeType(mimeType);
            item.setSize(fileSize);
            // The entry goes to the item of this upload that has none yet; an item deleted while
            // its upload was pending gets none.
            for (UploadItem uploadItem : uploadItems) {
                if (uploadingUri.equals(uploadItem.getFilePath()) && !itemAttachments.containsKey(uploadItem)) {
                    itemAttachments.put(uploadItem, item);
                    attachmentList.add(item);
                    break;
                }
            }
            // Closes the "uploading" dialog that uploadMedia opened.
            progressDialog.dismiss();
        }

    }

    /**
     * Asks whether to leave with unsaved changes. The button with the "no" ID is labelled "yes"
     * and leaves the screen, while the one with the "yes" ID is labelled "no" and only dismisses
     * the dialog.
     */
    public void showEditBackDialog() {
        //inflates the custom layout
        LayoutInflater layoutInflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.edit_back_dialog, null);

        //instantiates the textviews as well the buttons in the layout
        TextView title = (TextView) view.findViewById(R.id.editBackDialogHeader);
        TextView message = (TextView) view.findViewById(R.id.editBackDialogMessage);
        Button no = (Button) view.findViewById(R.id.editBackDialogNoButton);
        Button yes = (Button) view.findViewById(R.id.editBackDialogYesButtion);

        //calls and sets the text of the views using the properties
        title.setText(AppData.getLanguageText("nochangeshavebeensavedgeneric"));
        message.setText(AppData.getLanguageText("doyouwanttoproceed"));
        no.setText(AppData.getLanguageText("yes"));
        yes.setText(AppData.getLanguageText("no"));
        //creates the dialog box for showing a confirmation message to the user
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(view, false) // Set the custom layout
                .cancelable(false)
                .show();

        no.setOnClickListener(view1 -> {
            getRouter().popCurrentController();
            dialog.dismiss();
        });

        yes.setOnClickListener(view1 -> {
            dialog.dismiss();
        });

    }

    /**
     * Shows a one-button branded dialog; OK dismisses it only if it is still showing.
     */
    public void showMessage(String message, String title) {
        BrandedNoImageDialog dialogController = new BrandedNoImageDialog();
        MaterialDialog dialog;
        dialog = dialogController.showDialog(title, message, AppData.getLanguageText("ok"));

        View positiveButton = dialogController.getButton("positive");

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Stores the dialog in the static field and also returns it, so callers that assign the result
     * hold the same object.
     */
    private MaterialDialog showProgressDialog(String title) {
        progressDialog = new ProgressDialogController().showProgressDialog("", title, "");
        progressDialog.show();
        return progressDialog;
    }


    public void openRoomBottomSheet() {
        OnButtonClickListenerBottomSheet listener = new OnButtonClickListenerBottomSheet() {
            @Override
            public void onButtonClick(String selectedCategoryList) {
                // The selected key is kept as sent and is translated only for the label.
                roomName = selectedCategoryList;
                textViewSelectRoomValue.setText(AppData.getLanguageText(selectedCategoryList));
            }
        };
        RoomBottomSheet bottomSheet = new RoomBottomSheet(listener);
        bottomSheet.show(((MainActivity) getActivity()).getSupportFragmentManager(), RoomGuide.class.getSimpleName());
    }



    /**
     * Saves the Uri and presigned details for deliverResponse first, then runs the upload task,
     * which puts the file's content to the presigned URL with its MIME type.
     */
    public void uploadFile(Uri fileUri, FileDetailsResponse fileName) {
        String mimeType = getActivity().getContentResolver().getType(fileUri);
        String preSignedUrlData = fileName.getUrl();
        uploadingUri = fileUri;
        preSignedUrl = fileName;

        apiService.provideUploadToGcpPresignedUrlCall(this)
                .initialize(fileUri, preSignedUrlData, mimeType,
                        getActivity().getContentResolver())
                .execute();
    }
    private void requestFilePermissionAndSelect() {
        openFilePickerDialog();
    }

    private void openFilePickerDialog() {
        // Types offered to the file sheet: PDF, PNG and JPEG, several BMP spellings, TIFF, MP4 and
        // QuickTime.
        String[] acceptedMimeTypes = new String[]{
                "application/pdf",
                "image/png",
                "image/jpeg",
                "image/jpg",
                "image/bmp",
                "image/x-ms-bmp",
                "image/x-bmp",
                "image/x-bitmap",
                "image/x-xbitmap",
                "image/x-win-bitmap",
                "image/x-windows-bmp",
                "image/ms-bmp",
                "image/x-ms-bmp",
                "application/bmp",
                "application/x-bmp",
                "application/x-win-bitmap",
                "image/tiff",
                "image/tif",
                "video/mp4",
                "video/quicktime"};

        RoomShareFileBottomSheet bottomSheet = RoomShareFileBottomSheet.newInstance(this, acceptedMimeTypes);
        bottomSheet.show(((MainActivity) getActivity()).getSupportFragmentManager(),
                "ShareFileBottomSheet");
    }

    private void openBeaconBottomSheet() {
        // Returns unless the sync button is selected, and onCreateView leaves it unselected in
        // both modes.
        if(!buttonSyncBeacon.isSelected()) return;
        OnButtonClickListenerBottomSheet listener = new OnButtonClickListenerBottomSheet() {
            @Override
            public void onButtonClick(String selectedBeaconName) {
                beaconName = selectedBeaconName;
            }
        };
         SyncBeaconBottomSheet bottomSheet = new SyncBeaconBottomSheet(listener);
        bottomSheet.show(((MainActivity) getActivity()).getSupportFragmentManager(), RoomGuide.class.getSimpleName());
    }


   @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 100, 101 and 102 are handled; any other code is ignored after the
        // superclass call.
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK && takePhotoUri != null) {
                    openHandleFile(data.getData());
                }
                // falls through
            case 101:
            case 102:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    openHandleFile(data.getData());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == FILE_PERMISSION_REQUEST_CODE) {
            // A single denied permission shows a toast and stops. An empty result array opens the
            // picker, because the loop never runs.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "Permissions denied. Cannot access files.", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            openFilePickerDialog();
        }
    }

    /**
     * Creates a new adapter for each view, fed from uploadItems. The click listener handles
     * deletes and full-screen previews.
     */
    private void setUploadAdapter() {
        adapter = new UploadItemsAdapter();
        recyclerViewUploadItems.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        recyclerViewUploadItems.setAdapter(adapter);

        adapter.setItems(uploadItems);
        adapter.setOnItemClickListener((data, position, view) -> {
            switch (view.getId()) {
                case R.id.imageViewDelete:
                    // Removes the row by its position in the adapter's list.
                    adapter.itemList.remove(position);
                    // The item's own attachment entry goes with it; an item whose upload is
                    // pending or failed has none, so the two lists need not be in step.
                    attachmentList.remove(itemAttachments.remove(data));
                    adapter.notifyDataSetChanged();
                    // A null file path means the removed row was already on the server, so leaving
                    // in edit mode should warn the user.
                    if (data.getFilePath()==null) {
                        isDeleted = true;
                    }
                    // Save is unselected only when both the description and the list are empty,
                    // matching the rule in the description watcher.
                    if(editTextDescription.getText().toString().isEmpty() && adapter.itemList.isEmpty()){
                        buttonEnableAndDisable(false, buttonSave);
                    }
                    break;
                case R.id.imageViewFeatBtn:
                    // New rows preview from their local Uri and existing rows from their URL.
                    openFullScreen(data.getType(),data.getFilePath(),data.getUrl());
                    break;
            }
        });
    }

    /**
     * Pushes the preview with horizontal transitions in both directions, so back returns to this
     * screen.
     */
    void openFullScreen(String type, Uri imageFile, String url) {
        RoomGuideFullScreen full = new RoomGuideFullScreen();
        full.initialize(type, imageFile, url);
        getRouter().pushController(RouterTransaction.with(full)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    /**
     * HandleFile validates the chosen file. A non-null message is shown as an error, and otherwise
     * the upload is queued, the row is added and Save is selected. Each row's Uri is what later
     * links it to its upload result.
     */
    private void openHandleFile(Uri data) {
        HandleFile handleFile = new HandleFile();
        handleFile.setOnItemClickListener((uploadItem, message, title) -> {
            if (message != null) {
                showMessage(message, title);
            } else {
                uploadMedia(uploadItem.getFilePath(), uploadItem.getName());
                uploadItems.add(uploadItem);
                adapter.setItems(uploadItems);
                buttonEnableAndDisable(true, buttonSave);
            }
        });
        handleFile.handleFile(data, getActivity());
        // Cleared after every handled file, so a later result with request code 100 needs a new
        // value.
        takePhotoUri = null;
    }

    /**
     * First step of an upload: asks the gateway for a presigned URL for this listing, file name
     * and MIME type. A body statusCode of 201 passes the first entry of the data array to
     * uploadFile.
     */
    private void uploadMedia(Uri image, String name) {
        showProgressDialog(AppData.getLanguageText("uploading"));
        String mimeType = getActivity().getContentResolver().getType(image);
        Call<JsonObject> call = SKSSGatewayApi.addRoomGuideService()
                .roomListUrl(new FileUpload(numericListingID, name, mimeType));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Log the error using android.util.Log
                Log.d("Error:", String.valueOf(t));
                // Searches from the end, so the newest row with this Uri is removed. Example: with
                // rows [A(uri1), B(uri1)], only B is removed.
                for (int i = uploadItems.size() - 1; i >= 0; i--) {
                    if (image.equals(uploadItems.get(i).getFilePath())) {
                        uploadItems.remove(i);
                        break;
                    }
                }
                adapter.setItems(uploadItems);
                // Save is unselected only when the failed row was the last one and the description
                // is empty.
                if (editTextDescription.getText().toString().isEmpty() && uploadItems.isEmpty()) {
                    buttonEnableAndDisable(false, buttonSave);
                }
                progressDialog.dismiss();
                showMessage(AppData.getLanguageText("pleasecheckyourinternetconnection"), AppData.getLanguageText("nointernetconnection"));
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String responseData = response.body().toString();

                    try {
                        JSONObject json = new JSONObject(responseData);
                        int statusCode = json.getInt("statusCode");
                        if (statusCode == 201) {
                            List<FileDetailsResponse> list = ModelMapperHelper.match(json.getJSONArray("data"), FileDetailsResponse.class);
                            // Only the first presigned entry is used, because one file was
                            // requested.
                            uploadFile(image, list.get(0));
                        } else {
                            // onError is empty, so on this path the "uploading" dialog is not
                            // dismissed and the row stays without an attachment entry.
                            onError(new Throwable(json.getString("ResponseText")));
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    onError(new Throwable("Error"));
                }
            }
        });
    }
}
