/*
 * Resolves an image URL to a Drawable through a process-wide in-memory LRU cache backed by OkHttp
 * downloads. The constructor checks the cache once; resolveDrawable returns that hit or performs a
 * blocking download that also fills the cache, so it must run off the main thread. The singleton
 * downloader owns the cache and its own client, so every fetcher shares one cache.
 */
package app.calraro.support;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;

import java.io.IOException;

import logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class ImageFetcher {
    private static OkHttpClient httpClient = new OkHttpClient();
    private String url;
    private Drawable placeholder;
    private Context context;
    private Drawable drawable;


    private static class ImageDownloader {
        private static class MemoryCache {
            private LruCache<String, BitmapDrawable> lruCache;
            MemoryCache() {
                // The budget is one eighth of the maximum heap, in KiB: a 256 MiB heap gives
                // 262144 / 8 = 32768 KiB.
                final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
                int lruCacheSize = maxMemory / 8;
                lruCache = new LruCache<String, BitmapDrawable>(lruCacheSize) {
                    @Override
                    protected int sizeOf(String key, BitmapDrawable value) {
                        Bitmap bitmap = value.getBitmap();
                        // Entry size is in KiB to match the budget units; a 1000x1000 ARGB_8888
                        // bitmap counts 4000 * 1000 / 1024 = 3906.
                        return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
                    }
                };
            }

            public synchronized BitmapDrawable getCachedDrawable(String url) {
                return lruCache.get(url);
            }

            public synchronized void putDrawable(String url, BitmapDrawable drawable) {
                lruCache.put(url, drawable);
            }
        };


        private static ImageDownloader instance = new ImageDownloader();


        private MemoryCache memoryCache;
        private OkHttpClient client;
        public static ImageDownloader getInstance() {
            return instance;
        }

        private ImageDownloader() {
            memoryCache = new MemoryCache();
            client = new OkHttpClient();
        }

        public Drawable getCached(String url) {
            return memoryCache.getCachedDrawable(url);
        }

        public Drawable download(Resources resources, String url) {
            Drawable drawable = null;
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Response response = null;
            try {
                response = client.newCall(request).execute();

                // A non-2xx status jumps to the catch, so the caller gets null and nothing is
                // cached.
                if(!response.isSuccessful()) throw new IOException("Unexpected code " + response);

                byte[] bytes = response.body().bytes();
                // decodeByteArray returns null for undecodable bytes, which leaves drawable null
                // and the cache untouched.
                Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bm != null) {
                    drawable = new BitmapDrawable(resources, bm);
                    memoryCache.putDrawable(url, (BitmapDrawable) drawable);
                }
            } catch (IOException | OutOfMemoryError e) {
                Logger.logException(e);
            } finally {
                // Closing the body releases the connection even when the status check threw.
                if (response != null && response.body() != null) response.body().close();
            }
            return drawable;
        }
    }

    public ImageFetcher(Context context, String url, Drawable placeholder) {
        this.context = context;
        this.drawable = null;
        this.url = url;
        this.placeholder = placeholder;


        // A hit here lets resolveDrawable return without any network access.
        Drawable drawable = ImageDownloader.getInstance().getCached(url);
        if (drawable != null) {
            this.drawable = drawable;
        }
    }

    public Drawable resolveDrawable() {
        if (this.drawable != null) {
            return this.drawable;
        } else {
            // On a miss, each call downloads again; the result goes only into the shared cache,
            // not into this.drawable.
            return ImageDownloader.getInstance().download(context.getResources(), url);
        }
    }
}
