// Stand-in for Google Mobile Ads' BaseAdView: a banner view; a load succeeds with a blank view (or fails with no fill when MobileAds.standInFailLoads is set).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseAdView extends ViewGroup {

    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdSize(AdSize size) {
        this.adSize = size;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                AdListener l = adListener;
                if (destroyed || l == null) {
                    return;
                }
                if (MobileAds.failLoads()) {
                    l.onAdFailedToLoad(MobileAds.noFill());
                    return;
                }
                l.onAdLoaded();
                // Impression follows the load at once, on screen or not; the real view reports it
                // only when the ad is displayed.
                l.onAdImpression();
            }
        });
    }

    /**
     * Pause and resume do nothing in this stub, while the real view suspends its ad processing
     * until resumed.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w = adSize == null ? 0 : (int) (adSize.getWidth() * density);
        int h = adSize == null ? 0 : (int) (adSize.getHeight() * density);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
