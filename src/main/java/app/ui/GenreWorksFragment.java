/*
 * Shows the works of one genre, whose id and name come from the fragment arguments. The title bar
 * shows the genre name and a back button, and the list is shown in a RecyclerView backed by a
 * WorksListAdapter. fetchWorks asks the works API for that genre and fills the adapter. It runs on
 * each onResume, which first posts a loading ShowMessageEvent, and on each swipe-to-refresh. Both
 * callbacks stop the refresh spinner.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.WorksListAdapter;

import app.event.ShowMessageEvent;

import org.greenrobot.eventbus.EventBus;

import api.ApiClient;

import io.swagger.client.model.ExtWorks;

import java.util.ArrayList;

import jp.co.syvovan.calraro.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenreWorksFragment extends BaseFragment {

    private static String ARG_GENRE_ID = "genreId";
    private static String ARG_GENRE_NAME = "genreName";

    SwipeRefreshLayout refreshLayout;

    private WorksListAdapter adapter;

    private int genreId;
    private String genreName;

    /**
     * Does nothing until onCreate has built the adapter. refreshLayout is assigned in
     * onCreateView, which runs before the onResume call that starts the first fetch.
     */
    private void fetchWorks(int genreId) {
        if (adapter != null) {
            ApiClient.getInstance(getContext())
                    .getWorksApi()
                    .worksListGenreGet(genreId, false, 2, 2)
                    .enqueue(new Callback<ExtWorks>() {
                        @Override
                        public void onFailure(@NonNull Call<ExtWorks> call, @NonNull Throwable t) {
                            // The spinner is stopped first on every outcome, so a pull-to-refresh
                            // never stays spinning.
                            refreshLayout.setRefreshing(false);
                            // A transport failure empties the list. An unsuccessful HTTP response
                            // keeps the previous rows and only reports the error body.
                            adapter.setItems(new ArrayList<>());
                            adapter.notifyDataSetChanged();
                            showError(t);
                        }

                        @Override
                        public void onResponse(@NonNull Call<ExtWorks> call, @NonNull Response<ExtWorks> response) {
                            refreshLayout.setRefreshing(false);
                            if (!response.isSuccessful()) {
                                showResponseError(response.errorBody());
                                return;
                            }
                            ExtWorks extWorks = response.body();
                            adapter.setItems(extWorks.getExtWorkItems());
                            adapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * Use this factory so the genre id and name are kept in the arguments and are available again
     * after re-creation.
     */
    public static GenreWorksFragment newInstance(int genreId, String genreName) {
        GenreWorksFragment fragment = new GenreWorksFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_GENRE_ID, genreId);
        args.putString(ARG_GENRE_NAME, genreName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, genreId stays 0 and genreName stays null, so the title is blank and
        // the fetch asks for genre 0.
        if (getArguments() != null) {
            genreId = getArguments().getInt(ARG_GENRE_ID);
            genreName = getArguments().getString(ARG_GENRE_NAME);
        }

        // The adapter lives in onCreate rather than onCreateView, so its rows outlive a rebuilt
        // view of the same fragment instance.
        adapter = new WorksListAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_genre_works, container, false);
        ImageView titleBackButton = rootView.findViewById(R.id.fragment_genre_works_title_back_button);
        titleBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button delegates to the activity's back handling, and only while the
                // fragment is attached.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        TextView titleText = rootView.findViewById(R.id.fragment_genre_works_title_text);
        titleText.setText(genreName);

        RecyclerView recyclerView = rootView.findViewById(R.id.fragment_genre_works_work_list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshLayout = rootView.findViewById(R.id.swipe_container);
        // A pull reloads the same genre. The spinner is cleared in whichever callback fetchWorks
        // receives.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchWorks(genreId);
            }
        });
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading message is posted before the request starts, so subscribers can show it
        // while the fetch is in flight.
        EventBus.getDefault().post(new ShowMessageEvent(getString(R.string.genre_works_loading_message), false, false));
        // Fetching on every resume reloads the list whenever the user returns to this screen.
        fetchWorks(genreId);
    }
}
