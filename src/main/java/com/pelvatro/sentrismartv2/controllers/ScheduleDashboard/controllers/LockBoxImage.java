/*
 * Shows one lockbox photo full screen. The controller inflates its layout, binds its views, loads
 * the image at the "url" argument with Glide, and pops itself off the router when the back button
 * is tapped.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class LockBoxImage extends Controller {

    @BindView(R.id.imageViewLockBox)
    AppCompatImageView imageViewLockBox;

    /**
     * Static, so one value is shared by all instances; it holds the view from the latest
     * onCreateView call and is replaced on each call.
     */
    public static View view;

    public LockBoxImage(Bundle args) {
        super(args);
    }

    @OnClick(R.id.backBtn)
    public void onBackBtnClick() {
        getRouter().popCurrentController();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        view = inflater.inflate(R.layout.controller_lockbox_image_dialog, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        // Binding must come before the Glide call, because imageViewLockBox is only set once
        // binding runs.
        ButterKnife.bind(this, view);
        ((SentriSmart) getApplicationContext()).appComponent.inject(this);

        // The URL comes from the "url" key of the Bundle passed to the constructor, and Glide
        // loads it into the image view asynchronously.
        Glide.with(SentriSmart.getContext())
                .load(getArgs().getString("url"))
                .into(imageViewLockBox);

        return view;
    }
}
