/*
 * Shows third-party records in a RecyclerView and keeps one selected row in static state that
 * every adapter instance shares. onCreateViewHolder inflates a row, and its holder adds the row
 * view to a static list while it is attached. bind fills in the name, a cached or bundled logo,
 * and the selected or unselected colours. A click, allowed only when third-party integration is
 * on, clears every attached row, stores the new position and passes the row's name to the
 * listener. setThirdParties must be called before the list is laid out, because getItemCount reads
 * the list directly.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;

import java.util.ArrayList;

public class ThirdPartyAdapter extends RecyclerView.Adapter<ThirdPartyAdapter.ThirdPartyViewHolder>{
    /**
     * Set only by setThirdParties, which stores the caller's list itself; null until then.
     */
    private ArrayList<ThirdPartyRecord> aThirdParties;
    /**
     * Static, so all adapters share one selection. It is 0 at class load, which selects the first
     * row, and -1 after clearSelectedItem, which matches no row.
     */
    private static Integer selectedItem = 0;
    // Every row view currently attached, so the selection highlight can be cleared across all of them
    private static ArrayList<View> convertViewList = new ArrayList<View>();
    /**
     * These colours are read once, when the class loads, so SentriSmart.getContext() must already
     * return a context at that moment.
     */
    private static final int black = SentriSmart.getContext().getResources().getColor(R.color.BLACK);
    private static final int white = SentriSmart.getContext().getResources().getColor(R.color.WHITE);
    private static final int blue = SentriSmart.getContext().getResources().getColor(R.color.BLUE);
    private static final int lightGrey = SentriSmart.getContext().getResources().getColor(R.color.LIGHT_GREY);
    private Context mContext;
    private final ListItemClickListener mOnClickListener;


    @Override
    public void onBindViewHolder(@NonNull ThirdPartyViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public ThirdPartyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int layoutIdForListItem = R.layout.third_party_view_list_item;
        LayoutInflater inflater = LayoutInflater.from(context);
        boolean shouldAttachToParentImmediately = false;
        View view = inflater.inflate(layoutIdForListItem, parent, shouldAttachToParentImmediately);
        ThirdPartyViewHolder viewHolder = new ThirdPartyViewHolder(view);
        return viewHolder;
    }

    class ThirdPartyViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{
        TextView name;
        ImageView image;
        View view;

        public ThirdPartyViewHolder(View view) {
            super(view);

            name = (TextView) view.findViewById(R.id.name);
            image = (ImageView) view.findViewById(R.id.logo);
            view.setOnClickListener(this);
            // Every attached row is registered in the static list, so clearSelectedItem can reset
            // rows that are not being rebound.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    getConvertViewList().add(v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    getConvertViewList().remove(v);
                }
            });
            // Kept so bind can colour the whole row and not just the text.
            this.view = view;
            }
        void bind(int listIndex){
            // The cast is needed because getThirdParties returns a raw ArrayList; listIndex must
            // lie within that list.
            ThirdPartyRecord thirdPartyRecord = (ThirdPartyRecord) getThirdParties().get(listIndex);
            name.setText(thirdPartyRecord.sName);
            // An empty logo key skips the cached bitmap. If the cache has no bitmap yet, the image
            // view is left empty.
            image.setImageDrawable(null);
            if(thirdPartyRecord.sLogo.equals("") == false){
                if(AppData.getThirdPartyLogo(thirdPartyRecord.sLogo) != null)  {
                    image.setImageBitmap(AppData.getThirdPartyLogo(thirdPartyRecord.sLogo));
                }
            }
            // A bundled drawable named after the third party replaces the downloaded logo
            Resources res = getContext().getResources();
            // getIdentifier returns 0 when no drawable matches; for example, a name of Example
            // looks for a drawable called example.
            int drawableId = res.getIdentifier(thirdPartyRecord.sName.toLowerCase(),
                    "drawable", getContext().getPackageName());
            if(drawableId != 0) {
                Drawable drawable = res.getDrawable(drawableId);
                image.setImageDrawable(drawable);
            }
            // Both branches set every colour and state, so a recycled view never keeps the
            // previous row's highlight.
            if(listIndex == getSelectedIndex()){
                view.setSelected(true);
                view.setPressed(true);
                view.setBackgroundColor(getBlueColor());
                name.setTextColor(getWhiteColor());

            } else {

                view.setSelected(false);
                view.setPressed(false);
                view.setBackgroundColor(getLightGreyColor());
                name.setTextColor(getBlackColor());
            }


        }
        /**
         * A click does nothing unless AppData reports that third-party integration is enabled.
         */
        @Override
        public void onClick(View v){

            if(AppData.getThirdPartyIntegration()){
                // Clearing first resets every attached row and the index, so only the clicked row
                // ends up highlighted.
                clearSelectedItem();
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while a layout is
                // pending; in that case no row counts as selected on the next bind.
                setSelectedItem(getAdapterPosition());
                // The clicked view is recoloured at once instead of waiting for a rebind.
                v.setBackgroundColor(SentriSmart.getContext().getResources().getColor(R.color.BLUE));
                name.setTextColor(getWhiteColor());
                // The listener gets the row's displayed name, not its position or its record.
                getOnClickListener().onListItemClick(name.getText().toString());

            }

        }
    }
    /**
     * Implemented by the host to receive the name of the third party that was clicked.
     */
    public interface ListItemClickListener{
        void onListItemClick(String info);

    }


    public ThirdPartyAdapter(Context context, ListItemClickListener listener){
        mContext = context;
        mOnClickListener = listener;


    }
    private ArrayList getThirdParties(){
        return aThirdParties;
    }
    private Context getContext(){
        return mContext;
    }
    /**
     * Resets every view in the static list, including rows of other adapters, and sets the index
     * to -1 so later binds draw all rows as unselected.
     */
    public static void clearSelectedItem(){
        if (convertViewList != null){
            for (int i = 0; i < convertViewList.size(); i++) {
                (convertViewList.get(i)).setBackgroundColor(SentriSmart.getContext().getResources().getColor(R.color.LIGHT_GREY));
                TextView name = (TextView)(convertViewList.get(i)).findViewById(R.id.name);
                name.setTextColor(getBlackColor());
            }

        }
        selectedItem = -1;

    }
    private ListItemClickListener getOnClickListener(){
        return mOnClickListener;
    }
    private static int getBlackColor(){
        return  black;
    }
    private static int getBlueColor(){
        return  blue;
    }
    private static ArrayList getConvertViewList(){
        return convertViewList;
    }
    public static Integer getSelectedItem(){
        return selectedItem;
    }
    private static int getLightGreyColor(){
        return  lightGrey;
    }
    private static Integer getSelectedIndex(){
        return  selectedItem;
    }
    private static int getWhiteColor(){
        return  white;
    }

    /**
     * Only stores the index; rows change colour on their next bind, not immediately.
     */
    public static void setSelectedItem(Integer index){
        selectedItem = index ;
    }


    @Override
    public int getItemCount() {
        return aThirdParties.size();
    }

    /**
     * Replaces only the list reference and calls no notify method, so rows already shown are not
     * redrawn by this call.
     */
    public void setThirdParties(ArrayList<ThirdPartyRecord> thirdParties){

        aThirdParties = thirdParties;
    }
}
