// Stand-in (stubs/): the player of a video player library that is not served here. It hands the
// work on to android.media.MediaPlayer: it plays the asset behind the source's asset:/// Uri, loops
// with repeat mode 2, shows video on the surface a PlayerView gives it, and tells each listener
// S(4, playWhenReady) when a source ends (4 = ended).
package y1;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class k2_2 {
    public static final int STATE_ENDED = 4;
    public static final int REPEAT_MODE_ALL = 2;

    public final Listeners d = new Listeners();
    private final Context context;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder display;
    private boolean playWhenReady;
    private int repeatMode;

    public k2_2(w_2 builder) {
        this.context = builder.context;
    }

    /** Sets play-when-ready: a prepared source starts at once when it is true. */
    public void r(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** Sets the repeat mode; REPEAT_MODE_ALL loops the source. */
    public void B(int repeatMode) {
        this.repeatMode = repeatMode;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(repeatMode == REPEAT_MODE_ALL);
        }
    }

    /** Sets the source, dropping the one before, and prepares it. */
    public void Z(x2.z_2 source) {
        a0();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (playWhenReady) {
                mp.start();
            }
        });
        player.setOnCompletionListener(mp -> {
            for (a2_2.b_2 listener : d.listeners) {
                listener.S(STATE_ENDED, playWhenReady);
            }
        });
        String assetPath = source.uri.getPath().substring(1);
        try (AssetFileDescriptor descriptor = context.getAssets().openFd(assetPath)) {
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            player.setLooping(repeatMode == REPEAT_MODE_ALL);
            if (display != null) {
                player.setDisplay(display);
            }
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Releases the player; safe to call more than once. */
    public void a0() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** The surface that video is shown on, or null for none. */
    public void setDisplay(SurfaceHolder holder) {
        display = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    public static final class Listeners {
        final List<a2_2.b_2> listeners = new CopyOnWriteArrayList<>();

        /** Adds a listener. */
        public void V(a2_2.b_2 listener) {
            listeners.add(listener);
        }
    }
}
