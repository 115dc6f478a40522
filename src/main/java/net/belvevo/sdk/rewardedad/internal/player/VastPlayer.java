package net.belvevo.sdk.rewardedad.internal.player;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.ui.PlayerView;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.belvevo.sdk.rewardedad.internal.Util;
import net.belvevo.sdk.rewardedad.internal.logger.ConsoleLogger;
import net.belvevo.sdk.rewardedad.internal.vast.ErrorContainer;
import net.belvevo.sdk.rewardedad.internal.vast.VastAd;
import net.belvevo.sdk.rewardedad.internal.vast.models.VastHasOffsetTracking;

/**
 * A Helper class of the VAST player.
 */
public class VastPlayer {

    /**
     * A logger tag for the VAST player.
     */
    private static final String TAG = "VastPlayer";

    /**
     * An enumeration type indicating the state of the VAST player.
     */
    private enum State {
        /**
         * INITIALIZED becomes LOADED on the first READY event, and LOADED becomes ENDED on
         * STATE_ENDED. Any state becomes RELEASED when release() is called.
         */
        INITIALIZED,
        LOADED,
        ENDED,
        RELEASED;
    }

    /**
     * An enumeration type indicating the sound state of the VAST player.
     */
    public enum SoundState {
        OFF(0.0f),
        /**
         * Volume scale from 0.0 (muted) to 1.0 (full). Ducked playback is 30%.
         */
        ON_DUCK(0.3f),
        ON_FULL(1.0f);

        final private float volume;

        SoundState(float volume) {
            this.volume = volume;
        }

        float getVolume() {
            return volume;
        }
    }

    /**
     * An interface for receiving event notifications about the VAST player.
     */
    public interface Listener {
        void vastPlayerBecameReady();
        void vastPlayerFailedReady(Exception e);

        void vastPlayerStarted();
        void vastPlayerResumed();
        void vastPlayerPaused();
        void vastPlayerEnded();

        void vastPlayerErrorOccurred(@NonNull ErrorContainer errorContainer, @NonNull List<String> errorList);

        void vastPlayerReachedFirstQuartile();
        void vastPlayerReachedMidpoint();
        void vastPlayerReachedThirdQuartile();
        void vastPlayerReachedComplete();

        void vastPlayerReachedProgressOffset(final List<String> strings);
    }

    /**
     * A factory that creates the player instances.
     */
    public interface IExoPlayerFactory {
        /**
         * Creates a concrete instance to handle playback control.
         *
         * @param context Valid instances of {@link Context}
         * @return Valid instances of {@link ExoPlayer}
         */
        @NonNull ExoPlayer newInstance(@NonNull Context context);
    }

    /**
     * Instances that represent the VAST advertisement.
     */
    @NonNull
    private final VastAd vastAd;
    /**
     * Instances that enable subscription to the VAST playback.
     */
    @NonNull
    private final Listener listener;
    /**
     * Instances of {@link PlayerView}.
     */
    @NonNull
    private final PlayerView playerView;
    /**
     * Instances of {@link Handler}.
     */
    @NonNull
    private final Handler handler;
    /**
     * The instance of {@link ProgressiveMediaSource} which holds the video content.
     */
    private ProgressiveMediaSource mediaSource;
    /**
     * The instance of {@link ExoPlayer} which manages the playback of the video player.
     */
    private ExoPlayer exoPlayer;
    /**
     * The instance of {@link VastProgressTracker} which manages the progress of the VAST playback.
     */
    @Nullable
    private VastProgressTracker progressTracker;
    /**
     * The instance of ConsoleLogger.
     */
    @NonNull
    private final ConsoleLogger logger;
    /**
     * The VAST player state.
     */
    @NonNull
    private State state = State.INITIALIZED;

    /**
     * Whether the playback has been started at least once.
     */
    private boolean isFirstPlayFired = false;

