// Stand-in for the AMoAd SDK's AMoAdInterstitialVideo: a shared instance per sid/tag; a load gets a blank video (or Empty when AMoAdInterstitialVideo.standInFailLoads is set); show reports shown, start, complete, dismissed.
package com.amoad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class AMoAdInterstitialVideo {

    /** Stand-in setting: when true (or system property standin.amoad.failLoads=true) every load ends Empty. */
    public static boolean standInFailLoads = false;

    public interface Listener {
        void onLoad(AMoAdInterstitialVideo ad, AdResult result);

        void onStart(AMoAdInterstitialVideo ad);

        void onComplete(AMoAdInterstitialVideo ad);

        void onShown(AMoAdInterstitialVideo ad);

        void onFailed(AMoAdInterstitialVideo ad);

        void onDismissed(AMoAdInterstitialVideo ad);

        void onClick(AMoAdInterstitialVideo ad);
    }

    private static final Map<String, AMoAdInterstitialVideo> instances = new HashMap<>();

    private final String sid;
    private final String tag;
    private Listener listener;
    private boolean cancellable;
    private volatile boolean loaded;
    private volatile boolean loading;

    private AMoAdInterstitialVideo(String sid, String tag) {
        this.sid = sid;
        this.tag = tag;
    }

    public static synchronized AMoAdInterstitialVideo sharedInstance(Context context, String sid, String tag) {
        String key = sid + "\n" + tag;
        AMoAdInterstitialVideo ad = instances.get(key);
        if (ad == null) {
            ad = new AMoAdInterstitialVideo(sid, tag);
            instances.put(key, ad);
        }
        return ad;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void load(Context context) {
        if (loading || loaded) {
            return;
        }
        loading = true;
        AMoAdLogger.getInstance().d("load sid=" + sid + " tag=" + tag);
        post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                boolean fill = !(standInFailLoads || Boolean.getBoolean("standin.amoad.failLoads"));
                loaded = fill;
                Listener l = listener;
                if (l != null) {
                    l.onLoad(AMoAdInterstitialVideo.this, fill ? AdResult.Success : AdResult.Empty);
                }
            }
        });
    }

    /** Plays the loaded blank video once; without a loaded video it reports onFailed. */
    public void show(Context context) {
        final boolean wasLoaded = loaded;
        loaded = false;
        post(new Runnable() {
            @Override
            public void run() {
                Listener l = listener;
                if (l == null) {
                    return;
                }
                if (!wasLoaded) {
                    l.onFailed(AMoAdInterstitialVideo.this);
                    return;
                }
                // All four callbacks fire back to back in one posted task with nothing on screen,
                // whereas a real interstitial video reports them over the course of playback and
                // closing.
                l.onShown(AMoAdInterstitialVideo.this);
                l.onStart(AMoAdInterstitialVideo.this);
                l.onComplete(AMoAdInterstitialVideo.this);
                l.onDismissed(AMoAdInterstitialVideo.this);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
