package jp.co.syvovan.calraro.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * An AsyncImageView whose height follows the loaded image: the width is taken from the layout and
 * the height scaled to keep the image's aspect ratio (for full-width banners).
 */
public class ScalingAsyncImageView extends AsyncImageView {

    public ScalingAsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(ImageSource source) {
        setSource(source);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        setMeasuredDimension(width, height);
    }
}
