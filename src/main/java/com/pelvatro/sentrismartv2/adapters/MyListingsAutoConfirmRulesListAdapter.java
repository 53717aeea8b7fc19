/*
 * Shows auto-confirm showing rules as rows. Each row gets a text built from the rule's repeat days
 * and hours, a formatted date range, and a remove icon that reports back to the listener.
 * onBindViewHolder reads the record at each position from filteredRules, converts the times by
 * hand, formats the dates through SimpleDateFormat, and then wires the click. Both list fields
 * hold the one list given to the constructor, so clearing here empties the caller's list as well.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyListingsAutoConfirmRulesListAdapter extends RecyclerView.Adapter<MyListingsAutoConfirmRulesListAdapter.ViewHolder>
{
    //region <<< Member Variable(s) >>>

    public List<MyListingsAutoConfirmRulesListRecord> filteredRules;
    /**
     * Refers to the same list object as filteredRules; see the constructor.
     */
    public List<MyListingsAutoConfirmRulesListRecord> rules;
    private Context context;
    private AdapterListener onClickListener;

    SimpleDateFormat incomingTimeFormat = new SimpleDateFormat("hh:mm", Locale.getDefault());
    /**
     * Parses stored dates written as numeric year, month and day. Text that doesn't match makes
     * parse throw; the error is logged and the date part is left empty.
     */
    SimpleDateFormat incomingDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    SimpleDateFormat outgoingTimeFormat = new SimpleDateFormat("hh:mm", Locale.getDefault());
    /**
     * Writes dates with the full month name, a two-digit day and a four-digit year, using the
     * device's default locale.
     */
    SimpleDateFormat outgoingDateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());

    //endregion

    //region <<< Interface(es) >>>

    public interface AdapterListener
    {
        /**
         * Receives the remove icon view, the position captured when the row was bound, and the
         * filtered list itself rather than a copy.
         */
        void onRemove(View v, int position, List<MyListingsAutoConfirmRulesListRecord> rules);
    }

    //endregion

    //region <<< Inner Class: ViewHolder >>>

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.container)
        RelativeLayout container;

        @BindView(R.id.ruleText)
        TextView ruleText;

        @BindView(R.id.dateText)
        TextView dateText;

        @BindView(R.id.remove)
        ImageView remove;

        /**
         * Public, unlike the other bound views, so code outside this class can reach it.
         */
        @BindView(R.id.foreground)
        public RelativeLayout foreground;

        public ViewHolder(View v)
        {
            super(v);

            ButterKnife.bind(this, v);
        }
    }

    //endregion

    //region <<< Adapter Overriden Method(s) >>>

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        // Inflates with attachToRoot false so that RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_rule_list, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position)
    {
        MyListingsAutoConfirmRulesListRecord record = filteredRules.get(position);

        String timeRange = "";
        String dateRange = "";
        String rule = "";

        // All-day rules skip parsing the stored times and show a fixed whole-day range.
        if (record.isAllDayRule())
        {
            timeRange = "12:00 am - 11:59pm";
        }
        else
        {
            // Converts stored 24-hour times to 12-hour form by hand. The hour is the text before
            // the first colon, with one leading zero dropped. The period is pm from 12 upward;
            // hour 0 becomes 12, and hours above 12 lose 12. For example, 14:30 gives 2:30 pm,
            // 09:05 gives 9:05 am and 00:15 gives 12:15 am. Only the field after the first colon
            // is kept as minutes, so any seconds are dropped.
            try
            {
                String convertedStartTime = record.getStartTime().split(":")[0];
                String startTimeFirstCharacter = String.valueOf(record.getStartTime().charAt(0));

                if (startTimeFirstCharacter.equals("0"))
                {
                    convertedStartTime = convertedStartTime.substring(1);
                }

                String convertedEndTime = record.getEndTime().split(":")[0];
                String endTimeFirstCharacter = String.valueOf(record.getEndTime().charAt(0));

                if (endTimeFirstCharacter.equals("0"))
                {
                    convertedEndTime = convertedEndTime.substring(1);
                }

                int convertedStartTimeInt = Integer.parseInt(convertedStartTime);
                int convertedEndTimeInt = Integer.parseInt(convertedEndTime);

                // The period is picked before the hour is reduced, so it reflects the 24-hour
                // value; 12 stays 12 and gets pm.
                String convertedStartTimePeriod = convertedStartTimeInt >= 12 ? " pm" : " am";
                String convertedEndTimePeriod = convertedEndTimeInt >= 12 ? " pm" : " am";

                String startTimeSuffix = record.getStartTime().split(":")[1];
                String endTimeSuffix = record.getEndTime().split(":")[1];

                if (convertedStartTime.equals("0"))
                {
                    convertedStartTimeInt = 12;
                }
                else if (convertedStartTimeInt > 12)
                {
                    convertedStartTimeInt -= 12;
                }

                if (convertedEndTime.equals("0"))
                {
                    convertedEndTimeInt = 12;
                }
                else if (convertedEndTimeInt > 12)
                {
                    convertedEndTimeInt -= 12;
                }

                convertedStartTime = convertedStartTimeInt + ":" + startTimeSuffix + convertedStartTimePeriod;
                convertedEndTime = convertedEndTimeInt + ":" + endTimeSuffix + convertedEndTimePeriod;

                timeRange = convertedStartTime + " - " + convertedEndTime;
            }
            catch (Exception error)
            {
                // Any failure here, such as a null time, a time without a colon or a non-numeric
                // hour, is logged and leaves timeRange empty, so the row shows no hours.
                LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), false);
            }
        }

        // Repeating rules show a day list and a start-to-end date range; other rules show only the
        // start date.
        if (record.isRepeatingRule())
        {
            String day = "";

            day += AppData.getLanguageText("every") + " ";

            if (record.isMonday())
            {
                // Days are appended from Monday to Sunday, each followed by a comma and a space.
                day += AppData.getLanguageText("mondayshort") + ", ";
            }
            if (record.isTuesday())
            {
                day += AppData.getLanguageText("tuesdayshort") + ", ";
            }
            if (record.isWednesday())
            {
                day += AppData.getLanguageText("wednesdayshort") + ", ";
            }
            if (record.isThursday())
            {
                day += AppData.getLanguageText("thursdayshort") + ", ";
            }
            if (record.isFriday())
            {
                day += AppData.getLanguageText("fridayshort") + ", ";
            }
            if (record.isSaturday())
            {
                day += AppData.getLanguageText("saturdayshort") + ", ";
            }
            if (record.isSunday())
            {
                day += AppData.getLanguageText("sundayshort") + ", ";
            }

            // Trimming drops the final space, so the last character is the comma left by the last
            // day, which the next step removes. For example, Monday and Friday give the every text
            // followed by the two short names separated by a comma.
            day = day.trim();

            if (day.charAt(day.length() - 1) == ',')
            {
                day = day.substring(0, day.length() - 1);
            }

            // The result ends with a space because it is joined directly to timeRange when the
            // text is set.
            day = day + " " + AppData.getLanguageText("from") + " ";

            rule = day;

            try
            {
                // Both dates must parse; if either fails, the exception is logged and dateRange
                // stays empty.
                Date startDate = incomingDateFormat.parse(record.getStartDate());
                Date endDate = incomingDateFormat.parse(record.getEndDate());

                dateRange = outgoingDateFormat.format(startDate) + " - " + outgoingDateFormat.format(endDate);
            }
            catch (ParseException error)
            {
                LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), false);
            }
        }
        else
        {
            try
            {
                // A non-repeating rule shows only its start date; its end date is never read.
                Date startDate = incomingDateFormat.parse(record.getStartDate());

                dateRange += outgoingDateFormat.format(startDate);
            }
            catch (ParseException error)
            {
                LogHelper.logExceptionEventAnalytics(error, this.getClass().getSimpleName(), false);
            }
        }

        // rule is empty for non-repeating rules, so those rows show only the time range.
        viewHolder.ruleText.setText(rule + timeRange);
        viewHolder.dateText.setText(dateRange);

        // Listeners are set again on every bind because holders are reused for other positions.
        applyClickEvents(viewHolder, position);
    }

    @Override
    public int getItemCount()
    {
        // The count comes from filteredRules, the same list that onBindViewHolder indexes.
        return filteredRules.size();
    }

    //endregion

    //region <<< Public Method(s) >>>

    public MyListingsAutoConfirmRulesListAdapter(List<MyListingsAutoConfirmRulesListRecord> rules, Context context, AdapterListener onClickListener)
    {
        // filteredRules and rules get the same reference; no copy is made.
        this.filteredRules = rules;
        this.rules = this.filteredRules;
        this.context = context;
        this.onClickListener = onClickListener;
    }

    public MyListingsAutoConfirmRulesListRecord getRule(int position)
    {
        // Indexes filteredRules, so the position matches the adapter's own positions.
        return this.filteredRules.get(position);
    }

    public void clear()
    {
        // This empties the list passed to the constructor; notifyDataSetChanged then redraws the
        // list with zero items.
        this.filteredRules.clear();
        this.notifyDataSetChanged();
    }

    //endregion

    //region <<< Privat Method(s) >>>

    private void applyClickEvents(ViewHolder viewHolder, final int position)
    {
        viewHolder.remove.setOnClickListener(v ->
        {
            // position is the value captured at bind time, not one read again when the click
            // happens.
            onClickListener.onRemove(v, position, filteredRules);
        });
    }

    //endregion
}
