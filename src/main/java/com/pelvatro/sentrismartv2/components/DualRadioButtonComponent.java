/*
 * Drives a yes/no toggle in which a highlight view slides under whichever of two buttons is
 * chosen. select greys the previous button, animates the highlight to the new button and notifies
 * the optional listener. The active text colour is applied only when the slide ends, through the
 * animator listener installed by setup. setup must be called once after construction to set the
 * localized labels, wire the click handlers and apply the first selection.
 */
package com.pelvatro.sentrismartv2.components;

import android.animation.Animator;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;

public class DualRadioButtonComponent {

    private View view;
    private TextView selected;
    private Button yesBtn;
    private Button noBtn;
    /**
     * Starts on YES, and setup reapplies this state on screen.
     */
    private SlidingButton selectedButton = SlidingButton.YES;
    public enum SlidingButton {
        YES,
        NO
    }

    /**
     * Optional; when it is null, selection changes are not reported.
     */
    private SlidingButtonListener onSelectionChange;

    public DualRadioButtonComponent(View view, TextView selected, Button yesBtn, Button noBtn) {
        this.view = view;
        this.selected = selected;
        this.yesBtn = yesBtn;
        this.noBtn = noBtn;
    }

    public SlidingButton getSelectedButton() {
        return this.selectedButton;
    }

    public void onSelectionChange(SlidingButton selectedButton) {
        if (this.onSelectionChange != null) {
            this.onSelectionChange.onSelectionChange(selectedButton);
        }
    }

    /**
     * Reselecting the current button still restarts the animation and fires the listener.
     */
    public void select(SlidingButton button) {
        /* set unselect color for selected button */
        switch (this.selectedButton) {
            case YES:
                yesBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.toggle_inactive));
                break;
            case NO:
                noBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.toggle_inactive));
                break;
        }

        /* change select button and display animation */
        this.selectedButton = button;
        switch (this.selectedButton) {
            case YES:
                // Moves the highlight over 200 ms to the button's x position; text colours are
                // updated in onAnimationEnd, not here.
                selected.animate().translationX(yesBtn.getX()).setDuration(200);
                break;
            case NO:
                selected.animate().translationX(noBtn.getX()).setDuration(200);
                break;
        }

        /* fire on selection change */
        this.onSelectionChange(this.selectedButton);
    }

    public void setOnSelectionChangeListener(SlidingButtonListener listener) {
        this.onSelectionChange = listener;
    }

    public void setup() {
        this.select(this.selectedButton);
        yesBtn.setText(AppData.getLanguageText("yes"));
        noBtn.setText(AppData.getLanguageText("no"));
        yesBtn.setOnClickListener(v -> {
            this.select(SlidingButton.YES);
        });
        noBtn.setOnClickListener(v -> {
            this.select(SlidingButton.NO);
        });

        // A listener set on a view's ViewPropertyAnimator stays in place for later animations
        // started through it, so every select call reaches onAnimationEnd here.
        selected.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                // Reads selectedButton when the animation ends, so after rapid taps the colours
                // follow the latest choice.
                switch (selectedButton) {
                    case YES: {
                        yesBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.toggle_active));
                        noBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.toggle_inactive));
                        break;
                    }
                    case NO: {
                        noBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.toggle_active));
                        yesBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.toggle_inactive));
                        break;
                    }
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {

            }
        });



    }

    public interface SlidingButtonListener {
        public void onSelectionChange(SlidingButton selectedButton);
    }
}
