/*
 * Binds the seven view fields that MessageCenter marks with BindView to their layout ids, and
 * clears them in unbind. ButterKnife.bind in MessageCenter's onCreateView creates this binding.
 * Every field must be set before onCreateView configures the titles, sort buttons, list and swipe
 * layout that follow.
 */
package com.pelvatro.sentrismartv2.controllers.MessageCenter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MessageCenter_ViewBinding implements Unbinder {
  private MessageCenter target;

  @UiThread
  public MessageCenter_ViewBinding(MessageCenter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has another
    // type, so the layout and the BindView annotations must agree.
    target.messageCenterTitle = Utils.findRequiredViewAsType(source, R.id.message_center_title, "field 'messageCenterTitle'", TextView.class);
    target.newMessages = Utils.findRequiredViewAsType(source, R.id.new_messages, "field 'newMessages'", TextView.class);
    target.newMessageCount = Utils.findRequiredViewAsType(source, R.id.new_messages_count, "field 'newMessageCount'", TextView.class);
    target.sortByDateButton = Utils.findRequiredViewAsType(source, R.id.sort_by_date, "field 'sortByDateButton'", Button.class);
    target.sortByTypeButton = Utils.findRequiredViewAsType(source, R.id.sort_by_type, "field 'sortByTypeButton'", Button.class);
    target.messageListView = Utils.findRequiredViewAsType(source, R.id.messages_list_view, "field 'messageListView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenter target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageCenterTitle = null;
    target.newMessages = null;
    target.newMessageCount = null;
    target.sortByDateButton = null;
    target.sortByTypeButton = null;
    target.messageListView = null;
    target.swipeLayout = null;
  }
}
