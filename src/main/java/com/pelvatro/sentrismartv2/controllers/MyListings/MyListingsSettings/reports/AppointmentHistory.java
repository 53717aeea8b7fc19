/*
 * Lists the recorded appointments of one listing and opens AppointmentDetails for a tapped row.
 * initialize stores the settings, takes the listing id from them and creates the list that the
 * adapter shows; it must run before the controller is attached, because onAttach starts a search
 * with that id. While isLoaded is false, search hides the swipe layout behind the full-screen
 * spinner. deliverResponse and onError then swap the spinner back out. Swipe-to-refresh clears
 * isLoaded, so a refresh also shows the spinner.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.reports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentHistoryAdapter;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.reports.Appointment;
import com.pelvatro.sentrismartv2.tasks.AppointmentHistoryCall;

import java.util.ArrayList;

import javax.inject.Inject;

public class AppointmentHistory extends Controller
   implements SwipeRefreshLayout.OnRefreshListener, ApiResponse {
   private MyListingsSettingsResponse settings;
   private String listingID;

   @Inject
   ApiService apiService;

   private AppointmentHistoryAdapter adapter;

   @BindView(R.id.listRv)
   RecyclerView listRv;
   @BindView(R.id.swipeLayout)
   SwipeRefreshLayout swipeLayout;
   @BindView(R.id.spinner)
   ProgressBar spinner;
   @BindView(R.id.title)
   TextView titleText;
   @BindView(R.id.result_message)
   TextView resultMessage;

   private ArrayList<Appointment> appointments;

   private Unbinder unbinder;

   private String timeZone;
   /**
    * False until a history response has been shown; while it is false, search hides the swipe
    * layout behind the spinner.
    */
   private boolean isLoaded;

   public AppointmentHistory initialize(MyListingsSettingsResponse settings, String timeZone){
      this.settings = settings;
      listingID = settings.getListing().getListingID();
      appointments = new ArrayList<>();
      this.timeZone = timeZone;
      isLoaded = false;
      return this;
   }

   /**
    * Runs on each attach, so the history is requested again whenever the view is re-attached.
    */
   @Override
   protected void onAttach(@NonNull View view) {
      super.onAttach(view);
      search(listingID);
   }

   @Override
   @NonNull
   protected View onCreateView(@NonNull LayoutInflater inflater,
                               @NonNull ViewGroup container) {
      View view = inflater.inflate(R.layout.appointment_history, container, false);
      LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
      // The Unbinder is kept so that onDestroyView can release the bound views.
      unbinder = ButterKnife.bind(this, view);

      SentriSmart application = ((SentriSmart) getApplicationContext());
      SentriSmart.appComponent.inject(this);

      // localize labels
      titleText.setText(AppData.getLanguageText("appointmenthistory"));
      resultMessage.setText(AppData.getLanguageText("noappointmentsfound"));

      swipeLayout.setOnRefreshListener(this);
      listRv.setLayoutManager(new LinearLayoutManager(getActivity()));

      DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(listRv.getContext(),
         DividerItemDecoration.VERTICAL);
      listRv.addItemDecoration(dividerItemDecoration);

      // A click opens the details screen for the clicked appointment.
      adapter = new AppointmentHistoryAdapter(appointments, timeZone, (v, position, appointmentList) -> {
         AppointmentDetails controller = new AppointmentDetails();
         // The appointment is taken at the clicked position from the list the adapter passes back.
         // settings and timeZone are passed on to the details screen.
         controller.initialize(settings, appointmentList.get(position), timeZone);
         getRouter().pushController(RouterTransaction.with(controller)
            .pushChangeHandler(new HorizontalChangeHandler())
            .popChangeHandler(new HorizontalChangeHandler()));
      });
      listRv.setAdapter(adapter);
      return view;
   }

   @Override
   protected void onDestroyView(@NonNull View view) {
      super.onDestroyView(view);
      // The null check and reset make a repeated destroy skip unbind, which would otherwise throw.
      if (unbinder != null) {
         unbinder.unbind();
         unbinder = null;
      }
   }

   @Override
   public void deliverResponse(ApiResponseModel apiResponseModel) {
      if(apiResponseModel.getType().equals(AppointmentHistoryCall.APPOINTMENT_HISTORY)){
         // The list is refilled even when there is no view, so the data is current when a view
         // exists again; only the view updates are skipped.
         appointments.clear();
         appointments.addAll(apiResponseModel.getListFromArray(Appointment.class));
         if(getView() == null){
            return;
         }
         // An empty result hides the list and shows the localized no-appointments message in its
         // place.
         if(appointments.size() == 0){
            resultMessage.setText(AppData.getLanguageText("noappointmentsfound"));
            resultMessage.setVisibility(View.VISIBLE);
            listRv.setVisibility(View.GONE);
         }else{
            resultMessage.setVisibility(View.GONE);
            listRv.setVisibility(View.VISIBLE);
         }
         adapter.notifyDataSetChanged();
         // From here on, searches run without the spinner, until onRefresh clears the flag.
         isLoaded = true;
         spinner.setVisibility(View.INVISIBLE);
         swipeLayout.setVisibility(View.VISIBLE);
         swipeLayout.setRefreshing(false);
      }
   }

   @Override
   public void onError(Throwable throwable) {
      // Without a view there is nothing to update. Unlike deliverResponse, this returns before
      // changing any state.
      if(getView() == null){
         return;
      }
      spinner.setVisibility(View.INVISIBLE);
      swipeLayout.setVisibility(View.VISIBLE);
      swipeLayout.setRefreshing(false);
      if(throwable != null){
         LogHelper.logExceptionEventAnalytics(new Exception(throwable), this.getClass().getName(), true);
      }else{
         resultMessage.setVisibility(View.VISIBLE);
         swipeLayout.setVisibility(View.INVISIBLE);
      }
   }

   @Override
   public void onRefresh() {
      isLoaded = false;
      search(listingID);
   }

   /**
    * The request runs through apiService, so the injection in onCreateView must already have
    * happened.
    */
   void search(String listingId){
      if(!isLoaded) {
         spinner.setVisibility(View.VISIBLE);
         swipeLayout.setVisibility(View.GONE);
      }
      apiService.provideAppointmentHistoryCall(this).execute(listingId);
   }
}
