/*
 * Collects a new client's first name, last name, email and phone, validates them, and pushes the
 * confirm controller with those values, a photo path and the destination. onCreateView injects
 * dependencies and binds views, then fills the button text and hints from language keys. It also
 * shows a photo left in AppData by the confirm screen, clearing it so it appears once. Phone input
 * is reformatted as the user types. The create button either shows a branded dialog for the first
 * failed check or navigates on.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient;

import com.bumptech.glide.request.RequestOptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.PatternsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders.AddNewClientConfirmBuilder;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.UploadPhotoCall;

import javax.inject.Inject;

public class AddNewClient extends Controller {
    public static final String TAG_ADD_CLIENT = "AddNewClientController";
    /**
     * Static, so every instance shares one path; it starts empty, and an empty path makes the
     * confirm screen skip loading a photo.
     */
    private static String mCurrentPhotoPath = "";
    private static boolean bChangePhoto = false;
    static final int REQUEST_PICK_IMAGE = 0;
    static final int WRITE_REQUEST_CODE = 1;
    static final int REQUEST_TAKE_PHOTO = 2;
    static final int REQUEST_IMAGE_CAPTURE = 3;
    public static View view;
    private String destination;

    @BindView(R.id.edit_first_name)
    EditText editFirstName;

    @BindView(R.id.edit_last_name)
    EditText editLastName;

    @BindView(R.id.edit_email)
    EditText editEmail;

    @BindView(R.id.edit_phone)
    EditText editPhone;

    @BindView(R.id.button_create)
    Button buttonCreate;

    @BindView(R.id.image_user)
    ImageView imageUser;

    @Inject
    public AddNewClientConfirmBuilder addNewClientConfirmBuilder;

    @BindView(R.id.image_upload)
    ImageView imageUpload;

    @BindView(R.id.text_change_photo)
    TextView textChangePhoto;

    private static UploadPhotoCall uploadPhotoCall;

    /**
     * Leaves destination null until initialize() is called.
     */
    public AddNewClient() {
        super();
    }

    public AddNewClient(Bundle args) {
        super(args);
        this.destination = args.getString("DESTINATION");
    }

    /**
     * destination is passed on to the confirm screen, and from there to the success screen. It is
     * kept in the args too, where the Bundle constructor reads it back.
     */
    public AddNewClient initialize(String destination) {
        this.destination = destination;
        getArgs().putString("DESTINATION", destination);
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.add_client, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        SentriSmart app = (SentriSmart) getApplicationContext();
        // ButterKnife.bind next fills the @BindView fields from the inflated view, so none of them
        // may be touched before it; injection supplies the builder used in
        // navigateToClientConfirm.
        SentriSmart.appComponent.inject(this);
        ButterKnife.bind(this, view);

        // imageUpload always gets the generic user icon, circle-cropped; the client's own photo
        // goes into imageUser.
        Glide.with(getActivity()).load(R.drawable.ic_user_icon).apply(RequestOptions.circleCropTransform()).into(imageUpload);

        // AddNewClientConfirm stores its decoded photo here, so when this view is built again the
        // photo is shown and then cleared, and a later fresh screen does not inherit it.
        if (AppData.getAddClientPhoto() != null) {
            Glide.with(getActivity()).load(AppData.getAddClientPhoto()).apply(RequestOptions.circleCropTransform()).into(imageUser);
            AppData.setAddClientPhoto(null);
        }

        buttonCreate.setText(AppData.getLanguageText("createclientprofile"));
        textChangePhoto.setText(AppData.getLanguageText("addclientphoto"));
        editFirstName.setHint(AppData.getLanguageText("firstname"));
        editLastName.setHint(AppData.getLanguageText("lastname"));
        editEmail.setHint(AppData.getLanguageText("clientemail"));
        editPhone.setHint(AppData.getLanguageText("clientmobilenumber"));

        ((MainActivity) getActivity()).hideAllIcons();

        return view;
    }

    @OnTextChanged(R.id.edit_phone)
    public void phoneOnChange(CharSequence phoneNumber) {
        // Typing the tenth character of 1234567890 yields (123) 456-7890, which differs from the
        // input, so the field is rewritten.
        String text = formatPhoneNumber(phoneNumber.toString());
        if (!text.equals(phoneNumber.toString())) {
            // setText fires this listener again, but the new 14-character text contains '(' so
            // formatPhoneNumber returns it unchanged and the rewriting stops there.
            editPhone.setText(text);
            // Places the cursor one character before the end, e.g. at index 13 of a 14-character
            // string.
            editPhone.setSelection(text.length() - 1);
        }
    }

    @OnClick(R.id.button_create)
    public void createClientProfileSubmitPress() {
        String firstName = editFirstName.getText().toString();
        String lastName = editLastName.getText().toString();
        String email = editEmail.getText().toString();
        String phone = editPhone.getText().toString();
        // The field texts are passed untrimmed, so spaces are validated and sent as typed.
        createClientProfile(firstName, lastName, email, phone);
    }

    /**
     * Formats only input that is exactly 10 characters long and has no '('; anything else,
     * including partial or already formatted text, is returned as given, and the characters
     * themselves are not checked.
     */
    public String formatPhoneNumber(String phoneNumber) {
        String parsedPhone = phoneNumber;

        if (parsedPhone.length() == 10 && !parsedPhone.contains("(")) {
            // Each insert shifts later indexes: 1234567890 becomes (1234567890, then (123)4567890,
            // then (123) 4567890, then (123) 456-7890.
            parsedPhone = addChar(parsedPhone, '(', 0);
            parsedPhone = addChar(parsedPhone, ')', 4);
            parsedPhone = addChar(parsedPhone, ' ', 5);
            parsedPhone = addChar(parsedPhone, '-', 9);
        }

        return parsedPhone;
    }

    /**
     * position must lie between 0 and str.length(), or substring throws
     * StringIndexOutOfBoundsException.
     */
    public String addChar(String str, char ch, int position) {
        return str.substring(0, position) + ch + str.substring(position);
    }

    /**
     * Both arguments are language keys, not display text; they are resolved through
     * AppData.getLanguageText, as is the ok label.
     */
    public void showMessage(String message, String title) {
        final BrandedNoImageDialog brandedDialog = new BrandedNoImageDialog();
        final MaterialDialog dialog = brandedDialog.showDialog(AppData.getLanguageText(title), AppData.getLanguageText(message), AppData.getLanguageText("ok"));
        brandedDialog.getButton("positive").setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one dialog appears; e.g.
     * an empty last name plus a bad email reports only the last name.
     */
    public boolean createClientProfile(String firstName, String lastName, String email, String phone) {
        // Only an exactly empty string fails; a name made of spaces passes.
        if (firstName.equals("")) {
            showMessage("emptyclientfirstname", "required");
            return false;
        } else if (lastName.equals("")) {
            showMessage("emptyclientlastname", "required");
            return false;
        } else if (!PatternsCompat.EMAIL_ADDRESS.matcher(email).matches() || email.isEmpty()) {
            showMessage("emptyclientemailwarning", "required");
            return false;
        } else if (phone.isEmpty() || phone.length() < 7) {
            showMessage("emptyclientnumberwarning", "required");
            return false;
        }

        navigateToClientConfirm(firstName, lastName, email, phone);
        return true;
    }

    public void navigateToClientConfirm(String firstName, String lastName, String email, String phoneNumber) {
        // addNewClientConfirmBuilder is set by injection in onCreateView, so this runs only after
        // the view has been created.
        AddNewClientConfirm addNewClientConfirm = addNewClientConfirmBuilder.build();
        addNewClientConfirm.initialize(mCurrentPhotoPath, firstName, lastName, email, phoneNumber, destination);

        // Tagged so the router can find the confirm screen by name; it slides horizontally on both
        // push and pop.
        getRouter().pushController(RouterTransaction.with(addNewClientConfirm)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("AddNewClientConfirmController"));
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // view is static and may already hold a newer instance's view, so it is nulled only if it
        // still points at the one being destroyed.
        if (AddNewClient.view == view) {
            AddNewClient.view = null;
        }
    }
}
