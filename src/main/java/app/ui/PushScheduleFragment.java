/*
 * Lists the push schedule of works in a RecyclerView, one row per weekday plus everyday, all and
 * finished groups. The list and adapter are made once in onCreate and bound to a fresh
 * RecyclerView each time the view is built. Building the view also sends a request to the works
 * API, whose callback refills the shared list and notifies the adapter. While resumed, the
 * fragment is registered on EventBus, posts its title in a MessageEvent and re-checks user access
 * on every SchedulePushEvent.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.NestedListAdapter;
import api.ApiClient;
import app.event.MessageEvent;
import app.event.SchedulePushEvent;
import app.model.ScheduleRow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.swagger.client.model.PushWorkResult;
import io.swagger.client.model.User;

import java.util.ArrayList;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.SupportEmptyRecyclerView;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushScheduleFragment extends BaseFragment {

    private Context context;
    private TextView titleView;
    private TextView subtitleView;
    private SupportEmptyRecyclerView recyclerView;
    private NestedListAdapter adapter;
    /**
     * Raw list of ScheduleRow shared with the adapter, so changes appear only after
     * notifyDataSetChanged.
     */
    private ArrayList items;

    public static PushScheduleFragment newInstance() {

        return new PushScheduleFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        items = new ArrayList();
        // Created here rather than in onCreateView, so the rows survive view recreation.
        adapter = new NestedListAdapter(items, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_push_history, container, false);

        titleView = (TextView) v.findViewById(R.id.txtAuthorTitle);
        subtitleView = (TextView) v.findViewById(R.id.txtAuthor);

        recyclerView = (SupportEmptyRecyclerView) v.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(v.findViewById(android.R.id.empty));
        recyclerView.setNestedScrollingEnabled(false);

        // Each view creation sends a new request; rows from the previous response stay until it
        // answers.
        loadSchedule();

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The adapter outlives the view, so detaching it lets the old RecyclerView drop its tie to
        // the adapter.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Paired with the register in onResume, so events are handled only while the screen is
        // resumed; EventBus throws on a second register, so the pair must stay balanced.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);

        // Posted after registering, each time the screen resumes.
        EventBus.getDefault().post(new MessageEvent(getString(R.string.title_push_history), false, true));
    }

    /**
     * Returns without a request when no user is signed in. A response fills the rows in a fixed
     * order: Sunday through Saturday, then everyday, all and finished, each paired with its label
     * from resources.
     */
    public void loadSchedule() {
        User currentUser = getCurrentUser();
        if (null == currentUser){
            return;
        }

        final Callback<PushWorkResult> callback = new Callback<PushWorkResult>() {

            @Override
            public void onFailure(Call<PushWorkResult> call, Throwable t) {

                showError(t);
            }

            @Override
            public void onResponse(Call<PushWorkResult> call, Response<PushWorkResult> response) {
                if (response.isSuccessful()) {

                    // Cleared before the context check, so a response that arrives after detach
                    // leaves the list empty; getString needs an attached context and would throw
                    // otherwise.
                    getItems(PushScheduleFragment.this).clear();

                    if (null != getContext()) {
                        getItems(PushScheduleFragment.this).add(new ScheduleRow(getString(R.string.day_sunday), response.body().getSunday()));
                        getItems(PushScheduleFragment.this).add(new ScheduleRow(getString(R.string.day_monday), response.body().getMonday()));
                        getItems(PushScheduleFragment.this).add(new ScheduleRow(getString(R.string.day_tuesday), response.body().getTuesday()));
                        getItems(PushScheduleFragment.this).add(new ScheduleRow(getString(R.string.day_wednesday), response.body().getWednesday()));
                        getItems(PushScheduleFragment.this).add(new ScheduleRow(getString(R.string.day_thursday), response.body().getThursday()));
                        getItems(PushScheduleFragment.this).add(new ScheduleRow(getString(R.string.day_friday), response.body().getFriday()));
                        getItems(PushScheduleFragment.this).add(new ScheduleRow(getString(R.string.day_saturday), response.body().getSaturday()));
                        getItems(PushScheduleFragment.this).add(new ScheduleRow(getString(R.string.day_everyday), response.body().getEveryday()));
                        getItems(PushScheduleFragment.this).add(new ScheduleRow(getString(R.string.day_all), response.body().getAll()));
                        getItems(PushScheduleFragment.this).add(new ScheduleRow(getString(R.string.day_finished), response.body().getEnded()));
                    }

                    getAdapter(PushScheduleFragment.this).notifyDataSetChanged();

                } else {

                    // Unsuccessful HTTP responses show their error body, while network failures go
                    // to showError above.
                    showResponseError(response.errorBody());
                }
            }
        };

        Call<PushWorkResult> schdeuleCall = ApiClient.getInstance(getContext()).getWorksApi().worksPushWorksGet();

        schdeuleCall.enqueue(callback);
    }

    /**
     * Runs on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSchedulePushEvent(SchedulePushEvent event) {
        checkUserAccess();
    }

    /**
     * Static accessors the anonymous callback uses to reach the private fields.
     */
    static ArrayList getItems(PushScheduleFragment fragment) {
        return fragment.items;
    }

    static NestedListAdapter getAdapter(PushScheduleFragment fragment) {
        return fragment.adapter;
    }
}
