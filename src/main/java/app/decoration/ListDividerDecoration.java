package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-dp divider line below each item of a vertical list. Without showLastDivider the last item
 * gets none. The line color starts as the given color (0 = the default gray) and can follow the
 * work's visited color.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private static final int DEFAULT_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint();
    private final int height;
    private final boolean showLastDivider;

    public ListDividerDecoration(Context context) {
        this(context, false, 0);
    }

    public ListDividerDecoration(Context context, boolean showLastDivider) {
        this(context, showLastDivider, 0);
    }

    public ListDividerDecoration(Context context, boolean showLastDivider, int color) {
        this.showLastDivider = showLastDivider;
        this.height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(color != 0 ? color : DEFAULT_COLOR);
    }

    /** Takes a color string as Color.parseColor reads it; an invalid one keeps the current color. */
    public void setColor(String color) {
        if (color == null) {
            return;
        }
        try {
            paint.setColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            // keeps the current color
        }
    }

    public void setVisitedColor(String color) {
        setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent, view)) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            int top = child.getBottom() + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    private boolean hasDivider(RecyclerView parent, View view) {
        if (showLastDivider) {
            return true;
        }
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1;
    }
}
