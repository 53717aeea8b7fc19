/*
 * Gives typed access to the views of the my_schedule_agents_select layout: the agent search input,
 * the searching and result texts, the recycler inside a swipe-to-refresh container and the
 * out-of-area checkbox row. inflate builds the tree and hands it to bind. bind checks nine child
 * IDs one after another and reuses the LinearLayout root as agentWrapper. The first absent ID
 * stops the checks and is named in a NullPointerException, so a binding that is returned always
 * has every field set.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class MyScheduleAgentsSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KeyboardEditText agentInput;

  @NonNull
  public final TextView agentSearching;

  /**
   * Same object as rootView; it is not looked up by ID.
   */
  @NonNull
  public final LinearLayout agentWrapper;

  @NonNull
  public final RecyclerView agentsRecycler;

  @NonNull
  public final ImageView imageOutofareaCheckbox;

  @NonNull
  public final TextInputLayout selectAgentLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textOutofarea;

  @NonNull
  public final TextView textResultMessage;

  @NonNull
  public final View viewOutofareaDivider;

  private MyScheduleAgentsSelectBinding(@NonNull LinearLayout rootView,
      @NonNull KeyboardEditText agentInput, @NonNull TextView agentSearching,
      @NonNull LinearLayout agentWrapper, @NonNull RecyclerView agentsRecycler,
      @NonNull ImageView imageOutofareaCheckbox, @NonNull TextInputLayout selectAgentLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textOutofarea,
      @NonNull TextView textResultMessage, @NonNull View viewOutofareaDivider) {
    this.rootView = rootView;
    this.agentInput = agentInput;
    this.agentSearching = agentSearching;
    this.agentWrapper = agentWrapper;
    this.agentsRecycler = agentsRecycler;
    this.imageOutofareaCheckbox = imageOutofareaCheckbox;
    this.selectAgentLayout = selectAgentLayout;
    this.swipeRefresh = swipeRefresh;
    this.textOutofarea = textOutofarea;
    this.textResultMessage = textResultMessage;
    this.viewOutofareaDivider = viewOutofareaDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyScheduleAgentsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyScheduleAgentsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflater returns the layout root itself. Attaching is done
    // afterwards by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_schedule_agents_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyScheduleAgentsSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a step breaks out of this block, id names
    // exactly the view that was missing. For example, if agent_input exists but agent_searching
    // does not, the message names agent_searching and the later lookups never run.
    missingId: {
      id = R.id.agent_input;
      KeyboardEditText agentInput = ViewBindings.findChildViewById(rootView, id);
      if (agentInput == null) {
        break missingId;
      }

      id = R.id.agent_searching;
      TextView agentSearching = ViewBindings.findChildViewById(rootView, id);
      if (agentSearching == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout agentWrapper = (LinearLayout) rootView;

      id = R.id.agents_recycler;
      RecyclerView agentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (agentsRecycler == null) {
        break missingId;
      }

      id = R.id.image_outofarea_checkbox;
      ImageView imageOutofareaCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (imageOutofareaCheckbox == null) {
        break missingId;
      }

      id = R.id.select_agent_layout;
      TextInputLayout selectAgentLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAgentLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_outofarea;
      TextView textOutofarea = ViewBindings.findChildViewById(rootView, id);
      if (textOutofarea == null) {
        break missingId;
      }

      id = R.id.text_result_message;
      TextView textResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (textResultMessage == null) {
        break missingId;
      }

      id = R.id.view_outofarea_divider;
      // Typed as plain View, so any widget with this ID passes the check.
      View viewOutofareaDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewOutofareaDivider == null) {
        break missingId;
      }

      return new MyScheduleAgentsSelectBinding((LinearLayout) rootView, agentInput, agentSearching,
          agentWrapper, agentsRecycler, imageOutofareaCheckbox, selectAgentLayout, swipeRefresh,
          textOutofarea, textResultMessage, viewOutofareaDivider);
    }
    // Turns the numeric ID left by the failed step into its resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
