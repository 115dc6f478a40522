/*
 * Shows a three-column grid of works from the ended-recommendation list, titled by the entry whose
 * id is 1, above twelve genre buttons. Tapping a genre turns the button into a genre id and posts
 * an EndWorkByGenreClickEvent with that genre's name from GenreLabels. The fragment is retained
 * across configuration changes, so items and titleText survive a rotation while the views are
 * rebuilt. The list is fetched only when items is empty or the user pulls to refresh.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.workitems.ExtWorkItemAdapter;
import api.ApiClient;
import org.greenrobot.eventbus.EventBus;
import event.EndWorkByGenreClickEvent;
import app.event.ShowMessageEvent;
import app.strings.GenreLabels;

import io.swagger.client.model.EndedRecommendWorkItem;
import io.swagger.client.model.EndedRecommendWorks;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import jp.co.syvovan.calraro.R;

public class EndedRecommendFragment extends BaseFragment {
    /**
     * Shared with the adapter by reference. loadRecommendations replaces its contents in place and
     * notifies the adapter, so one adapter can serve each recreated RecyclerView.
     */
    private final List items = new ArrayList();
    private final ExtWorkItemAdapter adapter = new ExtWorkItemAdapter(items);
    private final View.OnClickListener clickListener = v -> onCategoryClick(v);
    private TextView titleView;
    /**
     * Kept apart from titleView so the title can be restored when the retained fragment inflates a
     * new view.
     */
    private CharSequence titleText;

    SwipeRefreshLayout refreshLayout;

    private void onCategoryClick(View v) {
        // genreId first holds the button's position in genreIds and then the looked-up id. It
        // stays -1 for an unrecognised view, so no event is posted.
        int genreId = -1;

        // ボタンの並び順に対応するジャンルID
        int[] genreIds = { 1, 2, 10, 8, 11, 5, 3, 6, 7, 4, 12, 9 };

        switch (v.getId()) {
            case R.id.advanture:
                genreId = 0;
                break;
            case R.id.human_drama:
                genreId = 1;
                break;
            case R.id.fantasy:
                genreId = 2;
                break;
            case R.id.sports:
                genreId = 3;
                break;
            case R.id.history:
                genreId = 4;
                break;
            case R.id.business:
                genreId = 5;
                break;
            case R.id.mystery:
                genreId = 6;
                break;
            case R.id.love:
                genreId = 7;
                break;
            case R.id.love_comedy:
                genreId = 8;
                break;
            case R.id.comedy:
                genreId = 9;
                break;
            case R.id.story_manga:
                genreId = 10;
                break;
            case R.id.fun:
                genreId = 11;
                break;
        }

        // For example, the sports button gives position 3, and genreIds[3] is 8, the id sent with
        // the event.
        if (genreId >= 0) {
            genreId = genreIds[genreId];
            String genreName = GenreLabels.getGenreName(getContext(), genreId);
            EndWorkByGenreClickEvent event = new EndWorkByGenreClickEvent(genreId, genreName);
            EventBus.getDefault().post(event);
        }
    }

    private void loadRecommendations() {

        ApiClient.getInstance(getContext()).getWorksApi().worksEndedRecommendListGet().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                // The refresh spinner is stopped in every outcome, before any error is shown.
                refreshLayout.setRefreshing(false);
                showError(t);
            }

            @Override
            public void onResponse(Call call, Response response) {
                refreshLayout.setRefreshing(false);
                if (!response.isSuccessful()) {
                    showResponseError(response.errorBody());
                    return;
                }

                EndedRecommendWorks endedRecommendWorks = (EndedRecommendWorks) response.body();
                List<EndedRecommendWorkItem> list = endedRecommendWorks.getExtWorkItems();
                // An empty reply leaves the current grid and title as they were.
                if (list.isEmpty()) {
                    return;
                }

                for (EndedRecommendWorkItem item : list) {
                    // Only the entry with id 1 is shown. If the reply holds several, the last one
                    // wins; if none matches, the grid is left unchanged.
                    if (item.getEndedRecommendWorkId() == 1) {
                        titleText = item.getEndedRecommendWorkName();
                        titleView.setText(titleText);
                        // Clearing and then adding in place keeps the adapter's list reference
                        // valid; notifyDataSetChanged redraws the whole grid.
                        items.clear();
                        items.addAll(item.getEndedRecommendWorks().getExtWorkItems());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 画面回転時にデータを破棄しない
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ended_work_recommend, container, false);

        titleView = view.findViewById(R.id.title_view);
        // titleText is non-null only after an earlier load finished, as on a view rebuilt after
        // rotation.
        if (titleText != null) {
            titleView.setText(titleText);
        }

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);

        GridLayoutManager gridLayout = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayout);
        recyclerView.setAdapter(this.adapter);

        // ジャンルタップ時の処理を登録
        view.findViewById(R.id.advanture).setOnClickListener(this.clickListener);
        view.findViewById(R.id.human_drama).setOnClickListener(this.clickListener);
        view.findViewById(R.id.fantasy).setOnClickListener(this.clickListener);
        view.findViewById(R.id.sports).setOnClickListener(this.clickListener);
        view.findViewById(R.id.history).setOnClickListener(this.clickListener);
        view.findViewById(R.id.business).setOnClickListener(this.clickListener);
        view.findViewById(R.id.mystery).setOnClickListener(this.clickListener);
        view.findViewById(R.id.love).setOnClickListener(this.clickListener);
        view.findViewById(R.id.love_comedy).setOnClickListener(this.clickListener);
        view.findViewById(R.id.comedy).setOnClickListener(this.clickListener);
        view.findViewById(R.id.story_manga).setOnClickListener(this.clickListener);
        view.findViewById(R.id.fun).setOnClickListener(this.clickListener);

        EndedRecommendFragment fragment = this;

        refreshLayout = view.findViewById(R.id.swipe_layout);
        // A pull to refresh always refetches, even when items is already filled.
        refreshLayout.setOnRefreshListener(() -> {
            fragment.loadRecommendations();
        });

        // The first view triggers a load, while a view rebuilt around retained items reuses them
        // without a request.
        if (items.isEmpty()) {
            loadRecommendations();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posts the category title on each resume, so the host receives it again after the user
        // returns here.
        ShowMessageEvent event = new ShowMessageEvent(this.getString(R.string.category), false, false);
        EventBus.getDefault().post(event);
    }
}
