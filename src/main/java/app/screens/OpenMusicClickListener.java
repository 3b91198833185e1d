/*
 * Handles a tap on the ringtones image: it plays the button_click_animation resource on the view,
 * then broadcasts a local "IFragmentChange" request for MusicViewFragment without replacing the
 * current screen.
 */
package app.screens;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.scarygrannyvideocallsandchat.R;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class OpenMusicClickListener implements View.OnClickListener
{
    public final HomeFragment homeFragment;

    public OpenMusicClickListener(HomeFragment homeFragment)
    {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View v)
    {
        // Loads the animation from resources on every click instead of using the fragment's shared
        // clickAnimation.
        v.startAnimation(AnimationUtils.loadAnimation(homeFragment.context, R.anim.button_click_animation));
        Intent musicView = new Intent("IFragmentChange");
        musicView.putExtra("method", "change");
        musicView.putExtra("fragmentName", MusicViewFragment.class.getName());
        musicView.putExtra("shouldReplace", false);

        LocalBroadcastManager.getInstance(homeFragment.context).sendBroadcast(musicView);
    }
}
