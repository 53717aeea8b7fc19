/*
 * Two-option yes/no toggle built from an inflated layout: a yes button, a no button and an
 * indicator view that slides to whichever one is chosen. Clicks on either button go through
 * setSelection. setSelection changes state only when the value differs, refreshes the colours and
 * the indicator through updateUI, and then notifies the single registered listener. Yes is
 * selected when the component is created.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.tools.TypefaceManager;

public class InstallerRadioButtonComponent extends ConstraintLayout {

    private TextView selectedIndicator;
    private Button yesBtn;
    private Button noBtn;
    /**
     * Starts true, so a new component shows yes selected without calling the listener.
     */
    private boolean isYesSelected = true;

    private OnSelectionChangeListener selectionChangeListener;

    public interface OnSelectionChangeListener {
        void onSelectionChanged(boolean isYes);
    }

    public InstallerRadioButtonComponent(Context context) {
        super(context);
        init(context);
    }

    public InstallerRadioButtonComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InstallerRadioButtonComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root and attachToRoot true adds the layout's views directly to
        // this ConstraintLayout, which is why findViewById on this finds them.
        LayoutInflater.from(context).inflate(R.layout.installer_radio_button_component, this, true);

        selectedIndicator = findViewById(R.id.selectedIndicator);
        yesBtn = findViewById(R.id.yes_btn);
        noBtn = findViewById(R.id.no_btn);

        yesBtn.setTypeface(TypefaceManager.getBoldFont(context));
        noBtn.setTypeface(TypefaceManager.getBoldFont(context));

        yesBtn.setOnClickListener(v -> setSelection(true));
        noBtn.setOnClickListener(v -> setSelection(false));

        // This runs before the first layout pass, when getLeft() of a new view still reads 0, so
        // the first animation targets x 0.
        updateUI();
    }

    private void updateUI() {
        int activeColor = ContextCompat.getColor(getContext(), R.color.toggle_active);
        int inactiveColor = ContextCompat.getColor(getContext(), R.color.toggle_inactive);

        if (isYesSelected) {
            // translationX shifts the indicator from its laid-out position by the chosen button's
            // left edge over 200 ms; the animator starts on its own without a start() call.
            selectedIndicator.animate()
                    .translationX(yesBtn.getLeft())
                    .setDuration(200);
            yesBtn.setTextColor(activeColor);
            noBtn.setTextColor(inactiveColor);
        } else {
            selectedIndicator.animate()
                    .translationX(noBtn.getLeft())
                    .setDuration(200);
            yesBtn.setTextColor(inactiveColor);
            noBtn.setTextColor(activeColor);
        }
    }

    public boolean isYesSelected() {
        return isYesSelected;
    }

    /**
     * Only one listener is kept; a new one replaces the old, and null stops notifications.
     */
    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.selectionChangeListener = listener;
    }

    /**
     * Repeating the current value does nothing: setSelection(true) while yes is selected neither
     * animates nor calls the listener. A call from code calls the listener just as a tap does.
     */
    public void setSelection(boolean isYes) {
        if (isYesSelected != isYes) {
            isYesSelected = isYes;
            updateUI();
            if (selectionChangeListener != null) {
                selectionChangeListener.onSelectionChanged(isYesSelected);
            }
        }
    }

}
