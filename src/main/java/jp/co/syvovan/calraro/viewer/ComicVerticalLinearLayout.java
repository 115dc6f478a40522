/*
 * Vertical strip of image views that can be zoomed between 1x and 2x and panned horizontally.
 * setScaleFactor resizes every child from its recorded unscaled size and shifts the horizontal
 * offset so the zoom stays centered. setOffsetX clamps that offset to the extra width created by
 * zooming and applies it as each child's scroll position. Children are cast to ImageView, as
 * addImage creates them.
 */
package jp.co.syvovan.calraro.viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ComicVerticalLinearLayout extends LinearLayout {

    private float scaleFactor = 1;
    private float offsetX = 0;
    /**
     * The unscaled width, recorded from getWidth on the first scale change; while it is 0 it is
     * read again on later calls.
     */
    private int viewWidth=0;
   /**
    * Child heights are captured at the first scale change after a child is added, and are matched
    * to children by index.
    */
   private final List<Integer> childHeights = new ArrayList<>();

    public ComicVerticalLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    private void setup(Context context) {

    }

    public void addImage(Drawable drawable) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(drawable);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Full width with a wrap-content height, together with adjusted bounds, lets each image's
        // height follow its aspect ratio.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        addView(imageView, layoutParams);
    }

    public void clearViews() {
        this.removeAllViewsInLayout();
        // Clearing the recorded heights keeps them aligned by index with the children added next.
        childHeights.clear();
    }

    public void setBitmapAt(int index,Bitmap bitmap) {
        ImageView imageView = (ImageView)getChildAt(index);
        // An out-of-range index gives a null child and is skipped.
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public void setBitmapForIndices(List<Integer> indices,Bitmap bitmap) {
        // Indices that match no child are ignored, and each child is set at most once even if its
        // index is listed twice.
        for(int i=0;i<getChildCount();i++) {
            for(Integer index: indices) {
                if (i == index) {
                    ImageView imageView = (ImageView)getChildAt(i);
                    imageView.setImageBitmap(bitmap);
                    break;
                }
            }

        }
    }

    public int getCount() {
        return getChildCount();
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }


    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
        if (this.offsetX < 0) {
            this.offsetX = 0;
        }
         // The upper bound is the width added by zooming: at viewWidth 1000 and scale 1.5 the
         // offset is held between 0 and 500.
         int tempWidth = (int)(viewWidth * scaleFactor);
        if (this.offsetX > (tempWidth - viewWidth)) {
            this.offsetX = ((float)tempWidth - viewWidth);
        }
        for(int i=0;i<getChildCount();i++) {
            View view = getChildAt(i);
            view.setScrollX((int)this.offsetX);
        }
        requestLayout();
    }

    public void setScaleFactor(float scaleFactor) {

        float oldScaleFactor = this.scaleFactor;
        this.scaleFactor = scaleFactor;
        if (scaleFactor <= 1) {
            this.scaleFactor = 1;
        }
        if (this.scaleFactor >= 2) {
            this.scaleFactor = 2;
        }
        // Remember the unscaled width on first use and the unscaled height of each new child
        if (viewWidth==0) {
            viewWidth = getWidth();
        }
        for(int i=childHeights.size();i<getChildCount();i++) {
            View view = getChildAt(i);
            // Heights are read at this point, so a child that has not been laid out yet records 0.
            childHeights.add(view.getHeight());
        }
        for (int i=0;i<getChildCount();i++) {
            View view = getChildAt(i);
            view.getLayoutParams().width = (int)(viewWidth * this.scaleFactor);
            view.getLayoutParams().height = (int)(childHeights.get(i)  * this.scaleFactor);
        }
        float prevOffsetX = getOffsetX();
        // Half the width change between the two scales keeps the center fixed: going from 1 to 1.5
        // at 1000px moves the offset by 750 − 500 = 250.
        float offsetBias = (this.viewWidth * this.scaleFactor / 2) - (this.viewWidth * oldScaleFactor / 2);
        setOffsetX((prevOffsetX + offsetBias));

        requestLayout();
    }

}
