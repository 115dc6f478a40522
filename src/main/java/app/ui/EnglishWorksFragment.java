/*
 * Loads the English works list through the API client with Retrofit and shows it in a
 * RecyclerView, using a private adapter. onCreateView builds the view and adapter and then calls
 * loadEnglishWorks. A failed or unsuccessful call clears the adapter and reports the error through
 * the BaseFragment helpers. A successful call hands the items to the adapter and toggles an
 * empty-state text. The adapter marks the first row with a badge, and a tap on a row shows a
 * dialog and posts a WorkClickEvent. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.calraro.support.AsyncImageItem;

import event.WorkClickEvent;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import api.ApiClient;

import io.swagger.client.model.WorkItem;
import io.swagger.client.model.Works;

import java.util.ArrayList;
import java.util.List;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

import org.greenrobot.eventbus.ThreadMode;

import app.helper.DialogHelper;

import app.event.InitializeFinishEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retained across configuration changes. It builds its view once per attached activity and loads the
 * English works each time that view is created.
 */
public class EnglishWorksFragment extends BaseFragment {

    private View rootView;
    private TextView emptyView;
    private RecyclerView recyclerView;

    private WorksAdapter adapter;

    /**
     * Both callbacks touch adapter, so this must only run after onCreateView has created it. The
     * error paths clear the list so stale rows do not stay on screen.
     */
    private void loadEnglishWorks() {
        ApiClient.getInstance(getActivity())
                .getApi(false)
                .worksEnglishGet(false)
                .enqueue(new Callback<Works>() {
                    @Override
                    public void onFailure(@NonNull Call<Works> call, @NonNull Throwable t) {
                        adapter.clearItems();
                        showError(t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<Works> call, @NonNull final Response<Works> response) {
                        // On a non-2xx response the rows are cleared and the error body is
                        // reported. emptyView keeps whatever visibility it had before.
                        if (!response.isSuccessful()) {
                            adapter.clearItems();
                            showResponseError(response.errorBody());
                            return;
                        }
                        // A success that arrives after the fragment has left its activity is
                        // dropped. runOnUiThread runs the Runnable at once if already on the UI
                        // thread, and otherwise queues it there.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Works englishWorks = response.body();
                                    List<WorkItem> newWorks = englishWorks.getWorkItems();
                                    // A missing list is treated as empty: the empty text is shown
                                    // and the adapter ends up with no rows.
                                    if (newWorks == null) {
                                        newWorks = new ArrayList<>();
                                    }
                                    emptyView.setVisibility(newWorks.isEmpty() ? View.VISIBLE : View.GONE);
                                    adapter.setItems(newWorks);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Needs no arguments, since the endpoint takes no per-screen input.
     */
    public static EnglishWorksFragment newInstance() {
        EnglishWorksFragment fragment = new EnglishWorksFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance outlives activity recreation. This keeps the single EventBus registration,
        // which is undone once in onDestroy.
        setRetainInstance(true);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view, adapter and first load are created only once per attached activity. Later calls
        // return the same cached view.
        if (rootView == null) {
            View view = inflater.inflate(R.layout.fragment_english_work, container, false);
            emptyView = view.findViewById(R.id.fragment_english_work_empty_textview);
            recyclerView = view.findViewById(R.id.fragment_english_work_recyclerview);
            adapter = new WorksAdapter(getActivity());
            recyclerView.setAdapter(adapter);
            loadEnglishWorks();
            rootView = view;
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        // The cached view belongs to the detached activity, so the next activity builds its own.
        rootView = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        rootView = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitializeFinishEvent(InitializeFinishEvent event) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Keeps its own list of WorkItem rows. The list is filled by setItems and emptied by
     * clearItems, and both notify the RecyclerView themselves.
     */
    private static class WorksAdapter extends RecyclerView.Adapter<WorksAdapter.WorkViewHolder> {

        private LayoutInflater inflater;

        /**
         * Created once in the constructor and never reassigned, so clear and addAll change this
         * same list in place. Entries are cast to WorkItem in bindItem.
         */
        private List items;

        private Context context;

        public void clearItems() {
            items.clear();
            notifyDataSetChanged();
        }

        @Override
        public WorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.layout_oneshot_list_item, parent, false);
            return new WorkViewHolder(view);
        }

        /**
         * Fills a recycled holder from the item at position, replacing the image, texts, badge and
         * click listener each time.
         */
        public void bindItem(WorkViewHolder itemViewHolder, int position) {
            final WorkItem workItem = (WorkItem)items.get(position);
            itemViewHolder.coverImage.setSource(new AsyncImageItem(
                    context,
                    workItem.getBannerMediumImageUrl(), null));
            itemViewHolder.titleText.setText(workItem.getWorkName());
            itemViewHolder.catchPhraseText.setText(workItem.getCatchPhrase());
            itemViewHolder.authorText.setText(workItem.getAuthorName());
            // Only the first row, position 0, shows the badge. The visibility is set in both
            // branches because a recycled holder would otherwise keep the badge from an earlier
            // row.
            itemViewHolder.newBadge.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // The listener is replaced on every bind so that it captures this row's workItem, not
            // the item the holder showed first.
            itemViewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is opened before the event is posted, and both use the same
                    // workItem.
                    DialogHelper.showDialog(context,
                            workItem.getWorkName(),
                            context.getString(R.string.tabs_link_message));
                    EventBus.getDefault().post(new WorkClickEvent(workItem));
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Clears first and then copies the elements, so later changes to the caller's list do not
         * affect what the adapter shows.
         */
        public void setItems(List items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(WorkViewHolder holder, int position) {
            bindItem(holder, position);
        }

        /**
         * Looks up each row view once, so binding does not search the layout again.
         */
        private class WorkViewHolder extends RecyclerView.ViewHolder {
            LinearLayout container;
            AsyncImageView coverImage;
            TextView titleText;
            TextView catchPhraseText;
            TextView authorText;
            View newBadge;
            public WorkViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.works_list_item_container);
                coverImage = itemView.findViewById(R.id.works_list_item_cover_image);
                titleText = itemView.findViewById(R.id.works_list_item_title_text);
                catchPhraseText = itemView.findViewById(R.id.works_list_item_description_text);
                authorText = itemView.findViewById(R.id.works_list_item_author_text);
                newBadge = itemView.findViewById(R.id.works_list_item_new_badge);
            }
        }

        /**
         * Private, so only the enclosing fragment creates it. The inflater and the dialogs use the
         * activity context passed in.
         */
        private WorksAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            items = new ArrayList<WorkItem>();
            this.context = context;
        }
    }
}
