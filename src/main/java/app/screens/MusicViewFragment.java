/*
 * Music selection screen: onCreateView starts a JsonLoaderTask on "music.json" with a
 * MusicViewCallback that holds this fragment. It also creates the MusicPlayer and wires the Done
 * and Cancel texts to their listeners. Playback is controlled from three places that share
 * musicPlayer: onPause pauses a playing track, onResume restarts an existing player, and
 * MusicReceiver reacts to local pause and resume broadcasts. The public fields are the state the
 * helper classes read and fill through their fragment reference, so onCreateView must run before
 * the lifecycle methods and the receiver touch them.
 */
package app.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MusicListAdapter;
import app.ui.JsonLoaderTask;
import app.ui.MusicPlayer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.capitalgames.videocallandchat.Models.MusicListModel;
import com.scarygrannyvideocallsandchat.R;

import java.util.ArrayList;

public class MusicViewFragment extends Fragment {

    public RecyclerView musicList;                                     // recyclerview koji sadrzi listu pesama koje treba prikazati
    public TextView cancelText, doneText;                              // textview za Done i Cancel u MusicView fragmentu
    public ArrayList<MusicListModel> musicModels = new ArrayList<>();
    public MusicListAdapter musicAdapter;                       // adapter za pracenje recyclerview listu
    public MusicPlayer musicPlayer;                                    // klasa koja pusta muziku
    public String selectedMusic = "";
    public ArrayList<String> titles;
    public MusicViewCallback loadCallback;
    public JsonLoaderTask loadTask;
    public Context context;
    public MusicViewListener selectionHandler;

    public static final int defaultCode = 0;
    public SharedPreferences musicPrefs;

    /**
     * One instance for the fragment's life, so the register call in onCreateView and the
     * unregister calls act on the same object.
     */
    public final MusicReceiver musicReceiver = new MusicReceiver();

    @Override
    public final void onAttach(Context context){
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_view, container, false);

        musicPrefs = context.getSharedPreferences("musicData", Context.MODE_PRIVATE);

        // Registered here and unregistered in onDestroy. Messages arrive on the action "MusicView
        // receiver".
        LocalBroadcastManager.getInstance(context).registerReceiver(musicReceiver, new IntentFilter("MusicView receiver"));

        // A fresh list on each onCreateView, so titles from an earlier view are dropped.
        titles = new ArrayList<>();

        loadCallback = new MusicViewCallback(this);
        loadTask = new JsonLoaderTask(context, loadCallback);

        // The asset name is assigned before execute() is called. loadCallback, given to the task's
        // constructor, holds this fragment.
        loadTask.source = "music.json";
        loadTask.execute();

        selectionHandler = new MusicViewListener(this);

        // onPause, onResume and MusicReceiver all dereference musicPlayer without a null check, so
        // they depend on this line having run.
        musicPlayer = new MusicPlayer(context);

        cancelText = view.findViewById(R.id.textViewCancel);
        doneText = view.findViewById(R.id.textViewDone);

        musicList = view.findViewById(R.id.recyclerViewMusicList);

        doneText.setOnClickListener(new MusicEndClickListener(this));

        cancelText.setOnClickListener(new MusicCancelClickListener(this));

        return view;
    }
    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
    }
    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // onDestroy unregisters the receiver; MusicReceiver also unregisters itself on any unrecognised
        // message.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(musicReceiver);
    }
    @Override
    public final void onPause()
    {
        super.onPause();
        // Pausing happens only if something is playing. musicPlayer is created in onCreateView, so this
        // assumes onCreateView has run.
        if (musicPlayer.player != null && musicPlayer.player.isPlaying())
        {
            musicPlayer.player.pause();
        }
    }
    @Override
    public final void onResume()
    {
        super.onResume();
        // Restarts any existing player on return to the screen, whether or not it was playing when
        // onPause ran.
        if (musicPlayer.player != null)
        {
            musicPlayer.player.start();
        }
    }

    /**
     * An inner, non-static class, so it reaches the enclosing fragment's musicPlayer and context.
     * It reads the string extra "StateChanged MusicReceiver". An intent without it gives null and
     * is ignored. "Pause MusicViewreceiver" pauses only a playing track, and "Resume
     * MusicViewreceiver" starts any existing player.
     */
    final class MusicReceiver extends BroadcastReceiver
    {
        @Override
        public final void onReceive(Context context, Intent intent)
        {
            String msg = intent.getStringExtra("StateChanged MusicReceiver");

            if (msg == null)
            {
                return;
            }
            else if (msg.equals("Pause MusicViewreceiver"))
            {
                if (musicPlayer.player != null && musicPlayer.player.isPlaying())
                {
                    musicPlayer.player.pause();
                }
            }
            else if (msg.equals("Resume MusicViewreceiver"))
            {
                if (musicPlayer.player != null)
                {
                    musicPlayer.player.start();
                }
            }
            else
            {
                // Any other message value unregisters this receiver, so later broadcasts reach
                // nothing until onCreateView registers it again.
                LocalBroadcastManager.getInstance(MusicViewFragment.this.context).unregisterReceiver(musicReceiver);
            }
        }
    }
}
