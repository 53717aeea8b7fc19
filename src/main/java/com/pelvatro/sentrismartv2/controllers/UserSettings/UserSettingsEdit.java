/*
 * Runs the account settings edit screen, where a user changes email, cell number, PIN, password
 * and profile photo, or resets a forgotten PIN through security questions or a text message.
 * onCreateView binds the widgets, registers this controller as the AccountInfoData listener and as
 * the static instance, and may fetch the security questions first. The PIN and password buttons
 * and the photo picker set static flags; the static saveUserSettings then validates each section,
 * fills AccountInfoData and starts UpdateAccountInfoCall and UploadPhotoCall. Their results come
 * back through the response methods, which dismiss the shared progress dialog, show a result
 * dialog and pop the controller. saveUserSettings depends on the static view and instance, so
 * onCreateView must have run before it is called.
 */
package com.pelvatro.sentrismartv2.controllers.UserSettings;

import com.bumptech.glide.request.RequestOptions;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.loader.content.CursorLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;
import com.pelvatro.sentrismartv2.components.ShareFileBottomSheet;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.Dialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AccountInfoData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.GetSelectedSecurityQuestionsCallResponse;
import com.pelvatro.sentrismartv2.interfaces.SendPINResetCodeCallResponse;
import com.pelvatro.sentrismartv2.interfaces.UpdateAccountInfoCallResponse;
import com.pelvatro.sentrismartv2.interfaces.UploadPhotoCallResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetSelectedSecurityQuestionsCall;
import com.pelvatro.sentrismartv2.tasks.SendPINResetCodeCall;
import com.pelvatro.sentrismartv2.tasks.UpdateAccountInfoCall;
import com.pelvatro.sentrismartv2.tasks.UploadPhotoCall;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the four call-response interfaces so the background calls started here report back to
 * this controller. Most state is static, so it is shared by every instance, and a new instance
 * sees flags left by an earlier one.
 */
