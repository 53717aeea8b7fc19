/*
 * Bottom sheet that shows a listing agent's name and phone number and opens the phone dialer for
 * either that agent or a support number. openInstallerNeedHelpBottomSheet builds the sheet through
 * newInstance and shows it on MainActivity's fragment manager. The constructor stores name and
 * phone in the arguments. onCreate reads them back together with the support number from AppData.
 * onCreateView inflates the layout, binds views and clicks with ButterKnife, and fills in the
 * text. Clicks can only arrive after these steps, so the handlers see the values onCreate loaded.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.components;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ElasticListingModel;

public class InstallerNeedHelpBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "InstallerNeedHelpBottomSheet";

    @BindView(R.id.listingAgentNameText)
    TextView listingAgentNameText;

    @BindView(R.id.listingAgentPhoneNumber)
    TextView listingAgentPhoneNumber;

    /**
     * supportNumber is filled only in onCreate; agentName and agentPhoneNumber are reloaded there
     * from the arguments, replacing what the constructor set.
     */
    private String agentName;
    private String agentPhoneNumber;
    private String supportNumber;

    /**
     * The name and phone are also kept in the arguments, so a fragment the system rebuilds through
     * the no-argument constructor reads them back in onCreate.
     */
    public InstallerNeedHelpBottomSheet(String name, String phone){
        this.agentName = name;
        this.agentPhoneNumber = phone;
        Bundle args = new Bundle();
        args.putString("NAME", name);
        args.putString("PHONE", phone);
        setArguments(args);
    }

    public InstallerNeedHelpBottomSheet() {
        this(null, null);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed.
     */
    private void callPhoneNumber(String phoneNumber) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        requireContext().startActivity(callIntent);
    }

    public static InstallerNeedHelpBottomSheet newInstance(String name, String phone) {
        return new InstallerNeedHelpBottomSheet(name, phone);
    }

    /**
     * Needs a non-null agent and needs MainActivity.getActivity() to return a MainActivity; the
     * sheet is shown under the tag "ShareFileBottomSheet".
     */
    public static void openInstallerNeedHelpBottomSheet(ElasticListingModel.ListingAgent agent){

        InstallerNeedHelpBottomSheet dialog = InstallerNeedHelpBottomSheet.newInstance(agent.Name, agent.PhoneNumber);
        MainActivity activity = (MainActivity) MainActivity.getActivity();
        FragmentManager manager = activity.getSupportFragmentManager();
        dialog.show(manager, "ShareFileBottomSheet");

    }


    /**
     * The phone text and the call button both dial the agent, and both do nothing when no agent
     * number was given.
     */
    @OnClick(R.id.listingAgentPhoneNumber)
    public void call(){
        if(agentPhoneNumber == null){
            return;
        }

        callPhoneNumber(agentPhoneNumber);
    }

    @OnClick(R.id.callBtn)
    public void callBtn(){

        if(agentPhoneNumber == null){
            return;
        }

        callPhoneNumber(agentPhoneNumber);
    }

    /**
     * Both support controls dial the number AppData returned in onCreate.
     */
    @OnClick(R.id.supportCall)
    public void callPelvaTroSupport(){
        callPhoneNumber(supportNumber);
    }

    @OnClick(R.id.supportCallBtn)
    public void callPelvaTroSupportBtn(){
        callPhoneNumber(supportNumber);
    }

    @OnClick(R.id.closeBtnContainer)
    public void onClose() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called here rather
        // than in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.InstallerBottomSheetTheme);

        supportNumber = AppData.getSupportNumber();
        // Both constructors set the arguments, so after the system rebuilds the fragment the
        // values come back from here; they are null when the sheet was built through the
        // no-argument constructor.
        agentName = getArguments().getString("NAME");
        agentPhoneNumber = getArguments().getString("PHONE");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.installer_need_help_bottom_sheet_view, container, false);
        // Binding assigns the view fields and click handlers; the text fields below can be used
        // only after this call.
        ButterKnife.bind(this, view);


        SentriSmart sentriSmart = (SentriSmart) getActivity().getApplicationContext();
        SentriSmart.appComponent.inject(this);

        listingAgentNameText.setText(agentName);


        // Ten-digit numbers are shown as (XXX) XXX-XXXX
        if(agentPhoneNumber != null && agentPhoneNumber.length() == 10){
            // For "1234567890" this gives "(123) 456-7890"; other lengths are shown as given, and
            // a missing number as "N/A".
            String formattedNumber = "(" + agentPhoneNumber.substring(0, 3) + ") " +
                    agentPhoneNumber.substring(3, 6) + "-" +
                    agentPhoneNumber.substring(6);
            listingAgentPhoneNumber.setText(formattedNumber);
        }else if(agentPhoneNumber != null){
            listingAgentPhoneNumber.setText(agentPhoneNumber);
        }else{
            listingAgentPhoneNumber.setText("N/A");
        }

        return view;
    }

}
