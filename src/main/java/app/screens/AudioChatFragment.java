/*
 * Plays a queue of audio asset files one after another and asks to be closed when the last one
 * ends. onCreate reads the queue and the ads flag from the arguments. onCreateView takes the first
 * file and passes it to playFile, and the player listener takes each later file when playback
 * reaches the ended state. AudioChatEndClickListener uses the same filesToPlay and noFilesLeft to
 * skip or end. onPause releases the player, onResume rebuilds it on currentFile, and onDestroy
 * releases it and may request ads.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.scarygrannyvideocallsandchat.R;

import java.util.ArrayList;

import x2.j0_2;

import y1.a2_2;
import y1.j1_2;
import y1.k2_2;
import y1.m1_2;
import y1.u2_2;
import y1.z1_2;

import app.ui.AssetUriHelper;

public class AudioChatFragment extends Fragment {

    /**
     * Set in onAttach. The player, its data source, asset URIs and every broadcast use it, so none
     * of them may run before attach.
     */
    public Context context;
    public boolean resumePending = false;
    public String currentFile;
    /**
     * Null until playFile first builds it. onPause and onDestroy call a0 on it and set it back to
     * null, so the next playFile makes a new one.
     */
    public k2_2 player;

    /**
     * Stays true if the queue was missing or empty when onCreateView ran. It is set false once onCreateView takes a
     * first file.
     */
    public boolean noFilesLeft = true;
    /**
     * Copied from the ads argument. When true, onDestroy sends an IShowAdds broadcast.
     */
    public boolean showAds = false;
    /**
     * Queue of asset file names, used from index 0 by onCreateView, the end button and the player
     * listener.
     */
    public ArrayList<String> filesToPlay = new ArrayList<>();

    @Override
    public final void onResume() {
        super.onResume();
        // resumePending is set in onPause and never cleared, so every later onResume restarts currentFile.
        // currentFile follows each file that playFile takes, so a resume restarts the
        // file last playing.
        if (resumePending) {
            playFile(currentFile);
        }
    }

    /**
     * Needs context set. A null name returns before currentFile changes, so callers can pass
     * whatever they hold. Otherwise the name becomes currentFile, a player is built on first use,
     * and a source for the asset is given to it.
     */
    public final void playFile(String fileName) {
        if (fileName == null)
            return;
        currentFile = fileName;

        if (player == null) {
            y1.w_2 builder = new y1.w_2(context);
            // The check on builder.s runs before the flag is set to true, so these two lines must
            // keep their order.
            m3.a_2.d(!builder.s);
            builder.s = true;
            player = new k2_2(builder);
            player.r(true);

            // Only S acts on events, and every other callback is empty. The listener is added once
            // for each newly built player, so a player rebuilt after onPause has exactly one.
            player.d.V(new a2_2.b_2() {
                @Override
                public void f() {

                }

                @Override
                public void j0(z1_2 error) {

                }

                @Override
                public void A(boolean isLoading) {

                }

                @Override
                public void S(int playbackState, boolean playWhenReady) {
                    // At state 4 the next queued file plays. With the queue empty the fragment
                    // sends an end request tagged with its id.
                    if (playbackState == k2_2.STATE_ENDED) {
                        if (filesToPlay.size() > 0) {
                            String nextFile = filesToPlay.get(0);
                            filesToPlay.remove(0);
                            playFile(nextFile);
                        } else {
                            Intent changeFragment = new Intent("IFragmentChange");
                            changeFragment.putExtra("method", "end");
                            changeFragment.putExtra("fragmentId", AudioChatFragment.this.getId());
                            LocalBroadcastManager.getInstance(context).sendBroadcast(changeFragment);
                        }
                    }
                }

                @Override
                public void x(int repeatMode) {

                }

                @Override
                public void k0(boolean shuffleModeEnabled) {

                }

                @Override
                public void u(boolean isLoading) {

                }

                @Override
                public void s(int value) {

                }

                @Override
                public void w(a2_2.a_2 playbackParameters) {

                }

                @Override
                public void B(y1.o some_object) {

                }

                @Override
                public void b() {

                }

                @Override
                public void b0(a2_2.c_2 events) {

                }

                @Override
                public void z(j0_2 trackGroups, j3.k_2 trackSelections) {

                }

                @Override
                public void a0() {

                }

                @Override
                public void I(int reason) {

                }

                @Override
                public void t(j1_2 mediaItem, int reason) {

                }

                @Override
                public void F(u2_2 timeline) {

                }

                @Override
                public void V(m1_2 mediaMetadata) {

                }

                @Override
                public void r() {

                }

                @Override
                public void L(int shuffleModeEnabled) {

                }

                @Override
                public void v(int playWhenReadyChangeReason, boolean playWhenReady) {

                }

                @Override
                public void G(int reason, a2_2.e_2 oldPosition, a2_2.e_2 newPosition) {

                }
            });
        }

        //mediaSource
        l3.q_2 dataSourceFactory = new l3.q_2(context,
                m3.e0_2.t(context, context.getPackageName()));
        // Queue entries are asset paths, such as the ones CallAnswerClickListener draws from the
        // audio bag with the suffix _audio.mp3.
        Uri uri = AssetUriHelper.buildAssetUri(context, fileName);
        x2.z_2 audioSource = new x2.z_2.b_2(dataSourceFactory).a(uri);

        // A reused player gets the new source too, so the listener added at build time also covers
        // files played later.
        player.Z(audioSource);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getStringArrayList returns null when the key is absent. onCreateView's catch then treats that
            // like an empty queue.
            filesToPlay = getArguments().getStringArrayList("filesToPlay");
            showAds = getArguments().getBoolean("ads");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_chat, container, false);

        //end call butonu
        view.findViewById(R.id.imageViewAudioChatEndCall).setOnClickListener(new AudioChatEndClickListener(this));

        String nextFile;
        // An empty queue throws IndexOutOfBoundsException and a null one throws
        // NullPointerException. Either way nextFile is left null and noFilesLeft true.
        try {
            nextFile = filesToPlay.get(0);
            currentFile = nextFile;
            filesToPlay.remove(0);
            noFilesLeft = false;
        } catch (Exception ex) {
            ex.printStackTrace();
            nextFile = null;
            noFilesLeft = true;
        }

        // With a null name nothing plays and no player is built. The screen then waits for the end
        // button, which sends the end request because noFilesLeft is true.
        playFile(nextFile);

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.a0();
            player = null;
        }

        // The ads request is sent after the player is released, on every destroy of a fragment
        // created with ads set to true.
        if (showAds) {
            Intent changeFragment = new Intent("IShowAdds");
            LocalBroadcastManager.getInstance(context).sendBroadcast(changeFragment);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Marks a pending resume, then drops the player so onResume builds a fresh one through playFile.
        resumePending = true;
        if (player != null) {
            player.a0();
            player = null;
        }
    }
}
