package app.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.scarygrannyvideocallsandchat.R;

import y1.k2_2;

import app.ui.AssetUriHelper;

/**
 * Incoming audio or video call screen that plays a ringtone until it is answered or declined.
 */
public class IncomingCallFragment extends Fragment {
    public SharedPreferences prefs;
    public Context context;
    public boolean resumePending = false;
    public k2_2 player;

    public boolean adsEnabled = false;

    public boolean isVideo;

    /**
     * After an onPause, every onResume replays the ringtone from the start through a newly built player.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (resumePending) {
            playRingtone();
        }
    }

    /**
     * Needs prefs, which onCreateView sets before its first call. The player is built only when null, so
     * after onDestroy or onPause a new one is made.
     */
    public final void playRingtone() {
        if (player == null) {
            y1.w_2 builder = new y1.w_2(context);
            m3.a_2.d(!builder.s);
            builder.s = true;
            player = new k2_2(builder);
            player.r(true);
            player.B(k2_2.REPEAT_MODE_ALL);
        }

        //mediaSource
        l3.q_2 dataSourceFactory = new l3.q_2(context,
                m3.e0_2.t(context, context.getPackageName()));
        Uri uri;

        String selectedMusic = prefs.getString("musicSelected", "");

        // An empty or missing selection falls back to ring.wav. Otherwise "Rock" maps to
        // Music/Rock.mp3.
        if (selectedMusic.equals("")) {
            uri = AssetUriHelper.buildAssetUri(context, "ring.wav");
        } else {
            uri = AssetUriHelper.buildAssetUri(context, "Music/" + selectedMusic + ".mp3");
        }

        x2.z_2 audioSource = new x2.z_2.b_2(dataSourceFactory).a(uri);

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

        // Without arguments both flags stay false, so the audio layout and the no-ads path are
        // used.
        if (getArguments() != null) {
            isVideo = getArguments().getBoolean("isVideo");
            adsEnabled = getArguments().getBoolean("ads");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calling, container, false);

        //sharedPref
        prefs = context.getSharedPreferences("musicData", Context.MODE_PRIVATE);

        // The title follows isVideo as read in onCreate.
        TextView title = view.findViewById(R.id.textViewFragmentCallingIncomingCall);
        if (isVideo) {
            title.setText(requireContext().getResources().getText(R.string.incoming_video));
        } else {
            title.setText(requireContext().getResources().getText(R.string.incoming_call));
        }

        //answer call button
        view.findViewById(R.id.imageViewAudioChatAwnserCall).setOnClickListener(new CallAnswerClickListener(this));

        //end call button
        view.findViewById(R.id.imageViewAudioChatEndCall).setOnClickListener(new CallEndClickListener(this));

        playRingtone();
        return view;
    }

    @Override
    public final void onDestroy() {
        // Releases and drops the player so no ringtone keeps playing after this point.
        super.onDestroy();
        if (player != null) {
            player.a0();
            player = null;
        }
    }

    @Override
    public final void onPause() {
        // Marks a pending resume before dropping the player so onResume restarts the ringtone.
        super.onPause();
        resumePending = true;
        if (player != null) {
            player.a0();
            player = null;
        }
    }
}
