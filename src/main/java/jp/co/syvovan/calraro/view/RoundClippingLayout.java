/*
 * Frame layout that clips its drawn children to a rectangle with rounded corners of a fixed 8dp
 * radius. Each draw pass renders the children into an offscreen layer sized to the current clip
 * bounds. It then erases the area outside a rounded path and composites the layer back onto the
 * canvas.
 */
package jp.co.syvovan.calraro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class RoundClippingLayout extends FrameLayout {

    private Path path;
    private RectF rect;
    private Rect clipRect;
    private Paint paint;
    private float cornerRadius;

    public RoundClippingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        path = new Path();
        rect = new RectF();
        clipRect = new Rect();

        paint = new Paint();
        paint.setAntiAlias(true);

        // The radius is kept in dp and converted to pixels on every draw, so a density of 2 gives
        // 16px corners.
        cornerRadius = 8f;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float round = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius,
                getResources().getDisplayMetrics());

        canvas.getClipBounds(clipRect);
        rect.set(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom);
        // The offscreen layer lets DST_OUT erase only the children's pixels, not whatever the
        // parent drew underneath.
        int saveCount = canvas.saveLayer(rect, null, Canvas.ALL_SAVE_FLAG);

        super.dispatchDraw(canvas);

        path.reset();
        path.addRoundRect(rect, round, round, Path.Direction.CW);
        path.setFillType(Path.FillType.INVERSE_WINDING);
        // DST_OUT with the inverse fill erases the drawn pixels outside the rounded path, so the
        // corners are cut away.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawPath(path, paint);
        canvas.restoreToCount(saveCount);
    }

}
