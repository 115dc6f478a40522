/*
 * Home screen with four menu buttons and a one-column list of recommended items loaded from the
 * server. onCreate builds the list and its adapter once. onCreateView binds the views, attaches
 * the listeners and the adapter, and then starts the request. The request's callback refills that
 * same list in place and tells the adapter to redraw. Three buttons swap this fragment, in its own
 * container, for another screen. The fourth posts a CloseActivityEvent and finishes the host
 * activity. onResume posts a MessageEvent each time the screen returns.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.workitems.HomeInfoAdapter;

import app.event.CloseActivityEvent;
import app.event.MessageEvent;

import api.ApiClient;

import io.swagger.client.model.ExtHomeInfoResult;

import java.util.ArrayList;
import java.util.List;

import jp.co.syvovan.calraro.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {

    private Button menuButton1;
    private Button menuButton2;
    private Button menuButton3;
    private Button menuButton4;
    private RecyclerView recyclerView;
    private HomeInfoAdapter adapter;
    /**
     * A raw list shared with the adapter; the callback in loadHomeInfo changes it in place, so the
     * adapter sees new content only after notifyDataSetChanged.
     */
    private List items;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The buttons map to the panels in reverse order: menuButton1 opens panel C
                // (system text 3), menuButton2 opens panel B (system text 4) and menuButton3 opens
                // panel A.
                case R.id.menuButton1:
                    openPanelC();
                    break;
                case R.id.menuButton2:
                    openPanelB();
                    break;
                case R.id.menuButton3:
                    openPanelA();
                    break;
                case R.id.menuButton4:
                    // The event is posted before finish() so that subscribers hear about the close
                    // while the activity is still running.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new CloseActivityEvent());
                    getActivity().finish();
                    break;
            }
        }
    };

    /**
     * 新しいインスタンスを作成します。
     *
     * @return インスタンス
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * Initializes the fragment.
     *
     * @param savedInstanceState Instance, that is saved in the last duration.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list and adapter are made here rather than in onCreateView, so a recreated view
        // reuses the same adapter object.
        this.initItems();
    }


    /**
     * View とユーザー入力が結びつけられます。
     *
     * @param inflater           レイアウト XML を変換するインスタンス
     * @param container          親ビューの View オブジェクト
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        // アイテム関連初期化
        this.bindViews(root);
        // Attaching the listeners and setting up the recycler both read the view fields that
        // bindViews filled just above; moving these calls before it would hit null fields.
        this.setClickListeners();
        this.setupRecycler();
        // A request is enqueued each time the view is created, and its callback writes into the
        // list the adapter already holds.
        this.loadHomeInfo();

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, including a return from one of the panels that the menu buttons
        // open.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("", false, false, true));
    }

    private void openPanelA() {
        TabHostFragment fragment = TabHostFragment.newInstanceWithArgs(true, 1);
        // getId() is this fragment's container id, so the new screen takes this fragment's place
        // in the same container.
        BaseFragment.replaceFragment(this.getParentFragmentManager(), this.getId(), fragment, true);
    }

    private void openPanelB() {
        SystemTextFragment fragment = SystemTextFragment.newInstance(4);
        BaseFragment.replaceFragment(this.getParentFragmentManager(), this.getId(), fragment, true);
    }

    private void openPanelC() {
        SystemTextFragment fragment = SystemTextFragment.newInstance(3);
        BaseFragment.replaceFragment(this.getParentFragmentManager(), this.getId(), fragment, true);
    }

    private void loadHomeInfo() {
        ApiClient.getInstance(getContext())
                .getSystemsApi(true)
                .systemsExtHomeInfoGet(getCurrentUser().getUserId())
                .enqueue(new Callback<ExtHomeInfoResult>() {
                    @Override
                    public void onFailure(Call<ExtHomeInfoResult> call, Throwable t) {
                        HomeFragment.this.showError(t);
                    }

                    @Override
                    public void onResponse(Call<ExtHomeInfoResult> call, Response<ExtHomeInfoResult> response) {
                        if (!response.isSuccessful()) {
                            HomeFragment.this.showResponseError(response.errorBody());
                            return;
                        }
                        ExtHomeInfoResult result = response.body();
                        // Clearing first makes a repeated load replace the list rather than append
                        // to it; if no recommended items arrive, the list stays empty and the
                        // adapter shows nothing.
                        items.clear();
                        if (result.getRecommendItems().size() > 0) {
                            items.addAll(result.getRecommendItems());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void initItems() {
        items = new ArrayList<>();
        // The cast holds because items was created as an ArrayList one line above; the fragment
        // and the adapter share that one list object.
        adapter = new HomeInfoAdapter((ArrayList) items);
    }

    private void setClickListeners() {
        menuButton1.setOnClickListener(clickListener);
        menuButton2.setOnClickListener(clickListener);
        menuButton3.setOnClickListener(clickListener);
        menuButton4.setOnClickListener(clickListener);
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 1));
        // With nested scrolling off, the RecyclerView does not take part in nested scrolling with
        // a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void bindViews(View root) {
        menuButton1 = root.findViewById(R.id.menuButton1);
        menuButton2 = root.findViewById(R.id.menuButton2);
        menuButton3 = root.findViewById(R.id.menuButton3);
        menuButton4 = root.findViewById(R.id.menuButton4);
        recyclerView = root.findViewById(R.id.homeInfoRecyclerView);
    }
}
