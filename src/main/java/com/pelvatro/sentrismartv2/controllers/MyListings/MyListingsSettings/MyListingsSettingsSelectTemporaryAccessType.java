/*
 * Builds its radio buttons at run time instead of from the layout: one per method key in the
 * settings, with the stored choice pre-checked. initialize must supply settings and callback
 * first. onCreateView binds the views, builds the list and sets the localized texts. save hands
 * the checked button's key to the callback before closing, while cancel closes without calling
 * back.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.List;

/**
 * Picker screen for the temporary access method offered to out-of-area agents. The methods come
 * from the listing's appointment settings; the chosen method is returned through Callback and the
 * screen pops itself.
 */
public class MyListingsSettingsSelectTemporaryAccessType extends Controller {

    /**
     * These four views are filled by ButterKnife.bind in onCreateView and stay null before it.
     */
    @BindView(R.id.selectTemporaryAccessType)
    TextView selectTemporaryAccessType;

    @BindView(R.id.accessTypes)
    RadioGroup accessTypes;

    @BindView(R.id.cancel)
    Button cancel;

    @BindView(R.id.save)
    Button save;

    private MyListingsSettingsResponse settings;

    /**
     * Receives the chosen method key once, from save, before the screen pops.
     */
    private Callback callback;

    public interface Callback {
        void updateTemporaryAccessType(String selectedTempAccessType);
    }

    public MyListingsSettingsSelectTemporaryAccessType() {
    }

    public MyListingsSettingsSelectTemporaryAccessType(Bundle args) {
        super(args);
    }

    /**
     * Must be called before the view is created; onCreateView reads the appointment settings.
     */
    public MyListingsSettingsSelectTemporaryAccessType initialize(MyListingsSettingsResponse settings, Callback callback) {
        this.settings = settings;
        this.callback = callback;
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View rootView = inflater.inflate(R.layout.my_listings_settings_select_temporary_access_type, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        ButterKnife.bind(this, rootView);
        SentriSmart.appComponent.inject(this);

        List<String> methods = settings.getAppointments().getTemporaryAccessMethods();
        String selected = settings.getAppointments().getSelectedTemporaryAccessMethod();
        // One radio button per method; the button's tag keeps the method key that is sent back.
        for (String method : methods) {
            RadioButton button = new RadioButton(getActivity());
            // RadioGroup.check works by view id, so each button built here needs its own.
            // generateViewId gives an id that does not clash with the layout's ids.
            button.setId(View.generateViewId());
            button.setTag(method);
            // The user sees the translation of the key, so save must read the tag, not the text.
            button.setText(AppData.getLanguageText(method));
            accessTypes.addView(button);
            // The match ignores case, so a stored "abc" checks the button for "ABC". With no
            // match, or a null stored choice, nothing is pre-checked. If two keys match, the check
            // moves to the later one.
            if (method.equalsIgnoreCase(selected)) {
                accessTypes.check(button.getId());
            }
        }

        // With no methods there is nothing to pick, so save is disabled; cancel stays available.
        save.setEnabled(!methods.isEmpty());
        save.setText(AppData.getLanguageText("save"));
        cancel.setText(AppData.getLanguageText("cancel"));
        selectTemporaryAccessType.setText(AppData.getLanguageText("temporaryaccessforooaagents"));

        return rootView;
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        getRouter().popCurrentController();
    }

    /**
     * With nothing checked, save does nothing and the screen stays open.
     */
    @OnClick(R.id.save)
    public void save() {
        // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById then finds
        // no view. That is the null case below.
        View checked = accessTypes.findViewById(accessTypes.getCheckedRadioButtonId());
        if (checked != null) {
            callback.updateTemporaryAccessType((String) checked.getTag());
            getRouter().popCurrentController();
        }
    }
}
