/*
 * Plays one VAST linear ad video through ExoPlayer in a PlayerView and reports playback milestones
 * to a Listener. The constructor builds the player at full volume and creates a media source for
 * the URI, and load() hands that source to the player. The first ready state moves INITIALIZED to
 * LOADED, builds a VastProgressTracker from the duration and the ad's offset tracking events, and
 * notifies the listener. play and pause are honored only in LOADED and start or stop the tracker
 * alongside the player. Player errors, load errors and release() move the state to RELEASED,
 * detach the listeners and drop the player.
 */
package jp.lorlevik.fluctsdk.fullscreenads.internal;

import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.e0;
import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.h;
import com.google.android.exoplayer2.j;
import com.google.android.exoplayer2.m0.o;
import com.google.android.exoplayer2.source.f;
import com.google.android.exoplayer2.source.i;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.x;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import jp.lorlevik.fluctsdk.LorlevikInternalLog;
import jp.lorlevik.fluctsdk.LorlevikUtils;
import jp.lorlevik.fluctsdk.shared.vast.ErrorContainer;
import jp.lorlevik.fluctsdk.shared.vast.VastAd;
import jp.lorlevik.fluctsdk.shared.vast.models.VastHasOffsetTracking;

class VastPlayer {
    private static final String TAG = "VastPlayer";

    /**
     * 再生状態
     */
    private enum State {
        // 初期状態
        INITIALIZED,
        // 読み込み完了
        LOADED,
        // 再生終了
        ENDED,
        // 破棄済み
        RELEASED,
    }

    /**
     * 再生イベント通知用インターフェース
     */
    public interface Listener {
        /**
         * Called once, when the first ready state moves INITIALIZED to LOADED, after the progress
         * tracker exists.
         */
        void vastPlayerBecameReady();

        /**
         * Called after release() has already run, with the media load exception.
         */
        void vastPlayerFailedReady(Exception exception);

        /**
         * Called after release() for a player error, with the ad's error URIs for reporting.
         */
        void vastPlayerErrorOccurred(@NonNull ErrorContainer errorContainer, @NonNull List<String> errorReportingUris);

        void vastPlayerStarted();

        void vastPlayerReachedFirstQuartile();

        void vastPlayerReachedMidpoint();

        void vastPlayerReachedThirdQuartile();

        /**
         * Receives the URIs registered for a progress or timeSpentViewing offset that playback
         * reached.
         */
        void vastPlayerReachedProgressOffset(List<String> eventUris);

        void vastPlayerReachedComplete();

        /**
         * Fires at most once, since onEnded then moves the state from LOADED to ENDED.
         */
        void vastPlayerEnded();
    }

    /**
     * Only the ready and ended states drive the state machine, and onReady and onEnded ignore them
     * unless the state fits, so ready events after buffering or resuming change nothing.
     */
    private final x.b_2 eventListener = new x.a_2() {
        @Override
        public void onTimelineChanged(f0 timeline, @Nullable Object manifest, int reason) {
            LorlevikInternalLog.d(
                    TAG,
                    String.format(Locale.ROOT, "Timeline and/or manifest changed by reason of %d", reason));
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // 1: idle, 2: buffering, 3: ready, 4: ended
            switch (playbackState) {
                case 1:
                    LorlevikInternalLog.d(TAG, "Video Idle");
                    break;

                case 2:
                    LorlevikInternalLog.d(TAG, "Video Buffering");
                    break;

                case 3:
                    // First Loading Complete
                    onReady();
                    break;

                case 4:
                    // Video Ended
                    onEnded();
                    break;

                // A playback state outside 1 to 4 throws from inside the player callback.
                default:
                    throw new IllegalStateException("Anomaly pattern detected!");
            }
        }

        @Override
        public void onPlayerError(h error) {
            // Release runs before the listener is told, so isReleased() is already true there and
            // play or pause would only log.
            release();
            listener.vastPlayerErrorOccurred(
                    new ErrorContainer(ErrorContainer.Code.VAST_ERROR_GENERAL_LINEAR_ERROR, error.getMessage()),
                    vastAd.errors);
        }
    };

