/*
 * Shows the confirmation screen after a listing's feedback form, holding the listing record it was
 * opened with. The record lives in the controller's args Bundle and is read back in the Bundle
 * constructor, so both constructors end in the same state. onCreateView fills the localized texts
 * and wires Done to unwind the router past the form.
 */
package com.pelvatro.sentrismartv2.controllers.MyFeedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.adapters.MyFeedbackListingRecord;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.databinding.SuccessViewBinding;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

/**
 * Confirms that a listing's feedback form was saved. Done leaves the form behind and returns to
 * the feedback list, which loads again.
 */
public class MyFeedbackFormSuccess extends Controller {

  private final MyFeedbackListingRecord record;

  public MyFeedbackFormSuccess(MyFeedbackListingRecord record) {
    // Packs the record under the same "FEEDBACK_LISTING" key that the Bundle constructor reads, so
    // the screen can be rebuilt from its args alone.
    this(new BundleBuilder(new Bundle()).putParcelable("FEEDBACK_LISTING", record).build());
  }

  public MyFeedbackFormSuccess(@Nullable Bundle args) {
    super(args);
    this.record = args.getParcelable("FEEDBACK_LISTING");
  }

  @NonNull
  @Override
  protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
    SuccessViewBinding binding = SuccessViewBinding.inflate(inflater, container, false);
    LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
    ((MainActivity) getActivity()).hideAllIcons();

    binding.successTitle.setText(AppData.getLanguageText("success"));
    // The message is the localized "feedbackform" text with the listing's full address on the next
    // line.
    binding.successMessage.setText(AppData.getLanguageText("feedbackform") + "\n" + record.getFullAddress());
    binding.buttonDone.setText(AppData.getLanguageText("done"));
    binding.buttonDone.setOnClickListener(v -> {
      Router router = getRouter();
      // The form is popped only if it is still on the backstack. popCurrentController then removes
      // this screen, so the user lands on whatever sat below the form.
      Controller form = router.getControllerWithTag(MyFeedbackFormCreate.TAG_FEEDBACK_FORM_CREATE);
      if (form != null) {
        router.popController(form);
      }
      router.popCurrentController();
    });
    return binding.getRoot();
  }
}
