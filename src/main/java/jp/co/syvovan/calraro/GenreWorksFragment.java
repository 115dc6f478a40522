/*
 * Lists the works of one genre in a pull-to-refresh RecyclerView. newInstance stores the genre id
 * and the title index in the arguments bundle, onCreate reads them back and creates the adapter,
 * and onCreateView wires up the title, back button, insets and refresh gesture. Each onResume
 * posts a loading message and calls loadWorks, whose Retrofit callback stops the refresh spinner
 * and replaces the adapter's items; a swipe runs the same load. loadWorks needs onCreate to have
 * run, because it does nothing while the adapter is null, and its callback uses refreshLayout,
 * which only onCreateView sets.
 */
package jp.co.syvovan.calraro;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiClient;

import org.greenrobot.eventbus.EventBus;

import app.event.ColorEvent;
import app.event.ShowMessageEvent;
import event.WorkClickEvent;

import io.swagger.client.model.ExtWorkItem;
import io.swagger.client.model.ExtWorks;
import io.swagger.client.model.WorkItem;

import java.util.ArrayList;
import java.util.List;

import jp.co.syvovan.calraro.view.AsyncImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.calraro.support.AsyncImageItem;

import androidx.core.graphics.Insets;

import app.ui.BaseFragment;

public class GenreWorksFragment extends BaseFragment {

    /**
     * These Bundle keys are written by newInstance and read back by onCreate.
     */
    private static String genreIdKey = "genreId";
    private static String genreKey = "genre";
    /**
     * Index into the twelve title strings; stays 0 when the fragment has no arguments.
     */
    private int genre;

    /**
     * Id sent to the works API by every load; also 0 when there are no arguments.
     */
    private int genreId;

    private GenreWorksAdapter adapter;

    /**
     * Latest insets seen by applyWindowInsets; only their top values are used.
     */
    private Insets systemBarInsets;
    private Insets cutoutInsets;

    /**
     * Assigned in onCreateView and read by both load callbacks, which stop its spinner.
     */
    SwipeRefreshLayout refreshLayout;

    private TextView titleView;

    /**
     * Maps 0 to 11 onto the matching title string; any other index returns null.
     */
    private String getGenreTitle(int genre) {
        switch (genre) {
            case 0:
                return getString(R.string.genre_works_title_00);
            case 1:
                return getString(R.string.genre_works_title_01);
            case 2:
                return getString(R.string.genre_works_title_02);
            case 3:
                return getString(R.string.genre_works_title_03);
            case 4:
                return getString(R.string.genre_works_title_04);
            case 5:
                return getString(R.string.genre_works_title_05);
            case 6:
                return getString(R.string.genre_works_title_06);
            case 7:
                return getString(R.string.genre_works_title_07);
            case 8:
                return getString(R.string.genre_works_title_08);
            case 9:
                return getString(R.string.genre_works_title_09);
            case 10:
                return getString(R.string.genre_works_title_10);
            case 11:
                return getString(R.string.genre_works_title_11);
            default:
                break;
        }
        return null;
    }