    /**
     * Media source load errors release the player and go to vastPlayerFailedReady rather than
     * vastPlayerErrorOccurred.
     */
    private final i sourceListener = new com.google.android.exoplayer2.source.c_2() {
        @Override
        public void onLoadError(int windowIndex, @Nullable com.google.android.exoplayer2.source.h.a_2 mediaPeriodId, i.b_2 loadEventInfo, i.c_2 mediaLoadData, IOException e, boolean wasCanceled) {
            release();
            listener.vastPlayerFailedReady(e);
        }
    };

    /**
     * Each state maps to a volume from 0 to 1, and ON_DUCK plays at 30 percent.
     */
    public enum SoundState {
        OFF(0),
        ON_DUCK((float) 0.3),
        ON_FULL(1);

        private final float volume;

        SoundState(float volume) {
            this.volume = volume;
        }

        float getVolume() {
            return volume;
        }
    }

    @NonNull
    private final Handler handler;
    @NonNull
    private final Listener listener;
    @NonNull
    private final VastAd vastAd;
    @NonNull
    private final PlayerView playerView;

    /**
     * Moves INITIALIZED to LOADED on first ready, LOADED to ENDED on end, and any state to
     * RELEASED on release; nothing moves it back.
     */
    @NonNull
    private VastPlayer.State state = VastPlayer.State.INITIALIZED;
    /**
     * Null after release(); each method using it either throws or returns a default when it is
     * null.
     */
    private e0 exoPlayer;
    private f mediaSource;

    /**
     * Created in onReady, so it is null until the state is LOADED; play and pause touch it only
     * after their LOADED check.
     */
    @Nullable
    private VastProgressTracker progressTracker;

    @NonNull
    private final VastProgressTracker.Listener progressListener = new VastProgressTracker.Listener() {
        @Override
        public void videoViewStarted() {
            LorlevikInternalLog.d(TAG, "videoViewStarted");
            listener.vastPlayerStarted();
        }

        @Override
        public void videoViewReachedFirstQuartile() {
            LorlevikInternalLog.d(TAG, "videoViewReachedFirstQuartile");
            listener.vastPlayerReachedFirstQuartile();
        }

        @Override
        public void videoViewReachedMidpoint() {
            LorlevikInternalLog.d(TAG, "videoViewReachedMidpoint");
            listener.vastPlayerReachedMidpoint();
        }

        @Override
        public void videoViewReachedThirdQuartile() {
            LorlevikInternalLog.d(TAG, "videoViewReachedThirdQuartile");
            listener.vastPlayerReachedThirdQuartile();
        }

        @Override
        public void videoViewReachedProgressOffset(@NonNull List<String> eventUris) {
            LorlevikInternalLog.d(TAG, "videoViewReachedProgressOffset");
            listener.vastPlayerReachedProgressOffset(eventUris);
        }

        @Override
        public void videoViewReachedComplete() {
            LorlevikInternalLog.d(TAG, "videoViewReachedComplete");
            listener.vastPlayerReachedComplete();
        }
    };

    /**
     * Lets the tracker poll the playback position; it throws once the player is gone, which is why
     * release() stops the tracker first.
     */
    @NonNull
    private final VastProgressTracker.VideoPlayer progressVideoPlayerDelegate =
            new VastProgressTracker.VideoPlayer() {
                @Override
                public long getCurrentPosition() {
                    if (exoPlayer == null) {
                        throw new IllegalStateException("Player already released");
                    }
                    return exoPlayer.getCurrentPosition();
                }
            };

    public VastPlayer(
                      @NonNull PlayerView playerView,
                      @NonNull Uri videoUri,
                      @NonNull Handler handler,
                      @NonNull Listener listener,
                      @NonNull VastAd vastAd) {

        this.playerView = playerView;
        this.handler = handler;
        this.listener = listener;
        this.vastAd = vastAd;

        // exoPlayer must be assigned before setSoundState, which returns early while it is null.
        exoPlayer = j.a(playerView.getContext(), new DefaultTrackSelector());
        exoPlayer.i(eventListener);
        exoPlayer.p(false);
        setSoundState(SoundState.ON_FULL);
        playerView.setPlayer(exoPlayer);

        // Inject data source element with ExoPlayer-interface.
        mediaSource = new f.b_2(
                new o())
                .a(videoUri);

        mediaSource.a(handler, sourceListener);
    }

