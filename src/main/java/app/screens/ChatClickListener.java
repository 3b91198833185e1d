/*
 * Handles a tap on the chat button: it animates the view with the home screen's shared click
 * animation, then broadcasts a local "IFragmentChange" request to show ChatFragment without
 * replacing the current screen.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class ChatClickListener implements View.OnClickListener
{
    public final HomeFragment homeFragment;

    public ChatClickListener(HomeFragment homeFragment)
    {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View v)
    {
        v.startAnimation(homeFragment.clickAnimation);
        Intent chat = new Intent("IFragmentChange");
        chat.putExtra("method", "change");
        chat.putExtra("fragmentName", ChatFragment.class.getName());
        chat.putExtra("shouldReplace", false);

        LocalBroadcastManager.getInstance(homeFragment.context).sendBroadcast(chat);
    }
}
