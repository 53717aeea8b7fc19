/*
 * Shows the user's feedback in two tabs, listings and showings, each with its own container and
 * list, wrapped in a swipe-to-refresh layout. The flag myListingsToggle decides which button is
 * styled as selected, which request onRefresh starts and which container is shown. It comes from
 * the "MY_LISTINGS" argument (true by default) and is then changed by the two tab buttons. Each
 * load clears the handler queue of the other tab's last call before running its own. The result
 * returns through deliverResponse, which picks the list by response type, builds a new adapter
 * whose item clicks push a detail controller, and stops the refresh indicator.
 */
package com.pelvatro.sentrismartv2.controllers.MyFeedback;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.adapters.MyFeedbackListingRecord;
import com.pelvatro.sentrismartv2.adapters.MyFeedbackListingsAdapter;
import com.pelvatro.sentrismartv2.adapters.MyFeedbackShowingRecord;
import com.pelvatro.sentrismartv2.adapters.MyFeedbackShowingsAdapter;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tasks.FeedbackMyListingsCall;
import com.pelvatro.sentrismartv2.tasks.FeedbackMyShowingsCall;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

import java.util.List;

public class MyFeedback extends Controller implements ResponseView, SwipeRefreshLayout.OnRefreshListener {
  public static final String TAG_FEEDBACK = "Feedback";
  public View view;
  @BindView(R.id.myListings)
  public Button myListingsButton;
  @BindView(R.id.myShowings)
  public Button myShowingsButton;
  @BindView(R.id.myFeedbackRefresh)
  public SwipeRefreshLayout myFeedbackRefresh;
  /**
   * True while the listings tab is selected and false for showings; onRefresh reads it to choose
   * the request, and deliverResponse reads it to choose the visible container.
   */
  public boolean myListingsToggle;
  @BindView(R.id.listingsContainer)
  LinearLayout myListingsContainer;
  @BindView(R.id.recycler_myListings)
  RecyclerView myListingsRecycler;
  @BindView(R.id.showingsContainer)
  LinearLayout myShowingsContainer;
  @BindView(R.id.recycler_myShowings)
  RecyclerView myShowingsRecycler;
  private String requestType;
  /**
   * The last call of each kind is kept so that starting the other kind can clear its handler's
   * queue.
   */
  private FeedbackMyListingsCall myListingsCall;
  private FeedbackMyShowingsCall myShowingsCall;

  /**
   * Opens on the listings tab.
   */
  public MyFeedback() {
    this(new BundleBuilder(new Bundle()).putBoolean("MY_LISTINGS", true).build());
  }

  /**
   * Passing false opens on the showings tab.
   */
  public MyFeedback(boolean isListing) {
    this(new BundleBuilder(new Bundle()).putBoolean("MY_LISTINGS", isListing).build());
  }

  /**
   * The tab is read back from the arguments rather than kept only in a field, so a controller
   * rebuilt from its Bundle opens on the same tab. A missing key also means listings.
   */
  public MyFeedback(@Nullable Bundle args) {
    super(args);
    myListingsToggle = args.getBoolean("MY_LISTINGS", true);
  }