    /**
     * Runs only from onReady, so the duration comes from a player that has reported ready; each
     * progress and timeSpentViewing event is added with its offset and URI.
     */
    private void configureProgressTracker() {
        progressTracker = new VastProgressTracker(
                progressListener, progressVideoPlayerDelegate, new HandlerDispatcher(handler), exoPlayer.getDuration());
        for (VastHasOffsetTracking tracking : LorlevikUtils.createList(
                vastAd.getOffsetTrackingEventUris("progress"),
                vastAd.getOffsetTrackingEventUris("timeSpentViewing"))) {
            progressTracker.addCustomProgress(tracking.offset.intValue(), tracking.uri);
        }
    }

    private void onEnded() {
        // An end event in any state but LOADED, for example after release, is logged and dropped.
        if (state != State.LOADED) {
            LorlevikInternalLog.w(
                    TAG,
                    String.format(
                            Locale.ROOT,
                            "end is not permitted, current state is %s",
                            state));
            return;
        }

        state = VastPlayer.State.ENDED;
        listener.vastPlayerEnded();
    }

    private void onReady() {
        // Only the first ready event counts; later ready states return here without rebuilding the
        // tracker or notifying again.
        if (state != State.INITIALIZED) {
            return;
        }
        state = State.LOADED;

        configureProgressTracker();

        listener.vastPlayerBecameReady();
    }

    /**
     * Returns 0 rather than throwing once released.
     */
    public long getCurrentTime() {
        if (exoPlayer == null) {
            return 0;
        }
        return exoPlayer.getCurrentPosition();
    }

    public boolean isEnded() {
        return state == VastPlayer.State.ENDED;
    }

    public boolean isReleased() {
        return state == VastPlayer.State.RELEASED;
    }

    /**
     * Must follow construction and precede play; until the player reports ready, the state stays
     * INITIALIZED and play or pause only log.
     */
    public void load() {
        if (exoPlayer == null) {
            throw new IllegalStateException("Player already released");
        }
        // Prepare exoPlayer with mediaSource.
        exoPlayer.a(mediaSource, true, true);
    }

    /**
     * Allowed only in LOADED, so a call before ready, after end or after release only logs.
     */
    public void pause() {
        if (state != State.LOADED) {
            LorlevikInternalLog.w(
                    TAG,
                    String.format(
                            Locale.ROOT,
                            "pause is not permitted, current state is %s",
                            state));
            return;
        }

        if (exoPlayer == null) {
            throw new IllegalStateException("Player already released");
        }

        exoPlayer.p(false);

        progressTracker.stop();
    }

    /**
     * Allowed only in LOADED; it also starts the tracker that emits start and quartile events.
     */
    public void play() {
        if (state != State.LOADED) {
            LorlevikInternalLog.w(
                    TAG,
                    String.format(
                            Locale.ROOT,
                            "play is not permitted, current state is %s",
                            state));
            return;
        }

        if (exoPlayer == null) {
            throw new IllegalStateException("Player already released");
        }

        exoPlayer.p(true);

        progressTracker.start();
    }

    /**
     * The state is set first, so callbacks arriving during teardown find RELEASED; the media
     * source and player are null-checked and cleared, so a second call skips them.
     */
    public void release() {
        state = VastPlayer.State.RELEASED;

        if (progressTracker != null) {
            progressTracker.stop();
        }

        playerView.setPlayer(null);

        if (mediaSource != null) {
            mediaSource.b(sourceListener);
            mediaSource = null;
        }

        if (exoPlayer != null) {
            // The event listener is detached before the player is released, so no further events
            // reach this object.
            exoPlayer.m(eventListener);
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Ignored after release; otherwise it passes the state's volume, for example 0.3 for ON_DUCK.
     */
    public void setSoundState(SoundState soundState) {
        if (exoPlayer == null) {
            return;
        }
        exoPlayer.a0(soundState.getVolume());
    }
}
