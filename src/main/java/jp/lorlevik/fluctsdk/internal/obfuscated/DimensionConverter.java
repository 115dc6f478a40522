/*
 * Converts between density-independent pixels and physical pixels. It uses the display density of
 * the context's resources, read again on every call, so both view and layout variants give the
 * same result.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * dpとpxの変換機能を提供するクラス
 */
public class DimensionConverter {

    @NonNull
    private final Context context;
    
    public DimensionConverter(@NonNull Context context) {
        this.context = context;
    }

    int dpToPixels(@Nullable Integer dp) {
        // A null argument is rejected with a NullPointerException before any metrics are read.
        if (null == dp) {
            throw new NullPointerException("Anomaly argument detected!");
        }
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The product is truncated toward zero: 3 dp at density 2.625 gives 7.875 and returns 7.
        return (int) (dp * metrics.density);
    }

    /**
     * DPからPixelに変換
     *
     * @return Pixel
     */
    public int dpToPixelsForView(@Nullable Integer dp) {
        return dpToPixels(dp);
    }

    /**
     * DPからPixelに変換.
     *
     * @return Pixel
     */
    public int dpToPixelsForLayout(@Nullable Integer dp) {
        return dpToPixels(dp);
    }

    /**
     * Pixelからdpに変換
     */
    public float pxToDp(int px) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Inverse of dpToPixels without truncation: 8 px at density 2.0 returns 4.0.
        return px / metrics.density;
    }

}
