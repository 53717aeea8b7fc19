/*
 * Shows a search box that sends its text as a places search once the text has at least three
 * characters and typing has paused for 750 ms, and lists the returned addresses in a RecyclerView.
 * The caller sets identifier, title, callback and a starting record list through initialize before
 * the view is built, because onCreateView reads them. Search results come back through
 * deliverResponse, which merges them into records and rebuilds the adapter. Tapping a row pops
 * this controller and sends the chosen address, its type and the identifier back through the
 * OnDataSendToView callback.
 */
package com.pelvatro.sentrismartv2.controllers.SKREAssistant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.GoogleAutocompleteSearchAdapter;
import com.pelvatro.sentrismartv2.adapters.GoogleAutocompleteSearchRecord;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GooglePlacesSearchCall;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class GoogleAutocompleteSearch extends Controller implements ApiResponse {
    private boolean showKeyboardOnInit = false;
    private String title;
    private String identifer;
    @BindView(R.id.spinner) ProgressBar spinner;
    @BindView(R.id.searchTitle) TextView searchTitle;
    @BindView(R.id.searchInput) EditText searchInput;
    @BindView(R.id.addressRecyclerView) RecyclerView addressRecyclerView;
    @BindView(R.id.noResultsText) TextView noResultsText;
    private GoogleAutocompleteSearchAdapter googleAutocompleteSearchAdapter;
    /**
     * Holds the rows on screen, and the click handler reads the tapped row from it by position; it
     * is replaced with new lists rather than edited in place.
     */
    private ArrayList<GoogleAutocompleteSearchRecord> records;
    private OnDataSendToView returnDataToView;
    /**
     * Passed as the first argument of sendData, which marks this screen as the sender of the
     * bundle.
     */
    public  static final String TAG = "GoogleAutocompleteSearch";


    @Inject
    ApiService apiService;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        final View view = inflater.inflate(R.layout.google_address_search_box, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);
        // The app component is reached through the Application subclass, so the context is cast;
        // injection must happen here, before any search uses apiService.
        SentriSmart app = (SentriSmart) Objects.requireNonNull(this.getApplicationContext());
        app.appComponent.inject(this);
        spinner.setVisibility(View.GONE);
        searchTitle.setText(title);
        searchInput.setHint(AppData.getLanguageText("searchaddresses"));
        noResultsText.setText(AppData.getLanguageText("starttypingtofindaddress"));
        // When starting records are supplied, the "start typing" hint is hidden so only the list
        // shows.
        if(records.size() > 0){ noResultsText.setVisibility(View.GONE); }
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
          // Uses the same three-character minimum as the text watcher; for a shorter term it
          // returns false, so the editor action is not consumed and default handling goes on.
          if(searchInput.getText().length() >= 3){
            search(searchInput.getText().toString());
            return true;
          }else{
            return false;
          }
        });
        //Recycler view stuff
        LinearLayoutManager rvManager = new LinearLayoutManager(this.getActivity());
        addressRecyclerView.setLayoutManager(rvManager);
        //set up the debounce
        RxTextView.textChangeEvents(searchInput)
                .debounce(750, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(searchAddress());
        setAdapter();
        if(showKeyboardOnInit){
            searchInput.requestFocus();
            SentriSmart.showKeyboard();
        }
        return view;
    }


    private DisposableObserver<TextViewTextChangeEvent> searchAddress(){
        return new DisposableObserver<TextViewTextChangeEvent>() {
            @Override
            public void onNext(@NonNull TextViewTextChangeEvent e) {
                String term = e.getText().toString();
                // An emptied box first narrows records to entries not typed "other", then takes
                // the short-term branch below, since length 0 is under 3.
                if(term.equals("")){
                    records = recordsNotTypedOther();
                }
                if(term.length() >= 3){
                    //Searching!
                    addressRecyclerView.setVisibility(View.GONE);
                    noResultsText.setVisibility(View.GONE);
                    spinner.setVisibility(View.VISIBLE);
                    search(term);
                }else{
                    // With fewer than three characters there is no search; the adapter is cleared
                    // and the hint is shown.
                    googleAutocompleteSearchAdapter.clear();
                    addressRecyclerView.setVisibility(RecyclerView.VISIBLE);
                    noResultsText.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }


    // A new list of the records not typed "other", in their order.
    private ArrayList<GoogleAutocompleteSearchRecord> recordsNotTypedOther() {
        ArrayList<GoogleAutocompleteSearchRecord> kept = new ArrayList<>();
        for(GoogleAutocompleteSearchRecord rec : records){
            if(!rec.getType().equals("other")){
                kept.add(rec);
            }
        }
        return kept;
    }

    /**
     * The call gets this controller as its callback, so results arrive in deliverResponse or
     * onError.
     */
    public void search(String searchTerm){
        apiService.provideGooglePlacesSearchCall(this).execute(searchTerm);
    }

    /**
     * Builds a new adapter over the current records on each call, and makes the list visible again
     * after a search hid it.
     */
    public void setAdapter(){
        addressRecyclerView.setVisibility(View.VISIBLE);
        googleAutocompleteSearchAdapter = new GoogleAutocompleteSearchAdapter(records, new GoogleAutocompleteSearchAdapter.AdapterListener() {
            @Override
            public void onClick(View v, int position) {
                // The screen is popped first; then the tapped row's address and type, plus the
                // identifier from initialize, go to the callback under TAG.
                getRouter().handleBack();
                Bundle bundle = new Bundle();
                bundle.putString("identifier", identifer);
                bundle.putString("address",records.get(position).getAddress());
                bundle.putString("type",records.get(position).getType());
                returnDataToView.sendData(TAG, bundle);
            }
        });
        addressRecyclerView.setAdapter(googleAutocompleteSearchAdapter);
    }


    /**
     * Must be called before the view is created, because onCreateView reads title and records; it
     * leaves showKeyboardOnInit false and returns this for chaining.
     */
    public  GoogleAutocompleteSearch initialize(String identifier, String title, OnDataSendToView returnDataToView, ArrayList<GoogleAutocompleteSearchRecord> records){
        this.identifer = identifier;
        this.title = title;
        this.returnDataToView = returnDataToView;
        this.records = records;
        return this;
    }

    /**
     * Does the same as the four-argument form, and also sets whether the input takes focus and
     * opens the keyboard when the view is created.
     */
    public  GoogleAutocompleteSearch initialize(String identifier, String title, OnDataSendToView returnDataToView, ArrayList<GoogleAutocompleteSearchRecord> records, boolean showKeyboard){
        this.identifer = identifier;
        this.title = title;
        this.returnDataToView = returnDataToView;
        this.records = records;
        this.showKeyboardOnInit = showKeyboard;
        return this;
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // Only places search responses are handled; other types are ignored.
        if(response.getType().equals(GooglePlacesSearchCall.GOOGLE_PLACES_SEARCH_CALL)){
            ArrayList<GoogleAutocompleteSearchRecord> data = (ArrayList<GoogleAutocompleteSearchRecord>) response.getData();
            if(this.records == null){
                this.records = data;
            }else{
                // Earlier search results (typed "other") are dropped and the new results appended,
                // so only the records given in initialize stay listed from before.
                ArrayList<GoogleAutocompleteSearchRecord> kept = recordsNotTypedOther();
                // For example, records [A typed "home", B typed "other"] and results [C, D] give
                // [A, C, D].
                kept.addAll(data);
                this.records = kept;
            }
            // The hint is only shown here and never hidden, because starting the search already
            // hid it.
            if(this.records.size() == 0){
                noResultsText.setVisibility(View.VISIBLE);
            }
            spinner.setVisibility(View.GONE);
            setAdapter();
        }
    }

    @Override
    public void onError(@Nullable Throwable error){

    }
}
