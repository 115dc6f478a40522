/*
 * Shows free works as a two-column grid of small banner thumbnails. The adapter is created once in
 * onCreate and attached to each new grid in onCreateView; onResume posts the color and message
 * events and reloads the list, as does pull-to-refresh. loadFreeWorks swaps the adapter's list for
 * the response's list, or for an empty list on a transport failure. Tapping a thumbnail posts
 * WorkClickEvent and shows a selection notice.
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

public class FreeWorksFragment extends BaseFragment {
    private FreeWorkAdapter adapter;
    SwipeRefreshLayout refreshLayout;

    public static class FreeWorkAdapter
            extends RecyclerView.Adapter<FreeWorkAdapter.FreeWorkViewHolder> {
        static class FreeWorkViewHolder extends RecyclerView.ViewHolder {
            ViewGroup container;
            AsyncImageView thumbnail;
            FreeWorkViewHolder(View v) {
                super(v);
                container = (ViewGroup) v.findViewById(R.id.main_container);
                thumbnail = (AsyncImageView) v.findViewById(R.id.item_thumbnail);
            }
        }
        /**
         * Holds the list passed to setItems as is; it is null until the first load, which
         * getItemCount reports as 0.
         */
        private List workItems;
        public void setItems(List l) { workItems = l; }
        @Override public FreeWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_freework_list, parent, false);
            return new FreeWorkViewHolder(v);
        }
        @Override public void onBindViewHolder(final FreeWorkViewHolder holder, int pos) {
            final WorkItem item = (WorkItem) workItems.get(pos);
            // Null entries are hidden instead of removed, so positions still match the list.
            if (item != null) {
                holder.container.setVisibility(View.VISIBLE);
                holder.thumbnail.setSource(new AsyncImageItem(holder.thumbnail.getContext(), item.getBannerSmallImageUrl(), null));
                // A new listener is set on every bind so a recycled holder always opens the item
                // it currently shows.
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // 選択されたWorkを通知する
                        EventBus.getDefault().post(new WorkClickEvent(item));
                        DialogHelper.notifyWorkSelected(holder.itemView.getContext(), item.getWorkName(), holder.itemView.getContext().getString(R.string.inappwebview_freemanga));
                    }
                });
            } else {
                holder.container.setVisibility(View.GONE);
            }
        }
        @Override public int getItemCount() { return workItems != null ? workItems.size() : 0; }
    }

    public FreeWorksFragment() {}

    public static FreeWorksFragment newInstance() {
        FreeWorksFragment f = new FreeWorksFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }
    /**
     * The adapter lives in a field, so items survive view recreation while the fragment instance
     * remains.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new FreeWorkAdapter();
    }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_work_list, container, false);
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
                loadFreeWorks();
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
        EventBus.getDefault().post(new ShowMessageEvent(getString(R.string.offerwall_free_description), false, false, false, false, false, true));

        // Runs on every resume, so returning to this screen always refetches the list.
        loadFreeWorks();
    }

    private void loadFreeWorks() {
        // The load is skipped when the adapter has not yet been created.
        if (adapter != null) {
            ApiClient.getInstance(getContext()).getApi().worksFreeListGet(null, false)
                    .enqueue(new Callback<Works>() {
                        @Override public void onResponse(Call<Works> call, Response<Works> response) {
                            // The callback touches refreshLayout, which is assigned in
                            // onCreateView.
                            refreshLayout.setRefreshing(false);
                            if (response.isSuccessful()) {
                                Works works = response.body();
                                // The response's list is handed to the adapter directly, with no
                                // copy.
                                List l = works.getWorkItems();
                                adapter.setItems(l);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An error response keeps the items already shown.
                                showResponseError(response.errorBody());
                            }
                        }
                        @Override public void onFailure(Call<Works> call, Throwable t) {
                            refreshLayout.setRefreshing(false);
                            // A transport failure empties the grid, unlike an error response,
                            // which leaves the old items in place.
                            FreeWorksFragment.this.adapter.setItems(new ArrayList());
                            FreeWorksFragment.this.adapter.notifyDataSetChanged();
                            showError(t);
                        }
                    });
        }
    }
}
