/*
 * Lists the custom regions for a lockbox and, on Next, either moves on to the listing-assignment
 * screen or closes itself and starts a listing modification call. onCreateView reads the listing
 * id and lockbox serial from ModifyListingData, fills the recycler view from
 * AppData.getCustomRegions and registers the adapter with RegionData. The listing id is cached in
 * a static field when the view is built, and nextClicked writes it back into ModifyListingData
 * before either path continues. The non-broadcasting flag is also static, so every constructor
 * call changes the value that any instance reads.
 */
package com.pelvatro.sentrismartv2.controllers.CustomLBSettings;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.DividerItemDecoration;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.RegionsAdapter;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing;
import com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings.PropertyAccessSettingsAssignListing;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ModifyListingData;
import com.pelvatro.sentrismartv2.data.RegionData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.ModifyListingCall;

import java.util.ArrayList;

public class CustomRegions extends Controller {

    /**
     * Shared by all instances: the no-argument constructor resets it to false, and the Boolean
     * constructor sets it from its argument. Only onCreateView reads it, to decide whether the
     * connection message is shown.
     */
    private static boolean bNonBroadcastingBLE = false;
    /**
     * Captured from ModifyListingData in onCreateView and written back to ModifyListingData in
     * nextClicked.
     */
    private static String listingid;

    @BindView(R.id.recyclerviewRegions)
    RecyclerView recyclerRegions;
    @BindView(R.id.navTitle)
    TextView displayTitle;
    @BindView(R.id.textviewLBSN)
    TextView displayLBSN;
    @BindView(R.id.buttonNext)
    Button buttonNext;
    @BindView(R.id.textviewConnectionMessage)
    TextView connectionMessage;

    public CustomRegions() {
        bNonBroadcastingBLE = false;
    }

    public CustomRegions(Boolean bNonBroadcastingBLE) {
        this.bNonBroadcastingBLE = bNonBroadcastingBLE;
    }

    /**
     * Branches on the same two AppData flags that onCreateView uses for the button label. A "next"
     * label pushes PropertyAccessSettingsAssignListing with the listing id, serial and address. An
     * "assigntoregion" label pops this screen and runs ModifyListingCall.
     */
    @OnClick(R.id.buttonNext)
    public void nextClicked() {
        if (AppData.getReturnToPropertyAccessSettings() || AppData.getReturnToScheduleAppointment()) {
            // The cached id is restored first, because the pushed controller reads it back through
            // ModifyListingData.getListingID.
            ModifyListingData.setListingID(listingid);

            AppData.getRouter()
                    .pushController(RouterTransaction.with(new PropertyAccessSettingsAssignListing(ModifyListingData.getListingID(), ModifyListingData.getLBSN(), ModifyListingData.getAddress()))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
        } else {
            // This screen is popped before the modify call starts.
            // ModifyListing.assignmentProgress runs next, then the listing id is restored so that
            // ModifyListingCall sees it.
            AppData.getRouter().popCurrentController();
            ModifyListing.assignmentProgress();
            ModifyListingData.setListingID(listingid);
            ModifyListingCall ModifyListingCall = new ModifyListingCall();
            ModifyListingCall.execute();
        }
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.custom_regions_view, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);

        displayTitle.setText(AppData.getLanguageText("selectregion"));
        displayLBSN.setText(AppData.getLanguageText("lockboxsn") + ": " + ModifyListingData.getLBSN());
        // The label chosen here must match the branch taken in nextClicked, which tests the same
        // two flags.
        if (AppData.getReturnToPropertyAccessSettings() || AppData.getReturnToScheduleAppointment()) {
            buttonNext.setText(AppData.getLanguageText("next"));
        } else {
            buttonNext.setText(AppData.getLanguageText("assigntoregion"));
        }

        // Cached here because nextClicked later writes this value back into ModifyListingData.
        listingid = ModifyListingData.getListingID();

        connectionMessage.setText(AppData.getLanguageText("customregionblemessage"));
        // The message text is always set, but it is only visible when the controller was built
        // with a true flag.
        if (!this.bNonBroadcastingBLE)
            connectionMessage.setVisibility(View.GONE);
        else
            connectionMessage.setVisibility(View.VISIBLE);

        ArrayList<RegionData> regionsList = AppData.getCustomRegions();

        // A null list from AppData is replaced by an empty one, so the adapter always receives a
        // list and the screen shows no rows.
        if (regionsList == null) {
            regionsList = new ArrayList<RegionData>();
        }

        RegionsAdapter adapter = new RegionsAdapter(R.layout.custom_regions_row, regionsList);
        // RegionData receives the same adapter instance that is attached to the recycler view
        // below.
        RegionData.setRegionsList(adapter);
        recyclerRegions.setItemAnimator(new DefaultItemAnimator());
        recyclerRegions.setLayoutManager(new LinearLayoutManager(SentriSmart.getContext()));
        recyclerRegions.setItemAnimator(new DefaultItemAnimator());
        recyclerRegions.setAdapter(adapter);

        // A DividerItemDecoration built from the regions divider drawable separates the rows.
        Drawable dd = getResources().getDrawable(R.drawable.regions_list_divider);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(dd);
        recyclerRegions.addItemDecoration(itemDecoration);
        return view;
    }
}
