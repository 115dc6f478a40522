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

        cornerRadius = 8f;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The 8 dp radius is converted to pixels on every draw; at density 2.0 it becomes 16 px.
        float round = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius,
                getResources().getDisplayMetrics());

        // Children are drawn first so the mask below trims what they painted.
        super.dispatchDraw(canvas);

        canvas.getClipBounds(clipRect);
        rect.set(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom);
        path.reset();
        path.addRoundRect(rect, round, round, Path.Direction.CW);
        // DST_IN keeps already drawn pixels only where the rounded path covers them, so the
        // corners outside it are cut away.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawPath(path, paint);
    }

}
