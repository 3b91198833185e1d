/*
 * Test helper that sets up the media, broadcast and background-task shadows, then builds
 * MainActivity under Robolectric. Tests then act on the top fragment in the container. Each action
 * ends by idling the main looper, so posted broadcasts and fragment commits have run before a test
 * checks anything. Time moves only through idleFor, and that is how a played file reaches its end.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.callbacks.AdLoadStateListener;
import app.ui.AdHolder;
import com.capitalgames.videocallandchat.MainActivity;
import com.scarygrannyvideocallsandchat.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

/** Starts the app as its host would and drives it: clicks, broadcasts, time, and what plays. */
public final class AppRobot {
    /**
     * Every asset reports this length, so idleFor(MEDIA_MS) plays any file through to completion.
     */
    public static final int MEDIA_MS = 1000;
    /** Every MediaPlayer the app made, oldest first. */
    public final List<MediaPlayer> players = new ArrayList<>();
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    public AppRobot() throws ReflectiveOperationException {
        // LocalBroadcastManager keeps one instance for the process: each test's app gets its own.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // A null target sets the static field, so the next getInstance call makes a new instance
        // with this test's context.
        instance.set(null, null);
        // Each asset is known to the media shadow by its place in the resource APK; each lasts 1 s.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(MEDIA_MS, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // Calls in the wrong state go wrong as on a device. MediaPlayer.create's shadow sets its
            // state before its source, which only the default rules allow.
            boolean viaCreate = Arrays.stream(new Throwable().getStackTrace()).anyMatch(frame ->
                    frame.getClassName().equals(ShadowMediaPlayer.class.getName()) && frame.getMethodName().equals("create"));
            if (!viaCreate) {
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            }
            // Players made through create are recorded too, so players holds every player in the
            // order it was made.
            players.add(player);
        });
        // AsyncTask background work then runs at once on the calling thread, so tests need not
        // wait for it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup drives the activity through create, start and resume before any test touches it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    public <T extends View> T view(int id) {
        return top().requireView().findViewById(id);
    }

    public void click(int id) {
        // LocalBroadcastManager delivers on the main looper and commit is deferred, so the effects
        // of the click show only after this idle.
        view(id).performClick();
        idle();
    }

    public void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        idle();
    }

    /** From the intro to the home screen, as a new user does. */
    public AppRobot home() {
        click(R.id.textViewClose);
        return this;
    }

    public MediaPlayer lastPlayer() {
        // Throws when nothing has been played yet.
        return players.get(players.size() - 1);
    }

    /** Whether the player's source is the asset at this path. */
    public boolean plays(MediaPlayer player, String assetPath) throws IOException {
        try (AssetFileDescriptor asset = activity.getAssets().openFd(assetPath)) {
            // Built through the same transform as the app's sources, this key becomes "asset@"
            // plus the start offset. Two sources therefore match when their offsets in the APK are
            // equal.
            DataSource expected = DataSource.toDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
            return expected.equals(shadowOf(player).getDataSource());
        }
    }

    /** Records each load result that reaches the app through this holder's callback, then hands it on. */
    public List<Boolean> adLoads(AdHolder holder) {
        List<Boolean> results = new ArrayList<>();
        AdLoadStateListener callback = holder.callback;
        // Call this before the ad is asked for, because showAd gives each load holder.callback at
        // that moment. The old callback still runs, so the app behaves as before.
        holder.callback = loaded -> {
            results.add(loaded);
            callback.onAdLoadResult(loaded);
        };
        return results;
    }
}
