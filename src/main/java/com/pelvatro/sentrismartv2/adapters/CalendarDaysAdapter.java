package com.pelvatro.sentrismartv2.adapters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Horizontal strip of day squares; exactly one position at a time is drawn as selected, tracked by
 * selectedItem.
 */
public class CalendarDaysAdapter extends RecyclerView.Adapter<CalendarDaysAdapter.ViewHolder>{

    private List<Date> dates;
    public CalendarDaysAdapter.AdapterListener onClickListener;
    private Resources resources;

    /**
     * Adapter position of the highlighted day; it can start outside 0..60, in which case nothing
     * is highlighted until a tap.
     */
    private int selectedItem;


    //    Inner class for creating ViewHolders
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.square)
        RelativeLayout square;

        @BindView(R.id.textViewDay)
        TextView textViewDay;

        @BindView(R.id.textViewMonth)
        TextView textViewMonth;

        public ViewHolder (View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     *   Interface to receive click callbacks from the CalendarDaysAdapter
     */
    public interface AdapterListener  {
        void cardOnClick(View view, int index);
    }

    /**
     *   CalendarDaysAdapter class constructor
     *   Takes care of assigning its listener, the current Resources context, the
     *   selected position and the dates variable.
     *   @param dates The dates to display
     *   @param onClickListener The click listener
     *   @param resources The current Resources item
     *   @param selectedItem The initially selected position
     */
    public CalendarDaysAdapter( List<Date> dates, AdapterListener onClickListener, Resources resources, int selectedItem) {
        this.onClickListener = onClickListener;
        this.resources = resources;
        this.selectedItem = selectedItem;
        this.dates = dates;
    }

    /**
     *   Apply the click events to the rows
     *   @param holder The ViewHolder
     *   @param index The item position
     */
    private void applyClickEvents(ViewHolder holder, final int index) {

        // The selection is updated and every row rebound before the listener runs, so the listener
        // already sees the new highlight.
        holder.square.setOnClickListener(view -> {
            selectedItem = index;
            notifyDataSetChanged();
            onClickListener.cardOnClick(view, index);
        });

    }


    /**
     *   Return the total number of elements of the list
     *   @return int Total number of items
     */
    @Override
    public int getItemCount() { return 61; }

    /**
     *  Build the view holder of the layout.  This sets the view ID and wires up the binder
     *  to the layout.
     *  @param parent View
     *  @param viewType The View Type
     */
    @Override
    public CalendarDaysAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_days_row, parent, false);
        return new CalendarDaysAdapter.ViewHolder(view);
    }

    /**
     * Called when the view is to be displayed.  This
     * method is responsible for assigning the values into the layout
     * @param holder Items values
     * @param position Position of the item
     */
    @Override
    public void onBindViewHolder(CalendarDaysAdapter.ViewHolder holder, int position) {
        //Rendering the row items from the list in the class fields
        Date date = dates.get(position);
        // A fresh Calendar in the default time zone, so the day and month shown follow the device
        // zone, not UTC.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        Integer day = cal.get(Calendar.DAY_OF_MONTH);
        String month = cal.getDisplayName(cal.MONTH, cal.LONG, Locale.getDefault());

        holder.textViewDay.setText(day.toString());
        holder.textViewMonth.setText(month);

        // Both branches set every color and the selected state, because recycled holders keep
        // whatever the last bind left on them.
        if (selectedItem == (position)) {
            holder.textViewDay.setTextColor(resources.getColor(R.color.white, null));
            holder.textViewMonth.setTextColor(resources.getColor(R.color.white, null));
            holder.square.setBackgroundColor(resources.getColor(R.color.blueButton, null));
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
            holder.textViewDay.setTextColor(resources.getColor(R.color.black, null));
            holder.textViewMonth.setTextColor(resources.getColor(R.color.black, null));
            holder.square.setBackgroundColor(resources.getColor(R.color.inbetween, null));

            // Position 30, the middle of the 61 slots, gets gray text when it is not the selected
            // one.
            if (position == 30) {
                holder.textViewDay.setTextColor(resources.getColor(R.color.gray, null));
                holder.textViewMonth.setTextColor(resources.getColor(R.color.gray, null));
            }
        }


        // Listeners are rebound on each bind so the captured index matches the position this
        // holder now shows.
        applyClickEvents(holder, position);

    }
}
