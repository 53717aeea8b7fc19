/*
 * Connects views found under a layout root to the view fields of a PropertySummary and routes
 * clicks on three of those views to its handler methods. The constructor does all lookups and
 * listener setup in one pass, and unbind later undoes both. Each lookup is "required": ButterKnife
 * throws if the id is absent or the view has a different type, and the quoted description names
 * the field in that error.
 */
package com.pelvatro.sentrismartv2.controllers.PropertySummary;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class PropertySummary_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private PropertySummary target;
    /**
     * This and the next two fields keep the clickable views apart from the target's fields, so
     * unbind can still remove their listeners after it has nulled the target's fields.
     */
    private View listingDetailTitleView;
    private View doneButtonView;
    private View endShowingTextView;

    @UiThread
    public PropertySummary_ViewBinding(PropertySummary target, View source) {
        this.target = target;

        target.textPropertyTitle = Utils.findRequiredViewAsType(source, R.id.text_propertyTitle, "field 'textPropertyTitle'", TextView.class);
        target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
        target.textCSZ = Utils.findRequiredViewAsType(source, R.id.text_CSZ, "field 'textCSZ'", TextView.class);
        target.textMLS = Utils.findRequiredViewAsType(source, R.id.text_MLS, "field 'textMLS'", TextView.class);
        target.textMobileNumber = Utils.findRequiredViewAsType(source, R.id.text_mobileNumber, "field 'textMobileNumber'", TextView.class);
        target.textEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'textEmail'", TextView.class);
        target.textAgentTitle = Utils.findRequiredViewAsType(source, R.id.text_agentTitle, "field 'textAgentTitle'", TextView.class);
        target.textAgent = Utils.findRequiredViewAsType(source, R.id.text_agent, "field 'textAgent'", TextView.class);
        target.imageAgent = Utils.findRequiredViewAsType(source, R.id.image_agent, "field 'imageAgent'", ImageView.class);
        target.imageListingDetail = Utils.findRequiredViewAsType(source, R.id.image_listingDetail_title, "field 'imageListingDetail'", ImageView.class);
        // One lookup serves two purposes, the button field and its click handler, which is why the
        // description names both.
        View view = Utils.findRequiredView(source, R.id.button_listingDetail_title, "field 'buttonListingDetailTitle' and method 'onClicked'");
        target.buttonListingDetailTitle = Utils.castView(view, R.id.button_listingDetail_title, "field 'buttonListingDetailTitle'", Button.class);
        listingDetailTitleView = view;
        // The debouncing listener drops repeat taps that arrive before the main thread runs its
        // next posted message, so a double tap calls onClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_Done, "field 'buttonDone' and method 'doneClicked'");
        target.buttonDone = Utils.castView(view, R.id.button_Done, "field 'buttonDone'", Button.class);
        doneButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doneClicked();
            }
        });

        target.textErrorMessage = Utils.findRequiredViewAsType(source, R.id.text_errorMessage, "field 'textErrorMessage'", TextView.class);
        target.errorMessageLayout = Utils.findRequiredViewAsType(source, R.id.errorMessageLayout, "field 'errorMessageLayout'", LinearLayout.class);
        target.messageLayout = Utils.findRequiredViewAsType(source, R.id.messageLayout, "field 'messageLayout'", LinearLayout.class);
        target.listingDetailLayout = Utils.findRequiredViewAsType(source, R.id.listingdetail_title_layout, "field 'listingDetailLayout'", LinearLayout.class);
        target.endShowingLayout = Utils.findRequiredViewAsType(source, R.id.endShowingLayout, "field 'endShowingLayout'", LinearLayout.class);
        // A plain TextView is made clickable here, and its taps call endShowingClicked.
        view = Utils.findRequiredView(source, R.id.text_endShowing, "field 'endShowingText' and method 'endShowingClicked'");
        target.endShowingText = Utils.castView(view, R.id.text_endShowing, "field 'endShowingText'", TextView.class);
        endShowingTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.endShowingClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local variable before the field is cleared, so the nulling
        // below still has a reference to work with.
        PropertySummary target = this.target;
        // A second unbind call fails here, because the first call set the field to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the PropertySummary from holding views after its layout
        // is gone.
        target.textPropertyTitle = null;
        target.textAddress = null;
        target.textCSZ = null;
        target.textMLS = null;
        target.textMobileNumber = null;
        target.textEmail = null;
        target.textAgentTitle = null;
        target.textAgent = null;
        target.imageAgent = null;
        target.imageListingDetail = null;
        target.buttonListingDetailTitle = null;
        target.buttonDone = null;
        target.textErrorMessage = null;
        target.errorMessageLayout = null;
        target.messageLayout = null;
        target.listingDetailLayout = null;
        target.endShowingLayout = null;
        target.endShowingText = null;

        // The anonymous listeners capture the target, so removing them drops the last references
        // this binding gives the views to it.
        listingDetailTitleView.setOnClickListener(null);
        listingDetailTitleView = null;
        doneButtonView.setOnClickListener(null);
        doneButtonView = null;
        endShowingTextView.setOnClickListener(null);
        endShowingTextView = null;
    }
}
