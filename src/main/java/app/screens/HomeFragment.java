/*
 * Home screen: it inflates the menu layout and attaches one click listener to each image and
 * button, passing this fragment to each so it can reach the shared context and click animation.
 * The call, video call, chat and ringtones listeners ask for a screen change through a local
 * "IFragmentChange" broadcast, while the privacy and rate-us listeners start activities. The video
 * call path may first ask for the camera permission. The answer comes back to
 * onRequestPermissionsResult here, which then sends the same video call broadcast.
 */
package app.screens;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.scarygrannyvideocallsandchat.R;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class HomeFragment extends Fragment {
    public ImageView ringtonesImage, privacyImage, rateUsImage;

    public Button callButton,videoCallButton,chatButton;

    /**
     * Set in onAttach and read by every listener at click time for animations, broadcasts,
     * permission checks and starting activities.
     */
    public Context context;

    /**
     * A single instance shared by the call, video call and chat listeners, fading the tapped view
     * from full to 70% opacity.
     */
    public final AlphaAnimation clickAnimation = new AlphaAnimation(1f, 0.7f);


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
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        rateUsImage = view.findViewById(R.id.imageViewRateUs);
        ringtonesImage = view.findViewById(R.id.imageViewRingtones);
        privacyImage = view.findViewById(R.id.imageViewPrivacyPolicy);

        // Listeners keep a reference to this fragment, not to its context, so they read context
        // when clicked, after onAttach has set it.
        ringtonesImage.setOnClickListener(new OpenMusicClickListener(this));

        privacyImage.setOnClickListener(new PrivacyClickListener(this));

        rateUsImage.setOnClickListener(new RateUsClickListener(this));

        callButton = view.findViewById(R.id.buttonCall);
        videoCallButton = view.findViewById(R.id.buttonVideoCall);
        chatButton = view.findViewById(R.id.buttonChat);

        callButton.setOnClickListener( new CallClickListener(this));

        videoCallButton.setOnClickListener( new VideoCallClickListener(this));

        chatButton.setOnClickListener(new ChatClickListener(this));

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {

        // Only request code 1 is handled; other codes do nothing. Only the first permission and
        // result are checked. The video call screen is requested only when that entry
        // is CAMERA and it was granted.
        switch (requestCode)
        {
            case 1:
                // An interrupted request delivers empty arrays.
                if (grantResults.length == 0)
                    break;

                if (permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    // korisnik je prihvatio zahtev za dozvolu
                    Intent incomingCall = new Intent("IFragmentChange");
                    incomingCall.putExtra("method", "change");
                    incomingCall.putExtra("fragmentName", IncomingCallFragment.class.getName());
                    // Matches what VideoCallClickListener sends when the permission is already
                    // held, so granting it in the prompt goes straight on to the video call.
                    incomingCall.putExtra("isVideo", true);
                    incomingCall.putExtra("ads", true);
                    incomingCall.putExtra("shouldReplace", false);

                    LocalBroadcastManager.getInstance(context).sendBroadcast(incomingCall);
                }
                break;
        }
    }
}
