/*
 * Defines the operations a radio playback engine exposes to callers (start and stop, play, pause
 * and seek, stream position, current media id, volume), plus a nested Callback through which the
 * engine reports state changes, errors and DAAST ad events.
 */
package com.jalmelia.radioplayer.playback;

public interface Playback {
    void start();

    void stop(boolean notifyListeners);

    void setState(int state);

    int getState();

    boolean isConnected();

    boolean isPlaying();

    long getCurrentStreamPosition();

    void updateLastKnownStreamPosition();

    void play();

    void pause();

    void seekTo(long position);

    void setCurrentMediaId(String mediaId);

    String getCurrentMediaId();

    void setCallback(Callback callback);

    void setVolume(Float volume);

    Float getVolume();

    interface Callback {

        void onDaastStart(String image, String link);

        void onDaastEnd();

        void onDaastError();

        void onPlaybackStatusChanged(int state);

        void onError(String error);
    }
}