    /**
     * Pads the title bar, not the view that received the insets, so its content sits below the
     * status bar or a display cutout, whichever reaches further down. For example, a 24px status
     * bar and a 32px cutout give 32px of top padding. Left, right and bottom padding are left as
     * they were.
     */
    private WindowInsetsCompat applyWindowInsets(View tabView, View v, WindowInsetsCompat insets) {

        systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        cutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
        tabView.setPadding(tabView.getPaddingLeft(), Math.max(systemBarInsets.top, cutoutInsets.top), tabView.getPaddingRight(), tabView.getPaddingBottom());
        // Returning CONSUMED stops the insets from being passed on to the child views, so nothing
        // inside this layout applies them again.
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Holds a raw List whose entries are cast to ExtWorkItem when bound, so setItems must be given
     * ExtWorkItem elements.
     */
    private static class GenreWorksAdapter extends RecyclerView.Adapter {
        private List items;

        /**
         * Fills a row from the item at position. A null WorkItem hides the row's container but
         * keeps the row, so getItemCount still counts it. The click listener is set again on every
         * bind, so a recycled holder always posts the item it now shows.
         */
        public void bindItem(WorkViewHolder viewHolder, int position) {

            ExtWorkItem extWorkItem = (ExtWorkItem) items.get(position);

            final WorkItem workItem = extWorkItem.getWorkItem();

            if (workItem != null) {

                viewHolder.container.setVisibility(View.VISIBLE);
                viewHolder.titleText.setText(workItem.getWorkName());
                viewHolder.catchPhraseText.setText(workItem.getCatchPhrase());
                viewHolder.thumbnail.setSource(
                        new AsyncImageItem(viewHolder.thumbnail.getContext(),
                                workItem.getThumbnailUrl(),
                                null
                        ));
                viewHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row does nothing else on click; whatever subscribes to
                        // WorkClickEvent on the default bus acts on the WorkItem.
                        EventBus.getDefault().post(new WorkClickEvent(workItem));
                    }
                });

            } else {
                viewHolder.container.setVisibility(View.GONE);
            }


        }

        @Override
        public WorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed only for its layout params.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre_work, parent, false);
            return new WorkViewHolder(v);
        }

        /**
         * Swaps the list reference without notifying; callers must call notifyDataSetChanged
         * afterwards, as loadWorks does.
         */
        public void setItems(List items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // Before the first load items is null, so the list shows zero rows.
            if (items != null) {
                return items.size();
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder is the only source of holders for this
            // adapter.
            bindItem((WorkViewHolder) holder, position);
        }
        private class WorkViewHolder extends RecyclerView.ViewHolder {

            LinearLayout container;
            AsyncImageView thumbnail;
            TextView titleText;
            TextView catchPhraseText;
            View separator;

            WorkViewHolder(View itemLayoutView) {

                super(itemLayoutView);
                // Each child view is looked up once here, so bindItem only sets values.
                container = itemLayoutView.findViewById(R.id.linearLayout_work);
                thumbnail = itemLayoutView.findViewById(R.id.asyncImageView_thumbnail);
                titleText = itemLayoutView.findViewById(R.id.textView_title);
                catchPhraseText = itemLayoutView.findViewById(R.id.textView_catchPhrase);
                separator = itemLayoutView.findViewById(R.id.view_separator);

            }
        }
    }


    /**
     * The framework recreates fragments through this no-argument constructor, so setup data has to
     * come from the arguments bundle.
     */
    public GenreWorksFragment() {
    }

    /**
     * Static accessors that the anonymous listener and callbacks use to reach this instance's
     * private state.
     */
    static int getGenreId(GenreWorksFragment parentFragment) {
        return parentFragment.genreId;
    }

    static GenreWorksAdapter getAdapter(GenreWorksFragment parentFragment) {
        return parentFragment.adapter;
    }

    static void reloadWorks(GenreWorksFragment parentFragment, int workId) {
        parentFragment.loadWorks(workId);
    }

    /**
     * Requests the genre's works list with the given id; both callers, onResume and the swipe
     * refresh, pass the genre id. No request is made while the adapter is null.
     */
    private void loadWorks(final int workId) {

        if (adapter != null) {
            ApiClient apiClient = ApiClient.getInstance(getContext());

            // enqueue runs the call off the main thread and delivers onResponse or onFailure back
            // on it, which is why the callbacks can touch views directly.
            apiClient.getWorksApi().worksListGenreGet(workId, false, 1, 2).enqueue(new Callback<ExtWorks>() {
                @Override
                public void onResponse(Call<ExtWorks> call, Response<ExtWorks> response) {
                    refreshLayout.setRefreshing(false);
                    // On success the whole list is replaced and every row is redrawn. On an HTTP
                    // error the previous rows stay and the error body goes to showResponseError.
                    if (response.isSuccessful()) {
                        ExtWorks works = response.body();
                        getAdapter(GenreWorksFragment.this).setItems(works.getExtWorkItems());
                        getAdapter(GenreWorksFragment.this).notifyDataSetChanged();
                    } else {
                        showResponseError(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<ExtWorks> call, Throwable t) {
                    refreshLayout.setRefreshing(false);
                    // A transport failure empties the list, unlike an HTTP error, and then reports
                    // the throwable.
                    getAdapter(GenreWorksFragment.this).setItems(new ArrayList<>());
                    getAdapter(GenreWorksFragment.this).notifyDataSetChanged();
                    showError(t);
                }
            });
        }
    }

    /**
     * genreId is the API key. genre is the title index.
     */
    public static GenreWorksFragment newInstance(int genreId, int genre) {
        // Values go into the arguments bundle so they survive recreation through the empty
        // constructor.
        GenreWorksFragment fragment = new GenreWorksFragment();
        Bundle args = new Bundle();
        args.putInt(genreIdKey, genreId);
        args.putInt(genreKey, genre);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Without arguments both ids keep their default of 0.
        if (getArguments() != null) {
            genreId = getArguments().getInt(genreIdKey);
            genre = getArguments().getInt(genreKey);
        }

        // Created here, before onCreateView attaches it and before the first load in onResume, so
        // loadWorks finds it non-null.
        adapter = new GenreWorksAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_genre_works_numbered, container, false);

        View tabView = view.findViewById(R.id.relativeLayout_title);
        // The listener sits on the root view but pads the title bar captured here.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> applyWindowInsets(tabView, v, insets));

        ImageView btn_back = view.findViewById(R.id.imageView_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // getActivity can be null once the fragment is detached, so the back press is
                // forwarded only while the fragment is attached.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        RecyclerView list = view.findViewById(R.id.recyclerView_genreWorksList);
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(getContext()));

        titleView = view.findViewById(R.id.textView_title);
        // The title comes from the genre index, not from the API id.
        titleView.setText(getGenreTitle(genre));
        refreshLayout = view.findViewById(R.id.swipeRefresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads with the same genre id that onResume uses.
                GenreWorksFragment.reloadWorks(GenreWorksFragment.this, getGenreId(GenreWorksFragment.this));
            }
        });

        // Posts a ColorEvent carrying null each time the view is built.
        EventBus.getDefault().post(new ColorEvent(null));
        return view;
    }


    @Override
    public void onPause() {

        super.onPause();
        // Paired with onResume; EventBus.getDefault().unregister runs on every pause.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {

        super.onResume();
        // The loading message is posted before the request starts. Because this runs on every
        // resume, returning to the screen always fetches the list again.
        EventBus.getDefault().post(new ShowMessageEvent(
                getString(R.string.genre_works_loading_message_2), false, false));
        loadWorks(genreId);
    }

}
