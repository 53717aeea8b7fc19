/*
 * Replaces the router's backstack with a copy that drops every listing-details entry, shows a
 * localized success message, and on Done pushes the client's property listing. The message
 * template is picked by the archive flag, and its <CLIENTNAME> and <ADDRESS> placeholders are
 * filled from the initialized fields. An injected builder supplies the listing controller that
 * doneClick opens.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.Builders.ListingsSelectListingBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ListingsSelect.ListingsSelectListing;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Confirmation screen shown after a client property is archived or unarchived. It needs
 * initialize() to be called before its view is created; initialize also keeps its values in the
 * args, where the Bundle constructor reads them back.
 */
public class ArchiveClientPropertySuccess extends Controller {

    public final String TAG_ARCHIVE_CLIENT_PROPERTY = "ArchiveClientPropertyController";

    @BindView(R.id.text_success_title)
    TextView textSuccessTitle;

    @BindView(R.id.text_success_message)
    TextView textSuccessMessage;

    @BindView(R.id.button_done)
    Button buttonDone;

    @Inject
    ListingsSelectListingBuilder listingsSelectListingBuilder;

    /**
     * These three fields are set by initialize(), which also saves them in the args, so a
     * controller rebuilt from args reads them back.
     */
    private ClientRecord client;
    private String address;
    private boolean archive;
    public static View view;

    /**
     * Leaves client null, so onCreateView fails at client.getName() unless initialize() runs
     * first.
     */
    public ArchiveClientPropertySuccess() {
        super();
    }

    public ArchiveClientPropertySuccess(Bundle args) {
        super(args);
        this.client = args.getParcelable("CLIENT");
        this.address = args.getString("ADDRESS");
        this.archive = args.getBoolean("ARCHIVE");
    }

    @Override
    protected void onDestroyView(@NonNull View destroyedView) {
        super.onDestroyView(destroyedView);
        // view is static and shared, so it is cleared only when it still holds the destroyed view.
        if (view == destroyedView) {
            view = null;
        }
    }

    public ArchiveClientPropertySuccess initialize(ClientRecord client, String address, boolean archive) {
        this.client = client;
        this.address = address;
        this.archive = archive;
        getArgs().putParcelable("CLIENT", client);
        getArgs().putString("ADDRESS", address);
        getArgs().putBoolean("ARCHIVE", archive);
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.archive_client_property_success, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        SentriSmart app = (SentriSmart) getApplicationContext();
        // Injection fills listingsSelectListingBuilder, which doneClick needs.
        SentriSmart.appComponent.inject(this);
        ButterKnife.bind(this, view);
        textSuccessTitle.setText(AppData.getLanguageText("success"));
        buttonDone.setText(AppData.getLanguageText("done"));

        // archive false picks the propertyarchived template and true picks propertyunarchvied; in
        // both cases client and address must be non-null, since getName() and String.replace
        // reject nulls.
        if(!archive) {
            textSuccessMessage.setText(AppData.getLanguageText("propertyarchived").replace("<CLIENTNAME>", client.getName()).replace("<ADDRESS>",address));
        }else{
            textSuccessMessage.setText(AppData.getLanguageText("propertyunarchvied").replace("<CLIENTNAME>", client.getName()).replace("<ADDRESS>", address));
        }

        // Copies the backstack in order, skipping each entry tagged
        // ListingsSelectListingDetailsController and keeping untagged ones, so going back no
        // longer reaches the details screen.
        List<RouterTransaction> backstack = new ArrayList<RouterTransaction>();
        for(RouterTransaction transaction : getRouter().getBackstack()) {
            if (transaction.tag() != null && transaction.tag().equals("ListingsSelectListingDetailsController")) {
                continue;
            }else{
                backstack.add(transaction);
            }
        }
        // The whole stack is swapped in one call; the kept entries, this screen's included unless
        // it carries that tag, keep their order.
        getRouter().setBackstack(backstack, new HorizontalChangeHandler());
        ((MainActivity)getActivity()).hideAllIcons();
        ((MainActivity)getActivity()).displayDrawer(true);
        return view;
    }

    @OnClick(R.id.button_done)
    public void doneClick() {
        ListingsSelectListing listingsSelectListing = listingsSelectListingBuilder.build();
        // Opens the listing screen for the same client, with "clientproperties" as the second
        // argument.
        listingsSelectListing.initialize(client, "clientproperties");

        getRouter().pushController(RouterTransaction.with(listingsSelectListing)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ListingsSelectListingController"));
    }
}
