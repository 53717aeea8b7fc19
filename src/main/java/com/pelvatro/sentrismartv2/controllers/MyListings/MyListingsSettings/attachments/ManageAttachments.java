/*
 * Controller screen that lists a listing's attachments and lets the user add, delete or
 * recategorise them through asynchronous API calls whose results all come back to deliverResponse,
 * keyed by response type. Opening the view fires a listing lookup and an attachment fetch in
 * parallel, and the list is drawn only once both have arrived. An upload runs as a chain: a picked
 * or captured file is checked in onFileSelected, a presigned URL is requested, the file is sent to
 * it, the attachment is registered under the listing's numeric id, and the list is fetched again.
 * The isBusy flag and spinner span these chains so that uploads and deletes are ignored meanwhile.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.attachments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.components.ShareFileBottomSheet;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.attachments.ListingAttachment;
import com.pelvatro.sentrismartv2.skssgateway.models.attachments.ListingAttachmentUrl;
import com.pelvatro.sentrismartv2.skssgateway.models.listing.ListingModel;
import com.pelvatro.sentrismartv2.tasks.CreateAttachmentsCall;
import com.pelvatro.sentrismartv2.tasks.DeleteAttachmentsCall;
import com.pelvatro.sentrismartv2.tasks.GetAttachmentsCall;
import com.pelvatro.sentrismartv2.tasks.GetAttachmentsUrlsCall;
import com.pelvatro.sentrismartv2.tasks.GetListingByIdCall;
import com.pelvatro.sentrismartv2.tasks.UpdateAttachmentsCall;
import com.pelvatro.sentrismartv2.tasks.UploadFileToGcpPresignedUrl;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Passed as the ApiResponse callback to every apiService call, so responses arrive at
 * deliverResponse and failures at onError.
 */
public class ManageAttachments extends Controller implements ApiResponse {
    /**
     * Set by the application component's inject call at the start of onCreateView, so it is null
     * before the view is created.
     */
    @Inject
    ApiService apiService;

    @BindView(R.id.noAttachmentsSection)
    ConstraintLayout noAttachmentsSection;
    @BindView(R.id.attachmentsRecyclerView)
    RecyclerView attachmentsRecyclerView;
    @BindView(R.id.headerText)
    TextView headerText;
    @BindView(R.id.uploadBtn)
    Button uploadBtn;
    @BindView(R.id.noAttachmentsText)
    TextView noAttachmentsText;
    @BindView(R.id.acceptedFileTypeText)
    TextView acceptedFileTypeText;
    @BindView(R.id.maxAttachmentSizeText)
    TextView maxAttachmentSizeText;
    @BindView(R.id.spinner)
    ProgressBar spinner;

    /**
     * Null until the first attachments response; together with listingModel it lets
     * deliverResponse render only after both initial loads have finished, whichever returns last.
     */
    private List<ListingAttachment> listingAttachmentList;
    private String listingId;
    private ListingModel listingModel;
    /**
     * Content URI the camera writes into; set before launching capture and cleared once the
     * capture result is handed to onFileSelected.
     */
    private Uri takePhotoUri;
    /**
     * Guards deleteAttachment, onFileSelected and onUploadPress; set at the start of each request
     * chain and cleared when that chain's final response arrives.
     */
    private boolean isBusy = false;
    /**
     * File being uploaded; read again after the upload succeeds to obtain its MIME type and byte
     * size for the create request.
     */
    private Uri uploadingUri;
    /**
     * Holds the bucket location and file name returned with the upload URL; both are copied into
     * the create-attachment request.
     */
    private ListingAttachmentUrl preSignedUrl;

    /**
     * Stores listingId in the args so the Bundle constructor can restore it when the screen is
     * recreated.
     */
    public ManageAttachments(String listingId) {
        this.listingId = listingId;
        getArgs().putString("listingId", listingId);
    }

    /**
     * Restores listingId from the args bundle written by the String constructor.
     */
    public ManageAttachments(Bundle args) {
        super(args);
        this.listingId = getArgs().getString("listingId");
    }

