/*
 * Shows a list of advance-notice options from the settings' showing restrictions and lets the user
 * pick one. The adapter gets the options and the current selection, or an empty list and null when
 * settings or its restrictions are missing. Save reads the adapter's selected option, passes its
 * ID to the Callback and pops this screen; Cancel only pops it. The caller receives the choice
 * only through the Callback given to initialize.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsSelectAdvancedNoticeAdapter;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;

public class MyListingsSettingsSelectAdvancedNotice extends Controller {

    @BindView(R.id.selectAdvancedNotice)
    TextView selectAdvancedNotice;

    @BindView(R.id.checkBoxes)
    RecyclerView checkBoxes;

    @BindView(R.id.cancel)
    Button cancel;

    @BindView(R.id.save)
    Button save;

    /**
     * Source of the options and the current choice; it may be null, and the view code checks for
     * that.
     */
    private MyListingsSettingsResponse settings;

    /**
     * Receives the chosen option's ID on save, so it must be non-null whenever Save is tapped with
     * an option selected.
     */
    private Callback callback;

    /**
     * Implemented by the caller to receive the selected advance-notice ID.
     */
    public interface Callback {
        void updateAdvancedNotice(String selectedID);
    }

    public MyListingsSettingsSelectAdvancedNotice(){}

    /**
     * This must be called before the view is created; without it (a restore through the Bundle
     * constructor) the picker shows no options.
     */
    public MyListingsSettingsSelectAdvancedNotice initialize(MyListingsSettingsResponse settings, Callback callback) {
        this.settings = settings;
        this.callback = callback;
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        View rootView = inflater.inflate(R.layout.my_listings_settings_select_advanced_notice, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        ButterKnife.bind(this, rootView);
        SentriSmart mainApplication = ((SentriSmart)getApplicationContext());
        SentriSmart.appComponent.inject(this);

        MyListingsSettingsSelectAdvancedNoticeAdapter adapter = initializeAdapter(settings);

        // Save is turned on only when at least one option exists; otherwise it keeps its initial
        // state.
        if( settings != null && settings.getShowingRestrictions() != null && settings.getShowingRestrictions().getAdvancedNoticeOptions().size() > 0) {
            save.setEnabled(true);
        }

        // The list shows no rows until it has a layout manager, so one is set before the adapter.
        checkBoxes.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        checkBoxes.setAdapter(adapter);

        save.setText(AppData.getLanguageText("save"));
        cancel.setText(AppData.getLanguageText("cancel"));
        selectAdvancedNotice.setText(AppData.getLanguageText("setadvancednoticerequired"));

        return rootView;
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        popController();
    }

    @OnClick(R.id.save)
    public void save() {
        // When the adapter's selected option is null, save() does
        // nothing and the screen stays open.
        save(
                ((MyListingsSettingsSelectAdvancedNoticeAdapter) checkBoxes.getAdapter()).getSelectedOption()
        );
    }

    /**
     * Public overload that takes the option directly; the callback runs before the pop, so the
     * caller gets the new ID while this screen is still on the stack.
     */
    public void save(MyListingsSettingsResponse.ShowingRestrictions.AdvancedNoticeOption advancedNoticeOption) {
        if(advancedNoticeOption!= null) {
            callback.updateAdvancedNotice(advancedNoticeOption.getAdvancedNoticeID());
            popController();
        }
    }

    public final String TAG_MY_LISTINGS_ADVANCED_NOTICE_REQUIRED= "MyListingsSettingsAdvancedNoticeRequiredController";

    public void popController() { getRouter().popCurrentController(); }

    /**
     * Conductor uses this constructor when it recreates the controller from saved args; in that
     * case the callback is null as well as the settings.
     */
    public MyListingsSettingsSelectAdvancedNotice(Bundle args) {
        super(args);
    }

    /**
     * The null checks on settings and showing restrictions give an empty option list and no
     * selection instead of throwing.
     */
    public MyListingsSettingsSelectAdvancedNoticeAdapter initializeAdapter(MyListingsSettingsResponse settings) {
        return new MyListingsSettingsSelectAdvancedNoticeAdapter(
                settings != null && settings.getShowingRestrictions() != null ? settings.getShowingRestrictions().getAdvancedNoticeOptions(): new ArrayList<>(),
                settings != null && settings.getShowingRestrictions() != null ? settings.getShowingRestrictions().getSelectedAdvancedNotice() : null
        );
    }

}
