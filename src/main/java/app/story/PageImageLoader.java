package app.story;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import event.ContentUpdatedEvent;

/**
 * Downloads the encrypted comic pages one at a time in request order, decrypts them
 * (LazyDecryptedBitmap) and posts each page as a ContentUpdatedEvent. Decoded pages stay in a
 * memory cache of one eighth of the heap, so a page seen again is posted at once.
 */
public class PageImageLoader {
    /** The content URLs carry no display kind. */
    private static final int DISPLAY_KIND_PAGE = 0;

    private static PageImageLoader instance;

    private final OkHttpClient httpClient = new OkHttpClient();
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());
    /** Keys of the requests waiting in the queue, so a page is not queued twice. */
    private final Set<String> queued = new HashSet<>();
    private final LruCache<String, Bitmap> cache;

    public static synchronized PageImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new PageImageLoader();
        }
        return instance;
    }

    private PageImageLoader() {
        // Capacity and entry sizes are in KiB.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        cache = new LruCache<String, Bitmap>(maxMemory / 8) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return Math.max(1, bitmap.getRowBytes() * bitmap.getHeight() / 1024);
            }
        };
    }

    /**
     * Posts the page at once when it is cached, else queues its download behind the requests
     * already waiting.
     */
    public void load(final String url, final int index) {
        if (url == null) {
            return;
        }
        final String key = index + ":" + url;
        Bitmap cached;
        synchronized (this) {
            cached = cache.get(key);
            if (cached == null) {
                if (!queued.add(key)) {
                    return;
                }
            }
        }
        if (cached != null) {
            EventBus.getDefault().post(new ContentUpdatedEvent(index, cached));
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (PageImageLoader.this) {
                    queued.remove(key);
                }
                Bitmap bitmap = download(url, index);
                if (bitmap == null) {
                    return;
                }
                synchronized (PageImageLoader.this) {
                    cache.put(key, bitmap);
                }
                EventBus.getDefault().post(new ContentUpdatedEvent(index, bitmap));
            }
        });
    }

    /** Drops the downloads that have not started yet; one already running still completes. */
    public void clearQueue() {
        synchronized (this) {
            executor.getQueue().clear();
            queued.clear();
        }
    }

    private Bitmap download(String url, int index) {
        Request request = new Request.Builder().url(url).build();
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                Logger.log("page " + index + " download failed: " + response.code());
                return null;
            }
            byte[] data = response.body().bytes();
            DecodedBitmap decoded = new LazyDecryptedBitmap(DISPLAY_KIND_PAGE, data).getBitmap();
            if (decoded == null || decoded.getBitmap() == null) {
                return null;
            }
            return decoded.getBitmap();
        } catch (IOException | IllegalArgumentException e) {
            Logger.logException(e);
            return null;
        }
    }
}
