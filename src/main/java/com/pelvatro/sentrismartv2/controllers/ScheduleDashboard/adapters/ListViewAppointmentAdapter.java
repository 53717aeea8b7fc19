/*
 * Shows one day's schedule as rows, where each row is either a single appointment or an itinerary
 * of several showings. `getItemViewType` classifies each position from its record type, and
 * `onBindViewHolder` dispatches on that result to `setupSingleAppointment` or `setupItinerary`.
 * Both methods look up the full record by id in the dashboard's showings response and fill the
 * same shared row layout. Each method sets a status colour on the edge view, writes start and end
 * times and loads an image with Glide. Each also sets a tap handler that pushes a detail
 * controller with horizontal transitions onto the app router.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.adapters;

import com.bumptech.glide.request.RequestOptions;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.adapters.ScheduleDashboardRecord;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryCalendarLoadingV2;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.components.SlidingButtonComponent;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.AppointmentDetails;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.helpers.ScheduleDashboardDateHelper;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.models.AppointmentViewRecord;
import com.pelvatro.sentrismartv2.data.AppData;

import java.text.NumberFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class ListViewAppointmentAdapter extends RecyclerView.Adapter<ListViewAppointmentAdapter.ViewHolder> {

  /**
   * Row order comes straight from this list, which the constructor stores by reference. Only the
   * `id` and record type of each entry are read here.
   */
  private List<AppointmentViewRecord> data;
  /**
   * Supplies the showings response used for lookups, the application context used for colours and
   * the currently selected filter.
   */
  private ScheduleDashboard scheduleDashboard;
  private LocalDate date;


  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    // View type 0 means a single appointment, and every other record type is drawn as an
    // itinerary.
    if (getItemViewType(position) == 0) {
      setupSingleAppointment(holder, position);
    } else {
      setupItinerary(holder, position);
    }
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Both view types inflate the same row layout. `attachToRoot` is false because RecyclerView
    // adds the view to the parent itself.
    View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.list_view_appointment_row, parent, false);

    return new ViewHolder(view);
  }

  public ListViewAppointmentAdapter(LocalDate date,
                                    ScheduleDashboard scheduleDashboard,
                                    List<AppointmentViewRecord> data) {
    this.date = date;
    this.scheduleDashboard = scheduleDashboard;
    this.data = data;
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Returns 0 only for APPOINTMENT records and 1 for everything else.
    if (data.get(position).getRecordType() == AppointmentViewRecord.ScheduleDashboardRecordType.APPOINTMENT) {
      return 0;
    } else {
      return 1;
    }
  }

  /**
   * Fills an itinerary row. The start time comes from the route start, and the end time is the
   * latest appointment end among the route's showings.
   */
  public void setupItinerary(ViewHolder holder, int position) {

    String appointmentRouteID = data.get(position).getId();
    ScheduleDashboardRecord.ItineraryData itineraryData = scheduleDashboard.getShowingsResponse()
      .getItineraryDataByAppointmentRouteId(appointmentRouteID);

    holder.addressLine.setText(itineraryData.getName());

    holder.appointmentTypeText.setText(AppData.getLanguageText("myitinerary"));

    Date startTime = ScheduleDashboardDateHelper.parseUTCDateTime(itineraryData.getUtcRouteStart());

    // Works on a copy, so removing and sorting entries leaves the itinerary's own showings list
    // untouched.
    List<ScheduleDashboardRecord.ShowingData> showings = new ArrayList<>(itineraryData.getShowings());
    // Showings without an appointment are dropped, because every later step calls
    // `getAppointment()` on each entry.
    showings.removeIf(showingData -> showingData.getAppointment() == null);
    // Sorts ascending by parsed end time, so the last entry ends latest. For example, ends at
    // 09:45, 11:00 and 10:30 sort to put 11:00 last.
    showings.sort(Comparator.comparing(showingData -> ScheduleDashboardDateHelper.parseUTCDateTime(showingData.getAppointment().getUtcAppointmentEnd())));

    // If every showing lacked an appointment, the list is empty and the route start is used as the end.
    Date endTime = showings.isEmpty() ? startTime
      : ScheduleDashboardDateHelper.parseUTCDateTime(showings.get(showings.size() - 1).getAppointment().getUtcAppointmentEnd());

    // `bottomTextLine2` carries the start time and `bottomTextLine1` the end time, in the same
    // order as in `setupSingleAppointment`.
    holder.bottomTextLine2.setText(String.format("%s", ScheduleDashboardDateHelper.getTimeFromDate(startTime)));
    holder.bottomTextLine1.setText(String.format("%s", ScheduleDashboardDateHelper.getTimeFromDate(endTime)));

    // The state comparisons ignore case. On an empty list `allMatch` returns true, so a route with
    // no appointments counts as all confirmed.
    boolean allConfirmed = showings.stream().allMatch(showingData -> showingData.getAppointment().getState().equalsIgnoreCase("confirmed"));
    boolean allPending = showings.stream().allMatch(showingData -> showingData.getAppointment().getState().equalsIgnoreCase("pending"));
    boolean allCancelled = showings.stream().allMatch(showingData -> showingData.getAppointment().getState().equalsIgnoreCase("canceled"));

    // Checks run in the order confirmed, pending, canceled. Any mix of states, such as one
    // confirmed and one pending, falls through to black.
    if (allConfirmed) {
      holder.appointmentStatusEdge.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.green_00C177)));
    } else if (allPending) {
      holder.appointmentStatusEdge.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.orange_FF8900)));
    } else if (allCancelled) {
      holder.appointmentStatusEdge.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.red_EB0045)));
    } else {
      holder.appointmentStatusEdge.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.black)));
    }

    // The singular key is used only for exactly one appointment. Zero gives "0" followed by the
    // plural text.
    String text = AppData.getLanguageText(showings.size() == 1 ? "appointment" : "appointments");
    holder.textLine2.setText(String.format("%s %s", showings.size(), text));
    // Itinerary rows always show the same bundled drawable, with the map drawable as placeholder.
    Glide.with(holder.itemView.getContext())
      .load(R.drawable.itinerarylistingexample)
      .placeholder(R.drawable.map)
      .into(holder.listingImage);

    // The click handler captures this row's route id and itinerary data and passes them to
    // `ItineraryCalendarLoadingV2.initialize` along with false and null.
    holder.itemView.setOnClickListener(v -> {

      AppData.getRouter().pushController(RouterTransaction.with(
          new ItineraryCalendarLoadingV2()
            .initialize(appointmentRouteID,
              false,
              itineraryData,
                    null)
        )
        .pushChangeHandler(new HorizontalChangeHandler())
        .popChangeHandler(new HorizontalChangeHandler()));
    });

  }

  /**
   * Fills a single-appointment row from the showing found by this row's appointment id. The row
   * shows the address, price, listing status, MLS number, state colour, role label, times and
   * photo.
   */
  public void setupSingleAppointment(ViewHolder holder, int position) {

    String appointmentId = data.get(position).getId();
    ScheduleDashboardRecord.ShowingData record = scheduleDashboard.getShowingsResponse().getShowingDataByAppointmentId(appointmentId);


    holder.addressLine.setText(record.getListing().getAddress());

    // Formats the price as USD with no fraction digits in the default locale's currency style. In
    // a US locale, "350000.75" becomes "$350,001".
    NumberFormat formatPrice = NumberFormat.getCurrencyInstance();
    formatPrice.setMaximumFractionDigits(0);
    formatPrice.setCurrency(Currency.getInstance("USD"));
    // A null or empty price shows the localized no-price text.
    if (record.getListing().getPrice() == null || record.getListing().getPrice().isEmpty()) {
      holder.textLine2.setText(AppData.getLanguageText("nopriceprovided"));
    } else {

      try {
        // Only the exact strings "0" and "0.00" are treated as no price. Any other text is parsed
        // as a double.
        if (!"0".equals(record.getListing().getPrice()) &&
          !"0.00".equals(record.getListing().getPrice())) {
          holder.textLine2.setText(formatPrice.format(Double.parseDouble(record.getListing().getPrice())));
        } else {
          holder.textLine2.setText(AppData.getLanguageText("nopriceprovided"));
        }
      } catch (NumberFormatException ignore) {
        // A price that does not parse as a number is shown exactly as received.
        holder.textLine2.setText(record.getListing().getPrice());
      }

    }

    // The listing status string is used as a key for the localized text.
    holder.textLine3.setText(AppData.getLanguageText(record.getListing().getListingStatus()));
    holder.textLine4.setText(String.format("MLS# %s", record.getListing().getMlsNumber()));

    // The state is compared case-insensitively: pending is orange, confirmed green and canceled
    // red. Other states set no tint here.
    if (record.getAppointment().getState().equalsIgnoreCase("pending")) {
      holder.appointmentStatusEdge.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.orange_FF8900)));
    } else if (record.getAppointment().getState().equalsIgnoreCase("confirmed")) {
      holder.appointmentStatusEdge.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.green_00C177)));
    } else if (record.getAppointment().getState().equalsIgnoreCase("canceled")) {
      holder.appointmentStatusEdge.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(Objects.requireNonNull(scheduleDashboard.getApplicationContext()), R.color.red_EB0045)));
    }

    // The row is labelled "my showing" only when the filter is not LISTINGS and the showing
    // agent's id matches the current agent id, ignoring case. Every other case is labelled "my
    // listing".
    if (scheduleDashboard.getSelectedFilter() == SlidingButtonComponent.SlidingButton.LISTINGS
      || record.getShowingAgent() == null
      || !record.getShowingAgent().getAgentID().equalsIgnoreCase(AppData.getAgentID())) {
      holder.appointmentTypeText.setText(AppData.getLanguageText("mylisting"));
    } else {
      holder.appointmentTypeText.setText(AppData.getLanguageText("myshowing"));
    }


    // Both times are parsed from UTC strings and then formatted by the date helper for display.
    Date startTime = ScheduleDashboardDateHelper.parseUTCDateTime(record.getAppointment().getUtcAppointmentStart());
    Date endTime = ScheduleDashboardDateHelper.parseUTCDateTime(record.getAppointment().getUtcAppointmentEnd());

    holder.bottomTextLine2.setText(String.format("%s", ScheduleDashboardDateHelper.getTimeFromDate(startTime)));
    holder.bottomTextLine1.setText(String.format("%s", ScheduleDashboardDateHelper.getTimeFromDate(endTime)));

    // The listing photo gets rounded corners with a radius of 10 pixels and uses the map drawable
    // while it loads.
    Glide.with(holder.itemView.getContext())
      .load(record.getListing().getPhotoURL())
      .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
      .placeholder(R.drawable.map)
      .into(holder.listingImage);

    // Tapping the row opens AppointmentDetails for the same showing record that was used to fill
    // the row.
    holder.itemView.setOnClickListener(v -> {

      AppData.getRouter().pushController(RouterTransaction.with(
          new AppointmentDetails(record)
        )
        .pushChangeHandler(new HorizontalChangeHandler())
        .popChangeHandler(new HorizontalChangeHandler()));
    });
  }

  /**
   * Holds the row's views. ButterKnife fills them in the constructor through the generated binding
   * class.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.appointmentStatusEdge)
    TextView appointmentStatusEdge;

    @BindView(R.id.appointmentTypeText)
    TextView appointmentTypeText;

    @BindView(R.id.addressLine)
    TextView addressLine;

    @BindView(R.id.textLine2)
    TextView textLine2;
    @BindView(R.id.textLine3)
    TextView textLine3;
    @BindView(R.id.textLine4)
    TextView textLine4;

    @BindView(R.id.bottomTextLine1)
    TextView bottomTextLine1;

    @BindView(R.id.bottomTextLine2)
    TextView bottomTextLine2;

    @BindView(R.id.listingImage)
    ImageView listingImage;

    public ViewHolder(View view) {
      super(view);
      // Fills every `@BindView` field from `view`, so binding fails right away if the layout lacks
      // one of the ids.
      ButterKnife.bind(this, view);
    }
  }
}
