/*
 * Handles a tap on the video call button. After the click animation, it broadcasts a local request
 * for IncomingCallFragment as a video call if CAMERA is already granted; otherwise it asks for
 * CAMERA with request code 1. HomeFragment.onRequestPermissionsResult handles code 1 and sends the
 * same broadcast once the user grants it.
 */
package app.screens;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class VideoCallClickListener implements View.OnClickListener
{
    public final HomeFragment homeFragment;

    public VideoCallClickListener(HomeFragment homeFragment)
    {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View v)
    {
        v.startAnimation(homeFragment.clickAnimation);
        // A video call opens only with the camera permission granted. Otherwise an array holding
        // only CAMERA goes to homeFragment.requestPermissions, and no call screen is requested from this click.
        int cameraPermission = ContextCompat.checkSelfPermission(homeFragment.context, Manifest.permission.CAMERA);
        if (cameraPermission == PackageManager.PERMISSION_GRANTED)
        {
            Intent incomingCall = new Intent("IFragmentChange");
            incomingCall.putExtra("method", "change");
            incomingCall.putExtra("fragmentName", IncomingCallFragment.class.getName());
            incomingCall.putExtra("isVideo", true);
            incomingCall.putExtra("ads", true);
            incomingCall.putExtra("shouldReplace", false);

            LocalBroadcastManager.getInstance(homeFragment.context).sendBroadcast(incomingCall);
        }
        else
        {
            String[] permissions = new String[]{Manifest.permission.CAMERA};
            // Code 1 must match the case in HomeFragment.onRequestPermissionsResult; any other
            // code would leave the grant with no follow-up.
            homeFragment.requestPermissions(permissions, 1);
        }
    }
}
