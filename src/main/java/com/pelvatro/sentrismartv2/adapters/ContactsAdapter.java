package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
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
import com.pelvatro.sentrismartv2.controllers.AgentSafety.AgentSafety;
import com.pelvatro.sentrismartv2.controllers.AgentSafety.AgentSafetyDisable;
import com.pelvatro.sentrismartv2.data.AppData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class is responsible for surfacing the list of Contacts for Agent Safety Disable
 * events and Agent Safety events.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder>
{
    /**
     * Row holder. The undo button text is set once, when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView contactName;
        TextView contactEmail;
        TextView contactPhone;
        ImageView deleteImage;
        Button undoButton;

        public ViewHolder (View itemView)
        {
            super(itemView);
            itemView.setOnClickListener(this);

            contactName = (TextView)itemView.findViewById(R.id.rowContactName);
            contactEmail = (TextView)itemView.findViewById(R.id.rowContactEmail);
            contactPhone = (TextView)itemView.findViewById(R.id.rowContactPhone);
            deleteImage = (ImageView)itemView.findViewById(R.id.rowDeleteImage);

            undoButton = (Button) itemView.findViewById(R.id.rowUndoButton);
            undoButton.setText(AppData.getLanguageText("undo"));
        }

        @Override
        public void onClick(View v)
        {

        }
    }

    // Init vars
    private static Context context;
    /**
     * These fields are static, so every adapter shares them. The most recently built instance
     * decides which screen's contacts, pending list and mode are used everywhere.
     */
    private static String sCallingClass;
    /**
     * Set only in the constructor. It is true only when callingClass equals the simple name of
     * AgentSafety.
     */
    private static boolean bIsAgentSafety;            // If toggled to false (DEFAULT), that means it is AgentSafetyDisable class.

    // Used by AgentSafety & AgentSafetyDisable
    private static Integer selectedItem = -1;
    private static ArrayList<AgentSafetyRecord> contacts;
    private static ArrayList<AgentSafetyRecord> contactsPendingRemoval;
    private Handler handler = new Handler();
    /**
     * Delay in milliseconds before a contact marked for removal is really removed. Undo must
     * happen within this window.
     */
    private static final int PENDING_REMOVAL_TIMEOUT = 3000;  // 3 seconds when delayed delete appears
    /**
     * Tracks the delayed runnable for each contact so undo can cancel it. The keys depend on the
     * record's equals and hashCode.
     */
    HashMap<AgentSafetyRecord, Runnable> pendingRunnables = new HashMap<>();  // map of items to pendingRemoval runnables

    /**
     * callingClass must not be null, because equals is called on it.
     */
    public ContactsAdapter(ArrayList<AgentSafetyRecord> objects, Context c, String callingClass)
    {
        // Set the list of contacts
        contacts = objects;

        // Init the list of contactPendingRemoval
        contactsPendingRemoval = new ArrayList<AgentSafetyRecord>();

        // Set the context from the class that this adapter is being used on
        context = c;
        sCallingClass = callingClass;

        // NOTE: There are two classes that is currently using this adapter. One is AgentSafety class and the other is AgentSafetyDisable class.  So when either class is
        // calling this list, will need to know which class is calling.
        if (sCallingClass.equals(AgentSafety.class.getSimpleName()))
        {
            bIsAgentSafety = true;    // true, it is the AgentSafety; false (DEFAULT) it is AgentSafetyDisable.
        }
        else
        {
            bIsAgentSafety = false;
        }
    }

    // Establish a way to call the Handler if necessary
    static Handler getHandler (ContactsAdapter adapter)
    {
        return adapter.handler;
    }

    // Checks which class is calling.
    static boolean isAgentSafety()
    {
        return bIsAgentSafety;
    }


    @Override
    public ContactsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType)
    {
        // The static context is overwritten with the RecyclerView's context each time a holder is
        // created.
        context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout accordingly to the view
        View contactsView = inflater.inflate(R.layout.sync_contact_row, viewGroup, false);

        // Return a View Holder
        return new ViewHolder(contactsView);

    }// onCreateViewHolder()

    @Override
    public void onBindViewHolder(final ContactsAdapter.ViewHolder viewHolder, final int position)
    {
        // The delete click listener below reads the holder's current adapter position, because
        // rows may shift after binding.
        final AgentSafetyRecord contact = contacts.get(position);

        if (contact != null)
        {
            // The contact is pending removal? If so then button for undo is available
            if (contactsPendingRemoval.contains(contact))
            {
                viewHolder.itemView.setBackgroundColor(Color.RED);

                viewHolder.contactName.setVisibility(View.GONE);
                viewHolder.contactEmail.setVisibility(View.GONE);
                viewHolder.contactPhone.setVisibility(View.GONE);
                viewHolder.deleteImage.setVisibility(View.GONE);

                // Undo button is now visible
                viewHolder.undoButton.setVisibility(View.VISIBLE);
                viewHolder.undoButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // User wants to undo the removal, let's cancel the pending task
                        Runnable pendingRemovalRunnable = pendingRunnables.get(contact);
                        // The entry is removed before the callback is cancelled, so a second undo
                        // click finds nothing and does nothing more.
                        pendingRunnables.remove(contact);
                        if (pendingRemovalRunnable != null)
                        {
                            getHandler((ContactsAdapter.this)).removeCallbacks(pendingRemovalRunnable);
                        }
                        getContactsPendingRemoval().remove(contact);

                        // This will rebind the row since the contact was previously removed from the pendingRemoval list
                        notifyItemChanged(contacts.indexOf(contact));
                    }
                });

            }// end of if is pending Removal
            else
            {
                // Every view is reset to its normal state because this holder may have been
                // recycled from a pending-removal row.
                viewHolder.itemView.setBackgroundColor(Color.WHITE);

                viewHolder.contactName.setVisibility(View.VISIBLE);
                viewHolder.contactEmail.setVisibility(View.VISIBLE);
                viewHolder.contactPhone.setVisibility(View.VISIBLE);
                viewHolder.deleteImage.setVisibility(View.VISIBLE);

                // Hide the Undo button
                viewHolder.undoButton.setVisibility(View.GONE);
                // The listener is cleared so a recycled undo button cannot undo a different
                // contact.
                viewHolder.undoButton.setOnClickListener(null);

                // Set the user info
                viewHolder.contactName.setText(contact.sName);
                viewHolder.contactEmail.setText(contact.sEmail);
                viewHolder.contactPhone.setText(contact.sPhoneNumber);

                // Start pendingRemoval
                viewHolder.deleteImage.setOnClickListener(
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Clicking the delete image marks the contact for removal
                                int currentPosition = viewHolder.getAdapterPosition();
                                if (currentPosition == RecyclerView.NO_POSITION)
                                {
                                    return;
                                }
                                if (isAgentSafety())
                                {
                                    // This routes to whichever screen instance is current, not
                                    // necessarily this adapter.
                                    AgentSafety.getInstance().adapter.pendingRemoval(currentPosition);
                                }
                                else
                                {
                                    AgentSafetyDisable.getInstance().adapter.pendingRemoval(currentPosition);
                                }
                            }
                        }
                );


            }// end of else contact is not pending removal
        }// end of if contact is NOT null


    }// onBindViewHolder

    @Override
    public int getItemCount()
    {
        return contacts.size();
    }

    // Custom methods that are needed
    public boolean isPendingRemoval(int position)
    {
        AgentSafetyRecord contact = contacts.get(position);
        return contactsPendingRemoval.contains(contact);
    }

    static ArrayList getContacts()
    {
        return contacts;
    }

    static ArrayList getContactsPendingRemoval()
    {
        return contactsPendingRemoval;
    }

    public void itemRemoved(int position)
    {
        notifyItemRemoved(position);
    } //end of itemRemoved

    /**
     * Marks a contact for delayed removal. Repeated calls for a contact that is already pending
     * are ignored, so only one runnable is posted per contact.
     */
    public void pendingRemoval(int position)
    {
        final AgentSafetyRecord contact = contacts.get(position);
        if (!contactsPendingRemoval.contains(contact))
        {
            contactsPendingRemoval.add(contact);

            // This will still display the item, showing options
            notifyItemChanged(position);

            // create, store and post a runnable to remove later
            Runnable pendingRemovalRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    // The index is looked up again when the runnable fires, because earlier
                    // removals may have shifted positions. For example, with a removal at 0 and
                    // then one at 2, the second contact is at index 1 when its runnable fires.
                    int index = contacts.indexOf(contact);
                    if (index != -1)
                    {
                        remove(index);
                    }
                }
            };

            // The runnable is posted before it is stored in the map. Both happen on the same
            // thread, so undo cannot run between them.
            handler.postDelayed(pendingRemovalRunnable, PENDING_REMOVAL_TIMEOUT);
            pendingRunnables.put(contact, pendingRemovalRunnable);
        }
    }

    /*
     * Delete the contact
     * @param position - to be deleted from the list
     */
    public void remove(int position)
    {

        AgentSafetyRecord contact = contacts.get(position);

        if (contacts.contains(contact))
        {
            // The list entry is removed first, then the view is notified, then the owning screen
            // removes the contact by its sID.
            contacts.remove(position);
            itemRemoved(position);

            // Remove it using the respective class
            if (isAgentSafety())
            {
                AgentSafety.getInstance().removeContact(contact.sID);
            }
            else
            {
                AgentSafetyDisable.getInstance().removeContact(contact.sID);
            }
        }
    }

    /**
     * This method is related to setting the ItemTouchHelper package for Android and how the TouchHelper animates within
     * the view.
     */
    public void setUpItemTouchHelper()
    {
        // Swipe left or right to remove a contact
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT)
        {
            Drawable background;
            Drawable xMark;
            int xMarkMargin;
            boolean initiated;

            // Done lazily on the first draw, so the drawables are created only once per callback.
            private void init()
            {
                // Say where the background will appear if you pull an item
                background = new ColorDrawable(Color.RED);

                // Define an X drawable
                if (isAgentSafety())
                {
                    xMark = ContextCompat.getDrawable(SentriSmart.getContext(), R.drawable.xmark_trans);
                    xMarkMargin = (int) AgentSafety.getInstance().getResources().getDimension(R.dimen.ic_clear_margin);
                }
                else
                {
                    xMark = ContextCompat.getDrawable(SentriSmart.getContext(), R.drawable.xmark_trans);
                    xMarkMargin = (int) AgentSafetyDisable.getInstance().getResources().getDimension(R.dimen.ic_clear_margin);
                }
                xMark.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

                initiated = true;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
            {
                int position = viewHolder.getAdapterPosition();

                if (isAgentSafety())
                {
                    if (AgentSafety.getInstance().adapter.isPendingRemoval(position))
                    {
                        // A row that is already pending removal cannot be swiped again.
                        return 0; // No swipeable
                    }
                }
                else if (AgentSafetyDisable.getInstance().adapter.isPendingRemoval(position))
                {
                    return 0; // No swipeable
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
            {
                View itemView = viewHolder.itemView;

                // Skip views that no longer have an adapter position
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION)
                {
                    return;
                }

                if (!initiated)
                {
                    init();
                }

                // Draw the red delete background
                background.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getRight(), itemView.getBottom());
                background.draw(c);

                // Calculate the item height and the x mark size
                int itemHeight = itemView.getBottom() - itemView.getTop();
                int intrinsicWidth = xMark.getIntrinsicWidth();
                // The intrinsic width is used for the height too, which assumes the mark is
                // square.
                int intrinsicHeight = xMark.getIntrinsicWidth();

                // Calculate the x mark bounds
                int xMarkLeft = itemView.getRight() - xMarkMargin - intrinsicWidth;
                int xMarkRight = itemView.getRight() - xMarkMargin;
                int xMarkTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
                int xMarkBottom = xMarkTop + intrinsicHeight;
                xMark.setBounds(xMarkLeft, xMarkTop, xMarkRight, xMarkBottom);

                // Draw the x mark
                xMark.draw(c);

                // The background is drawn before the super call so the row, as it moves, is drawn
                // on top of it.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            }// onChildDraw()

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
            {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir)
            {
                // This may be NO_POSITION if the adapter has changed during the swipe.
                int swipedPosition = viewHolder.getAdapterPosition();
                if (swipedPosition == RecyclerView.NO_POSITION)
                {
                    return;
                }

                if (isAgentSafety())
                {
                    AgentSafety.getInstance().adapter.pendingRemoval(swipedPosition);
                }
                else
                {
                    AgentSafetyDisable.getInstance().adapter.pendingRemoval(swipedPosition);
                }

            }// onSwiped()
        };

        // Build the touch helper from the callback
        ItemTouchHelper touchHelper = new ItemTouchHelper(simpleItemTouchCallback);

        // Attach to the contact list
        if (bIsAgentSafety)
        {
            touchHelper.attachToRecyclerView(AgentSafety.getInstance().contactList);
        }
        else
        {
            touchHelper.attachToRecyclerView(AgentSafetyDisable.getInstance().contactList);
        }
    } // setUpItemTouchHelper()

    /**
     * This method is still related to the ItemTouchHelper and it sets the snap animation for any row that being scrolled from
     * touch.  In this case, it will be for the contact list in menu selection Agent Safety and Agent Safety Disable.
     */
    private void setUpAnimationDecoratorHelper()
    {
        RecyclerView recyclerContactList = null;

        if (bIsAgentSafety)
        {
            recyclerContactList = AgentSafety.getInstance().contactList;
        }
        else
        {
            recyclerContactList = AgentSafetyDisable.getInstance().contactList;
        }
        // Have the red background fill the gap while the rows animate.
        recyclerContactList.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            Drawable background;
            boolean initiated;

            private void init()
            {
                background = new ColorDrawable(Color.RED);
                initiated = true;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
            {
                if (!initiated)
                {
                    init();
                }

                // Only draw while the item animator is running
                if (parent.getItemAnimator().isRunning())
                {
                    // Some items might be animating down and some items might be animating up to close the gap left by the removed items
                    // (this is not exclusive, both movement can be happening at the same time).
                    View lastViewComingDown = null;
                    View firstViewComingUp = null;

                    // First, find first and last views
                    int left = 0, right = parent.getWidth(), top = 0, bottom = 0;
                    int childCount = parent.getLayoutManager().getChildCount();

                    for (int i = 0; i < childCount; i++)
                    {
                        View child = parent.getLayoutManager().getChildAt(i);

                        // Negative translationY means the view is moving down from above into its
                        // final slot. The last such view bounds the gap from the top.
                        if (child.getTranslationY() < 0)
                        {
                            lastViewComingDown = child;
                        }
                        else if (child.getTranslationY() > 0)
                        {
                            if (firstViewComingUp == null)
                            {
                                firstViewComingUp = child;
                            }
                        }
                    }// end of for to parse the RecyclerView

                    // Then based on this information, determine top and bottom margins for the red background item
                    if (lastViewComingDown != null && firstViewComingUp != null)
                    {
                        // views are coming down AND going up to fill the void
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    }
                    else if (lastViewComingDown != null)
                    {
                        // views are going down to fill the void
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = lastViewComingDown.getBottom();
                    }
                    else if (firstViewComingUp != null)
                    {
                        // views are coming up to fill the void
                        top = firstViewComingUp.getTop();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    }

                    // Set in the bound according the the view item
                    background.setBounds(left, top, right, bottom);
                    background.draw(c);
                }// if the item animator is running

                super.onDraw(c, parent, state);
            }// end of onDraw

        }); //recyclerView.addItemDecoration

    }// end of setUpAnimationDecoratorHelper()

}// end of class
