/*
 * Shows up to five work items in a single-column RecyclerView driven by RankingAdapter2.
 * newInstance trims the list and stores it in the arguments with the index and the genre name.
 * onCreate reads them back and builds the adapter once per fragment, and each created view
 * attaches that adapter. Index 6 uses the full layout; every other index uses the grid layout with
 * a right margin of a tenth of the screen width.
 */
package app.ui;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowMetrics;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.workitems.RankingAdapter2;

import io.swagger.client.model.WorkItem;

import java.util.ArrayList;
import java.util.List;
import jp.co.syvovan.calraro.R;

public class WorkGridFragment extends Fragment {

    private static final String ARG_WORK_ITEMS = "ARG_WORK_ITEMS";
    private static final String ARG_INDEX = "ARG_INDEX";
    private static final String ARG_GENRE_NAME = "ARG_GENRE_NAME";

    private List workItems;
    private int index;
    private String genreName;
    private RecyclerView recyclerView;
    private RankingAdapter2 adapter;
    private int screenWidth;

    public static List limitItems(List workItems) {
        List items = new ArrayList();
        // More than five items gives a new list of the first five; otherwise the given list itself
        // comes back. For example, 8 items give 5, and 3 items return the same list.
        if (workItems.size() > 5) {
            for (int i = 0; i < 5; i++) {
                items.add((WorkItem) workItems.get(i));
            }
            return items;
        }
        return workItems;
    }

    public static WorkGridFragment newInstance(List workItems, int index, String genreName) {
        WorkGridFragment fragment = new WorkGridFragment();
        Bundle args = new Bundle();
        // putParcelableArrayList needs an ArrayList, so the trimmed list is copied into one, and
        // its elements must be Parcelable.
        args.putParcelableArrayList(ARG_WORK_ITEMS,
                new ArrayList<>(WorkGridFragment.limitItems(workItems)));
        args.putInt(ARG_INDEX, index);
        args.putString(ARG_GENRE_NAME, genreName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            workItems = getArguments().getParcelableArrayList(ARG_WORK_ITEMS);
            index = getArguments().getInt(ARG_INDEX);
            genreName = getArguments().getString(ARG_GENRE_NAME);
        }
        adapter = new RankingAdapter2(workItems, index, genreName, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_work_grid_full, container, false);

        if (index != 6) {
            View gridView = inflater.inflate(R.layout.fragment_work_grid, container, false);

            int sdkInt = Build.VERSION.SDK_INT;
            // Up to Android 10 the width comes from the display's real size; later versions read
            // the current window bounds.
            if (sdkInt <= Build.VERSION_CODES.Q) {
                Display primaryDisplay = getActivity().getWindowManager().getDefaultDisplay();
                Point sizePoint = new Point();
                primaryDisplay.getRealSize(sizePoint);
                this.screenWidth = sizePoint.x;
            } else {
                WindowMetrics windowMetrics = getActivity().getWindowManager().getCurrentWindowMetrics();
                this.screenWidth = windowMetrics.getBounds().width();
            }

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) gridView.getLayoutParams();
            if (params != null) {
                // For example, a screen 1080 pixels wide gives a right margin of 108 pixels. The
                // params come from inflating with the container as parent, so with no container
                // they are null and no margin is set.
                params.setMargins(0, 0, (int) (this.screenWidth * 0.1f), 0);
                gridView.setLayoutParams(params);
            }

            view = gridView;
        }

        this.recyclerView = view.findViewById(R.id.grid_view);
        this.recyclerView.setTag("ViewIndex" + index);

        // With no items the RecyclerView gets neither a layout manager nor an adapter and stays
        // empty.
        if (workItems.size() > 0) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter, which outlives the view, stops it from referencing the destroyed
        // RecyclerView.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }
}