public class UserSettingsEdit extends Controller implements
		UpdateAccountInfoCallResponse,
		GetSelectedSecurityQuestionsCallResponse,
		SendPINResetCodeCallResponse,
		UploadPhotoCallResponse {
	@BindView(R.id.scrollEditUser)
	ScrollView scrollEditUser;
	@BindView(R.id.imageUpload)
	ImageView imageUpload;
	@BindView(R.id.textChangePhoto)
	TextView textChangePhoto;
	@BindView(R.id.imageUser)
	ImageView imageUser;
	@BindView(R.id.editEmail)
	KeyboardEditText editEmail;
	@BindView(R.id.editPhone)
	KeyboardEditText editPhone;
	@BindView(R.id.buttonChangePIN)
	Button buttonChangePIN;
	@BindView(R.id.layoutChangePIN)
	LinearLayout layoutChangePIN;
	@BindView(R.id.textLayoutOldPIN)
	TextInputLayout textLayoutOldPIN;
	@BindView(R.id.textLayoutNewPIN)
	TextInputLayout textLayoutNewPIN;
	@BindView(R.id.textLayoutConfirmPIN)
	TextInputLayout textLayoutConfirmPIN;
	@BindView(R.id.editOldPIN)
	KeyboardTextInputEditText editOldPIN;
	@BindView(R.id.editNewPIN)
	KeyboardTextInputEditText editNewPIN;
	@BindView(R.id.editConfirmPIN)
	KeyboardTextInputEditText editConfirmPIN;
	@BindView(R.id.buttonChangePassword)
	Button buttonChangePassword;
	@BindView(R.id.layoutChangePassword)
	LinearLayout layoutChangePassword;
	@BindView(R.id.textLayoutOldPassword)
	TextInputLayout textLayoutOldPassword;
	@BindView(R.id.textLayoutNewPassword)
	TextInputLayout textLayoutNewPassword;
	@BindView(R.id.textLayoutConfirmPassword)
	TextInputLayout textLayoutConfirmPassword;
	@BindView(R.id.editOldPassword)
	KeyboardTextInputEditText editOldPassword;
	@BindView(R.id.editNewPassword)
	KeyboardTextInputEditText editNewPassword;
	@BindView(R.id.editConfirmPassword)
	KeyboardTextInputEditText editConfirmPassword;
	@BindView(R.id.accountInfoLayout)
	LinearLayout accountInfoLayout;
	@BindView(R.id.unknownPin)
	TextView unknownPin;
	@BindView(R.id.uploadPhotoSpinner)
	ProgressBar uploadPhotoSpinner;
	@BindView(R.id.spinnerLayout)
	LinearLayout spinnerLayout;
	private final static String TAG = "UserSettingsEdit";
	private static final int SKRE_CAMERA_LOCATION = 4;
	/**
	 * Question numbers passed to showSecurityQuestions and, as a string, sent as the first
	 * argument to UpdateAccountInfoCall when a PIN is reset with an answer.
	 */
	public static final int SKRE_SECURITY_QUESTION_ONE = 1;
	public static final int SKRE_SECURITY_QUESTION_TWO = 2;
	/**
	 * Required digit count for a cell number: saveUserSettings ignores input with fewer digits and
	 * keeps only the last ten when there are more.
	 */
	private static Integer CELL_PHONE_LENGTH = 10;
	/**
	 * Root view from onCreateView, static so the static saveUserSettings and the callbacks can
	 * look up widgets by id; it stays null until onCreateView has run.
	 */
	public static View view;
	/**
	 * Shared progress dialog: each showProgressDialog call replaces this reference, and the
	 * response callbacks dismiss it if it is still showing.
	 */
	private static MaterialDialog progressDialog;
	/**
	 * Set by showSecurityQuestions; UpdateAccountInfoCallResponse uses it to show errors inline or
	 * to close it, and the error dialogs close it before popping the controller.
	 */
	private MaterialDialog securityAnswerPINDialog;
	/**
	 * File path that setPic decodes and reads EXIF from; onActivityResult sets it before each
	 * setPic call.
	 */
	private static String mCurrentPhotoPath;
	/**
	 * Set by the PIN and password buttons while their sections are open, and read by
	 * saveUserSettings to decide which sections to validate.
	 */
	private static boolean bChangePIN = false;
	private static boolean bChangePassword = false;
	/**
	 * Set by setPic once a new photo is shown; saveUserSettings uploads the photo only while it is
	 * true, and a failed upload leaves it true.
	 */
	private static boolean bChangePhoto = false;
	/**
	 * Set when a new email or phone is accepted; saveUserSettings checks them, together with the
	 * phone verification feature switch, before showing the code toast and starting the SMS
	 * retriever.
	 */
	private static boolean bShowToastVerificationCode = false;
	private static boolean bStartSMSRetriever = false;
	/**
	 * Taken from the constructor bundle; when it equals "resetpinwithsecurityquestions", the reset
	 * flow opens by itself once the security questions arrive, and it is then set to null so this
	 * happens only once.
	 */
	private static String sDestination;
	/**
	 * Kept so onSpinnerClick can clear the pending messages of the running upload's handler.
	 */
	private static UploadPhotoCall uploadPhotoCall;
	private static boolean bUploadedUserPhoto = false;
	/**
	 * Cleared when saveUserSettings starts an account update and set when its response arrives;
	 * UploadPhotoCallResponse waits on it when both calls run.
	 */
	private static boolean bUploadedUserInfo = false;
	/**
	 * FileProvider URI given to the camera as EXTRA_OUTPUT; onActivityResult reads the captured
	 * photo from it and clears it once the file is accepted.
	 */
	private Uri takePhotoUri;
	/**
	 * Questions loaded by GetSelectedSecurityQuestionsCall, null until then; whether both are
	 * present decides between the question dialog and the text reset in onUnknownPINClick.
	 */
	private String sQuestionOne;
	private String sQuestionTwo;
	/**
	 * Set in onCreateView so the static saveUserSettings can hand this controller to
	 * UploadPhotoCall as its callback.
	 */
	private static UserSettingsEdit instance;

	/**
	 * Maps the file's EXIF orientation tag to degrees: the three rotate tags give 90, 180 or 270,
	 * and any other tag, a missing tag or an unreadable file gives 0, so setPic does not rotate.
	 */
	private int getOrientation(String imagePath) {
		int result = 0;
		ExifInterface ei = null;
		try {
			ei = new ExifInterface(imagePath);
		} catch (IOException e) {
			e.printStackTrace();
			return result;
		}

		int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

		switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				result = 90;
				break;

			case ExifInterface.ORIENTATION_ROTATE_180:
				result = 180;
				break;

			case ExifInterface.ORIENTATION_ROTATE_270:
				result = 270;
				break;
		}

		return result;
	}

	/**
	 * Reads the MediaStore orientation column (in degrees) for a picked image; if the query does
	 * not return exactly one row it returns -1, which setPic treats like 0 because it only rotates
	 * for values above 0.
	 */
	public int getOrientation(final Uri selectedImage) {
		final String[] orientationColumn = {MediaStore.Images.Media.ORIENTATION};
		final Cursor cursor = getApplicationContext().getContentResolver().query(selectedImage, orientationColumn, null, null, null);
		if (cursor.getCount() != 1) {
			return -1;
		}
		cursor.moveToFirst();
		return cursor.getInt(0);

	}

	/**
	 * Puts the destination into the bundle under "DESTINATION" so the Bundle constructor, which
	 * Conductor also uses when it restores the controller, can read it back.
	 */
	public UserSettingsEdit(String destination) {
		this(new BundleBuilder(new Bundle())
				.putString("DESTINATION", destination)
				.build());
	}

	/**
	 * Copies DESTINATION into the static sDestination; without that key the value becomes an empty
	 * string, which matches no destination.
	 */
	public UserSettingsEdit(Bundle args) {
		super(args);
		sDestination = args.getString("DESTINATION", "");
	}

	/**
	 * Leaves sDestination as an earlier instance set it.
	 */
	public UserSettingsEdit() {

	}

	/**
	 * Creates an empty .jpg in the public Pictures directory for the camera to write into. The
	 * prefix is "SK_" followed by the yyyyMMdd_HHmmss time, and createTempFile adds a unique part
	 * before the suffix, so two captures in the same second still get different files.
	 */
	private File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "SK" + "_" + timeStamp + "_";
		File storageDir =
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File image = File.createTempFile(
				imageFileName,  /* prefix */
				".jpg",         /* suffix */
				storageDir      /* directory */
		);

		return image;
	}

	static MaterialDialog getSecurityAnswerPINDialog(UserSettingsEdit controller) {
		return controller.securityAnswerPINDialog;
	}

	static UploadPhotoCall getUploadPhotoCall() {
		return uploadPhotoCall;
	}

	/**
	 * Static wrapper so the save listener in showSecurityQuestions can show the shared progress
	 * dialog.
	 */
	static void showProgressMessage(String sProgressMessage) {
		showProgressDialog(sProgressMessage);
	}

	private static UserSettingsEdit getInstance() {
		return instance;
	}

	/**
	 * Copies the bytes behind a content URI into the fixed cache file camera_image.jpg and returns
	 * its absolute path, so BitmapFactory.decodeFile and ExifInterface can read an ordinary file.
	 * Each call overwrites the previous copy; a null URI or any failure while copying returns
	 * null.
	 */
	private String getPathFromURI(Uri contentUri) {
		if (contentUri == null) {
			return null;
		}
		String fileName = "camera_image.jpg";
		File directory = new File(getApplicationContext().getCacheDir(), fileName);
		try (InputStream inputStream = getActivity().getContentResolver().openInputStream(contentUri);
             FileOutputStream outputStream = new FileOutputStream(directory)
		) {
			byte[] buff = new byte[1024];
			int bytesRead;
			// read returns -1 at end of stream, which ends the loop; every positive count is
			// written as it comes, so a short read is copied exactly.
			while ((bytesRead = inputStream.read(buff)) > 0) {
				outputStream.write(buff, 0, bytesRead);
			}
			return directory.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Looks up the file path in the MediaStore DATA column; loadInBackground runs the query on the
	 * calling thread and blocks. If decodeFile then cannot produce a bitmap from this path, setPic
	 * falls back to reading the URI stream.
	 */
	private String getRealPathFromURI(Uri contentUri) {
		String[] proj = {MediaStore.Images.Media.DATA};
		CursorLoader loader = new CursorLoader(getApplicationContext(), contentUri, proj, null, null, null);
		Cursor cursor = loader.loadInBackground();
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		String result = cursor.getString(column_index);
		cursor.close();
		return result;
	}

	/**
	 * Called from outside this class to save the screen. Each section is validated on its own: a
	 * valid one stores its values in AccountInfoData and sets bUpdateAccountInfo, and an invalid
	 * one shows an error without stopping the others. A single UpdateAccountInfoCall then sends
	 * every accepted change, and the photo upload follows if a new photo was chosen.
	 */
	public static void saveUserSettings() {
		KeyboardEditText editEmail = (KeyboardEditText) view.findViewById(R.id.edit_email);
		KeyboardEditText editPhone = (KeyboardEditText) view.findViewById(R.id.edit_phone);

		SentriSmart.hideKeyboard(AppData.getActivity());

		boolean bUpdateAccountInfo = false;
		// An empty field or the unchanged stored address is skipped without any message.
		if (!editEmail.getText().toString().equals("") && !editEmail.getText().toString().equals(AppData.getUserEmail())) {
			String sEmail = editEmail.getText().toString().trim();
			if (Patterns.EMAIL_ADDRESS.matcher(sEmail).matches()) {
				bUpdateAccountInfo = true;

				// A changed email address has to be verified again
				AppData.setUserEmail(sEmail);
				AppData.setUserEmailVerified("false");
				bShowToastVerificationCode = true;
				AccountInfoData.setEmail(editEmail.getText().toString());
			} else {
				showError(AppData.getLanguageText("emailerror"));
			}
		}


		// Example: "+1 (555) 123-4567" strips to the 11 digits "15551234567", so the last ten,
		// "5551234567", go to AccountInfoData, while AppData keeps the formatted text. Fewer than
		// ten digits are dropped without an error.
		if (!editPhone.getText().toString().equals("") && !editPhone.getText().toString().equals(AppData.getUserCellNumber())) {
			String sPhoneNumber = editPhone.getText().toString();
			String sPhoneDigits = sPhoneNumber.replaceAll("[^0-9]", "");
			int intPlus = sPhoneDigits.length();
			Boolean bPhoneValid = true;
			if (sPhoneDigits.length() < CELL_PHONE_LENGTH) {
				bPhoneValid = false;
			} else if (sPhoneDigits.length() > CELL_PHONE_LENGTH) {
				sPhoneDigits = sPhoneDigits.substring(intPlus - 10, intPlus);
			}


			if (bPhoneValid) {
				bUpdateAccountInfo = bPhoneValid;
				AppData.setUserCellNumber(sPhoneNumber);
				AppData.setUserCellVerified("false");
				bShowToastVerificationCode = true;
				bStartSMSRetriever = true;
				AccountInfoData.setCellPhone(sPhoneDigits);
			}
		}

		if (bChangePIN) {
			KeyboardTextInputEditText editOldPIN = (KeyboardTextInputEditText) view.findViewById(R.id.edit_old_PIN);
			KeyboardTextInputEditText editNewPIN = (KeyboardTextInputEditText) view.findViewById(R.id.edit_new_PIN);
			KeyboardTextInputEditText editConfirmPIN = (KeyboardTextInputEditText) view.findViewById(R.id.edit_confirm_PIN);
			String sOldPIN = editOldPIN.getText().toString().trim();
			String sNewPIN = editNewPIN.getText().toString().trim();
			String sConfirmPIN = editConfirmPIN.getText().toString().trim();
			// The first failing rule shows its error: all three fields filled, new equal to
			// confirm, and a new PIN of at least 4 characters. The old PIN is sent with the new
			// one.
			if (sOldPIN.equals("") || sNewPIN.equals("") || sConfirmPIN.equals(""))
				showError(AppData.getLanguageText("emptypin"));
			else if (!sNewPIN.equals(sConfirmPIN))
				showError(AppData.getLanguageText("pinsdonotmatch"));
			else if (sNewPIN.length() < 4)
				showError(AppData.getLanguageText("invalidpinlength"));
			else {
				bUpdateAccountInfo = true;
				AccountInfoData.setPin(sOldPIN);
				AccountInfoData.setNewPin(sNewPIN);
			}
		}
		if (bChangePassword) {
			KeyboardTextInputEditText editOldPassword = (KeyboardTextInputEditText) view.findViewById(R.id.edit_old_password);
			KeyboardTextInputEditText editNewPassword = (KeyboardTextInputEditText) view.findViewById(R.id.edit_new_password);
			KeyboardTextInputEditText editConfirmPassword = (KeyboardTextInputEditText) view.findViewById(R.id.edit_confirm_password);
			String sOldPassword = editOldPassword.getText().toString().trim();
			String sNewPassword = editNewPassword.getText().toString().trim();
			String sConfirmPassword = editConfirmPassword.getText().toString().trim();
			// Rules in order: all three fields filled, new equal to confirm, new different from
			// old, and a new password of 6 to 20 characters.
			if (sOldPassword.equals("") || sNewPassword.equals("") || sConfirmPassword.equals(""))
				showError(AppData.getLanguageText("emptypassword"));
			else if (!sNewPassword.equals(sConfirmPassword))
				showError(AppData.getLanguageText("passwordsdonotmatch"));
			else if (sOldPassword.equals(sNewPassword))
				showError(AppData.getLanguageText("passwordsmustdiffer"));
			else if (sNewPassword.length() < 6 || sNewPassword.length() > 20) {
				showError(AppData.getLanguageText("SE-20031"));
			} else {
				bUpdateAccountInfo = true;
				AccountInfoData.setPassword(sOldPassword);
				AccountInfoData.setNewPassword(sNewPassword);
			}
		}
		// Copied before the flags may be cleared below, so the photo is still uploaded when the
		// account update resets bChangePhoto.
		boolean bUploadPhoto = bChangePhoto;
		if (bUpdateAccountInfo) {
			// The SMS retriever and the toast run only when the phone verification feature switch
			// is on, and only after a new phone or email was accepted.
			if (AppData.getAppTextPhoneVerificationFeatureSwitch() && bStartSMSRetriever) {
				startSmsRetriever();
			}
			if (AppData.getAppTextPhoneVerificationFeatureSwitch() && bShowToastVerificationCode) {
				Toast.makeText(SentriSmart.getContext(), AppData.getLanguageText("sendingverificationcode"), Toast.LENGTH_LONG).show();
			}

			// Cleared before the call starts, so UploadPhotoCallResponse can tell that the
			// account-info response is still pending.
			bUploadedUserInfo = false;
			new UpdateAccountInfoCall(AccountInfoData.getListener())
					.execute();

			// In security-question mode the flags stay set and UpdateAccountInfoCallResponse
			// clears them on success; otherwise they are cleared now because the controller is
			// popped below without waiting for the response.
			if (AppData.getChangePINviaSecurityQuestionsMobile()) {
				showProgressDialog(AppData.getLanguageText("savingaccountsettings"));
			} else {
				bChangePIN = false;
				bChangePassword = false;
				bChangePhoto = false;
			}
		}
		if (bUploadPhoto) {
			ProgressBar ImageSpinner = (ProgressBar) view.findViewById(R.id.upload_photo_spinner);
			ImageView imageUpload = (ImageView) view.findViewById(R.id.image_upload);
			TextView textChangePhoto = (TextView) view.findViewById(R.id.text_change_photo);;
			imageUpload.setVisibility(View.GONE);
			textChangePhoto.setVisibility(View.GONE);
			ImageSpinner.setVisibility(View.VISIBLE);

			if (!bUpdateAccountInfo) {
				// Show a progress dialog only if no account update was started above
				showProgressDialog(AppData.getLanguageText("savingaccountsettings"));
			}
			// The second argument tells the upload that an account update is running too, so
			// UploadPhotoCallResponse waits for that response before closing the dialog.
			uploadPhotoCall = new UploadPhotoCall(getInstance(), bUpdateAccountInfo);
			uploadPhotoCall.execute();

		}
		if (!AppData.getChangePINviaSecurityQuestionsMobile()) {
			// Otherwise UpdateAccountInfoCallResponse pops the controller after a successful update
			AppData.getRouter().popCurrentController();
		}
	}

	/**
	 * Posting defers the scroll until the queued layout pass has run, so the scroll range includes
	 * the section that was just made visible.
	 */
	private void scrollToPoint(final int iScrollPoint) {
		scrollEditUser.post(new Runnable() {
			@Override
			public void run() {
				scrollEditUser.scrollTo(0, iScrollPoint);
			}
		});
	}

	private static void setInstance(UserSettingsEdit fragment) {
		instance = fragment;
	}

	/**
	 * Decodes the chosen image scaled toward 300x300, fixes its rotation, stores it in AppData and
	 * shows it circle-cropped. The first decode reads only the bounds; the sample size is the
	 * smaller of the two integer ratios. Example: a 4000x3000 photo gives min(13, 10) = 10, which
	 * the decoder rounds down to 8, and a photo under 300 on one side gives 0, which decodes at
	 * full size.
	 */
	private void setPic(Uri selectedImage, Boolean bDeviceCamera) {
		// Target dimensions for the scaled photo
		int targetW = 300;
		int targetH = 300;
		// Get the dimensions of the bitmap
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		bmOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
		int photoW = bmOptions.outWidth;
		int photoH = bmOptions.outHeight;

		// Determine how much to scale down the image
		int scaleFactor = Math.min(photoW / targetW, photoH / targetH);

		// Decode the image file into a scaled Bitmap
		bmOptions.inJustDecodeBounds = false;
		bmOptions.inSampleSize = scaleFactor;
		bmOptions.inPurgeable = true;

		Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
		// When the path cannot be decoded, the URI stream is decoded instead, unscaled.
		if (bitmap == null) {
			try {
				ContentResolver resolver = getApplicationContext().getContentResolver();
				bitmap = BitmapFactory.decodeStream(resolver.openInputStream(selectedImage));
			} catch (Exception e) {
				LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
				AppData.debuglog("Failed to get agent photo from remote location: " + e.getMessage());
			}
		}

		try {
			Thread.sleep(500);
		} catch (Exception e) {
			LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
			AppData.debuglog(e.getMessage());
		}

		// Camera photos take their rotation from the EXIF data of the copied file, and picked
		// images from the MediaStore column.
		int orientation = 0;
		if (bDeviceCamera) {
			orientation = getOrientation(mCurrentPhotoPath);
		} else {
			orientation = getOrientation(selectedImage);
		}

		// createBitmap computes the new bounds, so 90 or 270 degrees swaps the width and height;
		// filtering is on.
		if (orientation > 0) {
			Matrix mtx = new Matrix();
			mtx.postRotate(orientation);
			// Rotating Bitmap
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);
		}

		AppData.setAgentPhoto(bitmap);
		Glide.with(getActivity()).load(AppData.getAgentPhoto()).apply(RequestOptions.circleCropTransform()).into(imageUser);
		bChangePhoto = true;
	}

	/**
	 * Shows a one-button dialog; the button only dismisses it and changes no state.
	 */
	public static void showError(String sJSONError) {
		BrandedNoImageDialog aDialog = new BrandedNoImageDialog();
		MaterialDialog thisDialog = aDialog.showDialog("", AppData.getLanguageText(sJSONError), AppData.getLanguageText("ok"));
		View positive = aDialog.getButton("positive");
		positive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				thisDialog.dismiss();
			}
		});
	}

	/**
	 * Each call creates a new dialog and overwrites the static reference, so callbacks can only
	 * dismiss the latest one.
	 */
	private static void showProgressDialog(String sMessage) {
		ProgressDialogController aDialog = new ProgressDialogController();
		progressDialog = aDialog.showProgressDialog("", sMessage, "");
		progressDialog.show();
	}

	/**
	 * Asks Play services to listen for the verification SMS. Success only logs. On failure, while
	 * the cell number is unverified, the toast is shown once, and the "true" string stored in
	 * AppData stops later failures from showing it again.
	 */
	public static void startSmsRetriever() {

		Task<Void> task = SmsRetriever.getClient(SentriSmart.getContext()).startSmsRetriever();
		task.addOnSuccessListener(new OnSuccessListener<Void>() {
			@Override
			public void onSuccess(Void aVoid) {
				// SMS Retriever API successfully started listening for a SMS for this app.

				Log.d("SaveUserSettings", "SMS Retriever Succussfully started");

			}
		});
		task.addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(@NonNull Exception e) {
				// Failed to start SMS Retriever API

				String tag = "SaveUserSettings";
				// Tell the user once that the cell number could not be verified

				if (!Boolean.valueOf((AppData.getUserCellVerified())) && !Boolean.valueOf(AppData.getUserCellNotVerifiedMsgShown()))
				{
					Toast.makeText(SentriSmart.getContext(), AppData.getLanguageText("phoneverificationfail"), Toast.LENGTH_LONG).show();
					AppData.setUserCellNotVerifiedMsgShown("true");
				}

				Log.d(tag, "SMS Retriever could not be started");
			}
		});
	}

	@Override
	public void GetSelectedSecurityQuestionsCallResponse(JSONObject aResponse) {
		accountInfoLayout.setVisibility(View.VISIBLE);
		spinnerLayout.setVisibility(View.GONE);
		if (aResponse.length() > 0) {
			try {
				sQuestionOne = aResponse.getString("securityquestionone");
				sQuestionTwo = aResponse.getString("securityquestiontwo");
			} catch (JSONException e) {
				e.printStackTrace();
				AppData.debuglog("Error loading security questions: " + e.getMessage());
			}
		}

		if ((sQuestionOne != null && sQuestionTwo != null) || AppData.getChangePINviaText()) {
			unknownPin.setVisibility(View.VISIBLE);
			// sDestination is cleared before the flow opens, so a later response does not open it
			// again.
			if (sDestination != null) {
				if (sDestination.equals("resetpinwithsecurityquestions")) {
					sDestination = null;
					onUnknownPINClick();
				}
			}
		} else {
			unknownPin.setVisibility(View.GONE);
		}
	}

	/**
	 * Dismisses the progress dialog shown by onUnknownPINClick and reports, in a one-button
	 * dialog, whether the reset text was sent.
	 */
	@Override
	public void SendPINResetCodeCallResponse(boolean aResponse) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		String sMessage = AppData.getLanguageText("resetpintextsent");
		if (!aResponse) {
            sMessage = AppData.getLanguageText("resetpintexterror");
        }
		BrandedNoImageDialog aDialog = new BrandedNoImageDialog();
		MaterialDialog thisDialog = aDialog.showDialog("", AppData.getLanguageText(sMessage), AppData.getLanguageText("ok"));
		View positive = aDialog.getButton("positive");
		positive.setOnClickListener(view -> {Dialog.dismiss(thisDialog);});	}

	/**
	 * An empty string means the update succeeded; any other value is used as a language-text key
	 * for the error. Success clears the flags, and in security-question mode it closes the
	 * question dialog and shows a saved dialog whose button pops the controller. Outside that mode
	 * saveUserSettings has already popped it.
	 */
	@Override
	public void UpdateAccountInfoCallResponse(String sJSONDecodedGetCall) {
		bUploadedUserInfo = true;
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (sJSONDecodedGetCall.equals("")) {
			bChangePIN = false;
			bChangePassword = false;
			bChangePhoto = false;

			/*
			Dismiss the security question dialog and exit view
			 */
			if (AppData.getChangePINviaSecurityQuestionsMobile()) {
				if (securityAnswerPINDialog != null && securityAnswerPINDialog.isShowing()) {
					securityAnswerPINDialog.dismiss();
				}
				BrandedNoImageDialog aDialog = new BrandedNoImageDialog();
				MaterialDialog thisDialog = aDialog.showDialog("", AppData.getLanguageText("savedaccountsettings"), AppData.getLanguageText("done"));
				View positive = aDialog.getButton("positive");
				positive.setOnClickListener(view -> {
					Dialog.dismiss(thisDialog);
					AppData.getRouter().popCurrentController();
				});
			}

		} else {
			// While the question dialog is open, an error is shown inside it so the user can try
			// again; the code SE-80160, and any error when no question dialog is open, goes to a
			// separate dialog instead.
			if (securityAnswerPINDialog != null && securityAnswerPINDialog.isShowing() && !sJSONDecodedGetCall.equals("SE-80160")) {
				TextView errorText = (TextView) securityAnswerPINDialog.getView().findViewById(R.id.dialogError);
				errorText.setText(AppData.getLanguageText(sJSONDecodedGetCall));
				LinearLayout errorLayout = (LinearLayout) securityAnswerPINDialog.getView().findViewById(R.id.dialogErrorLayout);
				errorLayout.setVisibility(View.VISIBLE);
			} else {
				String sMessage = sJSONDecodedGetCall;
				sMessage = AppData.getLanguageText(sMessage);
                BrandedNoImageDialog aDialog = new BrandedNoImageDialog();
                MaterialDialog thisDialog = aDialog.showDialog("", sMessage, AppData.getLanguageText("ok"));
                if (sJSONDecodedGetCall.equals("SE-80161")) {
                    // Color the text after the first sentence red, on a new line
                    String sTextToColor = sMessage;
                    int iRed = Color.RED;
                    ForegroundColorSpan fgcspan = new ForegroundColorSpan(iRed);
                    // Coloring starts at the first period, and a line break is inserted right
                    // after it. If the message has no period, no line break is inserted and the
                    // span starts at 0.
                    int iStart = sTextToColor.indexOf(".");
                    int iEnd = sTextToColor.length();
                    SpannableStringBuilder sb = new SpannableStringBuilder(sTextToColor);
                    if (iStart >= 0) {
                        sb.insert(iStart + 1, "\n");
                    } else {
                        iStart = 0;
                    }
                    sb.setSpan(fgcspan, iStart, iEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TextView dialog_message = (TextView) thisDialog.getView().findViewById(R.id.dialogMessage);
                    dialog_message.setText(sb, TextView.BufferType.SPANNABLE);
                }
                View positive = aDialog.getButton("positive");
                positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        thisDialog.dismiss();
						// Leaves the screen only if the question dialog is still open; otherwise
						// the user stays on the form.
						if (securityAnswerPINDialog != null && securityAnswerPINDialog.isShowing()) {
							securityAnswerPINDialog.dismiss();
							AppData.getRouter().popCurrentController();
						}
                    }
                });
            }
		}
	}


	/**
	 * Brings back the photo widgets and keeps bChangePhoto true after a failed upload, so the next
	 * save uploads again. When an account update ran as well and its response has not arrived, it
	 * returns before any dialog; the progress and result dialogs are then left to
	 * UpdateAccountInfoCallResponse.
	 */
	@Override
	public void UploadPhotoCallResponse(boolean bPhotoUploadResponse, Boolean bMultipleFeatures) {
		ProgressBar ImageSpinner = (ProgressBar) view.findViewById(R.id.upload_photo_spinner);
		ImageView imageUpload = (ImageView) view.findViewById(R.id.image_upload);
		TextView textChangePhoto = (TextView) view.findViewById(R.id.text_change_photo);
		imageUpload.setVisibility(View.VISIBLE);
		textChangePhoto.setVisibility(View.VISIBLE);
		ImageSpinner.setVisibility(View.GONE);
		bChangePhoto = !bPhotoUploadResponse;

		bUploadedUserPhoto = bPhotoUploadResponse;
		if (bMultipleFeatures && !bUploadedUserInfo)
			return;
		else if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}


		if (bPhotoUploadResponse) {
			BrandedNoImageDialog aDialog = new BrandedNoImageDialog();
			MaterialDialog thisDialog = aDialog.showDialog("", AppData.getLanguageText("savedaccountsettings"), AppData.getLanguageText("done"));
			View positive = aDialog.getButton("positive");
			positive.setOnClickListener(view -> {
				Dialog.dismiss(thisDialog);
				AppData.getRouter().popCurrentController();
			});
		} else {
			String sMessage = AppData.getLanguageText("therewasanerror");
			BrandedNoImageDialog aDialog = new BrandedNoImageDialog();
			MaterialDialog thisDialog = aDialog.showDialog("", sMessage, AppData.getLanguageText("ok"));
			View positive = aDialog.getButton("positive");
			positive.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					thisDialog.dismiss();
					if (securityAnswerPINDialog != null && securityAnswerPINDialog.isShowing()) {
						securityAnswerPINDialog.dismiss();
						AppData.getRouter().popCurrentController();
					}
				}
			});
		}

	}

	/**
	 * Toggles the password section. A second press closes it only when all three fields are empty,
	 * so typed input is never hidden; while it is closed the flag is false and saveUserSettings
	 * skips passwords.
	 */
	@OnClick(R.id.buttonChangePassword)
	public void changePasswordClicked() {
		if (bChangePassword) {
			if (editOldPassword.getText().toString().trim().equals("") && editNewPassword.getText().toString().trim().equals("") && editConfirmPassword.getText().toString().trim().equals("")) {
				layoutChangePassword.setVisibility(View.GONE);
				scrollToPoint(0);
				bChangePassword = false;
			}
		} else {
			layoutChangePassword.setVisibility(View.VISIBLE);
			scrollToPoint(buttonChangePassword.getTop());
			bChangePassword = true;
		}
	}

	/**
	 * Same toggle as changePasswordClicked, for the PIN section.
	 */
	@OnClick(R.id.buttonChangePIN)
	public void changePinClicked() {
		if (bChangePIN) {
			if (editOldPIN.getText().toString().trim().equals("") && editNewPIN.getText().toString().trim().equals("") && editConfirmPIN.getText().toString().trim().equals("")) {
				layoutChangePIN.setVisibility(View.GONE);
				scrollToPoint(0);
				bChangePIN = false;
			}
		} else {
			layoutChangePIN.setVisibility(View.VISIBLE);
			scrollToPoint(buttonChangePIN.getTop());
			bChangePIN = true;
		}
	}

	/**
	 * A camera result reads the photo from takePhotoUri because the camera wrote there, copies it
	 * to the cache and decodes it with EXIF rotation. The two pick requests go straight to the
	 * data-URI path below, and any other request code is ignored. In both paths setPic runs only
	 * when AppData.onFileSelected accepts the URI.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Uri selectedImage = null;

		switch (requestCode) {
			case ShareFileBottomSheet.REQUEST_IMAGE_CAPTURE:
				if (resultCode == Activity.RESULT_OK) {
					selectedImage = takePhotoUri;
					if (selectedImage != null && AppData.onFileSelected(selectedImage)) {
						takePhotoUri = null;
						mCurrentPhotoPath = getPathFromURI(selectedImage);
						setPic(selectedImage, true);
					}
				}
				break;

			case ShareFileBottomSheet.PICK_IMAGE_REQUEST:
			case ShareFileBottomSheet.PICK_FILE_REQUEST:
				break;

			default:
				return;
		}

		// This also runs after the camera case. A camera result that does carry data can therefore be
		// processed a second time, through the MediaStore path.
		if (resultCode == Activity.RESULT_OK && data != null && AppData.onFileSelected(data.getData())) {
			selectedImage = data.getData();
			mCurrentPhotoPath = getRealPathFromURI(selectedImage);
			setPic(selectedImage, false);
		}
	}

	@Override
	protected void onAttach(@NonNull View view) {
		super.onAttach(view);
		// The host activity must be a MainActivity, or the cast throws.
		MainActivity a = (MainActivity) this.getActivity();
		a.setSaveText();
	}

	@Override
	protected void onChangeStarted(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
		super.onChangeStarted(changeHandler, changeType);
		MainActivity a = (MainActivity) this.getActivity();
		a.hideAllIcons();
	}

	/**
	 * The view, the AccountInfoData listener and the static instance are set before binding,
	 * because saveUserSettings and the call responses rely on them. ButterKnife.bind must run
	 * before any bound field is used.
	 */
	@NonNull
	@Override
	protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
		view = inflater.inflate(R.layout.activity_user_settings_edit, container, false);
		LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
		AccountInfoData.setListener(this);
		setInstance(this);
		ButterKnife.bind(this, view);

		// When AppData reports that an upload is still in progress, the spinner takes the place of
		// the upload button so onSpinnerClick can cancel it.
		if (AppData.getPhotoUpload()) {
			imageUpload.setVisibility(View.GONE);
			textChangePhoto.setVisibility(View.GONE);
			uploadPhotoSpinner.setVisibility(View.VISIBLE);
		} else {
			imageUpload.setVisibility(View.VISIBLE);
			textChangePhoto.setVisibility(View.VISIBLE);
			uploadPhotoSpinner.setVisibility(View.GONE);
		}
		editPhone.setText(AppData.getUserCellNumber());
		// Added after setText, so the watcher formats only later edits.
		editPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		editEmail.setText(AppData.getUserEmail());
		textChangePhoto.setText(AppData.getLanguageText("changephoto"));
		buttonChangePIN.setText(AppData.getLanguageText("changepin"));
		buttonChangePassword.setText(AppData.getLanguageText("changepassword"));
		textLayoutOldPIN.setHint(AppData.getLanguageText("oldpinpassword"));
		textLayoutNewPIN.setHint(AppData.getLanguageText("newpin"));
		textLayoutConfirmPIN.setHint(AppData.getLanguageText("confirmpin"));
		textLayoutOldPassword.setHint(AppData.getLanguageText("oldpassword"));
		textLayoutNewPassword.setHint(AppData.getLanguageText("newpassword"));
		textLayoutConfirmPassword.setHint(AppData.getLanguageText("confirmpassword"));
		// With either reset method enabled, the old-PIN field becomes a numeric password field
		// with its own hint, and the form stays hidden behind the spinner until
		// GetSelectedSecurityQuestionsCallResponse shows it.
		if (AppData.getChangePINviaSecurityQuestionsMobile() || AppData.getChangePINviaText()) {
			textLayoutOldPIN.setHint(AppData.getLanguageText("oldpin"));
			unknownPin.setText(AppData.getLanguageText("idontknowmypin"));
			editOldPIN.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
			spinnerLayout.setVisibility(View.VISIBLE);
			accountInfoLayout.setVisibility(View.GONE);
			new GetSelectedSecurityQuestionsCall(this).execute();
		}

		Glide.with(getActivity()).load(AppData.getAgentPhoto()).apply(RequestOptions.circleCropTransform()).into(imageUser);
		Glide.with(getActivity()).load(R.drawable.input_account_photo).apply(RequestOptions.circleCropTransform()).into(imageUpload);
		return view;
	}

	@Override
	protected void onDetach(@NonNull View view) {
		super.onDetach(view);
	}

	/**
	 * When the camera permission request is granted, creates the target file, wraps it in a
	 * FileProvider URI with the authority packageName + ".fileprovider", stores it in takePhotoUri
	 * for onActivityResult and starts the camera. A denial, empty results or a failure to create
	 * the file does nothing.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String permissions[], @NonNull int[] grantResults) {
		switch (requestCode) {
			case ShareFileBottomSheet.REQUEST_IMAGE_CAPTURE: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// Create the File where the photo should go
					File photoFile = null;
					Uri photoURI = null;
					try {
						photoFile = createImageFile();
					} catch (IOException ex) {
						// Error occurred while creating the File
						LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
						AppData.debuglog(ex.toString());
					}
					// Continue only if the File was successfully created
					if (photoFile != null) {
						photoURI = FileProvider.getUriForFile(this.getActivity(),
								Objects.requireNonNull(getApplicationContext()).getPackageName() + ".fileprovider",
								photoFile);
						takePhotoUri = photoURI;
						takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
						startActivityForResult(takePictureIntent, ShareFileBottomSheet.REQUEST_IMAGE_CAPTURE);
					}
				}
				return;
			}
		}
	}

	/**
	 * Asks before cancelling an upload. The positive button dismisses the dialog and, if a queued
	 * message with code 0 exists, removes all of the call's pending handler callbacks and
	 * messages. It then clears AppData's upload flag, restores the photo widgets and reloads the
	 * stored photo; the neutral button only dismisses.
	 */
	@OnClick(R.id.uploadPhotoSpinner)
	public void onSpinnerClick() {
		BrandedNoImageDialog aDialog = new BrandedNoImageDialog();
		MaterialDialog thisDialog = aDialog.showDialog("",
				AppData.getLanguageText("cancelphotoupload"),
				AppData.getLanguageText("keepuploading"),
				AppData.getLanguageText("cancel"));
		View positive = aDialog.getButton("positive");
		View neutral = aDialog.getButton("neutral");
		neutral.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				thisDialog.dismiss();
			}
		});
		positive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				thisDialog.dismiss();
				if (getUploadPhotoCall() != null) {
					Handler uploadPhotoHandler = getUploadPhotoCall().getHandler();
					if (uploadPhotoHandler != null && uploadPhotoHandler.hasMessages(0)) {
						uploadPhotoHandler.removeCallbacksAndMessages(null);
					}
				}
				AppData.setPhotoUpload(false);
				ProgressBar ImageSpinner = (ProgressBar) UserSettingsEdit.view.findViewById(R.id.upload_photo_spinner);
				ImageView imageUpload = (ImageView) UserSettingsEdit.view.findViewById(R.id.image_upload);
				TextView textChangePhoto = (TextView) UserSettingsEdit.view.findViewById(R.id.text_change_photo);
				imageUpload.setVisibility(View.VISIBLE);
				textChangePhoto.setVisibility(View.VISIBLE);
				ImageSpinner.setVisibility(View.GONE);

				Glide.with(getActivity()).load(AppData.getAgentPhoto()).apply(RequestOptions.circleCropTransform()).into(imageUser);
			}
		});

	}

	@OnClick(R.id.unknownPin)
	public void onUnknownPINClick() {
		// && binds tighter than ||, so the question dialog opens when both questions loaded or
		// when text reset is disabled; the reset text is sent only when text reset is enabled and
		// a question is missing.
		if (sQuestionOne != null && sQuestionTwo != null || !AppData.getChangePINviaText()) {
			showSecurityQuestions(SKRE_SECURITY_QUESTION_ONE);
		} else {
			showProgressDialog(AppData.getLanguageText("sendingresetpintext"));
			new SendPINResetCodeCall(this).execute();
		}
	}

	@OnClick(R.id.imageUpload)
	public void uploadImage() {
		openBottomSheet();
	}

	/**
	 * Opens a bottom sheet for picking an image file
	 */
	void openBottomSheet() {
		// Limits the sheet to JPEG and PNG MIME types, with both JPEG spellings listed.
		String[] acceptedFiles = {"image/jpg", "image/png", "image/jpeg"};
		ShareFileBottomSheet.newInstance(this, acceptedFiles)
				.show(((MainActivity) getActivity()).getSupportFragmentManager(), "ShareFileBottomSheet");
	}

	/**
	 * Builds a non-cancelable dialog for question one or two, so it closes only through its
	 * buttons or a response callback. Save checks the answer and the new PIN by the same rules as
	 * the PIN section, then sends the question number, answer and PIN through
	 * UpdateAccountInfoCall, whose response arrives in UpdateAccountInfoCallResponse.
	 */
	public void showSecurityQuestions(int iQuestionNumber) {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);

		final View securityQuestion = inflater.inflate(R.layout.security_question_dialog, null);
		TextView dialogTitle = securityQuestion.findViewById(R.id.dialogTitle);
		dialogTitle.setText(AppData.getLanguageText("answeryoursecurityquestion"));
		TextView dialogQuestionLink = securityQuestion.findViewById(R.id.dialogQuestionLink);
		dialogQuestionLink.setText(AppData.getLanguageText("answeradifferentquestion"));
		TextView dialogQuestionText = securityQuestion.findViewById(R.id.dialogQuestionText);
		if (iQuestionNumber == SKRE_SECURITY_QUESTION_ONE) {
			dialogQuestionText.setText(sQuestionOne);
		} else {
			dialogQuestionText.setText(sQuestionTwo);
			// The switch link is hidden on question two, so the user can move from one to two but
			// not back.
			dialogQuestionLink.setVisibility(View.GONE);
		}
		final KeyboardTextInputEditText dialogAnswerInput = securityQuestion.findViewById(R.id.dialogAnswerInput);
		final KeyboardTextInputEditText dialogNewPin = securityQuestion.findViewById(R.id.dialogNewPin);
		final KeyboardTextInputEditText dialogConfirmPin = securityQuestion.findViewById(R.id.dialogConfirmPin);
		Button dialogButton = securityQuestion.findViewById(R.id.dialogButton);
		dialogButton.setText(AppData.getLanguageText("save"));
		Button dialogCancelButton = securityQuestion.findViewById(R.id.dialogCancelButton);
		dialogCancelButton.setVisibility(View.VISIBLE);
		dialogCancelButton.setText(AppData.getLanguageText("cancel"));

		securityAnswerPINDialog = new MaterialDialog.Builder(getActivity())
				.customView(securityQuestion, false)
				.cancelable(false)
				.show();

		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String sAnswerInput = dialogAnswerInput.getText().toString().trim();
				String sPinInput = dialogNewPin.getText().toString().trim();
				String sConfirmPinInput = dialogConfirmPin.getText().toString().trim();
				if (sAnswerInput.equals("") || sPinInput.equals("") || sConfirmPinInput.equals("")) {
					showError(AppData.getLanguageText("emptypin"));
				} else if (!sPinInput.equals(sConfirmPinInput)) {
					showError(AppData.getLanguageText("pinsdonotmatch"));
				} else if (sPinInput.length() < 4) {
					showError(AppData.getLanguageText("invalidpinlength"));
				} else {
					new UpdateAccountInfoCall(AccountInfoData.getListener())
							.execute(String.valueOf(iQuestionNumber), sAnswerInput, sPinInput);
					UserSettingsEdit.showProgressMessage(AppData.getLanguageText("savingaccountsettings"));
				}
			}
		});

		dialogCancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getSecurityAnswerPINDialog(UserSettingsEdit.this).dismiss();
			}
		});


		securityAnswerPINDialog.show();


		// Closes the current dialog and opens a new one for the other question; the new dialog
		// replaces securityAnswerPINDialog.
		dialogQuestionLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getSecurityAnswerPINDialog(UserSettingsEdit.this).dismiss();
				if (iQuestionNumber == SKRE_SECURITY_QUESTION_ONE) {
					showSecurityQuestions(SKRE_SECURITY_QUESTION_TWO);
				} else {
					showSecurityQuestions(SKRE_SECURITY_QUESTION_ONE);
				}
			}
		});

	}
}
