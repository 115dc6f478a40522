// Stand-in for the Five SDK's FiveAdCustomLayout: an in-line ad view; a load succeeds with a blank view (or fails with NO_FILL when FiveAd.standInFailLoads is set).
package com.five_corp.ad;

import android.content.Context;
import android.widget.FrameLayout;

public class FiveAdCustomLayout extends FrameLayout implements FiveAdInterface {

    private final String slotId;
    private FiveAdLoadListener loadListener;
    private FiveAdCustomLayoutEventListener eventListener;
    private boolean loaded;
    private boolean impressed;

    public FiveAdCustomLayout(Context context, String slotId, int width) {
        super(context);
        this.slotId = slotId;
        setMinimumWidth(width);
    }

    @Override
    public void setLoadListener(FiveAdLoadListener listener) {
        this.loadListener = listener;
    }

    public void setEventListener(FiveAdCustomLayoutEventListener listener) {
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
                        loadListener.onFiveAdLoadError(FiveAdCustomLayout.this, error);
                    }
                    return;
                }
                loaded = true;
                if (loadListener != null) {
                    loadListener.onFiveAdLoad(FiveAdCustomLayout.this);
                }
                if (isAttachedToWindow()) {
                    reportShown();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            reportShown();
        }
    }

    /** The blank ad is on screen: impression, then its (empty) video plays through. */
    private void reportShown() {
        if (impressed || eventListener == null) {
            return;
        }
        impressed = true;
        // Impression, play and view-through all fire at once on the first attachment after a load,
        // whereas the real SDK reports play and view-through as the video actually plays.
        eventListener.onImpression(this);
        eventListener.onPlay(this);
        eventListener.onViewThrough(this);
    }
}
