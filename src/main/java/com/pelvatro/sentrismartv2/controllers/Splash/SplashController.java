/*
 * Shows the splash layout as a Conductor controller and records a screen-view analytics event,
 * keyed by the simple class name, each time its view is created.
 */
package com.pelvatro.sentrismartv2.controllers.Splash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class SplashController extends Controller {

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToRoot is false because Conductor adds the returned view to the container itself.
        View splashView = inflater.inflate(R.layout.splash_controller, container, false);

        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        return splashView;
    }

}
