/*
 * Drives a three-option segmented control in which a highlight view slides under the chosen
 * button. setup must run once: it applies the initial choice, sets localized labels, wires the
 * three buttons to select, and registers the animation listener that colours the chosen label.
 * select resets the old label, records the new choice, starts a 200 ms slide to the new button's x
 * position and notifies the registered listener. The primary colour therefore appears only after
 * the slide ends.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.components;

import android.animation.Animator;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.background.ScheduleBackgroundHandler;
import com.pelvatro.sentrismartv2.data.AppData;

public class SlidingButtonComponent {
    private View view;
    private ScheduleBackgroundHandler scheduleBackgroundHandler;
    private TextView selected;
    private Button showingsBtn;
    private Button listingsBtn;
    private Button allBtn;
    /**
     * Starts on SHOWINGS, which setup selects first.
     */
    private SlidingButton selectedButton = SlidingButton.SHOWINGS;
    private SlidingButtonListener onSelectionChange;

    public SlidingButtonComponent(View view, ScheduleBackgroundHandler scheduleBackgroundHandler, TextView selected, Button showingsBtn,
                                  Button listingsBtn, Button allBtn) {
        this.view = view;
        this.scheduleBackgroundHandler = scheduleBackgroundHandler;
        this.selected = selected;
        this.showingsBtn = showingsBtn;
        this.listingsBtn = listingsBtn;
        this.allBtn = allBtn;
    }

    public SlidingButton getSelectedButton() {
        return selectedButton;
    }

    /**
     * Forwards to the registered listener if one is set; with no listener, the change is only
     * visual.
     */
    public void onSelectionChange(SlidingButton selectedButton) {
        if (onSelectionChange != null) {
            onSelectionChange.onSelectionChange(selectedButton);
        }
    }

    public void select(SlidingButton selectedB) {
        // Uses the choice still stored from before, so the previous label turns black before the
        // field is overwritten.
        switch (selectedButton) {
            case SHOWINGS -> {
                this.showingsBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
            }
            case LISTINGS -> {
                this.listingsBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
            }
            case ALL -> {
                this.allBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
            }
        }

        this.selectedButton = selectedB;

        // Reads the new choice. The slide targets the button's current x, so the highlight lands
        // under the button as it is laid out at that moment.
        switch (selectedButton) {
            case SHOWINGS -> {
                this.selected.animate().translationX(this.showingsBtn.getX()).setDuration(200);
            }
            case LISTINGS -> {
                this.selected.animate().translationX(this.listingsBtn.getX()).setDuration(200);
            }
            case ALL -> {
                this.selected.animate().translationX(this.allBtn.getX()).setDuration(200);
            }
        }

        // The listener fires on every select, including a repeat of the current choice and the
        // initial call from setup when a listener is already registered.
        onSelectionChange(selectedButton);
    }

    public void setOnSelectionChangeListener(SlidingButtonListener onSelectionChange) {
        this.onSelectionChange = onSelectionChange;
    }

    public void setup() {
        select(selectedButton);

        this.showingsBtn.setText(AppData.getLanguageText("showings"));
        this.listingsBtn.setText(AppData.getLanguageText("listings"));
        this.allBtn.setText(AppData.getLanguageText("all"));

        this.showingsBtn.setOnClickListener(listener -> {
            select(SlidingButton.SHOWINGS);
        });

        this.listingsBtn.setOnClickListener(listener -> {
            select(SlidingButton.LISTINGS);
        });

        this.allBtn.setOnClickListener(listener -> {
            select(SlidingButton.ALL);
        });

        // The animator belongs to the highlight view, so this one listener serves every later
        // slide started by select.
        this.selected.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Reads selectedButton when the slide ends, so if the choice changes mid-slide the
                // colour follows the latest choice. The chosen label turns primary and the other
                // two turn black.
                switch (selectedButton) {
                    case SHOWINGS -> {
                        showingsBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.primary));
                        listingsBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
                        allBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
                    }
                    case LISTINGS -> {
                        listingsBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.primary));
                        showingsBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
                        allBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
                    }
                    case ALL -> {
                        allBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.primary));
                        showingsBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
                        listingsBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
                    }
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
    }

    public interface SlidingButtonListener {
        void onSelectionChange(SlidingButton selectedB);
    }

    public enum SlidingButton {
        SHOWINGS,
        LISTINGS,
        ALL
    }
}
