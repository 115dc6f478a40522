package app.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around the cells of a grid: half of SPACING_DP on every side of each cell, so
 * neighbouring cells are SPACING_DP apart.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private static final int SPACING_DP = 4;

    private final int halfSpacing;

    public GridItemDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        this.halfSpacing = Math.round(SPACING_DP * density / 2f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
    }
}
