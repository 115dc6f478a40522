/*
 * RecyclerView that trades visibility with a separate empty view. When the adapter has no items
 * the empty view is shown and the list is hidden; otherwise it is the reverse. An adapter observer
 * keeps this in step with data changes.
 */
package jp.co.syvovan.calraro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SupportEmptyRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Whole-data changes, insertions and removals all rerun the same count check, which does
     * nothing until both an adapter and an empty view are set.
     */
    private AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            Adapter adapter = getAdapter();
            if (adapter != null && emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(VISIBLE);
                    setVisibility(GONE);
                } else {
                    emptyView.setVisibility(GONE);
                    setVisibility(VISIBLE);
                }
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };


    public SupportEmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaching the observer from the old adapter keeps that adapter's later changes from
        // toggling this view.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }

        // Checked at once so visibility is right before any data change arrives; setEmptyView
        // alone does not run this check.
        emptyObserver.onChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
