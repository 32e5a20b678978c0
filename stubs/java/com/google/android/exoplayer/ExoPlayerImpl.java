// Stand-in for ExoPlayer r1 (only 2.x is served): the engine behind ExoPlayer.Factory, see ExoPlayer.
package com.google.android.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArraySet;

final class ExoPlayerImpl implements ExoPlayer {

    private final Handler handler;
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private final Runnable endOfMedia = this::onEndOfMedia;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long durationMs = UNKNOWN_TIME;
    private long positionMs;
    private long playingSinceMs = -1;

    /**
     * r1 builds its Handler on the calling thread's Looper and throws if that thread has none;
     * this stub falls back to the main Looper and ignores rendererCount.
     */
    ExoPlayerImpl(int rendererCount) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        handler = new Handler(looper);
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized int getPlaybackState() {
        return state;
    }

    @Override
    public void prepare(TrackRenderer... renderers) {
        long duration = UNKNOWN_TIME;
        for (TrackRenderer r : renderers) {
            if (r == null) {
                continue;
            }
            long d = r.getDurationUs();
            if (d != TrackRenderer.UNKNOWN_TIME_US && d != TrackRenderer.END_OF_TRACK_US) {
                duration = Math.max(duration, d / 1000);
            }
        }
        synchronized (this) {
            durationMs = duration;
            positionMs = 0;
        }
        setState(STATE_PREPARING);
        handler.post(() -> setState(STATE_READY));
    }

    @Override
    public void setPlayWhenReady(boolean play) {
        synchronized (this) {
            if (playWhenReady == play) {
                return;
            }
            positionMs = currentPosition();
            playWhenReady = play;
            playingSinceMs = -1;
        }
        updateClock();
        notifyState();
        for (Listener l : listeners) {
            handler.post(l::onPlayWhenReadyCommitted);
        }
    }

    @Override
    public synchronized boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * In r1 this is false until the playback thread has applied the last setPlayWhenReady.
     */
    @Override
    public boolean isPlayWhenReadyCommitted() {
        return true;
    }

    @Override
    public void seekTo(long position) {
        synchronized (this) {
            positionMs = durationMs == UNKNOWN_TIME ? Math.max(0, position)
                    : Math.max(0, Math.min(position, durationMs));
            playingSinceMs = -1;
            if (state == STATE_IDLE) {
                return;
            }
        }
        setState(STATE_BUFFERING);
        handler.post(() -> setState(STATE_READY));
    }

    @Override
    public void stop() {
        synchronized (this) {
            positionMs = currentPosition();
        }
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        synchronized (this) {
            state = STATE_IDLE;
            playingSinceMs = -1;
        }
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    @Override
    public void sendMessage(ExoPlayerComponent target, int messageType, Object message) {
        handler.post(() -> deliver(target, messageType, message));
    }

    @Override
    public void blockingSendMessage(ExoPlayerComponent target, int messageType, Object message) {
        // Runs at once on the calling thread; r1 blocks until its playback thread has handled the
        // message.
        deliver(target, messageType, message);
    }

    @Override
    public synchronized long getDuration() {
        return durationMs;
    }

    @Override
    public synchronized long getCurrentPosition() {
        return currentPosition();
    }

    @Override
    public synchronized long getBufferedPosition() {
        return durationMs == UNKNOWN_TIME ? currentPosition() : durationMs;
    }

    @Override
    public synchronized int getBufferedPercentage() {
        // r1 derives this from the buffered position and the duration.
        return state == STATE_IDLE || state == STATE_PREPARING ? 0 : 100;
    }

    private long currentPosition() {
        long pos = positionMs;
        if (playingSinceMs >= 0) {
            pos += SystemClock.elapsedRealtime() - playingSinceMs;
        }
        return durationMs == UNKNOWN_TIME ? pos : Math.min(pos, durationMs);
    }

    private void deliver(ExoPlayerComponent target, int messageType, Object message) {
        try {
            target.handleMessage(messageType, message);
        } catch (ExoPlaybackException e) {
            // On such an error r1 also stops the player and returns it to IDLE; here the state is
            // unchanged.
            for (Listener l : listeners) {
                l.onPlayerError(e);
            }
        }
    }

    private void setState(int newState) {
        synchronized (this) {
            if (state == newState) {
                return;
            }
            positionMs = currentPosition();
            playingSinceMs = -1;
            state = newState;
        }
        updateClock();
        notifyState();
    }

    /** Starts or stops the position clock and the end-of-media timer for the current state. */
    private void updateClock() {
        handler.removeCallbacks(endOfMedia);
        long remaining;
        synchronized (this) {
            if (state != STATE_READY || !playWhenReady) {
                return;
            }
            playingSinceMs = SystemClock.elapsedRealtime();
            if (durationMs == UNKNOWN_TIME) {
                return;
            }
            remaining = durationMs - positionMs;
        }
        handler.postDelayed(endOfMedia, Math.max(0, remaining));
    }

    private void onEndOfMedia() {
        synchronized (this) {
            positionMs = durationMs;
        }
        setState(STATE_ENDED);
    }

    private void notifyState() {
        boolean play;
        int s;
        synchronized (this) {
            play = playWhenReady;
            s = state;
        }
        for (Listener l : listeners) {
            l.onPlayerStateChanged(play, s);
        }
    }
}
