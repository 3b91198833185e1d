package app.ui;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

public final class MusicPlayer {
    public final Context context;
    public AssetFileDescriptor descriptor;
    public boolean looping;
    public MediaPlayer player;
    public String url;

    public MusicPlayer(Context context) {
        this.context = context;
        this.url = "https://games.example/phn/music/xmas/AdesteFideles.mp3";
        this.looping = false;
        if (this.player != null) {
            if (this.player.isPlaying()) {
                this.player.stop();
            }
            this.player.release();
            this.player = null;
        }
        this.player = new MediaPlayer();
        // Attributes are set before any data source is given to the player.
        this.player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        this.player.setOnPreparedListener(new PlayerPreparedListener(this));
    }

    // Plays a file from the assets' Music folder; playback starts once prepared.
    public final void play(String assetName, boolean loop) {
        this.looping = loop;
        try {
            // The name is relative to the Music folder; for example, "a.mp3" opens "Music/a.mp3".
            this.descriptor = this.context.getAssets().openFd("Music/" + assetName);
            // The one player is reset so that it takes the new source.
            this.player.reset();
            // Offset and length select the asset's bytes within the app package file.
            this.player.setDataSource(this.descriptor.getFileDescriptor(), this.descriptor.getStartOffset(), this.descriptor.getLength());
            // The player holds its own copy of the file, so the descriptor is closed at once.
            this.descriptor.close();
            // Returns at once. Playback starts in the prepared listener.
            this.player.prepareAsync();
            this.player.setLooping(this.looping);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
