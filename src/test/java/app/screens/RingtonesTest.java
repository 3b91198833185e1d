/*
 * Robolectric tests of the ringtone screen opened from Home. Tapping a row previews that title's
 * asset, Done stores the choice that the next call rings with, and Cancel keeps the stored one.
 * Broadcast pause and resume messages steer the preview, and a JSON loader appends titles from a
 * source. Small helpers open the screen, tap a row, read the musicData preferences, build the
 * state broadcast and run a loader; tap and load end with app.idle().
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import app.AppRobot;
import app.ui.JsonLoaderTask;
import com.scarygrannyvideocallsandchat.R;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RingtonesTest {
    @Test
    public void aPickedTitlePlaysAndOnceDoneTheNextCallRingsWithIt() throws Exception {
        AppRobot app = new AppRobot().home();
        MusicViewFragment ringtones = open(app);
        // Bells and Chimes are the titles the screen starts with; the loader test later expects a
        // remote title appended after them.
        assertEquals(List.of("Bells", "Chimes"), ringtones.titles);
        tap(app, 0);
        assertTrue(app.plays(ringtones.musicPlayer.player, "Music/Bells.mp3"));
        tap(app, 1);
        // Tapping another row moves the same preview player to that asset and keeps it playing.
        assertTrue(app.plays(ringtones.musicPlayer.player, "Music/Chimes.mp3"));
        assertTrue(ringtones.musicPlayer.player.isPlaying());

        app.click(R.id.textViewDone);
        // Done stores the last tapped title, not the first, under musicSelected; the call started
        // from Home is then expected to play that asset.
        assertEquals("Chimes", prefs(app).getString("musicSelected", null));
        assertTrue(app.top() instanceof HomeFragment);
        app.click(R.id.buttonCall);
        assertTrue(app.plays(app.lastPlayer(), "Music/Chimes.mp3"));
    }

    @Test
    public void cancelKeepsTheEarlierChoice() throws Exception {
        AppRobot app = new AppRobot().home();
        // commit() writes synchronously, so the earlier choice is in place before the screen
        // opens.
        prefs(app).edit().putString("musicSelected", "Bells").commit();
        open(app);
        tap(app, 1);
        app.click(R.id.textViewCancel);
        assertTrue(app.top() instanceof HomeFragment);
        assertEquals("Bells", prefs(app).getString("musicSelected", null));
    }

    @Test
    public void thePreviewFollowsPauseAndResumeUntilAnotherMessageUnregistersIt() throws Exception {
        AppRobot app = new AppRobot().home();
        MusicViewFragment ringtones = open(app);
        tap(app, 0);
        // State messages go out as broadcasts, and the extra's value picks the action; lifecycle
        // pause and resume through the controller are expected to have the same effect.
        app.broadcast(state("Pause MusicViewreceiver"));
        assertFalse(ringtones.musicPlayer.player.isPlaying());
        app.broadcast(state("Resume MusicViewreceiver"));
        assertTrue(ringtones.musicPlayer.player.isPlaying());

        app.controller.pause();
        assertFalse(ringtones.musicPlayer.player.isPlaying());
        app.controller.resume();
        assertTrue(ringtones.musicPlayer.player.isPlaying());

        // After Stop, a later Pause no longer reaches the preview, so it keeps playing.
        app.broadcast(state("Stop"));
        app.broadcast(state("Pause MusicViewreceiver"));
        assertTrue(ringtones.musicPlayer.player.isPlaying());
    }

    @Test
    public void theLoaderReadsOverHttpAndKeepsItsTitlesWhenASourceCannotBeReadOrParsed() throws Exception {
        AppRobot app = new AppRobot().home();
        MusicViewFragment ringtones = open(app);
        // Port 0 lets the system choose a free loopback port, which is read back below to form the
        // base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/music.json", exchange -> reply(exchange, "[{\"name\": \"Remote\"}]"));
        server.createContext("/bad.json", exchange -> reply(exchange, "not json"));
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            load(app, ringtones, base + "/music.json");
            // The remote entry is appended after the two built-in titles, giving three titles and
            // three list rows.
            assertEquals(List.of("Bells", "Chimes", "Remote"), ringtones.titles);
            assertEquals(3, ((RecyclerView) app.view(R.id.recyclerViewMusicList)).getAdapter().getItemCount());

            // A source that cannot be read and a body that is not JSON both leave musicModels
            // null, yet the three earlier titles and rows stay.
            load(app, ringtones, "missing.json");
            assertNull(ringtones.musicModels);
            load(app, ringtones, base + "/bad.json");
            assertNull(ringtones.musicModels);
            assertEquals(List.of("Bells", "Chimes", "Remote"), ringtones.titles);
            assertEquals(3, ((RecyclerView) app.view(R.id.recyclerViewMusicList)).getAdapter().getItemCount());
        } finally {
            // stop(0) shuts down without waiting for open exchanges, and finally frees the port
            // even when an assert fails.
            server.stop(0);
        }
    }

    private static MusicViewFragment open(AppRobot app) {
        app.click(R.id.imageViewRingtones);
        return (MusicViewFragment) app.top();
    }

    private static void tap(AppRobot app, int position) {
        RecyclerView list = app.view(R.id.recyclerViewMusicList);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
        // already on screen can be tapped this way.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.idle();
    }

    private static SharedPreferences prefs(AppRobot app) {
        return app.activity.getSharedPreferences("musicData", Context.MODE_PRIVATE);
    }

    private static Intent state(String value) {
        // The action and the extra key must match the screen's receiver exactly, spaces and case
        // included.
        return new Intent("MusicView receiver").putExtra("StateChanged MusicReceiver", value);
    }

    private static void load(AppRobot app, MusicViewFragment ringtones, String source) {
        JsonLoaderTask task = new JsonLoaderTask(app.activity, ringtones.loadCallback);
        // source is set before execute() so that the task reads this location; its result goes to
        // the fragment's loadCallback.
        task.source = source;
        task.execute();
        app.idle();
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The length is the UTF-8 byte count, not the character count (for example "not json" is 8
        // bytes), and it must be sent before the body is written.
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
