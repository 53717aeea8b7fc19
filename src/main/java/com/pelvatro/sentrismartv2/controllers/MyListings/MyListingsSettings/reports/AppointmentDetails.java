/*
 * Shows one appointment of a listing: a header with the listing's address, photo, localized
 * appointment type and date, and below it the appointment's activity grouped under per-day
 * headings. initialize must run before the view is created, because it supplies the settings, the
 * appointment and the lists that the screen fills. onCreateView binds the views, injects
 * apiService, fills the header and starts the first request. deliverResponse refills rawDetails,
 * rebuilds detailsWithHeaders and refreshes the adapter, and swipe-to-refresh runs the same
 * request again.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.reports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentDetailAdapter;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.DateHelper;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.reports.Appointment;
import com.pelvatro.sentrismartv2.skssgateway.models.reports.AppointmentDetail;
import com.pelvatro.sentrismartv2.tasks.AppointmentDetailsCall;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

public class AppointmentDetails extends Controller
   implements SwipeRefreshLayout.OnRefreshListener, ApiResponse{

   private String appointmentId;
   private MyListingsSettingsResponse settings;
   private Appointment appointment;

   @Inject
   ApiService apiService;

   private AppointmentDetailAdapter adapter;

   @BindView(R.id.listRv)
   RecyclerView listRv;
   @BindView(R.id.swipeLayout)
   SwipeRefreshLayout swipeLayout;
   @BindView(R.id.title)
   TextView titleText;
   @BindView(R.id.progress)
   ProgressBar progress;

   @BindView(R.id.address1)
   TextView address1;
   @BindView(R.id.address2)
   TextView address2;
   @BindView(R.id.appointmentTag)
   TextView appointmentTag;
   @BindView(R.id.listing_photo)
   ImageView listingPhoto;
   @BindView(R.id.appointmentDate)
   TextView appointmentDate;

   private ArrayList<AppointmentDetail> rawDetails;
   private ArrayList<Object> detailsWithHeaders;

   String timeZone;

   /**
    * Returns this so the call can be chained after the constructor. The two lists are created only
    * here; afterwards they are cleared and refilled in place.
    */
   public AppointmentDetails initialize(MyListingsSettingsResponse settings, Appointment appointment, String timeZone){
      this.settings = settings;
      this.appointment = appointment;
      appointmentId = appointment.getId();
      rawDetails = new ArrayList<>();
      detailsWithHeaders = new ArrayList<>();
      this.timeZone = timeZone;
      return this;
   } 

   @Override
   @NonNull
   protected View onCreateView(@NonNull LayoutInflater inflater,
                               @NonNull ViewGroup container) {
      View view = inflater.inflate(R.layout.appointment_details, container, false);
      LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
      ButterKnife.bind(this, view);

      // Injection fills apiService, which search uses, so it must happen before search is called
      // at the end of this method.
      SentriSmart application = ((SentriSmart) getApplicationContext());
      SentriSmart.appComponent.inject(this);

      // localize labels
      titleText.setText(AppData.getLanguageText("appointmenthistorydetails"));

      // load listing header
      MyListingsSettingsResponse.Listing listing = settings.getListing();
      address1.setText(listing.getAddress());
      address2.setText(listing.getLastHalfAddress());
      appointmentTag.setText(AppData.getLanguageText(appointment.getType()));
      // The header date uses the same formatter as the list headings, so both show a weekday and
      // MM/dd/yyyy in the user's time zone.
      appointmentDate.setText(getHeaderDate(appointment.getDate()));
      // The photo is loaded only for a non-null, non-empty URL; otherwise listingPhoto keeps what
      // the layout gives it.
      if(listing.getPhotoURL() != null && !listing.getPhotoURL().isEmpty()){
         ImageHelper.loadImage(listingPhoto, listing.getPhotoURL(), SentriSmart.getContext(), progress);
      }


      swipeLayout.setOnRefreshListener(this);
      listRv.setLayoutManager(new LinearLayoutManager(getActivity()));
      // The same detailsWithHeaders instance given to the adapter here is refilled by
      // generateHeaders, and deliverResponse then calls notifyDataSetChanged on this adapter.
      adapter = new AppointmentDetailAdapter(detailsWithHeaders, timeZone, getActivity());
      listRv.setAdapter(adapter);
      search(appointmentId);
      return view;
   }

   /**
    * Rebuilds detailsWithHeaders from rawDetails. It inserts a localized heading string before the
    * first item and before each item whose formatted day differs from the one before it. For
    * example, details on Monday, Monday, Tuesday give heading, detail, detail, heading, detail.
    * Items keep the order in which they were received, so days group only when the response is
    * already sorted by date. An empty rawDetails leaves the list empty.
    */
   private void generateHeaders(){
      detailsWithHeaders.clear();
      String lastDate = "";
      for(int x = 0; x < rawDetails.size(); ++x){
         AppointmentDetail ad = rawDetails.get(x);
         String headerDate = getHeaderDate(ad.getDate());
         if(x == 0){
            detailsWithHeaders.add(AppData.getLanguageText("activityondate").replace("<DATE>", headerDate));
            detailsWithHeaders.add(ad);
            lastDate = headerDate;
            continue;
         }
         // Days are compared as formatted strings, case-insensitively, not as dates.
         if(!headerDate.equalsIgnoreCase(lastDate)){
            detailsWithHeaders.add(AppData.getLanguageText("activityondate").replace("<DATE>", headerDate));
            lastDate = headerDate;
         }
         detailsWithHeaders.add(ad);
      }
   }

   /**
    * Parses a yyyy-MM-dd'T'HH:mm:ss timestamp as UTC and formats it as weekday plus MM/dd/yyyy in
    * the user's time zone. For example, an entry at 02:00 UTC falls on the previous calendar day
    * for a user five hours behind UTC, so it is headed under that earlier day. The formatters are
    * built anew on each call.
    */
   private String getHeaderDate(String date){
      SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
      utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      SimpleDateFormat userFormat = new SimpleDateFormat("EEEE MM/dd/yyyy", Locale.getDefault());
      userFormat.setTimeZone(TimeZone.getTimeZone(AppData.getUserTimeZone()));
      return DateHelper.formatDate(date, utcFormat, userFormat);
   }

   /**
    * Shows the refresh indicator and starts the detail request. The result comes back through
    * deliverResponse or onError, and both of them stop the indicator.
    */
   private void search(String appointmentId){
      swipeLayout.setRefreshing(true);
      apiService.provideAppointmentDetailCall(this).execute(appointmentId);
   }

   @Override
   public void deliverResponse(ApiResponseModel apiResponseModel) {
      // Responses of any other type are ignored, leaving both the list and the refresh indicator
      // as they are.
      if(apiResponseModel.getType().equals(AppointmentDetailsCall.APPOINTMENT_DETAILS)){
         rawDetails.clear();
         rawDetails.addAll(apiResponseModel.getListFromArray(AppointmentDetail.class));
         generateHeaders();
         // With no details, the list is hidden rather than shown empty.
         if(detailsWithHeaders.size() == 0){
            listRv.setVisibility(View.GONE);
         }else{
            listRv.setVisibility(View.VISIBLE);
         }
         adapter.notifyDataSetChanged();
         swipeLayout.setRefreshing(false);
      }
   }

   @Override
   public void onError(Throwable throwable) {
      // Stops the indicator but keeps the previously shown list; a null throwable is not logged.
      swipeLayout.setRefreshing(false);
      if(throwable != null){
         LogHelper.logExceptionEventAnalytics(new Exception(throwable), this.getClass().getName(), true);
      }
   }

   @Override
   public void onRefresh() {
      search(appointmentId);
   }
}
