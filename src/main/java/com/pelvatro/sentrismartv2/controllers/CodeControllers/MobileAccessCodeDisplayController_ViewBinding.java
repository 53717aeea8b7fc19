/*
 * Connects a MobileAccessCodeDisplayController to its inflated layout. The constructor looks up
 * every required view by id and stores it in the controller's fields. It also attaches three
 * debounced click listeners. The collapsed instructions layout calls showInstructions, the
 * expanded one calls hideInstructions, and the done button calls onButtonClick. Together the first
 * two swap visibility between informationLayout and layloutInstructions. unbind nulls every field
 * and detaches the three listeners. It throws if called again once the binding is cleared.
 */
package com.pelvatro.sentrismartv2.controllers.CodeControllers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvatro.sentrismartv2.R;

public class MobileAccessCodeDisplayController_ViewBinding implements Unbinder {
    private MobileAccessCodeDisplayController target;

    private View collapsedInstructionsView;

    private View expandedInstructionsView;

    private View btnDoneView;

    @UiThread
    public MobileAccessCodeDisplayController_ViewBinding(final MobileAccessCodeDisplayController target, View source) {
        this.target = target;

        View view;
        // Field names differ from ids here. The title and code text use the same ids as the flex
        // code layout (txtViewFlexCodeTitle, txtViewFlexCode), so the mobile access layout must
        // declare views with those ids.
        target.txtYourCode = Utils.findRequiredViewAsType(source, R.id.txtViewFlexCodeTitle, "field 'txtYourCode'", TextView.class);
        target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtViewFlexCode, "field 'txtCode'", TextView.class);
        target.txtHowToUseCollapsed = Utils.findRequiredViewAsType(source, R.id.txtHowToUseCollapsed, "field 'txtHowToUseCollapsed'", TextView.class);
        target.txtHowToUseExpanded = Utils.findRequiredViewAsType(source, R.id.txtHowToUseExpanded, "field 'txtHowToUseExpanded'", TextView.class);
        target.layloutInstructions = Utils.findRequiredViewAsType(source, R.id.layloutInstructions, "field 'layloutInstructions'", LinearLayout.class);
        target.txtInstructions = Utils.findRequiredViewAsType(source, R.id.txtInstructions, "field 'txtInstructions'", TextView.class);
        target.informationLayout = Utils.findRequiredViewAsType(source, R.id.informationLayout, "field 'informationLayout'", LinearLayout.class);
        target.toggleSwitchesLayout = Utils.findRequiredViewAsType(source, R.id.toggleSwitchesLayout, "field 'toggleSwitchesLayout'", LinearLayout.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        // CodeFor is bound to txtViewMainText1, which onCreateView fills with the maccodedetails
        // text after removing its address placeholder.
        target.CodeFor = Utils.findRequiredViewAsType(source, R.id.txtViewMainText1, "field 'CodeFor'", TextView.class);
        // This view is both a field and a click target. It is fetched once, cast for the field,
        // and kept in collapsedInstructionsView for unbind.
        view = Utils.findRequiredView(source, R.id.layoutCollapsedInstructions, "field 'layoutCollapsedInstructions' and method 'showInstructions'");
        target.layoutCollapsedInstructions = Utils.castView(view, R.id.layoutCollapsedInstructions, "field 'layoutCollapsedInstructions'", LinearLayout.class);
        collapsedInstructionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showInstructions();
            }
        });
        // A tap on the expanded layout hides the instructions and shows informationLayout again.
        // It reverses the collapsed layout's handler.
        view = Utils.findRequiredView(source, R.id.layoutExpandedInstructions, "field 'layoutExpandedInstructions' and method 'hideInstructions'");
        target.layoutExpandedInstructions = Utils.castView(view, R.id.layoutExpandedInstructions, "field 'layoutExpandedInstructions'", LinearLayout.class);
        expandedInstructionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideInstructions();
            }
        });
        target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layoutButtons, "field 'layoutButtons'", LinearLayout.class);
        // The done button is bound through the btnCode id. Its handler can send the key missing
        // call, start the agent safety timer, and then open PropertySummary or start a
        // GetLBInfoCall. The debounce keeps a quick double tap from firing these twice.
        view = Utils.findRequiredView(source, R.id.btnCode, "field 'btnDone' and method 'onButtonClick'");
        target.btnDone = Utils.castView(view, R.id.btnCode, "field 'btnDone'", Button.class);
        btnDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick();
            }
        });
        target.imgExpandArrow = Utils.findRequiredViewAsType(source, R.id.imgViewExpandArrow, "field 'imgExpandArrow'", ImageView.class);
        target.imgCollapsArrow = Utils.findRequiredViewAsType(source, R.id.imgCollapsArrow, "field 'imgCollapsArrow'", ImageView.class);
        // Both toggles must exist in the layout even when agent safety is off. onCreateView then
        // only hides the agent safety toggle and unchecks it.
        target.agentSafetyToggle = Utils.findRequiredViewAsType(source, R.id.agentSafetyToggle, "field 'agentSafetyToggle'", ToggleButton.class);
        target.keyMissingToggle = Utils.findRequiredViewAsType(source, R.id.keyMissingToggle, "field 'keyMissingToggle'", ToggleButton.class);
        target.agentSafetyText = Utils.findRequiredViewAsType(source, R.id.agentSafetyText, "field 'agentSafetyText'", TextView.class);
        target.keyMissingText = Utils.findRequiredViewAsType(source, R.id.keyMissingText, "field 'keyMissingText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileAccessCodeDisplayController target = this.target;
        // A second unbind throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtYourCode = null;
        target.txtCode = null;
        target.txtHowToUseCollapsed = null;
        target.txtHowToUseExpanded = null;
        target.layloutInstructions = null;
        target.txtInstructions = null;
        target.informationLayout = null;
        target.toggleSwitchesLayout = null;
        target.txtAddress = null;
        target.CodeFor = null;
        target.layoutCollapsedInstructions = null;
        target.layoutExpandedInstructions = null;
        target.layoutButtons = null;
        target.btnDone = null;
        target.imgExpandArrow = null;
        target.imgCollapsArrow = null;
        target.agentSafetyToggle = null;
        target.keyMissingToggle = null;
        target.agentSafetyText = null;
        target.keyMissingText = null;

        // Removing the three listeners drops the anonymous classes' references to the controller,
        // so the released views no longer point back to it.
        collapsedInstructionsView.setOnClickListener(null);
        collapsedInstructionsView = null;
        expandedInstructionsView.setOnClickListener(null);
        expandedInstructionsView = null;
        btnDoneView.setOnClickListener(null);
        btnDoneView = null;
    }
}
