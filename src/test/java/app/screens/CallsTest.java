/*
 * Robolectric tests of the call screens, driven through AppRobot. They cover incoming voice and
 * video calls, answering and declining, the camera permission, pausing and resuming, ending with
 * files queued, and the shuffle bag and asset URI helpers. Screen changes are sent as the same
 * "IFragmentChange" broadcasts the app uses. Each file lasts AppRobot.MEDIA_MS, so idling that
 * long reaches a file's end.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.AppRobot;
import app.ui.AssetUriHelper;
import app.ui.ShuffleBag;
import com.capitalgames.videocallandchat.Helpers.CapturePreview;
import com.google.android.exoplayer2.ui.PlayerView;
import com.scarygrannyvideocallsandchat.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    @Before
    public void freshBags() {
        // The bags are static and would otherwise carry drawn names from one test into the next.
        ShuffleBag.audioBag = null;
        ShuffleBag.videoBag = null;
    }

    @Test
    public void aVoiceCallRingsAndOnceAnsweredPlaysUntilItEndsThenAsksForAnAd() throws Exception {
        AppRobot app = new AppRobot().home();
        Fragment home = app.top();
        // Taken before the call, so every load result the call causes is recorded.
        List<Boolean> adLoads = app.adLoads(app.activity.adHolder);
        app.click(R.id.buttonCall);
        assertEquals("Incoming call", ((TextView) app.view(R.id.textViewFragmentCallingIncomingCall)).getText().toString());
        MediaPlayer ring = app.lastPlayer();
        assertTrue(app.plays(ring, "ring.wav"));
        assertTrue(ring.isPlaying());
        assertTrue(ring.isLooping());

        app.click(R.id.imageViewAudioChatAwnserCall);
        // END is the state after release, so answering let the ringtone player go and did not
        // merely pause it.
        assertEquals(State.END, shadowOf(ring).getState());
        AudioChatFragment call = (AudioChatFragment) app.top();
        assertTrue(call.currentFile.endsWith("_audio.mp3"));
        assertTrue(app.plays(app.lastPlayer(), call.currentFile));
        assertTrue(app.lastPlayer().isPlaying());

        // Reaching the end of the only file closes the call and asks for one regular interstitial,
        // which loads.
        app.idleFor(AppRobot.MEDIA_MS);
        // The check is for the same instance, not just the same class: the call screens were added
        // over home and then removed, never replacing it.
        assertSame(home, app.top());
        assertEquals(List.of(true), adLoads);
        assertNull(app.activity.adHolder.interstitialAd);
    }

    @Test
    public void declineStopsTheRingtoneAndShowsHome() throws Exception {
        AppRobot app = new AppRobot().home();
        Fragment home = app.top();
        app.click(R.id.buttonCall);
        MediaPlayer ring = app.lastPlayer();
        app.click(R.id.imageViewAudioChatEndCall);
        assertSame(home, app.top());
        assertEquals(State.END, shadowOf(ring).getState());
    }

    @Test
    public void aVideoCallAsksForTheCameraAndOpensOnceItIsGranted() throws Exception {
        AppRobot app = new AppRobot().home();
        Fragment home = app.top();
        app.click(R.id.buttonVideoCall);
        // Without the camera permission, the click only asks for it and the app stays on home.
        assertSame(home, app.top());
        ShadowActivity.PermissionsRequest request = shadowOf(app.activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(request.requestedPermissions));

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The test answers the recorded request itself, granting the permission first.
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        app.idle();
        assertEquals("Incoming video call", ((TextView) app.view(R.id.textViewFragmentCallingIncomingCall)).getText().toString());
    }

    @Test
    public void withTheCameraAVideoCallShowsTheVideoUnderTheFrontCameraUntilItEnds() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // The back camera is at id 0 and the front one at 1, so the preview's search must skip the
        // first and open 1.
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppRobot app = new AppRobot().home();
        Fragment home = app.top();
        app.click(R.id.buttonVideoCall);
        app.click(R.id.imageViewAudioChatAwnserCall);

        VideoChatFragment call = (VideoChatFragment) app.top();
        assertTrue(call.currentFile.endsWith("_video.mp4"));
        assertTrue(app.plays(app.lastPlayer(), call.currentFile));
        PlayerView video = app.view(R.id.player_view);
        CapturePreview preview = app.view(R.id.captureViewFragmentVideoChat);
        // The surface callbacks are invoked directly instead of waiting for a real surface.
        preview.surfaceCreated(preview.getHolder());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(4, video.resizeMode);

        app.idleFor(AppRobot.MEDIA_MS);
        // The preview is torn down by hand as well, which releases the camera it opened.
        preview.surfaceDestroyed(preview.getHolder());
        assertSame(home, app.top());
    }

    @Test
    public void pausingACallScreenStopsItsSoundAndResumingStartsItAgain() throws Exception {
        AppRobot app = new AppRobot().home();
        app.click(R.id.buttonCall);
        MediaPlayer ring = app.lastPlayer();
        // Pausing releases the ringtone player. Resuming makes a new player on the same file, and
        // it is playing.
        app.controller.pause();
        assertEquals(State.END, shadowOf(ring).getState());
        app.controller.resume();
        app.idle();
        assertNotEquals(ring, app.lastPlayer());
        assertTrue(app.plays(app.lastPlayer(), "ring.wav"));
        assertTrue(app.lastPlayer().isPlaying());

        // An answered call resumes the file that was playing, not the first one queued.
        for (String kind : new String[] {"_audio.mp3", "_video.mp4"}) {
            app.click(R.id.imageViewAudioChatEndCall);
            // Ending the ring returns to home, then a call queuing two files opens. After the
            // first file ends, the second is playing when the pause comes.
            app.broadcast(call(kind.endsWith("mp3") ? AudioChatFragment.class : VideoChatFragment.class,
                    "granny_one" + kind, "granny_two" + kind));
            app.idleFor(AppRobot.MEDIA_MS);
            app.controller.pause().resume();
            app.idle();
            // For each kind, the resumed player must be on the second file.
            assertTrue(app.plays(app.lastPlayer(), "granny_two" + kind));
        }
    }

    @Test
    public void endEndsAnAnsweredCallAtOnceAndWithFilesQueuedSkipsToTheNextOrEndsAVideo() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppRobot app = new AppRobot().home();
        Fragment home = app.top();
        List<Boolean> adLoads = app.adLoads(app.activity.adHolder);
        // Answering each kind of call and ending it at once stops its player and returns to the
        // same home. Each call gives one successful ad load.
        for (int call : new int[] {R.id.buttonCall, R.id.buttonVideoCall}) {
            app.click(call);
            app.click(R.id.imageViewAudioChatAwnserCall);
            MediaPlayer recording = app.lastPlayer();
            assertTrue(recording.isPlaying());
            app.click(R.id.imageViewAudioChatEndCall);
            assertSame(home, app.top());
            assertEquals(State.END, shadowOf(recording).getState());
        }
        assertEquals(List.of(true, true), adLoads);

        // With a second file queued, end skips to it instead of closing. A second end, on the last
        // file, closes the call.
        app.broadcast(call(AudioChatFragment.class, "granny_one_audio.mp3", "granny_two_audio.mp3"));
        app.click(R.id.imageViewAudioChatEndCall);
        assertTrue(app.plays(app.lastPlayer(), "granny_two_audio.mp3"));
        app.click(R.id.imageViewAudioChatEndCall);
        assertSame(home, app.top());

        // An empty queue closes on the first end.
        app.broadcast(call(AudioChatFragment.class));
        app.click(R.id.imageViewAudioChatEndCall);
        assertSame(home, app.top());

        // A video call closes on end even with a file still queued.
        app.broadcast(call(VideoChatFragment.class, "granny_one_video.mp4", "granny_two_video.mp4"));
        app.click(R.id.imageViewAudioChatEndCall);
        assertSame(home, app.top());
    }

    @Test
    public void theShuffleBagTakesNoNameTwiceUntilAllWereTakenThenStartsOver() throws Exception {
        ArrayList<String> taken = new ArrayList<>();
        ShuffleBag bag = new ShuffleBag(taken, RuntimeEnvironment.getApplication(), "_audio.mp3");
        Set<String> all = Set.of("granny_one_audio.mp3", "granny_two_audio.mp3");
        // Sets make the check independent of order: two draws give both names once each, and the
        // taken list records them.
        assertEquals(all, new HashSet<>(List.of(bag.nextFile(), bag.nextFile())));
        assertEquals(all, new HashSet<>(taken));
        // With every name taken, the bag starts over and gives both names again.
        assertEquals(all, new HashSet<>(List.of(bag.nextFile(), bag.nextFile())));
    }

    @Test
    public void aMissingAssetIsOnlyLogged() throws Exception {
        Uri uri = AssetUriHelper.buildAssetUri(RuntimeEnvironment.getApplication(), "missing.mp3");
        // A missing file still yields an asset URI, and no exception is expected.
        assertEquals("asset:///missing.mp3", uri.toString());
    }

    /**
     * Leaves out "shouldReplace", so MainActivity adds the screen over whatever is on top. The
     * files go in "filesToPlay".
     */
    private static Intent call(Class<?> screen, String... files) {
        return new Intent("IFragmentChange").putExtra("method", "change").putExtra("fragmentName", screen.getName())
                .putStringArrayListExtra("filesToPlay", new ArrayList<>(List.of(files)));
    }
}
