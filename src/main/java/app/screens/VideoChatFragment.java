/*
 * Plays a queue of video asset files in a PlayerView, keeps a CapturePreview view on top of the
 * video, and asks to be closed once the last file ends. onCreate reads the queue and the ads flag
 * from the arguments. onCreateView finds the views, takes the first file and calls playFile, which
 * builds the player, binds it to playerView and loads the asset. The player listener moves through
 * the rest of the queue and broadcasts an end request when it is empty. onPause releases the
 * player, onResume rebuilds it on currentFile, and onDestroy releases it and may ask for ads.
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

import com.capitalgames.videocallandchat.Helpers.CapturePreview;
import com.google.android.exoplayer2.ui.PlayerView;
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

public class VideoChatFragment extends Fragment {

    /**
     * The last name passed to playFile, or the first queued file. onResume replays it from a new
     * player.
     */
    public String currentFile;

    /**
     * Set in onAttach. playFile, the listener and onDestroy all use it, so they must run after
     * attach.
     */
    public Context context;
    public boolean resumePending = false;
    /**
     * Found in onCreateView before playFile runs. Each newly built player is bound to it.
     */
    public PlayerView playerView;

    /**
     * Looked up in onCreateView. It is raised above the video there and again whenever playFile
     * builds a player.
     */
    public CapturePreview capturePreview;
    /**
     * Null until playFile builds it, and null again after onPause or onDestroy call a0 on it.
     */
    public k2_2 player;

    /**
     * Stays true if the queue was missing or empty when onCreateView ran. It is set false once onCreateView takes a
     * first file.
     */
    public boolean noFilesLeft = true;
    /**
     * Copied from the ads argument. When true, onDestroy broadcasts IShowAdds.
     */
    public boolean showAds = false;

    /**
     * Asset file names waiting to play, taken from index 0. VideoChatEndClickListener reads it to
     * choose its branch.
     */
    public ArrayList<String> filesToPlay = new ArrayList<>();

    @Override
    public final void onResume() {
        super.onResume();
        // resumePending is set in onPause and never cleared, so every later onResume restarts currentFile.
        // currentFile follows each file that playFile takes, so a resume restarts the file last
        // playing.
        if (resumePending) {
            playFile(currentFile);
        }
    }

    /**
     * Needs context, playerView and capturePreview set. A null name is ignored before currentFile
     * changes. The player and its view binding are made only when player is null, so after onPause
     * this call also rebinds playerView to the new player.
     */
    public final void playFile(String fileName) {
        if (fileName == null)
            return;
        currentFile = fileName;
        if (player == null) {
            y1.w_2 builder = new y1.w_2(context);
            // builder.s is checked before it is set, so this pair must keep its order. Each player
            // gets a new builder.
            m3.a_2.d(!builder.s);
            builder.s = true;
            player = new k2_2(builder);

            player.r(true);
            // Of these callbacks only S acts, and all the others are empty.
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
                            changeFragment.putExtra("fragmentId", VideoChatFragment.this.getId());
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

            // Needs playerView and capturePreview already found, which onCreateView does before calling
            // playFile. The preview is raised and put on top so the video does not cover it.
            playerView.setResizeMode(4);
            playerView.setPlayer(player);
            capturePreview.bringToFront();
            capturePreview.setZOrderOnTop(true);
        }

        //mediaSource
        l3.q_2 dataSourceFactory = new l3.q_2(context,
                m3.e0_2.t(context, context.getPackageName()));
        // Queue entries are asset paths, such as the ones drawn from the video bag with the suffix
        // _video.mp4.
        Uri uri = AssetUriHelper.buildAssetUri(context, fileName);
        x2.z_2 videoSource = new x2.z_2.b_2(dataSourceFactory).a(uri);

        // Each call gives its source to the current player, so later files still reach the
        // listener registered when that player was built.
        player.Z(videoSource);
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
        View view = inflater.inflate(R.layout.fragment_video_chat, container, false);

        // The end button is wired before the queue is read, so it works even when no file could be
        // taken.
        view.findViewById(R.id.imageViewAudioChatEndCall).setOnClickListener(new VideoChatEndClickListener(this));

        capturePreview = view.findViewById(R.id.captureViewFragmentVideoChat);

        String nextFile;
        try {
            // An empty queue throws IndexOutOfBoundsException and a null one throws
            // NullPointerException. Both end in the catch with nextFile null.
            nextFile = filesToPlay.get(0);
            currentFile = nextFile;
            filesToPlay.remove(0);
            noFilesLeft = false;
        } catch (Exception ex) {
            ex.printStackTrace();
            nextFile = null;
            noFilesLeft = true;
        }

        // Found after the queue step but before playFile. Moving it below that call would leave it
        // null when the player is bound.
        playerView = view.findViewById(R.id.player_view);
        playFile(nextFile);


        // Raised again here because playFile skips its raising block when it returns early on a
        // null name.
        capturePreview.bringToFront();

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
        // Marks a pending resume, then drops the player so onResume rebuilds it and rebinds the view.
        resumePending = true;
        if (player != null) {
            player.a0();
            player = null;
        }
    }
}
