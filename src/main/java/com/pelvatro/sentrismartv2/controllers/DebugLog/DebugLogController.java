/*
 * Shows the text returned by AppData.getDebugLog in a single text view, after inflating the
 * layout, logging a screen analytics event under the class name and binding debugLog with
 * ButterKnife.
 */
package com.pelvatro.sentrismartv2.controllers.DebugLog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class DebugLogController extends Controller {

    @BindView(R.id.textviewLog)
    TextView debugLog;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.debug_log_controller, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // The bind must come before setText, because debugLog is only assigned during the bind.
        ButterKnife.bind(this, view);

        debugLog.setText(AppData.getDebugLog());

        return view;
    }
}
