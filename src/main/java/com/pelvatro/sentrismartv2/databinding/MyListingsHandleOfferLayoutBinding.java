/*
 * Holds typed references to the views of the my_listings_handle_offer_layout layout, plus a nested
 * binding for the sub-layout included under the id include. The inflate overloads build the tree
 * and pass its root to bind. bind looks up each required child by id in a fixed order, and hands
 * the view found for include to OfferComparisonManualEditNetsheetBinding.bind so the nested layout
 * is bound as well. The private constructor runs only when every lookup succeeds, so every public
 * field is non-null on a returned binding. A missing child of this layout ends in a
 * NullPointerException naming its id, and the root must be a ConstraintLayout because bind casts
 * it.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

/**
 * All public fields are final and filled once, so the binding is a snapshot of the views present
 * when bind ran.
 */
public final class MyListingsHandleOfferLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as the ConstraintLayout that roots this
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout agentInfoContainer;

  @NonNull
  public final TextView associationTv;

  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AutoCompleteTextView closingDateEt;

  @NonNull
  public final TextInputLayout closingDateLabel;

  @NonNull
  public final AutoCompleteTextView concessionsEt;

  @NonNull
  public final TextInputLayout concessionsLabel;

  @NonNull
  public final AutoCompleteTextView contingenciesEt;

  @NonNull
  public final TextInputLayout contingenciesLabel;

  @NonNull
  public final RecyclerView customFieldsRv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final AutoCompleteTextView financingTypeEt;

  @NonNull
  public final TextInputLayout financingTypeLabel;

  @NonNull
  public final ConstraintLayout formContainer;

  /**
   * A Guideline only serves as an anchor for positioning other children of its ConstraintLayout
   * and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Unlike the other fields this is a binding object rather than a view; its own getRoot returns
   * the included view that bind found.
   */
  @NonNull
  public final OfferComparisonManualEditNetsheetBinding include;

  @NonNull
  public final ConstraintLayout loadingIndicator;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AutoCompleteTextView notesEt;

  @NonNull
  public final TextInputLayout notesLabel;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final CurrencyEditText offerPriceEt;

  @NonNull
  public final TextInputLayout offerPriceLabel;

  @NonNull
  public final AutoCompleteTextView picker;

  @NonNull
  public final RoundedImageView profileIv;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton selectButton;

  /**
   * Typed as TextInputLayout, not android.widget.Spinner, so only TextInputLayout methods are
   * available through this field.
   */
  @NonNull
  public final TextInputLayout spinner;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind after every lookup and the nested bind have succeeded; arguments map one
   * to one onto the fields in the same order.
   */
  private MyListingsHandleOfferLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agentInfoContainer, @NonNull TextView associationTv,
      @NonNull RecyclerView attachmentsRecyclerView, @NonNull Button cancelButton,
      @NonNull AutoCompleteTextView closingDateEt, @NonNull TextInputLayout closingDateLabel,
      @NonNull AutoCompleteTextView concessionsEt, @NonNull TextInputLayout concessionsLabel,
      @NonNull AutoCompleteTextView contingenciesEt, @NonNull TextInputLayout contingenciesLabel,
      @NonNull RecyclerView customFieldsRv, @NonNull TextView emailTv,
      @NonNull AutoCompleteTextView financingTypeEt,
      @NonNull TextInputLayout financingTypeLabel, @NonNull ConstraintLayout formContainer,
      @NonNull Guideline guideline6, @NonNull ConstraintLayout header,
      @NonNull OfferComparisonManualEditNetsheetBinding include,
      @NonNull ConstraintLayout loadingIndicator, @NonNull TextView nameTv,
      @NonNull AutoCompleteTextView notesEt, @NonNull TextInputLayout notesLabel,
      @NonNull TextView numberTv, @NonNull CurrencyEditText offerPriceEt,
      @NonNull TextInputLayout offerPriceLabel, @NonNull AutoCompleteTextView picker,
      @NonNull RoundedImageView profileIv, @NonNull ImageView removeButton,
      @NonNull Button saveButton, @NonNull ScrollView scrollView,
      @NonNull MaterialButton selectButton, @NonNull TextInputLayout spinner,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.agentInfoContainer = agentInfoContainer;
    this.associationTv = associationTv;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.cancelButton = cancelButton;
    this.closingDateEt = closingDateEt;
    this.closingDateLabel = closingDateLabel;
    this.concessionsEt = concessionsEt;
    this.concessionsLabel = concessionsLabel;
    this.contingenciesEt = contingenciesEt;
    this.contingenciesLabel = contingenciesLabel;
    this.customFieldsRv = customFieldsRv;
    this.emailTv = emailTv;
    this.financingTypeEt = financingTypeEt;
    this.financingTypeLabel = financingTypeLabel;
    this.formContainer = formContainer;
    this.guideline6 = guideline6;
    this.header = header;
    this.include = include;
    this.loadingIndicator = loadingIndicator;
    this.nameTv = nameTv;
    this.notesEt = notesEt;
    this.notesLabel = notesLabel;
    this.numberTv = numberTv;
    this.offerPriceEt = offerPriceEt;
    this.offerPriceLabel = offerPriceLabel;
    this.picker = picker;
    this.profileIv = profileIv;
    this.removeButton = removeButton;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.selectButton = selectButton;
    this.spinner = spinner;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind received, which is the inflated root when a binding comes from
    // inflate.
    return rootView;
  }

  @NonNull
  public static MyListingsHandleOfferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no parent-derived layout
    // params until the caller adds it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsHandleOfferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets the inflater derive layout params from parent, while
    // attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.my_listings_handle_offer_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is already in parent, so a missing child throws with the half-built
    // layout still attached.
    return bind(root);
  }

  @NonNull
  public static MyListingsHandleOfferLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing ends in an exception naming its id.
    int id;
    // Any break leaves this block, skipping the return and reaching the throw below; id keeps the
    // value of the lookup that failed, which becomes the reported name.
    missingId: {
      // Lookups follow the field order, so with several children missing only the first in this
      // sequence is reported.
      id = R.id.agent_info_container;
      // findChildViewById is generic and the type comes from the assignment, so a view found with
      // the wrong class fails with ClassCastException rather than the NullPointerException below.
      ConstraintLayout agentInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (agentInfoContainer == null) {
        break missingId;
      }

      id = R.id.associationTv;
      TextView associationTv = ViewBindings.findChildViewById(rootView, id);
      if (associationTv == null) {
        break missingId;
      }

      id = R.id.attachmentsRecyclerView;
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closingDateEt;
      AutoCompleteTextView closingDateEt = ViewBindings.findChildViewById(rootView, id);
      if (closingDateEt == null) {
        break missingId;
      }

      id = R.id.closingDateLabel;
      TextInputLayout closingDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (closingDateLabel == null) {
        break missingId;
      }

      id = R.id.concessionsEt;
      AutoCompleteTextView concessionsEt = ViewBindings.findChildViewById(rootView, id);
      if (concessionsEt == null) {
        break missingId;
      }

      id = R.id.concessionsLabel;
      TextInputLayout concessionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (concessionsLabel == null) {
        break missingId;
      }

      id = R.id.contingenciesEt;
      AutoCompleteTextView contingenciesEt = ViewBindings.findChildViewById(rootView, id);
      if (contingenciesEt == null) {
        break missingId;
      }

      id = R.id.contingenciesLabel;
      TextInputLayout contingenciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (contingenciesLabel == null) {
        break missingId;
      }

      id = R.id.customFieldsRv;
      RecyclerView customFieldsRv = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsRv == null) {
        break missingId;
      }

      id = R.id.emailTv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.financingTypeEt;
      AutoCompleteTextView financingTypeEt = ViewBindings.findChildViewById(rootView, id);
      if (financingTypeEt == null) {
        break missingId;
      }

      id = R.id.financingTypeLabel;
      TextInputLayout financingTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (financingTypeLabel == null) {
        break missingId;
      }

      // The resource is form_container while the field is formContainer; an error message would
      // show the resource name.
      id = R.id.form_container;
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.include;
      // Held as a plain View because its concrete type is decided by the included layout, which
      // the nested binding then casts.
      View include = ViewBindings.findChildViewById(rootView, id);
      // If the include itself is absent the reported id is include, and the nested bind never
      // runs.
      if (include == null) {
        break missingId;
      }
      // The nested bind works on the included view and may throw on its own account, so a failure
      // here can come from a child of the included layout rather than from this one. It runs
      // before the remaining lookups, so it fails first even when later children here are also
      // missing.
      OfferComparisonManualEditNetsheetBinding binding_include = OfferComparisonManualEditNetsheetBinding.bind(include);

      id = R.id.loadingIndicator;
      ConstraintLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.notesEt;
      AutoCompleteTextView notesEt = ViewBindings.findChildViewById(rootView, id);
      if (notesEt == null) {
        break missingId;
      }

      id = R.id.notesLabel;
      TextInputLayout notesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.offerPriceEt;
      CurrencyEditText offerPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceEt == null) {
        break missingId;
      }

      id = R.id.offerPriceLabel;
      TextInputLayout offerPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceLabel == null) {
        break missingId;
      }

      id = R.id.picker;
      AutoCompleteTextView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.profileIv;
      RoundedImageView profileIv = ViewBindings.findChildViewById(rootView, id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectButton;
      MaterialButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // R.id.spinner is the same id the grant-access layout uses for a ProgressBar; because the
      // type comes from the assignment, the class found here must be a TextInputLayout.
      id = R.id.spinner;
      TextInputLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child was found.
      return new MyListingsHandleOfferLayoutBinding((ConstraintLayout) rootView,
          agentInfoContainer, associationTv, attachmentsRecyclerView, cancelButton, closingDateEt,
          closingDateLabel, concessionsEt, concessionsLabel, contingenciesEt, contingenciesLabel,
          customFieldsRv, emailTv, financingTypeEt, financingTypeLabel, formContainer, guideline6,
          header, binding_include, loadingIndicator, nameTv, notesEt, notesLabel, numberTv,
          offerPriceEt, offerPriceLabel, picker, profileIv, removeButton, saveButton, scrollView,
          selectButton, spinner, title);
    }
    // Reached only through a break; getResourceName gives the package-qualified name, so a failed
    // title lookup yields a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