    /**
     * Instances of whose type are {@link VastProgressTracker.Listener}.
     */
    @NonNull
    private final VastProgressTracker.Listener progressListener = new VastProgressTracker.Listener() {
        @Override
        public void videoViewStarted() {
            logger.prod().d(TAG, "videoViewStarted");
            listener.vastPlayerStarted();
        }

        @Override
        public void videoViewReachedFirstQuartile() {
            logger.prod().d(TAG, "videoViewReachedFirstQuartile");
            listener.vastPlayerReachedFirstQuartile();
        }

        @Override
        public void videoViewReachedMidpoint() {
            logger.prod().d(TAG, "videoViewReachedMidpoint");
            listener.vastPlayerReachedMidpoint();
        }

        @Override
        public void videoViewReachedThirdQuartile() {
            logger.prod().d(TAG, "videoViewReachedThirdQuartile");
            listener.vastPlayerReachedThirdQuartile();
        }

        @Override
        public void videoViewReachedComplete() {
            logger.prod().d(TAG, "videoViewReachedComplete");
            listener.vastPlayerReachedComplete();
        }

        @Override
        public void videoViewReachedProgressOffset(@NonNull List<String> urls) {
            logger.prod().d(TAG, "videoViewReachedProgressOffset");
            listener.vastPlayerReachedProgressOffset(urls);
        }
    };
    /**
     * Provides the current playback position to the progress tracker.
     */
    @NonNull
    private final VastProgressTracker.VideoPlayer progressVideoPlayerDelegate = new VastProgressTracker.VideoPlayer() {
        @Override
        public long getCurrentPosition() {
            // The tracker polls this delegate. release() stops the tracker before clearing
            // exoPlayer.
            if (exoPlayer == null) {
                throw new IllegalStateException("Player already released");
            }
            return exoPlayer.getCurrentPosition();
        }
    };
    /**
     * An instance of {@link Player.Listener} that observes the player state and errors.
     */
    private final Player.Listener eventListener = new Player.Listener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            // READY can arrive many times, for example after buffering. onReady acts only on the
            // first one. Any state not listed here throws.
            switch (playbackState) {
                case Player.STATE_IDLE:
                    logger.devel().d(TAG, "STATE_IDLE");
                    break;
                case Player.STATE_BUFFERING:
                    logger.devel().d(TAG, "STATE_BUFFERING");
                    break;
                case Player.STATE_READY:
                    onReady();
                    break;
                case Player.STATE_ENDED:
                    onEnded();
                    break;
                default:
                    throw new IllegalStateException("Anomaly pattern detected!");
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // The player is released before the listener is notified, so isReleased() is already
            // true inside the callback.
            release();
            listener.vastPlayerErrorOccurred(
                    new ErrorContainer(ErrorContainer.Code.VAST_ERROR_GENERAL_LINEAR_ERROR, error.getMessage()),
                    vastAd.errors);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            logger.prod().d(TAG, String.format(Locale.ROOT, "Timeline and/or manifest changed by" +
                    " reason of %d", reason));
        }
    };
    /**
     * An instance of {@link MediaSourceEventListener} that receives load events of the media source.
     */
    private final MediaSourceEventListener sourceListener = new MediaSourceEventListener() {
        @Override
        public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                                LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
                                IOException error, boolean wasCanceled) {
            // A media load failure is reported as a failure to become ready, not as a playback
            // error.
            release();
            listener.vastPlayerFailedReady(error);
        }
    };

    /**
     * An entry point to instantiate the object.
     */
    public VastPlayer(@NonNull PlayerView playerView,
                      @NonNull Uri uri,
                      @NonNull Handler handler,
                      @NonNull Listener listener,
                      @NonNull VastAd vastAd,
                      @NonNull ConsoleLogger logger) {
        this.playerView = playerView;
        this.handler = handler;
        this.listener = listener;
        this.vastAd = vastAd;
        this.logger = logger;
        // The listener is attached before load() prepares the source, so the first READY is not
        // missed. setSoundState dereferences exoPlayer, so it must come after this assignment.
        exoPlayer = configurePlayer(playerView.getContext());
        exoPlayer.addListener(eventListener);
        // Playback does not start until play() is called.
        exoPlayer.setPlayWhenReady(false);
        setSoundState(SoundState.ON_FULL);
        playerView.setPlayer(exoPlayer);
        final DataSource.Factory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory();
        // The source is only created here. Nothing is fetched until load() prepares it.
        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
        mediaSource.addEventListener(handler, sourceListener);
    }

    @NonNull
    private static ExoPlayer configurePlayer(@NonNull Context context) {
        // A non-null factory in Util replaces the default builder.
        IExoPlayerFactory factory = Util.exoPlayerFactory;
        if (factory != null) {
            return factory.newInstance(context);
        }
        return new ExoPlayer.Builder(context).setTrackSelector(new DefaultTrackSelector(context)).build();
    }

    private void configureProgressTracker() {
        // Built on the first READY, when the player can report the content duration.
        progressTracker = new VastProgressTracker(progressListener, progressVideoPlayerDelegate, new HandlerDispatcher(handler), exoPlayer.getDuration());
        // Offsets from both event types are merged into one tracker. A null list is skipped.
        for(VastHasOffsetTracking t : createJoinedList(vastAd.getOffsetTrackingEventUris("progress"), vastAd.getOffsetTrackingEventUris("timeSpentViewing"))) {
            progressTracker.addCustomProgress(t.offset, t.uri);
        }
    }

    /**
     * A simple utility to create a joined list.
     *
     * @param <T> any type
     * @param lists the lists to join; null entries are skipped
     * @return A list of type T
     */
    private static <T> List<T> createJoinedList(@Nullable List<T>... lists) {
        final List<T> all = new ArrayList<>();
        for (List<T> l : lists) {
            if (l != null) {
                all.addAll(l);
            }
        }
        return all;
    }

    /**
     * Fired when the video content ended.
     */
    private void onEnded() {
        // Only a loaded player can end. A repeated end, or an end after release, is logged and
        // ignored.
        if (state != State.LOADED) {
            logger.prod().w(TAG, String.format(Locale.ROOT, "end is not permitted, current state is %s", state));
            return;
        }
        state = State.ENDED;
        listener.vastPlayerEnded();
    }

    /**
     * Fired when the video content is ready to start.
     */
    private void onReady() {
        // Only the first READY moves the state and creates the tracker, so the ready callback
        // fires once.
        if (state != State.INITIALIZED) {
            return;
        }
        state = State.LOADED;
        configureProgressTracker();
        listener.vastPlayerBecameReady();
    }

    /**
     * Getter of the current position.
     *
     * @return a position value in milliseconds.
     */
    public long getCurrentTime() {
        // Reports 0 after release instead of throwing.
        return exoPlayer == null ? 0 : exoPlayer.getCurrentPosition();
    }

    /**
     * A predicate of whether the content has ended.
     *
     * @return true if the content ended, otherwise false.
     */
    public boolean isEnded() {
        return state == State.ENDED;
    }

    public boolean isReleased() {
        return state == State.RELEASED;
    }

    /**
     * Loads video content without starting playback.
     */
    public void load() {
        if (exoPlayer == null) {
            throw new IllegalStateException("Player already released");
        }
        // Both flags reset the position and state, so each load starts from the beginning.
        exoPlayer.prepare(mediaSource, true, true);
    }

    /**
     * 再生をやめる
     */
    public void pause() {
        // In LOADED, progressTracker has already been set by onReady.
        if (state != State.LOADED) {
            logger.prod().w(TAG, String.format(Locale.ROOT, "pause is not permitted, current state is %s", state));
            return;
        }
        if (exoPlayer == null) {
            throw new IllegalStateException("Player already released");
        }
        exoPlayer.setPlayWhenReady(false);
        progressTracker.stop();
        listener.vastPlayerPaused();
    }

    /**
     * Starts the playback.
     */
    public void play() {
        if (state != State.LOADED) {
            logger.prod().w(TAG, String.format(Locale.ROOT, "play is not permitted, current state is %s", state));
            return;
        }
        if (exoPlayer == null) {
            throw new IllegalStateException("Player already released");
        }
        exoPlayer.setPlayWhenReady(true);
        progressTracker.start();

        // The first play does not report a resume. The start is reported by the tracker through
        // videoViewStarted.
        if (this.isFirstPlayFired) {
            listener.vastPlayerResumed();
        } else {
            this.isFirstPlayFired = true;
        }
    }

    /**
     * Releases media resources which is no longer required.
     */
    public void release() {
        // The state is set first, so play, pause and end are refused from here on. Fields are
        // nulled, and repeated calls skip the steps already done.
        state = State.RELEASED;
        if (progressTracker != null) {
            progressTracker.stop();
        }
        playerView.setPlayer(null);
        if (mediaSource != null) {
            mediaSource.removeEventListener(sourceListener);
            mediaSource = null;
        }
        if (exoPlayer != null) {
            exoPlayer.removeListener(eventListener);
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Applies the volume of the given state to the current player instance.
     */
    public void setSoundState(SoundState state) {
        if (exoPlayer == null) {
            return;
        }
        exoPlayer.setVolume(state.getVolume());
    }
}
