/*
 * Shows the details entered on the previous screen for review and, on confirm, passes them to
 * AddClientTask, which reports back through the TaskCallback methods. The five values come in
 * through the constructor and are mirrored into the args, so the Bundle constructor can rebuild
 * the screen after a restore. An UpdateClientResponse is wrapped in a ClientRecord and shown by
 * AddNewClientSuccess. Errors hide the spinner and show the message.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.UpdateClientResponse;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.listeners.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.AddClientTask;
import com.pelvatro.sentrismartv2.util.LocalizedStrings;

public class AddNewClientConfirm extends Controller implements TaskCallback {

    public static View rootView;
    // Views
    @BindView(R.id.create_client_confirm)
    Button buttonConfirm;
    @BindView(R.id.client_first_name)
    TextView textFirstName;
    @BindView(R.id.client_last_name)
    TextView textLastName;
    @BindView(R.id.client_email)
    TextView textEmail;
    @BindView(R.id.client_phone)
    TextView textPhone;
    @BindView(R.id.user_image)
    ImageView imageUser;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    private UpdateClientResponse updateResponse;
    private String photoPath;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;

    /**
     * Used when the controller is restored from a Bundle; the client fields are read back from the
     * args the other constructor kept them in.
     */
    public AddNewClientConfirm(Bundle bundle) {
        super(bundle);
        this.photoPath = bundle.getString("photoPath");
        this.firstName = bundle.getString("firstName");
        this.lastName = bundle.getString("lastName");
        this.email = bundle.getString("email");
        this.phone = bundle.getString("phone");
    }

    /**
     * The args use the same keys the Bundle constructor reads. Renaming a key on only one side
     * would lose that value on restore.
     */
    public AddNewClientConfirm(String photoPath, String firstName, String lastName, String email, String phone) {
        this.photoPath = photoPath;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        getArgs().putString("photoPath", photoPath);
        getArgs().putString("firstName", firstName);
        getArgs().putString("lastName", lastName);
        getArgs().putString("email", email);
        getArgs().putString("phone", phone);
    }

    /**
     * Builds the success screen from updateResponse, which is whatever onResponse last stored
     * there.
     */
    private void openSuccessScreen() {
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(new AddNewClientSuccess(new ClientRecord(updateResponse)));
        transaction.pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
        transaction.popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
        transaction.tag("AddNewClientSuccessController");
        router.pushController(transaction);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.my_clients_add_confirm, container, false);
        ButterKnife.bind(this, rootView);

        // An empty path is what AddNewClient passes when no photo was chosen, so the layout's
        // default image stays.
        if(photoPath != null && !photoPath.isEmpty()) {
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photoPath, bmOptions);
            int photoWidth = bmOptions.outWidth;
            int photoHeight = bmOptions.outHeight;

            // Determine how much to scale down the image
            int scaleFactor = Math.min(photoWidth / 300, photoHeight / 300);

            // Decode the image file into a Bitmap sized to fill the preview image
            bmOptions.inJustDecodeBounds = false;
            // Uses the same scaling as AddNewClient.loadImage, e.g. a 4000x3000 photo gets sample
            // size 10.
            bmOptions.inSampleSize = scaleFactor;
            bmOptions.inPurgeable = true;

            // The decoded bitmap goes only to LocalizedStrings; Glide loads the visible preview
            // straight from the path.
            Bitmap bitmap = BitmapFactory.decodeFile(photoPath, bmOptions);
            LocalizedStrings.setPhotoBitmap(bitmap);
            Glide.with(getActivity()).load(photoPath).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(imageUser);
        }

        buttonConfirm.setText(LocalizedStrings.getString("confirm"));
        textFirstName.setText(firstName);
        textLastName.setText(lastName);
        textEmail.setText(email);
        textPhone.setText(phone);

        ((MainActivity)getActivity()).onScreenShown();
        return rootView;
    }

    /**
     * The error's message is both logged and shown to the user through AppData.
     */
    @Override
    public void onError(Throwable error) {
        spinner.setVisibility(View.GONE);

        LocalizedStrings.log("Client add exception: " + error.getMessage());
        AppData.showMessage(error.getMessage());
    }

    /**
     * The spinner stays visible until onResponse or onError hides it. Slots 0 to 3 carry first
     * name, last name, email and phone in that order, followed by two fixed values.
     */
    @OnClick
    public void confirmClick() {
        spinner.setVisibility(View.VISIBLE);

        AddClientTask task = new AddClientTask(this);

        String[] params = new String[6];

        params[0] = firstName;
        params[1] = lastName;
        params[2] = email;
        params[3] = phone;
        params[4] = "both";
        params[5] = "1";
        task.execute(params);
    }

    /**
     * An UpdateClientResponse is kept and leads to the success screen. A null result also leads
     * there, using whatever updateResponse already held. Any other result type stops here with
     * only the spinner hidden.
     */
    @Override
    public void onResponse(Object result) {
        spinner.setVisibility(View.GONE);
        if(result instanceof UpdateClientResponse) {
            updateResponse = (UpdateClientResponse)result;
        } else if(result != null) {
            return;
        }

        openSuccessScreen();
    }
}
