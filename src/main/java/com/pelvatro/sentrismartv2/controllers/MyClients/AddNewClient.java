/*
 * Collects a new client's first name, last name, email and phone, plus an optional photo, and
 * hands them to AddNewClientConfirm once they pass validation. The photo comes either from the
 * camera, which writes to a file created here, or from the gallery, whose file path is looked up
 * in MediaStore. onActivityResult routes both results into loadImage, which builds the circular
 * preview. The chosen path lives in the static photoPath so it outlasts the trip to the other app,
 * and the decoded preview is parked in LocalizedStrings so onCreateView can show it again.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.loader.content.CursorLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.ui.dialogs.DialogBuilder;
import com.pelvatro.sentrismartv2.ui.dialogs.PhotoSourceDialog;
import com.pelvatro.sentrismartv2.util.LocalizedStrings;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AddNewClient extends Controller {

    public static View rootView;
    @BindView(R.id.create_client_button)
    Button buttonCreate;
    @BindView(R.id.upload_image_label)
    TextView textChangePhoto;
    @BindView(R.id.firstName_edit)
    EditText editFirstName;
    @BindView(R.id.lastName_edit)
    EditText editLastName;
    @BindView(R.id.email_edit)
    EditText editEmail;
    @BindView(R.id.phone_edit)
    EditText editPhone;
    @BindView(R.id.user_image_overlay)
    ImageView imageUpload;
    @BindView(R.id.user_image)
    ImageView imageUser;

    /**
     * Static so the path survives the camera or gallery round trip and any re-creation of this
     * controller; a newly opened screen starts with "", it stays "" until a photo is taken or
     * picked, and that "" is what gets passed on.
     */
    private static String photoPath = "";

    /** File the camera is asked to write to; it becomes photoPath only once a photo is taken. */
    private static String pendingPhotoPath = "";

    /**
     * A fresh screen clears any path left from an earlier visit. The Bundle constructor leaves it
     * alone, so a restored screen keeps the chosen photo.
     */
    public AddNewClient() {
        photoPath = "";
    }

    public AddNewClient(Bundle bundle) {
        super(bundle);
    }

    /**
     * Wires the three custom buttons of the source dialog. Both photo choices dismiss the dialog
     * before they check permissions.
     */
    private void showPhotoOptions() {
        PhotoSourceDialog photoDialog = new PhotoSourceDialog();
        com.afollestad.materialdialogs.MaterialDialog dialog = photoDialog.show(LocalizedStrings.getString("takephoto"), LocalizedStrings.getString("choosephoto"), LocalizedStrings.getString("cancel"));
        Button takePhotoButton = dialog.getCustomView().findViewById(R.id.vert_positive_button);
        Button choosePhotoButton = dialog.getCustomView().findViewById(R.id.vert_neutral_button);
        Button cancelButton = dialog.getCustomView().findViewById(R.id.vert_negative_button);

        takePhotoButton.setOnClickListener(view -> onTakePhotoClicked(photoDialog, view));

        choosePhotoButton.setOnClickListener(view -> onChoosePhotoClicked(photoDialog, view));

        cancelButton.setOnClickListener(view -> photoDialog.dismiss());
    }

    /**
     * Creates an empty .jpg in the public Pictures directory, named "SK_" plus a yyyyMMdd_HHmmss
     * timestamp. createTempFile adds a unique suffix, so two shots in the same second get distinct
     * files.
     */
    private File createImageFile() throws IOException {
        String timeStamp = "SK_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File image = File.createTempFile(timeStamp + "_", ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));

        // Recorded before the camera starts, because the camera writes to this file and
        // onActivityResult reads it back from here once a photo is taken.
        pendingPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * The camera starts only when some app handles the capture intent and the target file was
     * created; otherwise nothing happens beyond a log line. The result comes back to
     * onActivityResult with request code 2.
     */
    private void dispatchTakePicture() {
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                LocalizedStrings.log(ex.toString());
            }

            if (photoFile != null) {
                // The camera gets a FileProvider content URI, with the package name plus
                // ".fileprovider" as authority, rather than a raw file path.
                Uri photoUri = FileProvider.getUriForFile(getActivity(), getApplicationContext().getPackageName()+".fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takePictureIntent, 2);
            }
        }
    }

    /**
     * Asks the media scanner to index photoPath. It must run after onActivityResult has copied
     * pendingPhotoPath into photoPath.
     */
    private void scanSavedImage() {
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri contentUri = Uri.fromFile(new File(photoPath));
        mediaScanIntent.setData(contentUri);
        getActivity().sendBroadcast(mediaScanIntent);
    }


    /**
     * Turns a gallery content URI into a file path by reading the DATA column of the first row.
     * loadInBackground runs the query synchronously on the calling thread here, and any exception
     * is caught by onActivityResult.
     */
    private String getImagePath(Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };
        CursorLoader loader = new CursorLoader(getApplicationContext(), uri, projection, null, null,
                null);
        Cursor cursor = loader.loadInBackground();
        int column_index =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }

    /**
     * Without write permission this only issues the request (code 1) and does not start the
     * camera.
     */
    private void onTakePhotoClicked(PhotoSourceDialog photoDialog, View view) {
        photoDialog.dismiss();
        if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        } else {
            dispatchTakePicture();
        }
    }

    /**
     * Without read permission this only issues the request (code 0); with it, the gallery picker
     * starts under request code 0, which onActivityResult handles.
     */
    private void onChoosePhotoClicked(PhotoSourceDialog photoDialog, View view) {
        photoDialog.dismiss();
        if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 0);
        } else {
            startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
        }
    }

    /**
     * Decodes from photoPath, not imageUri, in two passes: the first reads only the dimensions,
     * the second decodes at a reduced sample size. imageUri is used only for the orientation
     * lookup.
     */
    private void loadImage(Uri imageUri) {
        // Get photo information
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, bmOptions);
        int photoWidth = bmOptions.outWidth;
        int photoHeight = bmOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = Math.min(photoWidth / 300, photoHeight / 300);

        // Decode the image file into a Bitmap sized to fill the preview image
        bmOptions.inJustDecodeBounds = false;
        // The sample size shrinks the photo toward a 300 px preview: a 4000x3000 photo gives
        // min(13, 10) = 10. A side under 300 px gives 0, which the decoder treats as no scaling.
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        Bitmap bitmap = BitmapFactory.decodeFile(photoPath, bmOptions);
        try {
            Thread.sleep(500);
        } catch (Exception e) {
            LocalizedStrings.log(e.getMessage());
        }

        // An orientation of 0, or the -1 returned for an unknown row, leaves the bitmap as
        // decoded. A value such as 90 rotates it by 90 degrees into a new bitmap.
        int orientation = getImageOrientation(imageUri);
        if(orientation > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            bitmap = Bitmap.createBitmap(bitmap , 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        // Parked so onCreateView can show the preview again if the view is rebuilt; Done on the
        // success screen clears it.
        LocalizedStrings.setPhotoBitmap(bitmap);
        Glide.with(getActivity()).load(bitmap).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(imageUser);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.my_clients_add, container, false);
        ButterKnife.bind(this, rootView);

        Glide.with(getActivity()).load(R.drawable.upload_image).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(imageUpload);

        // A bitmap left by loadImage is shown once and then cleared, so it serves one view
        // creation only.
        if(LocalizedStrings.getPhotoBitmap() != null) {
            Glide.with(getActivity()).load(LocalizedStrings.getPhotoBitmap()).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(imageUser);
            LocalizedStrings.setPhotoBitmap(null);
        }

        buttonCreate.setText(LocalizedStrings.getString("createclientprofile"));
        textChangePhoto.setText(LocalizedStrings.getString("addclientphoto"));
        editFirstName.setHint(LocalizedStrings.getString("firstname"));
        editLastName.setHint(LocalizedStrings.getString("lastname"));
        editEmail.setHint(LocalizedStrings.getString("clientemail"));
        editPhone.setHint(LocalizedStrings.getString("clientmobilenumber"));

        ((MainActivity)getActivity()).onScreenShown();

        return rootView;
    }

    /**
     * Checks the fields in a fixed order and reports only the first failure: first name, last
     * name, email, then phone. The email must match Patterns.EMAIL_ADDRESS. The phone needs at
     * least 7 characters, counting any brackets, space and dash added by phoneOnChange. When every
     * check passes, AddNewClientConfirm is pushed with the current photoPath, which is "" if no
     * photo was chosen.
     */
    @OnClick
    public void createClientProfile() {
        String warningMessage;

        if(editFirstName.getText().toString().equals("")) {
            warningMessage = LocalizedStrings.getString("emptyclientfirstname");
        } else {
            if(editLastName.getText().toString().equals("")) {
                warningMessage = LocalizedStrings.getString("emptyclientlastname");
            } else {
                if(!Patterns.EMAIL_ADDRESS.matcher(editEmail.getText().toString()).matches() || editEmail.getText().toString().isEmpty()) {
                    warningMessage = LocalizedStrings.getString("emptyclientemailwarning");
                } else {
                    if(editPhone.getText().toString().isEmpty() || editPhone.getText().toString().length() < 7) {
                        warningMessage = LocalizedStrings.getString("emptyclientnumberwarning");
                    } else {
                        Router router = getRouter();
                        RouterTransaction transaction = RouterTransaction.with(new AddNewClientConfirm(photoPath, editFirstName.getText().toString(), editLastName.getText().toString(), editEmail.getText().toString(), editPhone.getText().toString()));
                        transaction.pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
                        transaction.popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
                        // AddNewClientSuccess drops transactions with this tag from the back stack
                        // once the client is created.
                        transaction.tag("AddNewClientConfirmController");
                        router.pushController(transaction);
                        // Returning here skips the error dialog, which is reached only when a
                        // check failed.
                        return;
                    }
                }
            }
        }

        showErrorDialog(warningMessage, LocalizedStrings.getString("required"));
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the file's absolute path and returns
     * its content URI, e.g. the external images URI with "/42" appended for row 42. With no
     * matching row, an existing file is inserted as a new row and that URI is returned; a missing
     * file yields null.
     */
    public Uri getImageUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getApplicationContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {
                        MediaStore.Images.Media._ID
                },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] {
                        filePath
                },
                null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            cursor.close();

            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getApplicationContext().getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values);
            } else {
                return null;
            }
        }
    }

    /**
     * Returns the ORIENTATION value in degrees when the query yields exactly one row, and -1 for
     * zero or several rows.
     */
    public int getImageOrientation(Uri selectedImage)  {
        Cursor cursor = getApplicationContext().getContentResolver().query(selectedImage,
                new String[] {
                        android.provider.MediaStore.Images.ImageColumns.ORIENTATION
                },
                null, null, null);
        if (cursor.getCount() != 1) {
            return -1;
        }

        cursor.moveToFirst();
        return cursor.getInt(0);
    }

    /**
     * Runs on every text change. At exactly 10 characters with no "(" yet, 5551234567 becomes
     * (555) 123-4567: "(" goes in at 0, ")" at 4, " " at 5 and "-" at 9, each index counted after
     * the previous insert. Each insert fires this method again, but by then the length is over 10
     * and "(" is present, so the formatting is not repeated.
     */
    @OnTextChanged
    public void phoneOnChange() {
        if(editPhone.getText().toString().length() == 10 && !editPhone.getText().toString().contains("(")) {
            editPhone.getText().insert(0, "(");
            editPhone.getText().insert(4, ")");
            editPhone.getText().insert(5, " ");
            editPhone.getText().insert(9, "-");
        }
    }

    /**
     * Request code 2 is the camera and 0 the gallery; -1 is Activity.RESULT_OK, so a cancelled
     * pick leaves photoPath unchanged. Any exception while loading is logged and the preview stays
     * as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 && resultCode == -1) {
            try {
                // Only a completed shot promotes the pending file, so cancelling the camera keeps
                // an earlier choice.
                photoPath = pendingPhotoPath;
                File photoFile = new File(photoPath);
                Uri imageUri = getImageUri(photoFile);
                scanSavedImage();
                loadImage(imageUri);
            } catch(Exception e) {
                LocalizedStrings.log("Failed to load image: " + e.getMessage());
            }
        }

        if (requestCode == 0 && resultCode == -1) {
            try {
                Uri uri = data.getData();
                // photoPath must hold a real file path because loadImage and AddNewClientConfirm
                // both decode from it.
                photoPath = getImagePath(uri);
                loadImage(uri);
            } catch(Exception e) {
                LocalizedStrings.log("Failed to load image: " + e.getMessage());
            }
        }
    }

    /**
     * When any camera is present, the user picks a source from the dialog. Otherwise this goes
     * straight to the same gallery path as onChoosePhotoClicked, with no dialog.
     */
    @OnClick
    public void uploadImage() {
        if (SentriSmart.getAppContext().getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
            showPhotoOptions();
        } else if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 0);
        } else {
            startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
        }
    }

    /**
     * Shows a one-button alert whose OK dismisses it; validation failures use it.
     */
    public void showErrorDialog(String errorMessage, String title) {

        DialogBuilder dialog = new DialogBuilder();
        com.afollestad.materialdialogs.MaterialDialog alert = dialog.show(title, errorMessage, LocalizedStrings.getString("ok"));
        Button positiveButton = dialog.getButton("positive");
        positiveButton.setOnClickListener(view -> {
            alert.dismiss();
        });
    }
}