  /**
   * The selected tab gets the filled green background with white text, and the other gets the
   * outline with green text; selectMyShowings applies the reverse pairing.
   */
  private void selectMyListings() {
    this.myShowingsButton.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.sentri_green));
    this.myListingsButton.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
    this.myShowingsButton.setBackground(ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.rounded_green_button_outline));
    this.myListingsButton.setBackground(ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.rounded_green_button));
  }

  private void selectMyShowings() {
    this.myShowingsButton.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
    this.myListingsButton.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.sentri_green));
    this.myShowingsButton.setBackground(ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.rounded_green_button));
    this.myListingsButton.setBackground(ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.rounded_green_button_outline));
  }

  /**
   * The cast assumes every response is an ApiResponseModel whose data is a list of records
   * matching its type.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void deliverResponse(Object response) {
    ApiResponseModel apiResponse = (ApiResponseModel) response;

    // Any type other than the listings constant is handled as a showings result.
    if (apiResponse.getType().equals(FeedbackMyListingsCall.FEEDBACK_MY_LISTINGS)) {

      final List<MyFeedbackListingRecord> listings = (List<MyFeedbackListingRecord>) apiResponse.getData();

      RecyclerView.Adapter adapter = new MyFeedbackListingsAdapter(this.getApplicationContext(),
                                                                   listings,
                                                                   (view, position) ->
                                                                   {
                                                                     // Reads from the list captured for this adapter, so
                                                                     // position indexes the same data the row was bound
                                                                     // from.
                                                                     MyFeedbackListingRecord listing = listings.get(position);

                                                                     // A listing whose feedback form already exists opens
                                                                     // its feedback list; otherwise the user is sent to
                                                                     // create the form first.
                                                                     if (listing.getFeedbackFormCreated()) {
                                                                       getRouter().pushController(
                                                                          RouterTransaction.with(new MyFeedbackListingsList(listing))
                                                                             .pushChangeHandler(
                                                                                new HorizontalChangeHandler())
                                                                             .popChangeHandler(new HorizontalChangeHandler())
                                                                             .tag("FeedbackListingsList"));
                                                                     } else {
                                                                       getRouter().pushController(RouterTransaction.with(
                                                                          new MyFeedbackFormCreate(listing))
                                                                                                                   .pushChangeHandler(
                                                                                                                      new HorizontalChangeHandler())
                                                                                                                   .popChangeHandler(
                                                                                                                      new HorizontalChangeHandler())
                                                                                                                   .tag(
                                                                                                                      "FeedbackFormCreateController"));
                                                                     }
                                                                   }
      );
      // Each response replaces the adapter outright instead of updating the existing one.
      myListingsRecycler.setAdapter(adapter);
      adapter.notifyDataSetChanged();
    } else {
      final List<MyFeedbackShowingRecord> showings = (List<MyFeedbackShowingRecord>) apiResponse.getData();

      RecyclerView.Adapter adapter = new MyFeedbackShowingsAdapter(this.getApplicationContext(),
                                                                   showings,
                                                                   (view, position) ->
                                                                   {
                                                                     // Unlike the listings branch, the record is read
                                                                     // through whatever adapter the showings list holds
                                                                     // at click time, which stays this one until a newer
                                                                     // response replaces it.
                                                                     MyFeedbackShowingRecord record = ((MyFeedbackShowingsAdapter) myShowingsRecycler.getAdapter()).getShowings().get(position);

                                                                     getRouter().pushController(
                                                                        RouterTransaction.with(new MyFeedbackMyShowingsDetails(record))
                                                                           .pushChangeHandler(new HorizontalChangeHandler())
                                                                           .popChangeHandler(new HorizontalChangeHandler())
                                                                           .tag("FeedbackMyShowingDetails"));
                                                                   }
      );
      myShowingsRecycler.setAdapter(adapter);
      adapter.notifyDataSetChanged();
    }
    // The container for the currently selected tab is shown, even if this data belongs to a tab
    // the user has since switched away from.
    myListingsContainer.setVisibility(myListingsToggle ? View.VISIBLE : View.GONE);
    myShowingsContainer.setVisibility(myListingsToggle ? View.GONE : View.VISIBLE);

    // Ends the indicator that onRefresh started; onError ends it on failure.
    myFeedbackRefresh.setRefreshing(false);
  }

  /**
   * Switching tabs restyles the buttons and reloads at once, but the containers only swap when
   * deliverResponse runs, so the old tab's list stays visible until then.
   */
  @OnClick(R.id.myListings)
  public void listings() {
    this.myListingsToggle = true;
    this.selectMyListings();
    this.onRefresh();
  }

  public void loadMyListings() {
    this.requestType = "myListings";
    this.myListingsCall = new FeedbackMyListingsCall(this);

    // If the showings call's handler has a pending message with what 0, every callback and message
    // on that handler is removed, not just that message, and queued work from the other tab is
    // dropped. Without a pending what-0 message, nothing is cleared.
    if (myShowingsCall != null) {
      AsyncTaskExecutorService task = myShowingsCall;
      Handler handler = task.getHandler();

      if (handler != null) {
        if (handler.hasMessages(0)) {
          handler.removeCallbacksAndMessages(null);
        }
      }
    }

    this.myListingsCall.execute();
  }

  /**
   * Mirror of loadMyListings: the listings call's queue is cleared before the showings call runs.
   */
  public void loadMyShowings() {
    this.requestType = "myShowings";
    this.myShowingsCall = new FeedbackMyShowingsCall(this);

    if (myListingsCall != null) {
      AsyncTaskExecutorService task = myListingsCall;
      Handler handler = task.getHandler();

      if (handler != null) {
        if (handler.hasMessages(0)) {
          handler.removeCallbacksAndMessages(null);
        }
      }
    }

    this.myShowingsCall.execute();
  }

  @Override
  protected void onAttach(@NonNull View view) {
    super.onAttach(view);

    MainActivity.setTitleImage("showingservice");
  }

  @NonNull
  @Override
  protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
    view = inflater.inflate(R.layout.my_feedback, container, false);

    LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
    ButterKnife.bind(this, view);

    // Display drawer and hide menu icons
    ((MainActivity) getActivity()).displayDrawer(true);
    ((MainActivity) getActivity()).hideAllIcons();

    this.myListingsButton.setText(AppData.getLanguageText("mylistings"));
    this.myShowingsButton.setText(AppData.getLanguageText("myshowings"));
    this.myFeedbackRefresh.setOnRefreshListener(this);

    // The button style follows the flag so that a controller opened on showings starts with that
    // tab highlighted.
    if (this.myListingsToggle) {
      this.selectMyListings();
    } else {
      this.selectMyShowings();
    }

    // The first load starts here, before the lists get their layout managers below; the data
    // reaches them later through deliverResponse.
    this.onRefresh();

    myListingsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    // With no item animator, replacing the adapter on each refresh redraws rows without change
    // animations.
    myListingsRecycler.setItemAnimator(null);

    myShowingsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    myShowingsRecycler.setItemAnimator(null);

    // A single divider instance is added to both lists.
    DividerItemDecoration itemDecor = new DividerItemDecoration(myListingsRecycler.getContext(), LinearLayoutManager.VERTICAL);

    myListingsRecycler.addItemDecoration(itemDecor);
    myShowingsRecycler.addItemDecoration(itemDecor);

    return view;
  }

  @Override
  public void onError(Throwable t) {
    // A failed load only stops the refresh indicator and leaves the previous lists in place.
    myFeedbackRefresh.setRefreshing(false);
  }

  @Override
  public void onRefresh() {
    myFeedbackRefresh.setRefreshing(true);

    if (this.myListingsToggle) {
      this.loadMyListings();
    } else {
      this.loadMyShowings();
    }
  }

  @OnClick(R.id.myShowings)
  public void showings() {
    this.myListingsToggle = false;
    this.selectMyShowings();
    this.onRefresh();
  }
}
