package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

/**
 * Drawable helpers for the work screens' colored buttons.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * A touch background: the given drawable with a ripple of rippleColor drawn over it when
     * pressed, kept inside the drawable's shape.
     */
    public static Drawable createBackground(int rippleColor, Drawable content) {
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), content, null);
    }
}
