/*
 * Shows one listing's header (address, photo, status) and its feedback records, split into two
 * recycler lists by status. onCreateView builds the view and hands both adapters this controller's
 * own lists. It then calls onRefresh, which starts FeedbackMyListingCall with the listing id; the
 * call answers through deliverResponse or onError. deliverResponse refills the shared lists in
 * place and notifies the adapters. binding is cleared in onDestroyView, and both callbacks check
 * it, so a response that arrives after the view is gone is dropped.
 */
package com.pelvatro.sentrismartv2.controllers.MyFeedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ListingFeedbackListAdapter;
import com.pelvatro.sentrismartv2.adapters.ListingFeedbackListRecord;
import com.pelvatro.sentrismartv2.adapters.MyFeedbackListingRecord;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.databinding.ListingFeedbackListViewBinding;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.FeedbackMyListingCall;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback of one of the user's listings: new (given) feedback above, pending requests below.
 * Given feedback opens its details.
 */
public class MyFeedbackListingsList extends Controller implements ResponseView, SwipeRefreshLayout.OnRefreshListener {
  public static final String TAG_FEEDBACK_LISTINGS_LIST = "FeedbackListingsList";

  private final MyFeedbackListingRecord myFeedbackListingRecord;
  /**
   * Non-null only between onCreateView and onDestroyView. The network callbacks test it before
   * touching any view.
   */
  private ListingFeedbackListViewBinding binding;
  /**
   * Final and shared with the adapters built in onCreateView. They must be cleared and refilled,
   * never replaced, or the adapters would keep showing the old instances.
   */
  private final List<ListingFeedbackListRecord> newFeedback = new ArrayList<>();
  private final List<ListingFeedbackListRecord> pendingFeedback = new ArrayList<>();

  public MyFeedbackListingsList(MyFeedbackListingRecord listing) {
    this(new BundleBuilder(new Bundle()).putParcelable("FEEDBACK_LISTING", listing).build());
  }

  public MyFeedbackListingsList(@Nullable Bundle args) {
    super(args);
    this.myFeedbackListingRecord = args.getParcelable("FEEDBACK_LISTING");
  }

  @NonNull
  @Override
  protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
    binding = ListingFeedbackListViewBinding.inflate(inflater, container, false);
    LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

    ((MainActivity) getActivity()).displayDrawer(true);
    ((MainActivity) getActivity()).hideAllIcons();

    binding.textAddress.setText(myFeedbackListingRecord.getFullAddress());
    // The photo is loaded only when a URL exists; otherwise the image view keeps whatever the
    // layout inflated.
    if (myFeedbackListingRecord.getPhotoURL() != null) {
      ImageHelper.loadImage(binding.listingImage, myFeedbackListingRecord.getPhotoURL(), SentriSmart.getContext(), binding.progress);
    }
    // The status label appears only for a non-null, non-empty status, and the status string itself
    // is used as the language key.
    if (myFeedbackListingRecord.getListingStatus() != null && !myFeedbackListingRecord.getListingStatus().isEmpty()) {
      binding.listingLabel.setVisibility(View.VISIBLE);
      binding.listingStatus.setText(AppData.getLanguageText(myFeedbackListingRecord.getListingStatus()));
    } else {
      binding.listingLabel.setVisibility(View.GONE);
    }
    binding.textNewFeedback.setText(AppData.getLanguageText("newfeedback"));
    binding.textPendingFeedback.setText(AppData.getLanguageText("pending"));

    binding.listingFeedbackNewRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    // The clicked record is looked up by position in newFeedback at click time, so the details
    // screen gets the id of the row as it is currently listed.
    binding.listingFeedbackNewRecycler.setAdapter(new ListingFeedbackListAdapter(newFeedback, (view, position) ->
        getRouter().pushController(RouterTransaction.with(new MyFeedbackDetails(myFeedbackListingRecord, newFeedback.get(position).getId()))
            .pushChangeHandler(new HorizontalChangeHandler())
            .popChangeHandler(new HorizontalChangeHandler())
            .tag(MyFeedbackDetails.TAG_FEEDBACK_DETAILS))));
    binding.listingFeedbackPendingRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Pending requests have no answers to show yet.
    binding.listingFeedbackPendingRecycler.setAdapter(new ListingFeedbackListAdapter(pendingFeedback, (view, position) -> { }));

    binding.swipeRefreshLayoutFeedbackList.setOnRefreshListener(this);
    // Runs the first load right away and shows the refresh indicator, just as a swipe would.
    onRefresh();

    return binding.getRoot();
  }

  @Override
  protected void onAttach(@NonNull View view) {
    super.onAttach(view);
    // Runs on every attach, not only on first creation, so the title image is set again when the
    // user returns from the details screen.
    MainActivity.setTitleImage("showingservice");
  }

  @Override
  public void onRefresh() {
    binding.swipeRefreshLayoutFeedbackList.setRefreshing(true);
    // Passes the listing id to the call, and this controller is its ResponseView. Several swipes
    // can start several calls, and each reply refills the lists again.
    new FeedbackMyListingCall(this).execute(myFeedbackListingRecord.getListingId());
  }

  @Override
  @SuppressWarnings("unchecked")
  public void deliverResponse(Object response) {
    // A reply can arrive after onDestroyView; without this check the code below would dereference
    // a null binding.
    if (binding == null) return;
    newFeedback.clear();
    pendingFeedback.clear();
    // The response is cast without a check and must be a List of ListingFeedbackListRecord; any
    // other type throws ClassCastException here.
    for (ListingFeedbackListRecord feedback : (List<ListingFeedbackListRecord>) response) {
      // Only the exact status "pending" goes to the pending list; every other status, null
      // included, counts as new. Statuses "pending", "done" and null give 1 pending and 2 new.
      if ("pending".equals(feedback.getFeedbackStatus())) {
        pendingFeedback.add(feedback);
      } else {
        newFeedback.add(feedback);
      }
    }
    // A section header is hidden when its list is empty, so an empty section takes no space.
    binding.textNewFeedback.setVisibility(newFeedback.isEmpty() ? View.GONE : View.VISIBLE);
    binding.textPendingFeedback.setVisibility(pendingFeedback.isEmpty() ? View.GONE : View.VISIBLE);
    binding.listingFeedbackNewRecycler.getAdapter().notifyDataSetChanged();
    binding.listingFeedbackPendingRecycler.getAdapter().notifyDataSetChanged();
    binding.swipeRefreshLayoutFeedbackList.setRefreshing(false);
  }

  @Override
  public void onError(Throwable t) {
    // A failure only stops the indicator; both lists keep what the last successful load put in
    // them.
    if (binding != null) binding.swipeRefreshLayoutFeedbackList.setRefreshing(false);
  }

  @Override
  protected void onDestroyView(@NonNull View view) {
    super.onDestroyView(view);
    // Clearing the binding makes late deliverResponse or onError calls return without touching
    // views.
    binding = null;
  }
}
