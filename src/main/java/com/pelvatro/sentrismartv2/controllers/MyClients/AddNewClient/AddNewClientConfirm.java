/*
 * Shows the entered client details and photo for review, then on confirm sends them through an
 * add-client API call and, on success, pushes the success screen. Values arrive through
 * initialize() or the Bundle constructor. onCreateView binds views, injects the success builder
 * and API service, and decodes a downscaled copy of the photo into AppData so AddNewClient can
 * show it again. The controller is the call's ApiResponse listener: deliverResponse and onError
 * each hide the spinner that confirm shows.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient;

import com.bumptech.glide.request.RequestOptions;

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

import androidx.annotation.NonNull;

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
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.UpdateClientResponse;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders.AddNewClientSuccessBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.AddClientCall;

import javax.inject.Inject;

public class AddNewClientConfirm extends Controller implements ApiResponse {

    public final String TAG_ADD_CLIENT_CONFIRM = "AddNewClientConfirmController";
    private String imagePath;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String type;
    private UpdateClientResponse clientResponse;
    public static View view;
    private String destination;

    @Inject
    public AddNewClientSuccessBuilder addNewClientSuccessBuilder;

    @BindView(R.id.text_first_name)
    public TextView textFirstName;

    @BindView(R.id.text_last_name)
    public TextView textLastName;

    @BindView(R.id.text_email)
    public TextView textEmail;

    @BindView(R.id.text_phone)
    public TextView textPhone;

    @BindView(R.id.image_user)
    ImageView imageUser;

    @BindView(R.id.button_confirm)
    public Button buttonConfirm;

    @BindView(R.id.spinner)
    ProgressBar spinner;

    @Inject
    public ApiService apiService;

    /**
     * Leaves every client field null until initialize() runs; onCreateView then shows empty texts
     * and skips the photo.
     */
    public AddNewClientConfirm() {
        super();
    }

    public AddNewClientConfirm(Bundle args) {
        super(args);
        this.imagePath = args.getString("IMAGE_PATH");
        this.firstName = args.getString("FIRST_NAME");
        this.lastName = args.getString("LAST_NAME");
        this.email = args.getString("EMAIL");
        this.phone = args.getString("PHONE");
        this.destination = args.getString("DESTINATION");
    }

    /**
     * These values are also stored in the args, where the Bundle constructor reads them back.
     */
    public AddNewClientConfirm initialize(String imagePath, String firstName, String lastName, String email, String phone, String destination) {
        this.imagePath = imagePath;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.destination = destination;
        getArgs().putString("IMAGE_PATH", imagePath);
        getArgs().putString("FIRST_NAME", firstName);
        getArgs().putString("LAST_NAME", lastName);
        getArgs().putString("EMAIL", email);
        getArgs().putString("PHONE", phone);
        getArgs().putString("DESTINATION", destination);
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.add_client_confirm, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        // Binding runs before injection here, the reverse of AddNewClient; both finish before any
        // bound or injected field is used below.
        ButterKnife.bind(this, view);
        SentriSmart app = (SentriSmart) getApplicationContext();
        SentriSmart.appComponent.inject(this);

        // An empty path, AddNewClient's default, skips decoding and leaves imageUser as inflated.
        if (imagePath != null && !imagePath.isEmpty()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the bounds: it fills outWidth and outHeight without
            // allocating pixels and returns null.
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

            int width = options.outWidth;
            int height = options.outHeight;

            // Downscale the photo to roughly 300px on its shorter side
            int inSampleSize = Math.min(width / 300, height / 300);

            // For a 4000x3000 photo the sample size is min(13, 10) = 10, which BitmapFactory
            // rounds down to the power of two 8, giving 500x375; a side under 300px gives 0, which
            // decodes at full size.
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            options.inPurgeable = true;
            // The second pass decodes real pixels; this bitmap is only stored for AddNewClient,
            // while this screen's image is loaded by Glide straight from the path.
            bitmap = BitmapFactory.decodeFile(imagePath, options);
            AppData.setAddClientPhoto(bitmap);
            Glide.with(getActivity()).load(imagePath).apply(RequestOptions.circleCropTransform()).into(imageUser);
        }

        buttonConfirm.setText(AppData.getLanguageText("confirm"));
        textFirstName.setText(firstName);
        textLastName.setText(lastName);
        textEmail.setText(email);
        textPhone.setText(phone);
        ((MainActivity) getActivity()).hideAllIcons();

        return view;
    }

    @OnClick(R.id.button_confirm)
    public void confirmClick() {
        // The spinner stays visible until deliverResponse or onError hides it.
        showLoadingSpinner(true);
        addClient(firstName, lastName, email, phone);
    }

    /**
     * Wraps the API response in a ClientRecord for the success screen, passes destination on, and
     * returns the pushed controller.
     */
    public AddNewClientSuccess navigateToNewClientSuccess(UpdateClientResponse clientResponse) {
        AddNewClientSuccess addNewClientSuccess = addNewClientSuccessBuilder.build();
        addNewClientSuccess.initialize(new ClientRecord(clientResponse), destination);
        getRouter().pushController(RouterTransaction.with(addNewClientSuccess)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("AddNewClientSuccessController"));
        return addNewClientSuccess;
    }

    public void addClient(String firstName, String lastName, String email, String phone) {
        // Passing this makes the controller the call's ApiResponse listener; the fixed "both" and
        // "1" arguments are sent with every add.
        apiService.provideAddClientCall(this).initialize(firstName, lastName, email, phone, "both", "1").execute();
    }

    public void showLoadingSpinner(boolean show) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
        spinner.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void deliverResponse(ApiResponseModel apiResponseModel) {
        showLoadingSpinner(false);
        // Responses of any other type only hide the spinner and are otherwise ignored.
        if (apiResponseModel.getType().equals(AddClientCall.ADD_CLIENT)) {
            clientResponse = apiResponseModel.getObject(UpdateClientResponse.class);
            navigateToNewClientSuccess(clientResponse);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        showLoadingSpinner(false);
        AppData.debuglog("Client add exception: " + throwable.getMessage());
        // The same exception message is logged and shown to the user.
        AppData.showMessage(throwable.getMessage());
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // view is static, so it is nulled only if it still holds the view being destroyed, not a
        // newer instance's.
        if (AddNewClientConfirm.view == view) {
            AddNewClientConfirm.view = null;
        }
    }
}
