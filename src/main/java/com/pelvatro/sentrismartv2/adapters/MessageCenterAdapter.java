/*
 * Shows message-center records in a RecyclerView, with unread rows styled bold green, and handles
 * swipe-to-delete with a 3-second undo window. A swipe calls pendingRemoval, which marks the
 * record, redraws its row as a red undo row and posts a delayed runnable. Unless undo cancels it
 * first, that runnable calls remove. remove stamps the UTC deletion time, sends the deletion
 * through MessageCenterData, drops the record and inserts a "NoMessages" placeholder when the list
 * runs empty. The record list and pending list are static, so the static ViewHolder's click
 * handler can read them; the constructor must run before any binding, and setUpItemTouchHelper
 * needs the MessageCenter singleton's messageList to exist.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.MessageCenter;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.data.MessageCenterData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.ViewHolder> {
    /**
     * Static and written in two places: the constructor sets it, and each onCreateViewHolder
     * replaces it with the parent's context. onBindViewHolder reads it for text colors.
     */
    private static Context context;

    private static Integer selectedItem = -1;

    /**
     * Milliseconds between a swipe and the real removal, during which the row offers undo.
     */
    private static final int PENDING_REMOVAL_TIMEOUT = 3000; // 3sec delay
    /**
     * Static so the nested static ViewHolder can index it in onClick. Each constructor call
     * reassigns it, so the most recently built adapter's list is the one every holder reads.
     */
    private static ArrayList<MessageCenterRecord> messages;
    /**
     * Records swiped but not yet removed. MessageCenterRecord does not override equals, so
     * contains and remove match by object identity.
     */
    private static ArrayList<MessageCenterRecord> messagesPendingRemoval;
    /**
     * A no-argument Handler is tied to the looper of the thread that builds the adapter, so
     * removal runnables run on that thread.
     */
    private Handler handler = new Handler(); // handler for running delayed runnables
    /**
     * Keyed by record identity, so the undo button can find and cancel the runnable that
     * pendingRemoval posted for the same record.
     */
    HashMap<MessageCenterRecord, Runnable> pendingRunnables = new HashMap<>(); // map of items to pending runnables, so we can cancel a removal if need be

    /**
     * Row holder that finds its four views once and opens a message when the row is tapped.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView messageTitle;
        TextView messageText;
        Button undoButton;
        ImageView messageImage;

        public ViewHolder(View view)
        {
            super(view);
            // The holder is its own click listener, so a tap on any part of the row reaches
            // onClick below.
            view.setOnClickListener(this);
            messageTitle = (TextView) view.findViewById(R.id.txtMessageTitle);
            messageText = (TextView) view.findViewById(R.id.txtMessageText);
            messageImage = (ImageView) view.findViewById(R.id.imgMessageType);
            undoButton = (Button) view.findViewById(R.id.undoButton);
            // The undo label comes from the app's language table under the key "undo".
            undoButton.setText(AppData.getLanguageText("undo"));
        }

        public void onClick(View v) {
            MessageCenter c = MessageCenter.getInstance();

            // Reads the static list by the holder's current adapter position, so the tap maps to
            // the record that is bound at that moment.
            MessageCenterRecord record = messages.get(getAdapterPosition());
            // The message opens only when all three hold: it is not the placeholder, sUTCDeleted
            // is still the string "null", and the row is not in its undo window. The pending check
            // goes through the singleton's adapter, not this holder's.
            if (!record.sID.equals("NoMessages") && record.sUTCDeleted.equals("null") && !MessageCenter.getInstance().adapter.isPendingRemoval(getAdapterPosition())) {
                MessageCenter.showMessage(record);
            }
        }
    }

    /**
     * Draws a row in one of two states, undo or normal. Each branch sets every view's visibility
     * and listener, because recycled holders arrive in whatever state they last showed.
     */
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        final MessageCenterRecord message = messages.get(position);
        if (message != null)
        {
            // A pending record shows only the red background and the undo button; title, text and
            // icon are hidden.
            if (messagesPendingRemoval.contains(message))
            {
                // we need to show the "undo" state of the row
                holder.itemView.setBackgroundColor(Color.RED);
                holder.messageTitle.setVisibility(View.GONE);
                holder.messageText.setVisibility(View.GONE);
                holder.messageImage.setVisibility(View.GONE);
                holder.undoButton.setVisibility(View.VISIBLE);
                // Undo cancels the queued removal, takes the record out of the pending list and
                // rebinds its row. The row is found by indexOf, because positions may have shifted
                // since the swipe.
                holder.undoButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // The map entry is dropped before the callback is cancelled; the null
                        // check covers a record that has no stored runnable.
                        Runnable pendingRemovalRunnable = pendingRunnables.get(message);
                        pendingRunnables.remove(message);
                        if (pendingRemovalRunnable != null) handler.removeCallbacks(pendingRemovalRunnable);
                        messagesPendingRemoval.remove(message);
                        // this will rebind the row in "normal" state
                        notifyItemChanged(messages.indexOf(message));
                    }
                });
            }
            else
            {
                // we need to show the "normal" state
                holder.itemView.setBackgroundColor(Color.WHITE);
                holder.messageTitle.setVisibility(View.VISIBLE);
                holder.messageText.setVisibility(View.VISIBLE);
                holder.messageImage.setVisibility(View.VISIBLE);
                holder.undoButton.setVisibility(View.GONE);
                holder.undoButton.setOnClickListener(null);

                holder.messageTitle.setText(message.sTitle);
                String sText = message.sMessage;
                // Preview length is 20 characters, or 27 when DeviceData.getWidth() is above 500.
                // For example, a 30-character message on a wide device shows its first 27
                // characters plus "...".
                Integer nMaxLength = 20;

                if (DeviceData.getWidth() > 500)
                {
                    nMaxLength = 27;
                }

                // A message exactly nMaxLength long is shown whole; only longer ones are cut.
                if (sText.length() > nMaxLength)
                {
                    sText = sText.substring(0, nMaxLength) + "...";
                }
                holder.messageText.setText(sText);

                // MessageCenter maps the record's type to a drawable.
                int nImageID = MessageCenter.getImageFromType(message);
                holder.messageImage.setImageResource(nImageID);
                if (nImageID == R.drawable.ic_e_border_box)
                {
                    holder.messageImage.setVisibility(View.GONE);
                }

                // A record is unread while sUTCRead is the string "null": green bold text. Any
                // other value gives black normal text. Both branches set color and typeface on
                // both views so recycled rows do not keep old styling.
                if (message.sUTCRead.equals("null"))
                {
                    holder.messageTitle.setTextColor(context.getResources().getColor(R.color.sentriLabelGreen));
                    holder.messageText.setTextColor(context.getResources().getColor(R.color.sentriLabelGreen));
                    holder.messageTitle.setTypeface(null, Typeface.BOLD);
                    holder.messageText.setTypeface(null, Typeface.BOLD);
                }
                else
                {
                    holder.messageTitle.setTextColor(context.getResources().getColor(R.color.sentriSmokeBlack));
                    holder.messageText.setTextColor(context.getResources().getColor(R.color.sentriSmokeBlack));
                    holder.messageTitle.setTypeface(null, Typeface.NORMAL);
                    holder.messageText.setTypeface(null, Typeface.NORMAL);
                }
            }
        }
    }

    /**
     * Replaces the static context with the RecyclerView's own, then inflates item_message without
     * attaching it, as RecyclerView requires.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View messageView = inflater.inflate(R.layout.item_message, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(messageView);
        return viewHolder;
    }

    // Constructor
    public MessageCenterAdapter(ArrayList<MessageCenterRecord> passedMessages, Context passedContext)
    {
        // The caller's list is kept by reference, so removals and placeholder inserts made here
        // change that same list. A new adapter also starts with an empty pending list.
        messages = passedMessages;
        messagesPendingRemoval = new ArrayList<MessageCenterRecord>();
        context = passedContext;
    }

    public int getItemCount() {
        return messages.size();
    }

    /**
     * Position must be a valid index into messages; the check matches by identity through
     * contains.
     */
    public boolean isPendingRemoval(int position) {
        MessageCenterRecord item = messages.get(position);
        return messagesPendingRemoval.contains(item);
    }

    /**
     * Call this after the record is already gone from messages, so isEmpty sees the new size. An
     * empty list gets the placeholder and a full refresh, which also updates the message count.
     */
    public void itemRemoved(int position)
    {
        notifyItemRemoved(position);

        if (messages.isEmpty())
        {
            // Placeholder record: ID "NoMessages", localized title, empty text, sUserDeleteable
            // "0" and the string "null" elsewhere. onClick skips it by ID, and getSwipeDirs
            // refuses to swipe it because it is not deletable.
            MessageCenterRecord tempMessage = new MessageCenterRecord("NoMessages", AppData.getLanguageText("nomessages"), "", "null", "0", "0", "null", "null", "null", "null", "null", "null");
            messages.add(tempMessage);
            notifyMessagesChanged();
        }
    }

    /**
     * Updates MessageCenter's message count, then redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void notifyMessagesChanged()
    {
        MessageCenter.getInstance().updateMessageCount();
        notifyDataSetChanged();
    }

    /**
     * Queues one record for removal. A second call for a record already pending does nothing, so
     * repeated swipes never post two runnables.
     */
    public void pendingRemoval(int position) {
        final MessageCenterRecord message = messages.get(position);
        if (!messagesPendingRemoval.contains(message)) {
            messagesPendingRemoval.add(message);
            // this will redraw row in "undo" state
            notifyItemChanged(position);
            // let's create, store and post a runnable to remove the item
            Runnable pendingRemovalRunnable = new Runnable() {
                @Override
                public void run() {
                    // The index is looked up when the runnable fires, because positions can move
                    // during the delay. A record that is no longer in the list gives -1 and
                    // nothing is removed.
                    int index = messages.indexOf(message);
                    if (index != -1) {
                        remove(index);
                    }
                }
            };
            // Posted first, then stored, so the undo button can cancel it within the 3000 ms.
            handler.postDelayed(pendingRemovalRunnable, PENDING_REMOVAL_TIMEOUT);
            pendingRunnables.put(message, pendingRemovalRunnable);
        }
    }

    /**
     * Current time as "yyyy-MM-dd HH:mm:ss" in UTC, formatted with the device's default locale.
     */
    private String getCurrentTimeInUtc()
    {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(new Date());
    }

    /**
     * Marks every record, the placeholder included, as read with the current UTC time. It then
     * redraws all rows, so they lose the unread bold green styling. The count update runs before
     * the stamping.
     */
    public void refreshAllMessage()
    {
        MessageCenter.getInstance().updateMessageCount();

        for (int nCounter = 0; nCounter < messages.size(); nCounter = nCounter + 1)
        {
            messages.get(nCounter).sUTCRead = getCurrentTimeInUtc();
        }

        notifyDataSetChanged();
        notifyItemRangeChanged(0, messages.size());
    }

    /**
     * Deletes one record. It stamps sUTCDeleted, sends the ID and that stamp through
     * MessageCenterData, removes the record from the list, and then lets itemRemoved notify the
     * view and add the placeholder if needed.
     */
    public void remove(int position) {
        MessageCenterRecord message = messages.get(position);
        if (messages.contains(message)) {
            // Record the deletion time in UTC
            SimpleDateFormat dateFormatCreated = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormatCreated.setTimeZone(TimeZone.getTimeZone("UTC"));
            message.sUTCDeleted = dateFormatCreated.format(new Date());

            MessageCenterData messageData = new MessageCenterData();
            messageData.deleteMessageOnServer(message.sID, message.sUTCDeleted);

            // Removed from the list before itemRemoved runs, so the empty-list check there sees
            // the new size.
            messages.remove(position);
            itemRemoved(position);
        }
    }

    /**
     * Stamps every real record with a UTC deletion time and skips the placeholder. It then empties
     * the list and leaves only a fresh placeholder. The stamps are set on the record objects; no
     * request goes through MessageCenterData here.
     */
    public void removeAllMessages()
    {
        for (MessageCenterRecord oneMessage : messages)
        {
            if (!oneMessage.sID.equals("NoMessages"))
            {
                // Record the deletion time in UTC
                SimpleDateFormat dateFormatCreated = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                dateFormatCreated.setTimeZone(TimeZone.getTimeZone("UTC"));
                oneMessage.sUTCDeleted = dateFormatCreated.format(new Date());
            }
        }

        messages.clear();

        MessageCenterRecord tempMessage = new MessageCenterRecord("NoMessages", AppData.getLanguageText("nomessages"),  "", "null", "0", "0", "null", "null", "null", "null", "null", "null");
        messages.add(tempMessage);

        MessageCenter.getInstance().updateMessageCount();
        notifyMessagesChanged();
    }

    /**
     * Builds a swipe-only callback for left and right (drag is off) and attaches it to the
     * MessageCenter singleton's messageList. A swipe starts pendingRemoval, not an immediate
     * delete.
     */
    public void setUpItemTouchHelper()
    {
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            // The icon, its margin and the red background are created lazily by init on the first
            // onChildDraw, not on every frame.
            Drawable xMark;
            int xMarkMargin;
            boolean initiated;
            private Drawable background;

            private void init()
            {
                background = new ColorDrawable(Color.RED);
                xMark = ContextCompat.getDrawable(SentriSmart.getContext(), R.drawable.ic_message_delete);
                xMark.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                // The icon margin is read from MessageCenter's resources as a pixel dimension and
                // truncated to int.
                xMarkMargin = (int) MessageCenter.getInstance().getResources().getDimension(R.dimen.ic_clear_margin);
                initiated = true;
            }

            // not important, we don't want drag & drop
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            // Returning 0 disables swiping for a row. Only records with sUserDeleteable "1" that
            // are not already pending get the default left/right directions; the "0" placeholder
            // cannot be swiped.
            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
            {
                int nPosition = viewHolder.getAdapterPosition();
                MessageCenterRecord message = messages.get(nPosition);

                if(message.sUserDeleteable.equals("1") && !MessageCenter.getInstance().adapter.isPendingRemoval(nPosition)) {
                    return super.getSwipeDirs(recyclerView, viewHolder);
                }
                else
                {
                    return 0;
                }
            }

            // Checks again that the record is deletable and not yet stamped deleted, then hands it
            // to the singleton adapter's pendingRemoval.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                int swipedPosition = viewHolder.getAdapterPosition();
                MessageCenterRecord message = messages.get(swipedPosition);

                if(message.sUserDeleteable.equals("1") && message.sUTCDeleted.equals("null")) {
                    MessageCenter c = MessageCenter.getInstance();
                    c.adapter.pendingRemoval(swipedPosition);
                }
            }

            // Paints a red background over the whole row and a white delete icon. The icon sits
            // xMarkMargin from the right edge and is centred vertically using intrinsicHeight.
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                View itemView = viewHolder.itemView;

                int itemHeight = itemView.getBottom() - itemView.getTop();

                // NO_POSITION means the holder is no longer bound to a row, and nothing is drawn
                // for it.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                if (!initiated) {
                    init();
                }

                background.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getRight(), itemView.getBottom());
                background.draw(c);

                int intrinsicWidth = xMark.getIntrinsicWidth();
                int intrinsicHeight = xMark.getIntrinsicWidth();
                // For example, with right edge 1080, xMarkMargin 16 and intrinsicWidth 48, the
                // icon spans x 1016 to 1064. With itemHeight 120 and intrinsicHeight 48, its top
                // sits 36 below the row top.
                int xMarkLeft = itemView.getRight() - xMarkMargin - intrinsicWidth;
                int xMarkRight = itemView.getRight() - xMarkMargin;
                int xMarkTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
                int xMarkBottom = xMarkTop + intrinsicHeight;
                xMark.setBounds(xMarkLeft, xMarkTop, xMarkRight, xMarkBottom);

                xMark.draw(c);

                // super applies the swipe offset dX to the row view, which is drawn over the
                // background and uncovers the red area as it slides.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        mItemTouchHelper.attachToRecyclerView(MessageCenter.getInstance().messageList);
    }

    /**
     * Adds an item decoration that fills with red the gap left while rows animate to close over a
     * removed item.
     */
    private void setUpAnimationDecoratorHelper() {
        MessageCenter.getInstance().messageList.addItemDecoration(new RecyclerView.ItemDecoration() {

            // we want to cache this and not allocate anything repeatedly in the onDraw method
            Drawable background;
            boolean initiated;

            private void init() {
                background = new ColorDrawable(Color.RED);
                initiated = true;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

                if (!initiated) {
                    init();
                }

                // only if animation is in progress
                if (parent.getItemAnimator().isRunning()) {
                    // some items might be animating down and some items might be animating up to close the gap left by the removed item
                    // this is not exclusive, both movement can be happening at the same time
                    // to reproduce this leave just enough items so the first one and the last one would be just a little off screen
                    // then remove one from the middle

                    // find first child with translationY > 0
                    // and last one with translationY < 0
                    // we're after a rect that is not covered in recycler-view views at this point in time

                    // left and right are fixed
                    int top = 0;
                    int bottom = 0;
                    int left = 0;
                    int right = parent.getWidth();

                    // Walks the laid-out children in order. It keeps the last one with negative
                    // translationY (drawn above its final spot, moving down) and the first one
                    // with positive translationY (moving up).
                    int childCount = parent.getLayoutManager().getChildCount();
                    View lastViewComingDownComp = null;
                    View firstViewComingUpComp = null;

                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getLayoutManager().getChildAt(i);

                        if (child.getTranslationY() < 0) {
                            // view is coming down
                            lastViewComingDownComp = child;
                        } else if (child.getTranslationY() > 0) {
                            // view is coming up
                            if (firstViewComingUpComp == null) {
                                firstViewComingUpComp = child;
                            }
                        }
                    }

                    // Example: the last view coming down has bottom 300 and translationY -100, so
                    // top is 200. The first view coming up has top 300 and translationY 100, so
                    // bottom is 400. The red band spans y 200 to 400 across the full width.
                    if (lastViewComingDownComp != null && firstViewComingUpComp != null) {
                        // views are coming down AND going up to fill the void
                        top = lastViewComingDownComp.getBottom() + (int) lastViewComingDownComp.getTranslationY();
                        bottom = firstViewComingUpComp.getTop() + (int) firstViewComingUpComp.getTranslationY();
                    } else if (lastViewComingDownComp != null) {
                        // views are going down to fill the void
                        top = lastViewComingDownComp.getBottom() + (int) lastViewComingDownComp.getTranslationY();
                        bottom = lastViewComingDownComp.getBottom();
                    } else if (firstViewComingUpComp != null) {
                        // views are coming up to fill the void
                        top = firstViewComingUpComp.getTop();
                        bottom = firstViewComingUpComp.getTop() + (int) firstViewComingUpComp.getTranslationY();
                    }

                    // When no child is moving, top and bottom both stay 0, so the drawn rectangle
                    // has no height.
                    background.setBounds(left, top, right, bottom);
                    background.draw(c);
                }
                super.onDraw(c, parent, state);
            }
        });
    }
}
