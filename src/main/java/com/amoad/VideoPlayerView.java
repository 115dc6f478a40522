/*
 * Shows a MediaPlayer's video on a SurfaceView and tracks an integer playback state.
 * setMediaPlayer wires the player's completion and error callbacks and the current surface. The
 * surface callback later hands its holder to whichever player is attached, so either can come
 * first. Completion, errors and surface changes are forwarded to the PlaybackListener. onMeasure
 * keeps the aspect ratio using the size from setVideoSize.
 */
package com.amoad;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

@SuppressWarnings("WeakerAccess")
class VideoPlayerView extends SurfaceView {

  private static final String TAG = "ar";
  /**
   * Codes as named inline: -1 failed, 0 idle, 2 prepared, 3 playing, 4 paused, 5 completed.
   */
  private int state = 0;
  /**
   * True makes onMeasure cover the spec box; false makes it fit inside.
   */
  boolean cropToFill = false;
  /**
   * Set only between surfaceCreated and surfaceDestroyed, so a player attached while there is no
   * surface gets null.
   */
  private SurfaceHolder surfaceHolder;
  private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
      }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
      VideoPlayerView.this.surfaceHolder = surfaceHolder;
      if (VideoPlayerView.this.player != null) {
        VideoPlayerView.this.player.setDisplay(surfaceHolder);
      }
      if (VideoPlayerView.this.listener != null) {
        listener.onSurfaceCreated();
      }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
      VideoPlayerView.this.surfaceHolder = null;
      if (VideoPlayerView.this.player != null) {
        VideoPlayerView.this.player.setDisplay(null);
      }
      if (listener != null) {
        listener.onSurfaceDestroyed();
      }
    }
  };
  MediaPlayer player;
  private final MediaPlayer.OnCompletionListener completionListener =
      new MediaPlayer.OnCompletionListener() {

        @Override
        public final void onCompletion(MediaPlayer mediaPlayer) {
          onPlaybackCompleted();
        }
      };
  private final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
      // Returning true marks the error handled, so MediaPlayer does not also call the completion
      // listener.
      setState(-1/*FAILED*/);
      if (listener != null) {
        listener.onError2();
      }
      return true /*handled*/;
    }
  };
  PlaybackListener listener;
  private int videoWidth;
  private int videoHeight;
  private boolean muted;
  /**
   * Takes effect only when updateVolume runs, which applies it to both channels unless muted.
   */
  float volume;

  private void setState(int state) {
    if (this.state != state) {
      this.state = state;
    }
  }

  VideoPlayerView(Context context) {
    super(context);
    //noinspection deprecation
    getHolder().addCallback(surfaceCallback);
    // The deprecated push-buffer type is set for older Android versions; newer ones ignore it.
    getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
  }

  final void updateVolume() {
    if (player != null) {
      final float v;
      if (muted) {
        v = 0f;
      } else {
        v = volume;
      }
      player.setVolume(v, v);
    }
  }

  /**
   * Needs an attached player. Codes up to 2 cover failed and idle as well as prepared.
   */
  final void pause() {
    if (state <= 2/*STARTED*/) {
      // Start the player first if it has not been started yet.
      player.start();
    }
    player.pause();
    setState(4/*PAUSED*/);
  }

  final void start() {
    player.start();
    setState(3/*PLAYING*/);
  }

  final void seekTo(int msec) {
    player.seekTo(msec);
  }

  final void setVideoSize(int width, int height) {
    videoWidth = width;
    videoHeight = height;
    // A zero dimension, as MediaPlayer reports before it knows the video size, leaves the surface
    // size unchanged.
    if (videoWidth != 0 && videoHeight != 0) {
      getHolder().setFixedSize(videoWidth, videoHeight);
    }
  }

  final void setMediaPlayer(MediaPlayer mediaPlayer) {
    // Re-attaching the same player returns early, so its listeners and state are not reset.
    if (mediaPlayer != null && mediaPlayer.equals(player)) {
      return;
    }

    // The old player is detached and paused but not released; a null argument only detaches.
    if (player != null) {
      setState(0/*IDLE*/);
      player.setOnCompletionListener(null);
      player.setOnErrorListener(null);
      player.setDisplay(null);
      player.pause();
      player = null;
    }

    if (mediaPlayer != null) {
      player = mediaPlayer;
      player.setOnCompletionListener(completionListener);
      player.setOnErrorListener(errorListener);
      player.setDisplay(surfaceHolder);
      setState(2/*PREPARED*/);
      setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
    }
  }

  final void setMuted(boolean muted) {
    this.muted = muted;
    updateVolume();
  }

  final void onPlaybackCompleted() {
    setState(5/*COMPLETED*/);
    if (listener != null) {
      listener.onCompletion2();
    }
  }

  final long getCurrentPosition() {
    if (player != null) {
      return player.getCurrentPosition();
    }

    return 0;
  }

  final long getDuration() {
    if (player != null) {
      return player.getDuration();
    }

    return 0;
  }

  interface PlaybackListener {

    void onCompletion2();

    void onError2();

    void onSurfaceCreated();

    void onSurfaceDestroyed();
  }

  final boolean isPlaying() {
    // Only failed and idle count as not playing, so prepared, paused and completed return true.
    return player != null
        && state != -1/*Failed*/
        && state != 0/*IDLE*/;
  }

  @SuppressWarnings("SuspiciousNameCombination")
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = View.MeasureSpec.getSize(widthMeasureSpec);
    int height = View.MeasureSpec.getSize(heightMeasureSpec);
    // Keeps the video aspect ratio by recomputing one side from the spec size. For 1920x1080 in
    // 1000x1000, cropToFill true gives 1777x1000 and false gives 1000x562.
    if (videoWidth > 0 && videoHeight > 0) {
      // Cross-multiplying compares aspect ratios without division; the left test means the video
      // is narrower than the box.
      if (cropToFill && videoWidth * height < width * videoHeight
          || !cropToFill && videoWidth * height > width * videoHeight) {
        height = videoHeight * width / videoWidth;
      } else {
        width = videoWidth * height / videoHeight;
      }
    }
    setMeasuredDimension(width, height);
  }
}
