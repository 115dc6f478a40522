/*
 * Loads an image URL off the main thread with AsyncTask and hands the result to a listener on the
 * main thread. The ImageFetcher is built when load creates the task, so a memory-cache hit is
 * found at once, and a miss is downloaded in doInBackground.
 */
package app.calraro.support;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import logging.Logger;

public abstract class BitmapLoader {

    public interface OnBitmapLoadedListener {

        void onBitmapLoaded(BitmapDrawable drawable);
    }

    public static void load(Context context, String url, OnBitmapLoadedListener listener) {
        new BitmapLoadTask(context, url, listener).execute();
    }


    private static class BitmapLoadTask extends AsyncTask<Void, Integer, BitmapDrawable> {
        private ImageFetcher fetcher;
        private OnBitmapLoadedListener listener;

        public BitmapLoadTask(Context context, String url, OnBitmapLoadedListener listener) {
            this.fetcher = new ImageFetcher(context, url, null);
            this.listener = listener;
        }

        @Override
        protected BitmapDrawable doInBackground(Void... params) {
            if (isCancelled()) return null;
            try {
                // The cast holds because ImageFetcher only caches and downloads BitmapDrawable;
                // the listener gets null when the download fails or memory runs out.
                return (BitmapDrawable) fetcher.resolveDrawable();

            } catch (OutOfMemoryError e) {
                Logger.logException(e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(BitmapDrawable result) {
            deliverDrawable(result);
        }

        protected void deliverDrawable(BitmapDrawable drawable) {
            this.listener.onBitmapLoaded(drawable);
        }
    }
}
