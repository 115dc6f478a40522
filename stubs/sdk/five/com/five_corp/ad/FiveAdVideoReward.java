// Stand-in for the Five SDK's FiveAdVideoReward: a full-screen reward video; a load succeeds with a blank ad and showAd reports open, impression, play, reward, view-through and close.
package com.five_corp.ad;

import android.content.Context;

public class FiveAdVideoReward implements FiveAdInterface {

    /**
     * Kept but never read in this stub; the real SDK needs the context to open its full-screen
     * player.
     */
    private final Context context;
    private final String slotId;
    private FiveAdLoadListener loadListener;
    private FiveAdVideoRewardEventListener eventListener;
    private boolean loaded;

    public FiveAdVideoReward(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    @Override
    public void setLoadListener(FiveAdLoadListener listener) {
        this.loadListener = listener;
    }

    public void setEventListener(FiveAdVideoRewardEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public String getSlotId() {
        return slotId;
    }

    @Override
    public void loadAdAsync() {
        FiveAd.post(new Runnable() {
            @Override
            public void run() {
                FiveAdErrorCode error = FiveAd.loadError();
                if (error != null) {
                    if (loadListener != null) {
                        loadListener.onFiveAdLoadError(FiveAdVideoReward.this, error);
                    }
                    return;
                }
                loaded = true;
                if (loadListener != null) {
                    loadListener.onFiveAdLoad(FiveAdVideoReward.this);
                }
            }
        });
    }

    /** Returns false (and reports a view error) when no ad is loaded. An ad is shown once. */
    public boolean showAd() {
        final FiveAdVideoRewardEventListener l = eventListener;
        if (!loaded) {
            if (l != null) {
                FiveAd.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onViewError(FiveAdVideoReward.this, FiveAdErrorCode.INVALID_STATE);
                    }
                });
            }
            return false;
        }
        loaded = false;
        if (l != null) {
            FiveAd.post(new Runnable() {
                @Override
                public void run() {
                    // All six events fire together in one posted task and no screen opens, unlike
                    // the real SDK, which spreads them over the full-screen playback.
                    l.onFullScreenOpen(FiveAdVideoReward.this);
                    l.onImpression(FiveAdVideoReward.this);
                    l.onPlay(FiveAdVideoReward.this);
                    l.onReward(FiveAdVideoReward.this);
                    l.onViewThrough(FiveAdVideoReward.this);
                    l.onFullScreenClose(FiveAdVideoReward.this);
                }
            });
        }
        return true;
    }
}
