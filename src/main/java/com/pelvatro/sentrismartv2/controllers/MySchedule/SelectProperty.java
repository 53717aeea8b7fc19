/*
 * A Conductor screen lets the user search listings by typed address text, shows the matches in a
 * list, and sends a tapped listing on to the next scheduling or itinerary screen. Typed text is
 * debounced, and queries of three or more characters go either to the elastic gateway search or to
 * GetPropertyListCall, chosen by an app flag. Results from the injected calls come back through
 * deliverResponse, keyed by a type string, while gateway requests use Retrofit callbacks. The
 * fields property, showingSettingsForListingAndAgent, info and conflicts are shared between the
 * click handler and a chain of follow-up requests, each of which posts its result on the EventBus.
 * A click passes a fixed series of checks before routing on sDestination and feature flags.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.MyScheduleClientRecord;
import com.pelvatro.sentrismartv2.adapters.MySchedulePropertiesAdapter;
import com.pelvatro.sentrismartv2.adapters.MySchedulePropertyRecord;
import com.pelvatro.sentrismartv2.adapters.SchedulingConflictsOnDate;
import com.pelvatro.sentrismartv2.adapters.ShowingSettingsForListingAndAgent;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItineraryAddBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.ItineraryAdd;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryAddV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryAddV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleShowingBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleShowingV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowing;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowingV2;
import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryBuildDataV2;
import com.pelvatro.sentrismartv2.data.SelectClientData;
import com.pelvatro.sentrismartv2.helpers.DateHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.exceptions.NoNetworkException;
import com.pelvatro.sentrismartv2.skssgateway.interfaces.SKSSApiResponse;
import com.pelvatro.sentrismartv2.skssgateway.models.SKSSApiResponseModel;
import com.pelvatro.sentrismartv2.skssgateway.models.scheduling.SKSSAdditionalShowingInfo;
import com.pelvatro.sentrismartv2.skssgateway.models.scheduling.SKSSPropertyRecord;
import com.pelvatro.sentrismartv2.tasks.GetClientListCall;
import com.pelvatro.sentrismartv2.tasks.GetPropertyListCall;
import com.pelvatro.sentrismartv2.tasks.GetSchedulingConflictsOnDateCall;
import com.pelvatro.sentrismartv2.tasks.GetShowingSettingsForListingAndAgentCall;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SelectProperty extends Controller implements SwipeRefreshLayout.OnRefreshListener, ApiResponse {

	/**
	 * Passed to SelectClient as the tag of the screen it was opened from.
	 */
	public static final String TAG_SELECT_PROPERTY = "SelectProperty";
	/**
	 * Replaced by a new instance for every result set; the click lambdas read this field when
	 * tapped, so they always index the adapter currently held.
	 */
	private MySchedulePropertiesAdapter adapter;
	@BindView(R.id.swipe_layout)
	SwipeRefreshLayout swipeLayout;
	@BindView(R.id.editTextAddress)
    KeyboardEditText editTextAddress;
	@BindView(R.id.recycler_properties)
	RecyclerView recyclerProperties;
	@BindView(R.id.result_message)
    TextView resultMessage;
	@BindView(R.id.searching_textview)
	TextView searchingTextView;
	@BindView(R.id.propertyLayout)
	TextInputLayout propertyLayout;
	/**
	 * Client list filled by the GET_CLIENT_LIST response and handed to SelectClient; it stays null
	 * until that response arrives.
	 */
	List<MyScheduleClientRecord> list;
	/**
	 * Read only on the "clientcalendar" route, where it is wrapped in a MyScheduleClientRecord.
	 */
	private ClientRecord client;
	/**
	 * Compared against "addtoitinerary" and "clientcalendar" in handlePropertyClick; any other
	 * value falls through to the agent, direct-schedule or client-selection routes.
	 */
	private String sDestination;
	private MaterialDialog visibleDialog;
	/**
	 * Only the elastic search request is held here, so cancelServerCall can drop it before a newer
	 * query starts or when the view is destroyed.
	 */
	private Call<JsonObject> propertyCall;
	/**
	 * Cleared before each showing-settings request and set again when its response is delivered.
	 */
	private ShowingSettingsForListingAndAgent showingSettingsForListingAndAgent;
    /**
     * The last scheduling-conflicts result, stored and posted on the EventBus at the end of the
     * request chain.
     */
    public SchedulingConflictsOnDate conflicts;
    /**
     * The last additional-listing-info result from apiCallPropertyDetails.
     */
    SKSSAdditionalShowingInfo info;
    /**
     * The most recently clicked listing; apiCallGetCurrentDataAppointment and
     * apiCallPropertyDetails read its listing ID.
     */
    MySchedulePropertyRecord property;
	public MaterialDialog progressDialog;

	@Inject public ItineraryAddBuilder itineraryAddBuilder;
    @Inject SelectClientBuilder selectClientBuilder;
    @Inject SelectAgentBuilder selectAgentBuilder;
    @Inject ScheduleShowingBuilder scheduleShowingBuilder;
	@Inject
	ScheduleShowingV2Builder scheduleShowingV2Builder;
	@Inject public ItineraryAddV2Builder itineraryAddV2Builder;
	@Inject
	public ApiService apiService;

	public SelectProperty() { }

	/**
	 * Conductor rebuilds a controller through this constructor, so it reads back the keys that the
	 * initialize methods write into the args.
	 */
	public SelectProperty(Bundle bundle) {
		super(bundle);
		this.sDestination = bundle.getString("sDestination");
		this.client = bundle.getParcelable("client");
	}

	/**
	 * sDestination must be set before a property is clicked, since handlePropertyClick calls
	 * equals on it and would throw on null. It is kept in the args for the Bundle constructor.
	 */
	public SelectProperty initialize(String sDestination) {
		this.sDestination = sDestination;
		getArgs().putString("sDestination", sDestination);
		return this;
	}

	/**
	 * Both values go into the args as well as the fields, so the "clientcalendar" route still has
	 * its client after the controller is recreated.
	 */
	public SelectProperty initialize(String sDestination, ClientRecord client) {
		this.sDestination = sDestination;
		this.client = client;
		getArgs().putString("sDestination", sDestination);
		getArgs().putParcelable("client", client);
		return this;
	}

	@Override
	protected void onAttach(@NonNull View view) {
		super.onAttach(view);
        MainActivity.setTitleImage();
	}

	@NonNull
	@Override
	protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
		View layout = inflater.inflate(R.layout.select_property, container, false);
		LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
		// Views must be bound before any setup below touches them, and injection must finish
		// before loadClients uses apiService.
		ButterKnife.bind(this, layout);
		SentriSmart app = ((SentriSmart) getApplicationContext());
		app.appComponent.inject(this);
		((MainActivity) getActivity()).displayNavBar(true);
		((MainActivity) getActivity()).hideAllIcons();

		// Resets the shared loaded flag each time this view is created.
		SelectClientData.setHasLoaded(false);

		searchingTextView.setText(AppData.getLanguageText("selectaproperty"));
        resultMessage.setText(AppData.getLanguageText("starttypingtofindlistings"));
        propertyLayout.setHint(AppData.getLanguageText("search"));

		swipeLayout.setOnRefreshListener(this);
		recyclerProperties.setLayoutManager(new LinearLayoutManager(SentriSmart.getContext()));
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerProperties.getContext(),
				DividerItemDecoration.VERTICAL);
		recyclerProperties.addItemDecoration(dividerItemDecoration);
		// Placeholder so adapter.clear() in the search observer has an instance before the first
		// result arrives; its click listener does nothing and it is never attached to the list.
		adapter = new MySchedulePropertiesAdapter(new ArrayList<MySchedulePropertyRecord>(), getApplicationContext(), (view, pos, nav) -> {});

		// Debounce emits only after typing pauses for 750 ms, so typing "main" quickly gives one
		// search for "main". Debounce emits on RxJava's computation scheduler, and observeOn
		// returns the events to the main thread, where the views may be touched.
		RxTextView.textChangeEvents(editTextAddress)
				.debounce(750, TimeUnit.MILLISECONDS)
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(searchQuery());

		SentriSmart.showKeyboard();
		editTextAddress.setFocusableInTouchMode(true);
		editTextAddress.requestFocus();
		hideKeyboardWhenListeningForEvents();
		// Started here so the client list is usually ready by the time a listing routes to
		// SelectClient.
		loadClients();
		return layout;
	}

	/**
	 * Sends the listing ID with the current instant in UTC, formatted with milliseconds and a
	 * literal Z. The response lands in deliverResponse, which continues the chain with
	 * apiCallPropertyDetails and then the conflicts request.
	 */
	private void apiCallGetCurrentDataAppointment() {
		SimpleDateFormat srcDf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
		srcDf.setTimeZone(TimeZone.getTimeZone("UTC"));
		// Cleared first, so until the new response is delivered the field is null rather than the
		// previous listing's settings.
		showingSettingsForListingAndAgent = null;
		apiService.provideGetShowingSettingsForListingAndAgentCall(this)
				.initialize(property.getListingID(), srcDf.format(new Date())).execute();
	}

	/**
	 * The gateway request uses the field this.property, while the conflicts request uses the
	 * parameter; deliverResponse passes the field, so both are the same listing.
	 */
	private void apiCallPropertyDetails(MySchedulePropertyRecord property) {
        final SKSSApiResponse callback = new SKSSApiResponse() {
            @Override
            public void onSKSSFailure(Throwable t) {
            }

            @Override
            public void onSKSSSuccess(SKSSApiResponseModel response) {
                // Only a non-null info is stored and posted, and only then are the conflicts for
                // today's local date (yyyy-MM-dd) requested.
                final SKSSAdditionalShowingInfo info = response.getObject(SKSSAdditionalShowingInfo.class, null);
                if (info != null) {
                    SelectProperty.this.info = info;
                    EventBus.getDefault().post(SelectProperty.this.info);
					apiService.provideGetSchedulingConflictsOnDateCall(SelectProperty.this)
							.execute(property.getListingID(), null, (new SimpleDateFormat("yyyy-MM-dd",
									Locale.getDefault())).format(new Date()));
                }
            }
        };

        Callback<JsonObject> call = new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                JsonObject body = response.body();
                // With a null body neither callback method runs, so nothing is stored, posted or
                // shown.
                if (body != null) {
                    SKSSApiResponseModel skssResponse = new SKSSApiResponseModel(response.code(), body.get("data"), response.message());
                    callback.onSKSSSuccess(skssResponse);
                }
            }
            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                if (t instanceof HttpException && ((HttpException) t).code() == 401) {
                    callback.onSKSSFailure(t);
                }
                // Here the cause of the throwable is tested, not the throwable itself. The generic
                // message below still shows after the no-network dialog.
                if (t.getCause() instanceof NoNetworkException) {
                    AppData.showMessageWithTitle(AppData.getLanguageText("nointernetconnection"),
                            AppData.getLanguageText("pleasecheckyourinternetconnection"), AppData.getLanguageText("ok"));
                }
                AppData.showMessage( t.getMessage());
            }
        };
        SKSSGatewayApi.provideSSService().getAdditionalListingInfo(this.property.getListingID()).enqueue(call);
    }

    @Override
	protected void onDestroyView(@NonNull View view) {
		super.onDestroyView(view);
		// Retrofit reports a cancelled call to onFailure as an IOException, and that handler
		// returns for IOExceptions without showing a message.
		cancelServerCall();
	}

	private DisposableObserver<TextViewTextChangeEvent> searchQuery() {
		return new DisposableObserver<TextViewTextChangeEvent>() {
			@Override
			public void onNext(TextViewTextChangeEvent textViewTextChangeEvent) {
				// Clears the visible rows on every debounced change, including short queries that
				// start no search.
				adapter.clear();
				String mSearchQuery = textViewTextChangeEvent.getText().toString();
				handleTextChange(mSearchQuery);
			}

			// Under the Rx contract the stream ends after onError, so later typing starts no
			// further searches.
			@Override
			public void onError(Throwable e) {
                if (e != null) {
                    LogHelper.logExceptionEventAnalytics(new Exception(e), this.getClass().getName(), true);
                }
			}

			@Override
			public void onComplete() {

			}
		};
	}

	public void handleTextChange(String mSearchQuery) {
		// Anything under three characters shows the prompt and skips the search, for example "ab"
		// does nothing while "abc" searches.
		if (mSearchQuery.isEmpty() || mSearchQuery.length() < 3) {
			setResultMessage(AppData.getLanguageText("starttypingtofindlistings"));
			showResultMessage(true);
		} else {
			showResultMessage(false);
			search(mSearchQuery);
		}
	}

	private void loadClients() {
		apiService.provideGetClientListCall(this).execute();
	}

	/**
	 * Dispatches on the response's type string: the property list replaces the adapter, the client
	 * list is stored, and the conflicts are stored and posted. The showing settings are stored and
	 * posted, and then the additional-info request is started for the current property.
	 */
	@Override
	public void deliverResponse(ApiResponseModel response) {
		String type = response.getType();
		if (type.equals(GetPropertyListCall.GET_PROPERTY_LIST)) {
			List<MySchedulePropertyRecord> list = response.getList(MySchedulePropertyRecord.class);
			// An empty list swaps the prompt for the "noresults" text; a non-empty one hides the
			// message.
			showErrorOrEmptyListText(list.size() == 0);
			adapter = new MySchedulePropertiesAdapter(list, getApplicationContext(), (view, pos, nav) -> {
                // pos indexes the adapter's filteredProperties, not the list passed to its
                // constructor.
                MySchedulePropertyRecord record = adapter.filteredProperties.get(pos);
                handlePropertyClick(record);
            });
			recyclerProperties.setAdapter(adapter);
			swipeLayout.setRefreshing(false);
		} else if (type.equals(GetClientListCall.GET_CLIENT_LIST)) {
            this.list = response.getList(MyScheduleClientRecord.class);
		} else if (type.equals(GetSchedulingConflictsOnDateCall.GET_SCHEDULING_CONFLICTS_ON_DATE)) {
			conflicts = response.getObject(SchedulingConflictsOnDate.class);
			EventBus.getDefault().post(conflicts);
		} else if (type.equals(GetShowingSettingsForListingAndAgentCall.GET_SHOWING_SETTINGS_FOR_LISTING_AND_AGENT)) {
			showingSettingsForListingAndAgent = response.getObject(ShowingSettingsForListingAndAgent.class);
            EventBus.getDefault().post(showingSettingsForListingAndAgent);
			apiCallPropertyDetails(property);
		}
	}

	@Override
	public void onError(Throwable error) {
        // Only logs and stops the refresh spinner; the rows already shown stay in place.
        if (error != null) {
            LogHelper.logExceptionEventAnalytics(new Exception(error), this.getClass().getName(), true);
        }
		swipeLayout.setRefreshing(false);
	}

	@Override
	public void onRefresh() {
		// Uses the field's text directly, so a pull to refresh searches even with fewer than three
		// characters.
		search(editTextAddress.getText().toString());
	}

	/**
	 * The spinner is turned on here and turned off by whichever response path finishes.
	 */
	public void search(String query) {
        swipeLayout.setRefreshing(true);
        if (AppData.getElasticListingsSearch()) {
            callElasticQuery(query);
        } else {
            GetPropertyListCall getPropertyList = apiService.getPropertyListCall();
            // Before a new non-elastic request, any messages still queued on the previous call's
            // handler are removed, so a pending earlier request does not also run. hasMessages
            // checks only what == 0, but removeCallbacksAndMessages(null) removes everything.
            if (getPropertyList != null) {
                Handler handler = getPropertyList.getHandler();
                if (handler != null && handler.hasMessages(0)) {
                    handler.removeCallbacksAndMessages(null);
                }
            }
            apiService.provideGetPropertyListCall(this).initialize(query).execute();
        }
	}

	/**
	 * Requests page 1 with up to 25 listings, then maps each gateway record to a
	 * MySchedulePropertyRecord for the shared adapter.
	 */
	private void callElasticQuery(String query) {
	    final SKSSApiResponse callback = new SKSSApiResponse() {
            @Override
            public void onSKSSFailure(Throwable t) {
				showErrorOrEmptyListText(true);
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onSKSSSuccess(SKSSApiResponseModel response) {
                List<SKSSPropertyRecord> list = response.getList(SKSSPropertyRecord.class);
                List<MySchedulePropertyRecord> propertyRecords = new ArrayList<>();
                // A null list leaves the current adapter untouched and only stops the spinner.
                if (list != null) {
                    for (SKSSPropertyRecord r : list) {
                        propertyRecords.add(new MySchedulePropertyRecord(r));
                    }
                    showErrorOrEmptyListText(list.size() == 0);
                    adapter = new MySchedulePropertiesAdapter(propertyRecords, getApplicationContext(), (view, pos, nav) -> {
                        MySchedulePropertyRecord record = adapter.filteredProperties.get(pos);
                        handlePropertyClick(record);
                    });
                    recyclerProperties.setAdapter(adapter);
                }
                swipeLayout.setRefreshing(false);
            }
        };
        // Cancelling first means at most one elastic request is in flight, and the older one ends
        // quietly in onFailure as an IOException.
        cancelServerCall();
        propertyCall = SKSSGatewayApi.provideSSService().getListingsFromElastic(null, query,
                null, true, 1, 25);
        propertyCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                JsonObject body = response.body();
                if (body != null) {
                    SKSSApiResponseModel skssResponse = new SKSSApiResponseModel(response.code(), body.get("data"), response.message());
                    callback.onSKSSSuccess(skssResponse);
                } else {
                    // A response without a body is shown as an empty result.
                    callback.onSKSSFailure(new Throwable());
                }
            }
            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                swipeLayout.setRefreshing(false);
                if (t instanceof HttpException) {
                    HttpException e = (HttpException) t;
                    // A 401 is shown as an empty result list; other HTTP codes fall through to the
                    // generic message.
                    if (e.code() == 401) {
                        callback.onSKSSFailure(t);
                    }
                }
                if (t instanceof NoNetworkException) {
                    AppData.showMessageWithTitle(AppData.getLanguageText("nointernetconnection"),
                            AppData.getLanguageText("pleasecheckyourinternetconnection"), AppData.getLanguageText("ok"));
                    return;
                }
                // IOExceptions other than NoNetworkException, including a cancelled call, end
                // silently.
                if ((t instanceof IOException)) {
                    return;
                }
                AppData.showMessage(t.getMessage());
            }
        });
	}

	private void cancelServerCall() {
		if (propertyCall != null) {
			propertyCall.cancel();
			propertyCall = null;
		}
	}

	private void getAppointmentData() {
    	apiCallGetCurrentDataAppointment();
	}

	/**
	 * Converts the gap from now to 23:59 on the showing's day into whole hours, truncated. The
	 * start time is parsed as UTC, and cal2 then sets the hour and minute in the device's default
	 * zone. Setting the user zone on cal1 does not change its instant, so milliseconds1 is simply
	 * now. For example, at 10:00 with a showing later that day, 13 h 59 m becomes 13, so a
	 * threshold of 24 gives true and a threshold of 0 always gives false. A parse failure counts
	 * as within the threshold, while a null payload or start time gives false.
	 */
	private boolean isTimeWithinAdvancedNoticeThreshold(int advancedNoticeThreshold) {
        boolean isWithinAdvancedNoticeThreshold = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            final String potentialShowingDate = ItineraryBuildDataV2.getPayload().getStartTime();
            Date showingDate = sdf.parse(potentialShowingDate);

            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(showingDate);
            cal2.set(Calendar.HOUR_OF_DAY, 23);
            cal2.set(Calendar.MINUTE, 59);
            cal1.setTimeZone(TimeZone.getTimeZone(AppData.getUserTimeZone()));
            long milliseconds1 = cal1.getTime().getTime();
            long milliseconds2 = cal2.getTime().getTime();
            long diff = (milliseconds2 - milliseconds1) / (60 * 60 * 1000);
            isWithinAdvancedNoticeThreshold = advancedNoticeThreshold != 0 && diff < advancedNoticeThreshold;
        } catch (ParseException e) {
            isWithinAdvancedNoticeThreshold = true;
        } catch (NullPointerException e) {
        }

        return isWithinAdvancedNoticeThreshold;
    }

    /**
     * True when the showing start, parsed as UTC with a literal Z, is at or before the on-market
     * date, parsed as UTC without a Z, so equal instants also count as not valid. A null or empty
     * market date, a parse error or a null payload all give false.
     */
    public boolean isNotValidMarketDate(MySchedulePropertyRecord property) {
	    boolean isNotValidMarketDate = false;
	    String listingOnMarketDate = property.getOnMarketDate();
        if (listingOnMarketDate != null && !property.getOnMarketDate().equals("")) {
            DateFormat dfUTC = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            dfUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
            df.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                Date d1 = dfUTC.parse(ItineraryBuildDataV2.getPayload().getStartTime());
                Date d2 = df.parse(property.getOnMarketDate());
                isNotValidMarketDate = d1.getTime() <= d2.getTime();
            } catch (ParseException e) {
            } catch (NullPointerException e) {

            }
        }
        return isNotValidMarketDate;
    }

    /**
     * Either flag is enough: the listing accepts online requests, or the user manages it.
     */
    public boolean canUserScheduleForListing(MySchedulePropertyRecord property) {
        return property.getCanRequestOnline() || property.getUserManagesProperty();
    }

    /**
     * Runs the checks in order (schedulable, coming-soon market date, advanced notice, subscriber
     * plan), and each failing check shows a message and returns before any routing. The listing is
     * stored first, because the request chain started from getAppointmentData reads this.property.
     */
    public void handlePropertyClick(MySchedulePropertyRecord property) {
		this.property = property;
        if (AppData.getElasticListingsSearch()) {
            // Elastic search results are cleared of any appointment ID before they are used
            // further.
            property.setAppointmentID(null);
        }
		SentriSmart.hideKeyboard(AppData.getActivity());
        if (!canUserScheduleForListing(property)) {
            SentriConnectAccess.showMessage(AppData.getLanguageText("onlinerequestsnotsupported"), "", true);
            return;
        }
		// The status match ignores case. The message fills <ADDRESS>, and <DATE> only when the
		// listing has an on-market date.
		if (property.getListingStatus() != null && property.getListingStatus().equalsIgnoreCase("comingsoon") && isNotValidMarketDate(property)) {
            String showingNotAllowed = AppData.getLanguageText("comingsoonlisting").replace("<ADDRESS>", property.getAddress());
            if (property.getOnMarketDate() != null) {
                SimpleDateFormat srcDf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                SimpleDateFormat destDf = new SimpleDateFormat("EEEE MMMM dd'th' yyyy");
                srcDf.setTimeZone(TimeZone.getTimeZone("UTC"));
                destDf.setTimeZone(TimeZone.getTimeZone("UTC"));
                showingNotAllowed = showingNotAllowed.replace("<DATE>", DateHelper.formatDate(property.getOnMarketDate(), srcDf, destDf));
            }
			SentriConnectAccess.showMessage(showingNotAllowed, "", true);
			return;
		}
		// Enforced only when adding to existing itineraries is enabled and the notice is non-zero.
		// The unit text is singular only for exactly 1, giving "1 hour" but "24 hours".
		if (AppData.getEnableItinerariesAddtoExisting() && property.getAdvancedNotice() != 0 && this.isTimeWithinAdvancedNoticeThreshold(property.getAdvancedNotice())) {
			String messageString = AppData.getLanguageText("cannotaddtoitineraryadvancednotice");
			messageString = messageString.replace("<ADDRESS>", property.getAddress());
			messageString = messageString.replace("<ADVANCED_NOTICE>", property.getAdvancedNotice().toString());
			messageString = messageString.replace("<HOUR>", AppData.getLanguageText(property.getAdvancedNotice() == 1 ? "hour" : "hours"));
			showMessage(messageString, AppData.getLanguageText("error"));
			return;
		}
        // A null subscriber flag skips this check. Only an explicit false together with the
        // "mlsplan" subscription level shows the not-supported dialog, which is kept as the
        // visible dialog.
        if (property.isListingAgentASKSSSubscriber() != null && !property.isListingAgentASKSSSubscriber() && AppData.hasShowingServiceSubscriptionLevel("mlsplan")) {
            setVisibleDialog(showNotSupportedMessage());
            return;
        }
		// The itinerary routes pass only the listing, with edit mode off, and the
		// check-appointment-time flag picks the V2 screen.
		if (sDestination.equals("addtoitinerary")) {
			property.setEditMode(false);
            if (AppData.getEnableItinerariesCheckApptTime()) {
                ItineraryAddV2 fragment = itineraryAddV2Builder.build();
                fragment.initialize(property);
                getRouter().pushController(RouterTransaction.with(fragment)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()).tag("ItineraryAddV2Controller"));
            } else {
                ItineraryAdd fragment = itineraryAddBuilder.build();
                fragment.initialize(property);
                getRouter().pushController(RouterTransaction.with(fragment)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()).tag("ItineraryAddController"));
            }
		} else {
            // Starts the settings, info and conflicts chain. The values passed on below are
            // whatever the fields hold at this moment: the settings were just cleared, and info
            // and conflicts keep what the last completed requests stored. Results that arrive
            // later are posted on the EventBus.
            getAppointmentData();
			if (sDestination.equals("clientcalendar")) {
				MyScheduleClientRecord client = new MyScheduleClientRecord(this.client);
                if (AppData.getAppointmentDisplayImprovements()) {
					ScheduleShowingV2 fragment = scheduleShowingV2Builder.build();
					fragment.initialize(null, client, property, showingSettingsForListingAndAgent, info, conflicts);
					getRouter().pushController(RouterTransaction.with(fragment)
							.pushChangeHandler(new HorizontalChangeHandler())
							.popChangeHandler(new HorizontalChangeHandler()).tag("ScheduleShowingControllerV2"));
				} else {
					ScheduleShowing fragment = scheduleShowingBuilder.build();
					fragment.initialize(client, property);
					getRouter().pushController(RouterTransaction.with(fragment)
							.pushChangeHandler(new HorizontalChangeHandler())
							.popChangeHandler(new HorizontalChangeHandler()).tag("ScheduleShowingController"));
				}
			} else if (property.getUserManagesProperty() || (AppData.getEnableCoListingAgentFromAssoc() && property.isUserCoListingAgent())) {
				SelectAgent fragment = selectAgentBuilder.build();
				fragment.initialize(property);
				getRouter().pushController(RouterTransaction.with(fragment)
						.pushChangeHandler(new HorizontalChangeHandler())
						.popChangeHandler(new HorizontalChangeHandler()).tag("SelectAgent"));
            } else if ((AppData.getShowingServiceSubscriptionLevel().equals("none") && AppData.getEnableSKSSNonMemberScheduling()) || AppData.isAgentAffiliate()) {
                if (AppData.getAppointmentDisplayImprovements()) {
                    ScheduleShowingV2 fragment = scheduleShowingV2Builder.build();
                    fragment.initialize(null, null, property, showingSettingsForListingAndAgent, info, conflicts);
                    getRouter().pushController(RouterTransaction.with(fragment)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()).tag("ScheduleShowingControllerV2"));
                } else {
                    ScheduleShowing fragment = scheduleShowingBuilder.build();
                    fragment.initialize(property);
                    getRouter().pushController(RouterTransaction.with(fragment)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()).tag("ScheduleShowingController"));
                }
			} else {
				// The default route passes the cached client list, which is still null if
				// GET_CLIENT_LIST has not answered yet.
				SelectClient fragment = selectClientBuilder.build();
				fragment.initialize(TAG_SELECT_PROPERTY, property, list, showingSettingsForListingAndAgent, info, conflicts);
				getRouter().pushController(RouterTransaction.with(fragment)
						.pushChangeHandler(new HorizontalChangeHandler())
						.popChangeHandler(new HorizontalChangeHandler()).tag("SelectClientController"));
			}
		}
	}

	/**
	 * Sets the message text as well as its visibility, so a later empty result shows "noresults"
	 * and a non-empty one restores the prompt text while hiding it.
	 */
	private void showErrorOrEmptyListText(boolean emptyList) {
		if (emptyList) {
			resultMessage.setVisibility(View.VISIBLE);
			resultMessage.setText(AppData.getLanguageText("noresults"));
		} else {
			resultMessage.setText(AppData.getLanguageText("starttypingtofindlistings"));
			resultMessage.setVisibility(View.GONE);
		}
	}

	public void hideKeyboardWhenListeningForEvents() {
		this.editTextAddress.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) {
				// Enter hides the keyboard, drops focus and consumes the key; D-pad centre and
				// every other key are left unconsumed.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {
						case KeyEvent.KEYCODE_ENTER:
							SentriSmart.hideKeyboard(AppData.getActivity());
							editTextAddress.clearFocus();
							return true;
						case KeyEvent.KEYCODE_DPAD_CENTER:
							return false;
					}
				}
				return false;
			}
		});
		recyclerProperties.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
			@Override
			public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
				// Hides the keyboard on the first touch of the list but returns false, so the row
				// still receives the touch and the click goes through.
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					SentriSmart.hideKeyboard(AppData.getActivity());
					editTextAddress.clearFocus();
				}
				return false;
			}

			@Override
			public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

			}

			@Override
			public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

			}
		});
	}

	/**
	 * Toggles the message between visible and gone, leaving its text as it is.
	 */
	public void showResultMessage(boolean show) {
		resultMessage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

	public void setResultMessage(String message) {
        resultMessage.setText(message);
    }

	/**
	 * A one-button dialog whose OK button only dismisses it; it is not kept in visibleDialog.
	 */
	public void showMessage(String message, String title) {
		BrandedNoImageDialog dialog = new BrandedNoImageDialog();
		MaterialDialog messageDialog = dialog.showDialog(title, message, AppData.getLanguageText("ok"));
		View positiveButton = dialog.getButton("positive");
		positiveButton.setOnClickListener(view -> messageDialog.dismiss());
	}

    /**
     * The OK button and dialog view are tagged so they can be found by tag. Dismissing the dialog
     * also clears visibleDialog, so getVisibleDialog returns null once it is closed.
     */
    public MaterialDialog showNotSupportedMessage() {
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        MaterialDialog messageDialog = dialog.showDialog(AppData.getLanguageText(""), AppData.getLanguageText("notsupportedbysksserror"), AppData.getLanguageText("ok"));
        View positiveButton = dialog.getButton("positive");
        positiveButton.setTag("ok");
        messageDialog.getView().setTag("notSupportedBySKSS");
        positiveButton.setOnClickListener(view -> {
            messageDialog.dismiss();
            setVisibleDialog(null);
        });
        return messageDialog;
    }

	public void loading() {
		// The shown progress dialog is kept in the public progressDialog field.
		progressDialog = new ProgressDialogController().showProgressDialog("", AppData.getLanguageText("pleasewait"), "");
	}

	/**
	 * Holds the not-supported dialog while it is open, and null after its OK button is pressed.
	 */
	public MaterialDialog getVisibleDialog() {
		return visibleDialog;
	}

	public void setVisibleDialog(MaterialDialog visibleDialog) {
		this.visibleDialog = visibleDialog;
	}
}
