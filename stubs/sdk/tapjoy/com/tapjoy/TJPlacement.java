// Stand-in for the Tapjoy SDK's TJPlacement: requestContent loads blank content (or reports a request failure when Tapjoy.standInFailLoads is set); showContent reports show, video start/complete and dismiss.
package com.tapjoy;

public class TJPlacement {

    private final String name;
    private final TJPlacementListener listener;
    private final boolean limited;
    private TJPlacementVideoListener videoListener;
    private TJEntryPoint entryPoint;
    private String mediationName;
    private String adapterVersion;
    private volatile boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener, boolean limited) {
        this.name = name;
        this.listener = listener;
        this.limited = limited;
    }

    public String getName() {
        return name;
    }

    public void setEntryPoint(TJEntryPoint entryPoint) {
        this.entryPoint = entryPoint;
    }

    public void setMediationName(String mediationName) {
        this.mediationName = mediationName;
    }

    public void setAdapterVersion(String adapterVersion) {
        this.adapterVersion = adapterVersion;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Both checks read one flag in this stub; Tapjoy keeps them apart, content being available
     * once the request succeeds and ready once it can be shown.
     */
    public boolean isContentAvailable() {
        return contentReady;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void requestContent() {
        Tapjoy.post(new Runnable() {
            @Override
            public void run() {
                boolean isConnected = limited ? Tapjoy.isLimitedConnected() : Tapjoy.isConnected();
                if (!isConnected) {
                    if (listener != null) {
                        listener.onRequestFailure(TJPlacement.this, new TJError(-1, "Tapjoy is not connected"));
                    }
                    return;
                }
                if (Tapjoy.failLoads()) {
                    contentReady = false;
                    if (listener != null) {
                        listener.onRequestFailure(TJPlacement.this, new TJError(-1, "No content (stand-in load failure)"));
                    }
                    return;
                }
                contentReady = true;
                if (listener != null) {
                    listener.onRequestSuccess(TJPlacement.this);
                    listener.onContentReady(TJPlacement.this);
                }
            }
        });
    }

    /** Shows the blank content once: show, video start and complete, dismiss. */
    public void showContent() {
        if (!contentReady) {
            return;
        }
        contentReady = false;
        Tapjoy.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onContentShow(TJPlacement.this);
                }
                // Every show here reports a started and completed video, whatever the content;
                // Tapjoy calls these only for video content.
                if (videoListener != null) {
                    videoListener.onVideoStart(TJPlacement.this);
                    videoListener.onVideoComplete(TJPlacement.this);
                }
                if (listener != null) {
                    listener.onContentDismiss(TJPlacement.this);
                }
            }
        });
    }
}
