/*
 * Wraps one MediaPlayer to play a single audio item at a time and reports playback positions to a
 * listener. setSource records the uri and hooks the prepared and completion callbacks. prepare
 * sets the data source and starts asynchronous preparation, and the prepared callback calls
 * startPlayback. The playing flag and a pending seek position are kept here instead of being read
 * from the player, so a seekTo while paused is replayed when playback next starts.
 */
package co.pridalor.chat.ui.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import app.util.LogUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AudioPlayer {
    /**
     * Receives a position whenever playback starts: the pending seek target if one was stored,
     * otherwise the player's current position.
     */
    private final AudioPlayer.PositionListener listener;
    private MediaPlayer mediaPlayer;
    /**
     * Only a non-null id lets seekTo act.
     */
    private Long mediaId;
    private Uri mediaUri;
    private boolean playing;
    private boolean prepared;
    /**
     * Seek target that seekTo records while not playing; startPlayback consumes and clears it.
     */
    private Integer pendingSeekPosition;
    private final String tag;

    public interface PositionListener {
        void onPositionChanged(int position);
    }

    public AudioPlayer(PositionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        String str = Reflection.getOrCreateKotlinClass(AudioPlayer.class).getSimpleName();
        this.tag = str == null ? "AudioPlayerHelper" : str;
        this.mediaPlayer = new MediaPlayer();
    }

    private final void startPlayback() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        // The seek comes after start, so a stored target overrides wherever the player resumed.
        // Example: seekTo(5000) while paused stores 5000; the next start seeks to 5000, reports
        // 5000 and clears it.
        this.playing = true;
        Integer num = this.pendingSeekPosition;
        if (num != null) {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                Intrinsics.checkNotNull(num);
                int intValue = num.intValue();
                mediaPlayer2.seekTo(intValue);
            }
            PositionListener positionListener = this.listener;
            Integer num2 = this.pendingSeekPosition;
            Intrinsics.checkNotNull(num2);
            positionListener.onPositionChanged(num2.intValue());
            this.pendingSeekPosition = null;
            return;
        }
        PositionListener positionListener2 = this.listener;
        MediaPlayer mediaPlayer3 = this.mediaPlayer;
        // With no player the listener is told 0.
        int currentPosition = mediaPlayer3 != null ? mediaPlayer3.getCurrentPosition() : 0;
        positionListener2.onPositionChanged(currentPosition);
    }

    /**
     * Records the source and attaches listeners, resetting the player when the uri changes. The
     * data source is set later by prepare. The
     * player is recreated if release cleared it. Playback starts by itself once preparation
     * completes.
     */
    public final void setSource(Long mediaId, Uri mediaUri) {
        Intrinsics.checkNotNullParameter(mediaUri, "mediaUri");
        // A different uri resets the player to idle so a new data source can be set, and this
        // includes the first uri after construction, since mediaUri is still null. The same uri
        // keeps the player and its prepared flag.
        if (this.mediaPlayer != null && !mediaUri.equals(this.mediaUri)) {
            this.mediaPlayer.reset();
            this.prepared = false;
            this.playing = false;
        }
        this.mediaUri = mediaUri;
        this.mediaId = mediaId;
        if (this.mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
        }
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            // Listeners are set again on every call, replacing those already on the player.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override // android.media.MediaPlayer.OnPreparedListener
                public final void onPrepared(MediaPlayer mediaPlayer2) {
                    AudioPlayer.setSource$lambda$4(AudioPlayer.this, mediaPlayer2);
                }
            });
        }
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override // android.media.MediaPlayer.OnCompletionListener
                public final void onCompletion(MediaPlayer mediaPlayer3) {
                    AudioPlayer.setSource$lambda$5(AudioPlayer.this, mediaPlayer3);
                }
            });
        }
    }

    private static final void setSource$lambda$4(AudioPlayer this$0, MediaPlayer it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startPlayback();
    }

    private static final void setSource$lambda$5(AudioPlayer this$0, MediaPlayer it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Completion only clears the flag; the player and any stored seek remain.
        this$0.playing = false;
    }

    public final void pausePlayback() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        this.playing = false;
    }

    /**
     * mediaId and playing are left as they were, so getMediaId and isPlaying keep their last
     * values until a later setSource, stop or pause changes them.
     */
    public final void release() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        this.mediaPlayer = null;
        this.prepared = false;
        this.mediaUri = null;
    }

    /**
     * prepared becomes true only when setDataSource did not throw. prepareAsync is still attempted
     * when there is no uri, or when setDataSource failed on a source that was already loaded.
     */
    public final void prepare(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            Uri uri = this.mediaUri;
            if (uri != null) {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.setDataSource(context, uri);
                }
                this.prepared = true;
            }
        } catch (Exception e) {
            // A failure while prepared is still false returns here, so prepareAsync is not called
            // on a player that never got a source.
            LogUtils.error(this.tag, "Set data source failed", e);
            if (!this.prepared) {
                return;
            }
        }
        try {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.prepareAsync();
            }
        } catch (IllegalStateException e) {
            LogUtils.error(this.tag, "Media already prepared", e);
            startPlayback();
        }
    }

    public final void seekTo(int time) {
        Long currentMediaId = this.mediaId;
        if (currentMediaId != null) {
            currentMediaId.longValue();
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(time);
            }
            // The player seeks right away. When not playing, the time is also kept so that
            // startPlayback seeks again and reports it.
            if (this.playing) {
                return;
            }
            this.pendingSeekPosition = Integer.valueOf(time);
        }
    }

    public final void stop() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            LogUtils.error(this.tag, "Can't stop the player", e);
        }
        // playing is cleared even when stop threw.
        this.playing = false;
    }

    public final Long getMediaId() {
        return this.mediaId;
    }

    public final boolean isPlaying() {
        return this.playing;
    }
}
