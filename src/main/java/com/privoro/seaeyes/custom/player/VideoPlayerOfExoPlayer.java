/*
 * Wraps an ExoPlayer instance behind the VideoPlayer interface so callers can play one URL in a
 * looping view. setupPlayer builds the player, attaches it to the StyledPlayerView passed to the
 * constructor rather than to this view, and starts loading. Until setupPlayer runs, and again
 * after release, the player field is null; most controls then return early with 0 or false. Player
 * state changes reach an optional PlayStateListener through playerListener, which reads the shared
 * player field.
 */
package com.privoro.seaeyes.custom.player;

import android.content.Context;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.privoro.seaeyes.R;

import videoplayer.VideoPlayer;

public class VideoPlayerOfExoPlayer extends StyledPlayerView implements VideoPlayer {

    // 视频播放器相关
    public Context context;
    public StyledPlayerView playerView;
    public ExoPlayer player;
    public static final long SEEK_STEP_MS = 250L;
    public static final long SHORT_DELAY_MS = 100L;

    /**
     * Last position passed to seekToPosition, in milliseconds.
     */
    public long seekPosition;
    public long pollIntervalMs = SHORT_DELAY_MS;
    public PlayStateListener playStateListener;

    public VideoPlayerOfExoPlayer(Context context, StyledPlayerView playerView) {
        super(context);
        this.context = context;
        this.playerView = playerView;
    }

    @Override
    public void onAttached() {

    }

    @Override
    public void onDetached() {

    }

    @Override
    public void pause() {
        if (player == null) {
            return;
        }
        // Clearing playWhenReady halts playback but keeps the player and its buffer, so play() can
        // resume.
        player.setPlayWhenReady(false);
    }

    @Override
    public void release() {
        if (player == null) {
            return;
        }
        // Nulling the field after release makes the guarded methods no-ops until setupPlayer
        // builds a new player.
        player.release();
        player = null;
    }

    @Override
    public void play() {
        if (player == null) {
            return;
        }
        player.setPlayWhenReady(true);
    }

    @Override
    public int getDuration() {
        if (player == null) {
            return 0;
        }
        // ExoPlayer reports milliseconds as a long; the value is narrowed to int for the
        // interface.
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? 0 : (int) duration;
    }

    @Override
    public int getPlayerCurrentPosition() {
        if (player == null) {
            return 0;
        }
        return (int) player.getCurrentPosition();
    }

    @Override
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        // Both conditions are needed: a player that wants to play but is still buffering
        // (STATE_BUFFERING) reports false.
        return player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY ? true : false;
    }

    @Override
    public void seekToPosition(long position) {
        if (player == null) {
            return;
        }
        // Seeking also turns playWhenReady on, so a paused video resumes from the new position.
        player.seekTo(position);
        player.setPlayWhenReady(true);
        seekPosition = position;
    }

    @Override
    public void setPlaySpeed(Float speed) {
        if (player == null) {
            return;
        }
        // The speed becomes a multiplier on normal speed, so 2.0f plays twice as fast.
        PlaybackParameters plackbackParameters = new PlaybackParameters(speed);
        player.setPlaybackParameters(plackbackParameters);
    }

    public void setPlayStateListener(PlayStateListener listener) {
        playStateListener = listener;
    }

    @Override
    public void setupPlayer(String url) {
        // The player components are built before ExoPlayer.Builder so that it can take them all in
        // one builder chain.
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        // 创建默认的TrackSelector
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, trackSelectionFactory);
        // 使用自定义设置构建加载控制器
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setAllocator(new DefaultAllocator(true, 65536))
                .setBufferDurationsMs(360000,
                        600000,
                        1000,
                        5000)
                .setPrioritizeTimeOverSizeThresholds(false)
                .setTargetBufferBytes(-1)
                .build();
        // 创建默认的BandwidthMeter
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        // 创建 ExoPlayer
        player = new ExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .setBandwidthMeter(bandwidthMeter)
                .build();
        // The user agent string is built from the app_name resource.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getResources().getString(R.string.app_name)));
        // 设置播放器 view
        playerView.setPlayer(player);
        // REPEAT_MODE_ALL makes a single item loop from the start when it ends.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        // 自动开始播放视频
        player.setPlayWhenReady(true);
        // 当播放状态变化时的事件的更多监听器
        player.addListener(playerListener);
        ProgressiveMediaSource mediaSources = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url));
        // 设置播放器源
        player.prepare(mediaSources);
        // play() only sets playWhenReady to true again; it has the same effect as the call above
        // it.
        play();
    }

    public interface PlayStateListener {
        void onPlayStateChanged(boolean playWhenReady, int playbackState);
    }

    /**
     * The listener forwards every state change to playStateListener when one is set, then logs the
     * state and duration.
     */
    public Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playStateListener != null) {
                playStateListener.onPlayStateChanged(playWhenReady, playbackState);
            }
            Log.d("test", "player state " + playbackState);
            Log.d("test", "player state getDuration==>" + player.getDuration());
        }
    };

}
