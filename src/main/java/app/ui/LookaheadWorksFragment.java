/*
 * Shows lookahead works as a two-column grid of medium banner thumbnails, following the same flow
 * as the free-works screen but with its own layout, request and label strings. The adapter is
 * created once in onCreate and attached to each new grid in onCreateView. onResume posts the color
 * and message events and reloads, as does pull-to-refresh. loadLookaheadWorks replaces the
 * adapter's list with the response's list, or with an empty list on a transport failure. Tapping a
 * thumbnail posts WorkClickEvent and shows a notice with the lookahead label.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiClient;
import app.event.ColorEvent;
import app.event.ShowMessageEvent;
import event.WorkClickEvent;
import app.helper.DialogHelper;
import app.calraro.support.AsyncImageItem;

import io.swagger.client.model.WorkItem;
import io.swagger.client.model.Works;

import java.util.ArrayList;
import java.util.List;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LookaheadWorksFragment extends BaseFragment {
    private LookaheadWorkAdapter adapter;
    SwipeRefreshLayout refreshLayout;

    public static class LookaheadWorkAdapter
            extends RecyclerView.Adapter<LookaheadWorkAdapter.LookaheadWorkViewHolder> {
        static class LookaheadWorkViewHolder extends RecyclerView.ViewHolder {
            ViewGroup container;
            AsyncImageView thumbnail;
            LookaheadWorkViewHolder(View v) {
                super(v);
                container = (ViewGroup) v.findViewById(R.id.main_container);
                thumbnail = (AsyncImageView) v.findViewById(R.id.item_thumbnail);
            }
        }
        /**
         * Holds the list passed to setItems as is; it is null until the first load, and
         * getItemCount then reports 0.
         */
        private List workItems;
        public void setItems(List l) { workItems = l; }
        @Override public LookaheadWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lookaheadwork_list, parent, false);
            return new LookaheadWorkViewHolder(v);
        }
        @Override public void onBindViewHolder(final LookaheadWorkViewHolder holder, int pos) {
            final WorkItem item = (WorkItem) workItems.get(pos);
            // Null entries are hidden instead of removed, so adapter positions keep matching list
            // indexes.
            if (item != null) {
                holder.container.setVisibility(View.VISIBLE);
                // Uses the medium banner image, while the free-works grid uses the small one.
                holder.thumbnail.setSource(new AsyncImageItem(holder.thumbnail.getContext(), item.getBannerMediumImageUrl(), null));
                // The listener is replaced on every bind, so a recycled holder captures the item
                // it currently shows.
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // 選択されたWorkを通知する
                        EventBus.getDefault().post(new WorkClickEvent(item));
                        DialogHelper.notifyWorkSelected(holder.itemView.getContext(), item.getWorkName(), holder.itemView.getContext().getString(R.string.inappwebview_lookaheadmanga));
                    }
                });
            } else {
                holder.container.setVisibility(View.GONE);
            }
        }
        @Override public int getItemCount() { return workItems != null ? workItems.size() : 0; }
    }

    public LookaheadWorksFragment() {}

    public static LookaheadWorksFragment newInstance() {
        LookaheadWorksFragment f = new LookaheadWorksFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }
    /**
     * Creating the adapter here, not in onCreateView, keeps loaded items across view recreation
     * while the fragment instance remains.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new LookaheadWorkAdapter();
    }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_work_list_lookahead, container, false);
        RecyclerView rv = v.findViewById(R.id.recycler_view);
        rv.setAdapter(adapter);
        // The grid's own size does not change with its contents, so item updates skip a relayout
        // of the RecyclerView.
        rv.setHasFixedSize(true);
        GridLayoutManager lm = new GridLayoutManager(getContext(), 2);
        rv.setLayoutManager(lm);
        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // Pull-to-refresh repeats the same request, with no forced-refresh flag.
                loadLookaheadWorks();
            }
        });
        return v;
    }

    @Override public void onPause() {
        super.onPause();
    }
    @Override public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new ColorEvent(null));

        // 連絡事項表示
        EventBus.getDefault().post(new ShowMessageEvent(getString(R.string.offerwall_lookahead_description), false, false, false, false, false, true));

        // Runs on every resume, so the list is refetched each time the screen comes back.
        loadLookaheadWorks();
    }

    private void loadLookaheadWorks() {
        // The load is skipped when the adapter does not exist yet.
        if (adapter != null) {
            ApiClient.getInstance(getContext()).getApi().worksLookaheadListGet(false)
                    .enqueue(new Callback<Works>() {
                        @Override public void onResponse(Call<Works> call, Response<Works> response) {
                            // Stops the refresh spinner in both outcomes; refreshLayout is
                            // assigned in onCreateView.
                            refreshLayout.setRefreshing(false);
                            if (response.isSuccessful()) {
                                Works works = response.body();
                                // The response's list becomes the adapter's backing list, with no
                                // copy.
                                List l = works.getWorkItems();
                                adapter.setItems(l);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An error response leaves the grid as it was.
                                showResponseError(response.errorBody());
                            }
                        }
                        @Override public void onFailure(Call<Works> call, Throwable t) {
                            refreshLayout.setRefreshing(false);
                            // A transport failure clears the grid to an empty list before the
                            // error is shown.
                            LookaheadWorksFragment.this.adapter.setItems(new ArrayList());
                            LookaheadWorksFragment.this.adapter.notifyDataSetChanged();
                            showError(t);
                        }
                    });
        }
    }
}
