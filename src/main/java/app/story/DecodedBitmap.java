package app.story;

import android.graphics.Bitmap;

/**
 * A decrypted and decoded page image with the display kind it was loaded for.
 */
public class DecodedBitmap {
    private final Bitmap bitmap;
    private final int displayKind;

    public DecodedBitmap(Bitmap bitmap, int displayKind) {
        this.bitmap = bitmap;
        this.displayKind = displayKind;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getDisplayKind() {
        return displayKind;
    }
}
