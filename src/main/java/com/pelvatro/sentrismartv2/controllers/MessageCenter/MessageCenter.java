/*
 * Shows the message list screen as a Conductor controller: it binds its views with ButterKnife,
 * registers on the default EventBus and fills a RecyclerView from locally stored messages.
 * Swipe-to-refresh, view creation and a "new_message" event all go through onRefresh, which runs
 * FetchUnsentMessagesCall and then getMessages. getMessages rebuilds listItems in the current sort
 * order, pushes the unread count to the badge callback and arms the toolbar more button. The
 * adapter wraps the same listItems instance, so every reload changes that list in place and then
 * notifies the adapter. Bulk delete and mark-read start from a bottom sheet and open a shared
 * static progress dialog, which hideProgress closes at the end of every handled event.
 */
package com.pelvatro.sentrismartv2.controllers.MessageCenter;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.adapters.MessageCenterAdapter;
import com.pelvatro.sentrismartv2.adapters.MessageCenterRecord;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.Interface.OnButtonClickListenerBottomSheet;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.Interface.OnButtonClickListenerDialog;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.bottomsheet.CenterMessageBottomSheet;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.dialog.DeleteAllDialogFragment;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.MessageCenterData;
import com.pelvatro.sentrismartv2.interfaces.MessageManagerInterface;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.FetchUnsentMessagesCall;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MessageCenter extends Controller implements
        SwipeRefreshLayout.OnRefreshListener, OnButtonClickListenerBottomSheet {

    /**
     * Assigned in onCreateView and not reset in onDestroyView, so getInstance returns the
     * controller whose view was created most recently.
     */
    static MessageCenter instance;
    /**
     * Holds the last message passed to the static showMessage, including null; a null value clears
     * the selection without navigating.
     */
    public static MessageCenterRecord selectedMessage = null;
    public MessageCenterAdapter adapter;
    /**
     * The adapter holds this list by reference, and getMessages clears and refills it. After any
     * reload it holds at least one entry, which is the "NoMessages" placeholder when storage
     * returned none.
     */
    final ArrayList<MessageCenterRecord> listItems = new ArrayList<>();
    static String sNotificationMsgCenterID = "";
    private MessageManagerInterface badgeCountCallback;
    /**
     * The order clause passed to getMessagesToDisplay. It starts as newest-first, and sortMessages
     * only ever sets it to "Created DESC" or "Type ASC, Created DESC".
     */
    String sSort = "Created DESC";
    public RecyclerView messageList;
    /**
     * Static so that the static showProgress and hideProgress share it; each showProgress call
     * replaces the reference.
     */
    public static MaterialDialog progressDialog;

    @BindView(R.id.message_center_title)
    TextView messageCenterTitle;
    @BindView(R.id.new_messages)
    TextView newMessages;
    @BindView(R.id.new_messages_count)
    TextView newMessageCount;

    @BindView(R.id.sort_by_date)
    Button sortByDateButton;
    @BindView(R.id.sort_by_type)
    Button sortByTypeButton;
    @BindView(R.id.messages_list_view)
    RecyclerView messageListView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * A toolbar image borrowed from MainActivity; setMoreButton gives it the more icon and a click
     * handler after each reload.
     */
    private static ImageView imageViewMore;

    /**
     * Stores the callback that getMessages uses for the unread count and returns this for
     * chaining. It must be set before the first fetch completes, because getMessages calls it
     * directly.
     */
    public MessageCenter initialize(MessageManagerInterface badgeCountCallback) {
        this.badgeCountCallback = badgeCountCallback;
        return this;
    }

    public static MessageCenter getInstance() {
        return instance;
    }

    /**
     * Reapplies the activity toolbar state (title image, selected navigation item, info icon) each
     * time the view is attached, because onChangeStarted hides all icons during transitions.
     */
    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        MainActivity.setTitleImage();
        ((MainActivity) getActivity()).setSelectedItem(R.id.navigation_bookings);
        MainActivity.setTitleImage();
        ((MainActivity) getActivity()).setInfoIcon();

    }


    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.message_center, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so the two calls must stay balanced when the view is re-created.
        EventBus.getDefault().register(this);
        instance = this;
        imageViewMore = ((MainActivity) getActivity()).getInfoImage();
        // On the first view creation the list is still empty, so the borrowed toolbar image is
        // reset and its click listener removed until getMessages arms it again.
        if (listItems.size() == 0) {
            Glide.with(getActivity())
                    .load(0)
                    .into(imageViewMore);
            imageViewMore.setOnClickListener(null);
        }

        messageCenterTitle.setText(AppData.getLanguageText("messagecenter"));
        newMessages.setText(AppData.getLanguageText("unreadmessages"));
        sortByDateButton.setText(AppData.getLanguageText("sortbydate"));
        sortByTypeButton.setText(AppData.getLanguageText("sortbytype"));
        swipeLayout.setOnRefreshListener(this);

        // Shared by both sort buttons. Clicking the button that is already selected does nothing;
        // otherwise the selection moves and the list reloads. Example: tapping sort by type while
        // date is selected sets sSort to "Type ASC, Created DESC".
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isSelected()) {
                    if ((v.getId() == R.id.sort_by_date)) {
                        sortByDateButton.setSelected(true);
                        sortByTypeButton.setSelected(false);
                        sortMessages("Created");
                    } else {
                        sortByDateButton.setSelected(false);
                        sortByTypeButton.setSelected(true);
                        sortMessages("Type");
                    }
                }
            }
        };

        sortByDateButton.setOnClickListener(listener);
        sortByTypeButton.setOnClickListener(listener);

        // Date order is the starting selection, which matches the initial value of sSort.
        sortByDateButton.setSelected(true);

        messageList = messageListView;
        // The adapter wraps listItems itself, so the later clear and addAll calls in getMessages
        // become visible once notifyMessagesChanged runs.
        adapter = new MessageCenterAdapter(listItems, getApplicationContext());
        messageList.setAdapter(adapter);
        messageList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter.setUpItemTouchHelper();
        // Starts the first load; until the fetch completes the list stays as it was.
        onRefresh();

        return view;
    }

    /**
     * Records the selection and, for a non-null message, pushes the detail controller for its sID
     * with horizontal transitions both ways.
     */
    public static void showMessage(MessageCenterRecord message) {
        selectedMessage = message;
        if (message != null) {
            AppData.getRouter().pushController(RouterTransaction.with(new MessageCenterMessage(selectedMessage.sID))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        }
    }

    /**
     * Opens the first loaded message whose sID matches; an unknown ID does nothing, and so does
     * any ID before the first reload has filled listItems.
     */
    public void showMessage(String messageID) {
        for (MessageCenterRecord msg : listItems) {
            if (msg.sID.equals(messageID)) {
                MessageCenter.showMessage(msg);
                break;
            }
        }

    }

    /**
     * Hides every activity icon whenever a transition into or out of this screen starts; onAttach
     * restores the icons this screen uses.
     */
    @Override
    protected void onChangeStarted(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        super.onChangeStarted(changeHandler, changeType);
        ((MainActivity) getActivity()).hideAllIcons();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the spinner and runs the fetch. On completion it reloads from local storage and stops
     * the spinner. The returned JSON is not read, so the reload happens whatever the fetch
     * returned.
     */
    private void apiCallGetMessageList() {
        swipeLayout.setRefreshing(true);

        new FetchUnsentMessagesCall() {

            @Override
            protected void onPostExecute(JSONObject result) {
                getMessages();
                swipeLayout.setRefreshing(false);
            }

        }.execute();
    }

    /**
     * Formats the current instant as "yyyy-MM-dd HH:mm:ss" in UTC. For example, 14:05:09 on a
     * device set to UTC+2 becomes 12:05:09.
     */
    private String getCurrentTimeInUtc() {
        DateFormat dateFormatInUTC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        dateFormatInUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormatInUTC.format(new Date());
    }

    /**
     * Maps a message type to its list icon, starting from a default for any type not listed. Many
     * types choose a deletable or not-deletable variant by comparing sUserDeleteable with "1", so
     * "0" or any other value gives the not-deletable icon.
     */
    public static int getImageFromType(MessageCenterRecord message) {
        int image = R.drawable.ic_e_border_box;
        switch (message.sType) {
            case "Feedback Request":
                image = R.drawable.ic_message_feedback_request;
                break;
            case "Showing Notification":
                image = message.sUserDeleteable.equals("1") ? R.drawable.ic_message_showing_notification_deletable : R.drawable.ic_message_showing_notification_not_deletable;
                break;
            case "Showing Feedback Survey":
                image = message.sUserDeleteable.equals("1") ? R.drawable.ic_message_showing_feedback_survey_deletable
                        : R.drawable.ic_message_showing_feedback_survey_not_deletable;
                break;
            case "1 Day Code":
                image = message.sUserDeleteable.equals("1") ? R.drawable.ic_message_one_day_code_deletable
                        : R.drawable.ic_message_one_day_code_not_deletable;
                break;
            case "Team Member Request":
                image = R.drawable.ic_message_team_member_request;
                break;
            case "Fee Bill":
                image = message.sUserDeleteable.equals("1") ? R.drawable.ic_message_fee_bill_deletable
                        : R.drawable.ic_message_fee_bill_not_deletable;
                break;
            case "Association Message":
                image = message.sUserDeleteable.equals("1") ? R.drawable.ic_message_association_deletable
                        : R.drawable.ic_message_association_not_deletable;
                break;
            case "Event Survey":
                image = message.sUserDeleteable.equals("1") ? R.drawable.ic_message_event_survey_deletable
                        : R.drawable.ic_message_event_survey_not_deletable;
                break;
            case "Low Battery Notification":
                image = message.sUserDeleteable.equals("1") ? R.drawable.ic_message_low_battery_deletable
                        : R.drawable.ic_message_low_battery_not_deletable;
                break;
            // Appointment notices are matched by title against the current language texts, checked
            // in order; a title that matches none of them gets the plain appointment icon.
            case "Appointment Notice":
                if (message.sTitle.equals(AppData.getLanguageText("msgcenterpushskssappttitlecanceled"))
                        || message.sTitle.equals(AppData.getLanguageText("aptrejected"))) {
                    image = 2131230888;
                } else if (message.sTitle.equals(AppData.getLanguageText("msgcenterpushskssappttitlerequested"))
                        || message.sTitle.equals(AppData.getLanguageText("msgcenternewapptrequest"))) {
                    image = 2131230888;
                } else if (message.sTitle.equals(AppData.getLanguageText("aptcanceled"))
                        || message.sTitle.equals(AppData.getLanguageText("msgcenterapptmodifiedrequest"))) {
                    image = 2131230888;
                } else if (message.sTitle.equals(AppData.getLanguageText("msgcenterpushskssappttitlechangedrequest"))) {
                    image = R.drawable.ic_message_appointment_changed;
                } else if (message.sTitle.equals(AppData.getLanguageText("msgcenterpushskssappttitlechanged"))
                        || message.sTitle.equals(AppData.getLanguageText(("aptmodified")))) {
                    image = R.drawable.ic_message_appointment_changed;
                } else {
                    image = R.drawable.ic_message_appointment;
                }
                break;
            case "Training Schedule Invite":
                image = message.sUserDeleteable.equals("1") ? R.drawable.ic_message_training_invite_deletable
                        : R.drawable.ic_message_training_invite_not_deletable;
                break;
            // These reschedule types share one icon, with no deletable variant.
            case "SAM Reschedule Request":
            case "SAM Pending Reschedule":
            case "SAM Reschedule Complete":
                image = R.drawable.ic_message_sam_reschedule;
                break;
            case "BluCode Request Access":
            case "BluCode Preauthorization":
                image = message.sUserDeleteable.equals("1") ? R.drawable.ic_message_blucode_request_deletable
                        : R.drawable.ic_message_blucode_request_not_deletable;
                break;
            case "Member Survey":
                image = message.sUserDeleteable.equals("1") ? R.drawable.ic_message_member_survey_deletable
                        : R.drawable.ic_message_member_survey_not_deletable;
                break;
            case "BluCode Revoke Access":
                image = R.drawable.ic_message_blucode_revoke;
                break;
            case "Lockbox Install Complete":
                image = R.drawable.ic_message_lockbox_installed;
                break;
            case "Findpos Auth":
            case "Recalibration Auth":
                image = R.drawable.ic_message_recalibration_auth;
                break;
        }
        return image;
    }

    /**
     * Uses a fresh MessageCenterData for each reload. The badge count comes from a separate
     * getUnreadMessages query, so the placeholder row is not counted.
     */
    private void getMessages() {
        MessageCenterData messageCenterData = new MessageCenterData();

        listItems.clear();
        listItems.addAll(messageCenterData.getMessagesToDisplay(sSort));

        // Adding the placeholder keeps listItems non-empty, which the more button's get(0) depends
        // on.
        if (listItems.isEmpty()) {
            MessageCenterRecord noMessages = new MessageCenterRecord("NoMessages", AppData.getLanguageText("nomessages"), "", "null",
                    "0", "0", "null", "null",
                    "null", "null", "null", "null");
            listItems.add(noMessages);
        }
        badgeCountCallback.setBadge(messageCenterData.getUnreadMessages().size());
        this.adapter.notifyMessagesChanged();
        // The fetch can finish after the controller is destroyed; the list and badge are still
        // updated, but the more button is re-armed only while the controller is alive.
        if (!isDestroyed()) {
            setMoreButton();
        }
    }

    /**
     * Delivered on the main thread. Each event type is compared separately, and the progress
     * dialog is dismissed after any event, including types not matched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReadAndDeleteMessageEventModel readAndDeleteMessageEventModel) {
        if (readAndDeleteMessageEventModel.getEventType().equals("isDelete")) {
            adapter.removeAllMessages();
        }
        if (readAndDeleteMessageEventModel.getEventType().equals("isRead")) {
            adapter.refreshAllMessage();
        }
        if (readAndDeleteMessageEventModel.getEventType().equals("new_message")) {
            onRefresh();
        }
        hideProgress();
    }

    /**
     * Does nothing when no dialog was shown or the dialog is already closed.
     */
    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void setMoreButton() {
        Glide.with(getActivity())
                .load(R.drawable.ic_message_center_more)
                .into(imageViewMore);
        // Offers the bulk actions only when the first row is a real message; a placeholder row
        // shows the no-messages dialog instead.
        imageViewMore.setOnClickListener(view ->
        {
            // Messages are listed: offer the bulk actions.
            if (!listItems.get(0).sID.equals("NoMessages")) {
                // This controller is passed as the sheet's listener, so the chosen action comes
                // back through onButtonClick.
                CenterMessageBottomSheet.newInstance(this).show(((MainActivity) getActivity()).getSupportFragmentManager(), "CenterMessageBottomSheet");

            } else {
                // No Messages.
                showMessage(AppData.getLanguageText("therearenomessagesavailable"), AppData.getLanguageText("nomessages"));
            }

        });
    }

    /**
     * Shows a branded dialog with a single OK button, whose click listener dismisses the dialog if
     * it is still showing.
     */
    public void showMessage(String sMsg, String sTitle) {
        BrandedNoImageDialog brandedDialog = new BrandedNoImageDialog();
        MaterialDialog dialog = brandedDialog.showDialog(sTitle, sMsg, AppData.getLanguageText("ok"));

        brandedDialog.getButton("positive").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.menu_main_message_center);
        item.setVisible(false);
    }

    /**
     * Called by the swipe gesture, by onCreateView and by a "new_message" event; all three reload
     * through the background fetch.
     */
    @Override
    public void onRefresh() {
        apiCallGetMessageList();
    }

    /**
     * Rebuilds the clause from scratch so the type order never stacks: "Type" gives "Type ASC,
     * Created DESC", and any other value gives "Created DESC". Reloads from local storage only,
     * with no network fetch.
     */
    public void sortMessages(String sType) {
        sSort = "Created DESC";

        if (sType.equals("Type")) {
            sSort = "Type ASC, " + sSort;
        }
        getMessages();
    }

    /**
     * DELETE's name asks for confirmation first; any other value is treated as mark-all-read. Both
     * paths send the current UTC time to MessageCenterData and open the progress dialog that
     * onMessageEvent dismisses.
     */
    @Override
    public void onButtonClick(String type) {
        if (type.equals(MessageCenterEnum.DELETE.toString())) {
            // The confirmation callback's type argument is ignored, so any callback from the
            // dialog starts the delete.
            new DeleteAllDialogFragment(new OnButtonClickListenerDialog() {
                @Override
                public void onButtonClick(String type) {
                    showProgress();
                    new MessageCenterData().deleteAllMessageOnServer(getCurrentTimeInUtc());
                    adapter.notifyMessagesChanged();
                }
            }).show(((MainActivity) getActivity()).getSupportFragmentManager(),
                    DeleteAllDialogFragment.class.getSimpleName());
        } else {
            showProgress();
            new MessageCenterData().markMessageReadAllOnServer(getCurrentTimeInUtc());
            adapter.notifyMessagesChanged();
        }
    }

    /**
     * Each call opens a new dialog and overwrites the static reference, so hideProgress can reach
     * only the most recent dialog.
     */
    public static void showProgress() {
        ProgressDialogController progressDialogController = new ProgressDialogController();
        progressDialog = progressDialogController.showProgressDialog("",
                AppData.getLanguageText("loading"), "");
    }

    /**
     * Counts unread messages with a fresh query and writes the number into the header count view.
     */
    public void updateMessageCount() {
        MessageCenterData messageCenterData = new MessageCenterData();
        int unreadMessages = messageCenterData.getUnreadMessages().size();
        newMessageCount.setText(String.valueOf(unreadMessages));
    }

}
