/*
 * Starts MusicPlayer's player once preparation ends, after applying the looping flag stored by the
 * most recent play call.
 */
package app.ui;

import android.media.MediaPlayer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicPlayer musicPlayer;

    public PlayerPreparedListener(MusicPlayer musicPlayer) {
        this.musicPlayer = musicPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        this.musicPlayer.player.setLooping(this.musicPlayer.looping);
        this.musicPlayer.player.start();
    }
}
