/*
 * Conductor screen that shows a legend of access kinds. onCreateView inflates the layout and logs
 * a screen analytics event under the class's simple name. It then binds six TextViews and fills
 * each with text looked up in AppData by key. Back navigation is handled here by popping this
 * controller off its own router.
 */
package com.pelvatro.sentrismartv2.controllers.MyAccesses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class MyAccessesLegendController extends Controller {

  @BindView(R.id.legend)
  TextView legend;
  @BindView(R.id.legendDetails)
  TextView legendDetails;
  @BindView(R.id.sentrismartAccess)
  TextView sentrismartAccess;
  @BindView(R.id.sentriconnectAccess)
  TextView sentriconnectAccess;
  @BindView(R.id.codeAccess)
  TextView codeAccess;
  @BindView(R.id.cardAccess)
  TextView cardAccess;

  @Override
  public boolean handleBack() {
    // Calls MyAccessesController.noRefresh before popping and restores the activity's info icon.
    // getActivity must be a MainActivity or the cast throws. Returning true marks the back press
    // as handled, so it is not passed on further.
    super.handleBack();
    MyAccessesController.noRefresh();
    ((MainActivity) getActivity()).setInfoIcon();
    getRouter().popCurrentController();
    return true;
  }

  @NonNull
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
    View myAccessesLegendView = inflater.inflate(R.layout.myaccesses_legend, container, false);

    LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

    // Binding must happen before the setText calls, since the fields stay null until ButterKnife
    // fills them.
    ButterKnife.bind(this, myAccessesLegendView);

    legend.setText(AppData.getLanguageText("myaccesseslegend"));
    legendDetails.setText(AppData.getLanguageText("myaccesseslegendlong"));
    sentrismartAccess.setText(AppData.getLanguageText("sentrikeyaccess"));
    sentriconnectAccess.setText(AppData.getLanguageText("sentriconnectaccess"));
    codeAccess.setText(AppData.getLanguageText("codeaccess"));
    cardAccess.setText(AppData.getLanguageText("sentricardaccess"));

    return myAccessesLegendView;
  }

}
