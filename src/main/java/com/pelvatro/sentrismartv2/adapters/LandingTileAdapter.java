/*
 * Fills a list or grid of landing tiles from LandingTileModel items through ArrayAdapter. Each
 * view gets the tile name, its image resource, an optional toggle icon and an optional number
 * badge. The 0 passed to super as the resource goes unused, because getView inflates
 * landing_tile_view itself.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatro.sentrismartv2.R;

import java.util.ArrayList;

public class LandingTileAdapter extends ArrayAdapter<LandingTileModel> {

    public LandingTileAdapter(@NonNull Context context, ArrayList<LandingTileModel> images){
        super(context, 0, images);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View listItemView = convertView;

        // Reuses convertView when the list hands one over. Otherwise it inflates a new view
        // without attaching it, since the list attaches the returned view.
        if (listItemView == null){
            listItemView = LayoutInflater.from(getContext()).inflate(R.layout.landing_tile_view, parent,
                    false);
        }

        LandingTileModel landingTileModel = getItem(position);

        TextView titleView = listItemView.findViewById(R.id.tile_text);
        TextView notificationBadgeView = listItemView.findViewById(R.id.notification_badge);
        ImageView imageView = listItemView.findViewById(R.id.tile_image);
        ImageView toggleView = listItemView.findViewById(R.id.tile_toggle);

        titleView.setText(landingTileModel.getName());
        imageView.setImageResource(landingTileModel.getImageId());

        // Visibility is set in both branches because a reused view keeps the toggle state of the
        // tile it showed last.
        if (landingTileModel.getShowToggle()) {
            toggleView.setVisibility(View.VISIBLE);
        }else{
            toggleView.setVisibility(View.GONE);
        }

        // The badge shows only when showBadge is true and the count is above zero. With showBadge
        // true and count 0 it stays hidden, and a count of 5 shows the text "5".
        if (landingTileModel.getBadgeNumber() > 0 && landingTileModel.getShowBadge()){
            notificationBadgeView.setVisibility(View.VISIBLE);
            notificationBadgeView.setText(String.valueOf(landingTileModel.getBadgeNumber()));
        } else{
            notificationBadgeView.setVisibility(View.GONE);
        }

        return listItemView;
    }
}
