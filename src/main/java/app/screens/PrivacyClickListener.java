/*
 * Opens the privacy policy screen. It animates the tapped view, then starts the WebView activity
 * with a Bundle under the extra "passing url" that holds the address to visit and the title
 * "PRIVACY".
 */
package app.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.capitalgames.videocallandchat.WebView;
import com.scarygrannyvideocallsandchat.R;

public final class PrivacyClickListener implements View.OnClickListener
{
    public final HomeFragment homeFragment;

    public PrivacyClickListener(HomeFragment homeFragment)
    {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View v)
    {
        v.startAnimation(AnimationUtils.loadAnimation(homeFragment.context, R.anim.button_click_animation));
        // Any exception from building or starting the activity is caught and only logged, so a
        // failed launch leaves the user on the home screen.
        try
        {
            if (homeFragment.context != null)
            {
                Intent privacy = new Intent(homeFragment.context, WebView.class);
                Bundle bundle = new Bundle();
                bundle.putString("urlToVisit", "https://privacy-policy.example/privacy/");
                bundle.putString("titleToShow", "PRIVACY");
                privacy.putExtra("passing url", bundle);
                homeFragment.startActivity(privacy);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