    /**
     * Names the file SK_ plus a yyyyMMdd_HHmmss timestamp and an underscore; createTempFile
     * appends a unique number and .jpg, so two captures in the same second still get distinct
     * files in the public Pictures folder.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "SK_" + timeStamp;
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName + "_", /* prefix */ ".jpg",         /* suffix */ storageDir /* directory */);
    }

    /**
     * Ignored while busy; the delete response triggers a fresh attachment fetch, and that fetch's
     * response redraws the list and clears the busy state.
     */
    public void deleteAttachment(String id, String attachmentKey) {
        if (isBusy) {
            return;
        }

        spinner.setVisibility(View.VISIBLE);
        isBusy = true;

        apiService.provideDeleteAttachmentsCall(this).execute(id, attachmentKey);
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // Both initial loads use this join: whichever of the listing or attachment responses
        // arrives second finds the other field already set, draws the list and ends the busy
        // state.
        if (response.getType().equals(GetListingByIdCall.GET_LISTING_BY_ID)) {
            listingModel = response.getObject(ListingModel.class);

            if (listingAttachmentList != null) {
                setAttachmentsList();

                spinner.setVisibility(View.GONE);
                isBusy = false;
            }
        } else if (response.getType().equals(GetAttachmentsCall.GET_ATTACHMENTS_CALL)) {
            // Also reached after create or delete reloads; listingModel is already set by then, so
            // the list is redrawn straight away.
            listingAttachmentList = response.getList(ListingAttachment.class);

            if (listingModel != null) {
                setAttachmentsList();

                spinner.setVisibility(View.GONE);
                isBusy = false;
            }
        } else if (response.getType().equals(GetAttachmentsUrlsCall.GET_ATTACHMENTS_URLS_CALL)) {
            List<ListingAttachmentUrl> listingAttachmentUrls = response.getList(ListingAttachmentUrl.class);

            // Only the first returned URL is used; an empty list starts no upload.
            if (listingAttachmentUrls.size() > 0) {
                ListingAttachmentUrl listingAttachmentUrl = listingAttachmentUrls.get(0);
                uploadFile(uploadingUri, listingAttachmentUrl);
            }

            isBusy = false;
        } else if (response.getType().equals(UploadFileToGcpPresignedUrl.UPLOAD_TO_GCP_PRESIGNED_URL_CALL)) {
            //Success!
            String mimeType = Objects.requireNonNull(getActivity()).getContentResolver().getType(uploadingUri);
            // Size stays 0 if the resolver returns no descriptor.
            int fileSize = 0;

            try {
                AssetFileDescriptor fileDescriptor = Objects.requireNonNull(getApplicationContext()).getContentResolver().openAssetFileDescriptor(uploadingUri, "r");
                if (fileDescriptor != null) {
                    fileSize = (int) fileDescriptor.getLength();
                }

                if (fileDescriptor != null) {
                    fileDescriptor.close();
                }
            } catch (IOException e) {
                // A read failure here ends with an unchecked exception instead of sending the
                // create request.
                throw new RuntimeException(e);
            }

            // Request body shape: {numericListingID: n, attachments: [{bucketLocation, fileName,
            // mimeType, size}]}, with one entry for this upload.
            JsonArray attachments = new JsonArray();

            JsonObject attachment = new JsonObject();

            attachment.addProperty("bucketLocation", preSignedUrl.getBucketLocation());
            attachment.addProperty("fileName", preSignedUrl.getFileName());
            attachment.addProperty("mimeType", mimeType);
            attachment.addProperty("size", fileSize);

            attachments.add(attachment);

            JsonObject valueMap = new JsonObject();
            valueMap.addProperty("numericListingID", listingModel.getNumericListingID());
            valueMap.add("attachments", attachments);

            apiService.provideCreateAttachmentsCall(this).execute(valueMap);
        } else if (response.getType().equals(CreateAttachmentsCall.CREATE_ATTACHMENTS_CALL)) {
            // Keeps the busy state through the reload; the attachments response clears it.
            isBusy = true;
            apiService.provideGetAttachments(this).execute(listingId);
        } else if (response.getType().equals(DeleteAttachmentsCall.DELETE_ATTACHMENTS_CALL)) {
            apiService.provideGetAttachments(this).execute(listingId);
        } else if (response.getType().equals(UpdateAttachmentsCall.UPDATE_ATTACHMENTS_CALL)) {
            // A category change does not reload the list; only the busy state and spinner are
            // reset.
            isBusy = false;
            spinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Capture results carry the image in takePhotoUri, set before the camera was launched;
        // picker results carry it in the returned intent.
        switch (requestCode) {
            case ShareFileBottomSheet.REQUEST_IMAGE_CAPTURE:
                if (resultCode == Activity.RESULT_OK && takePhotoUri != null) {
                    onFileSelected(takePhotoUri);
                    takePhotoUri = null;
                }
                // falls through: returned data is handled as well
            case ShareFileBottomSheet.PICK_IMAGE_REQUEST:
            case ShareFileBottomSheet.PICK_FILE_REQUEST:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri uri = data.getData();

                    onFileSelected(uri);
                }

                break;
        }
    }

    @OnClick(R.id.backBtn)
    public void onBackPress() {
        // Removes this screen from the router's back stack.
        this.getRouter().popCurrentController();
    }

    /**
     * Injection must come first because the apiService calls at the end of this method need it;
     * binding then fills the view fields that every later UI update uses.
     */
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        ((SentriSmart) Objects.requireNonNull(getApplicationContext())).appComponent.inject(this);

        View v = inflater.inflate(R.layout.manageattachmentsscreen, container, false);

        ButterKnife.bind(this, v);

        // Labels come from AppData's language lookup by key.
        headerText.setText(AppData.getLanguageText("manageattachments"));
        uploadBtn.setText(AppData.getLanguageText("upload"));
        noAttachmentsText.setText(AppData.getLanguageText("noattachmentsfound"));
        acceptedFileTypeText.setText(AppData.getLanguageText("acceptedfiletypeslistingattachmentsandroid"));
        maxAttachmentSizeText.setText(AppData.getLanguageText("maximumfilesize20mb"));

        // Busy state and spinner stay on until both requests below have answered.
        isBusy = true;

        spinner.setVisibility(View.VISIBLE);

        apiService.provideGetListingById(this).execute(listingId);
        apiService.provideGetAttachments(this).execute(listingId);

        return v;
    }

    @Override
    public void onError(Throwable e) {
        // Any failed call ends the screen: after the message is shown the controller is popped.
        spinner.setVisibility(View.GONE);
        AppData.showMessage(e.getMessage());
        this.getRouter().popCurrentController();
    }

    public void onFileSelected(Uri uri) {
        if (isBusy) {
            return;
        }

        // Without a path no file name can be derived for the upload request.
        if (uri == null || uri.getPath() == null) {
            return;
        }

        uploadingUri = uri;
        // Only the last path segment is used as a base name; for a path ending in /1234 with type
        // image/png the name sent is 1234.png.
        File file = new File(uri.getPath());
        ContentResolver contentResolver = Objects.requireNonNull(getActivity()).getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String mimeType = contentResolver.getType(uri);
        String extension = mime.getExtensionFromMimeType(contentResolver.getType(uri));
        String fileNameWithExtension = file.getName() + "." + extension;

        try {
            AssetFileDescriptor fileDescriptor = Objects.requireNonNull(getApplicationContext()).getContentResolver().openAssetFileDescriptor(uploadingUri, "r");

            if (fileDescriptor != null) {
                long fileLength = fileDescriptor.getLength();

                // Limit is 1024 * 1024 * 20 = 20,971,520 bytes; a 25 MB file (26,214,400 bytes) is
                // refused with a message and nothing is uploaded.
                if ((int) fileLength > 1024 * 1024 * 20) {
                    AppData.showMessage(AppData.getLanguageText("fileexceedsmaximumsize"));

                    return;
                }

                fileDescriptor.close();
            }
        } catch (IOException e) {
            // A descriptor failure only shows a message; validation continues and the upload is
            // still attempted.
            AppData.showMessage(AppData.getLanguageText("error"));
        }

        // A null MIME type skips this check; otherwise only PDF, JPG and PNG types pass.
        if (mimeType != null) {
            if (!mimeType.equals("application/pdf") && !mimeType.equals("image/jpg") && !mimeType.equals("image/png") && !mimeType.equals("image/jpeg")) {
                AppData.showMessage(AppData.getLanguageText("invalidfiletype"));
                return;
            }
        }

        isBusy = true;
        spinner.setVisibility(View.VISIBLE);

        // The URL request uses the numeric listing id, which is loaded because isBusy is first
        // cleared only after the listing arrives; the response continues in deliverResponse.
        apiService.provideGetAttachmentsUrls(this).execute(listingModel.getNumericListingID(), fileNameWithExtension, mimeType);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Runs for the capture request code whenever the result array is non-empty.
        if (requestCode == ShareFileBottomSheet.REQUEST_IMAGE_CAPTURE && grantResults.length > 0) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Continue only if the File was successfully created
            File imageFile = null;
            try {
                imageFile = createImageFile();
            } catch (
                    IOException ex) {
                LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
                AppData.debuglog(ex.toString());
            }

            if (imageFile != null) {
                // The FileProvider authority is the package name plus .fileprovider; the URI is
                // kept in takePhotoUri so the capture result can be uploaded.
                takePhotoUri = FileProvider.getUriForFile(getActivity(), Objects.requireNonNull(getApplicationContext()).getPackageName()
                        + ".fileprovider", imageFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
                startActivityForResult(takePictureIntent, ShareFileBottomSheet.REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    @OnClick(R.id.uploadBtn)
    public void onUploadPress() {
        if (isBusy) {
            return;
        }

        // Offers the same four MIME types that onFileSelected accepts; the sheet is shown through
        // MainActivity's fragment manager, so the host activity must be a MainActivity.
        ShareFileBottomSheet.newInstance(this, new String[]{"application/pdf", "image/jpg", "image/png", "image/jpeg"}).show(((MainActivity) getActivity()).getSupportFragmentManager(), "ShareFileBottomSheet");
    }

    public void setAttachmentsList() {
        // An empty list shows the no-attachments section in place of the RecyclerView.
        if (listingAttachmentList.size() > 0) {
            noAttachmentsSection.setVisibility(View.GONE);
            attachmentsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            noAttachmentsSection.setVisibility(View.VISIBLE);
            attachmentsRecyclerView.setVisibility(View.GONE);
        }

        // A new layout manager and adapter are set on every redraw, so the adapter always holds
        // the latest fetched list and this controller.
        attachmentsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        attachmentsRecyclerView.setAdapter(new ListingAttachmentAdapter(this, listingAttachmentList));
    }

    /**
     * Not guarded by isBusy; the update response clears the flag and hides the spinner.
     */
    public void updateCategory(String selectedCategory, String id) {
        isBusy = true;
        spinner.setVisibility(View.VISIBLE);

        apiService.provideUpdateAttachmentsCall(this).execute(id, selectedCategory);
    }

    /**
     * Called from deliverResponse with the first presigned URL; stores the URI and URL so the
     * upload response can build the create request.
     */
    public void uploadFile(Uri filePath, ListingAttachmentUrl listingAttachmentUrl) {
        ContentResolver cR = Objects.requireNonNull(getActivity()).getContentResolver();
        String mimeType = cR.getType(filePath);
        String url = listingAttachmentUrl.getUrl();

        //Show loading
        uploadingUri = filePath;
        preSignedUrl = listingAttachmentUrl;
        isBusy = true;
        spinner.setVisibility(View.VISIBLE);

        // The upload call is initialized with the URI, target URL, MIME type and resolver before
        // execute, and reports back under the upload response type.
        apiService.provideUploadToGcpPresignedUrlCall(this).initialize(filePath,
                url, mimeType, cR).execute();
    }
}
