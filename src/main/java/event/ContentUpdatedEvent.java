/*
 * Carries one loaded page image, with its index and bitmap, as an event payload.
 */
package event;

import android.graphics.Bitmap;

/**
 * A page image finished loading. image and page are the same loaded page.
 */
public class ContentUpdatedEvent {
    public Page image;
    public Page page;

    public ContentUpdatedEvent(int index, Bitmap bitmap) {
        this.page = new Page(index, bitmap);
        // Both fields point to the same Page object, so listeners reading either one see the same
        // index and bitmap.
        this.image = this.page;
    }

    public static class Page {
        private final int index;
        private final Bitmap bitmap;

        public Page(int index, Bitmap bitmap) {
            this.index = index;
            this.bitmap = bitmap;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Returns the same index as getIndex.
         */
        public int getPageIndex() {
            return index;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
