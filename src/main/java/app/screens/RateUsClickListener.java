package app.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.scarygrannyvideocallsandchat.R;

public final class RateUsClickListener implements View.OnClickListener
{
    public final HomeFragment homeFragment;

    public RateUsClickListener(HomeFragment homeFragment)
    {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View v)
    {
        v.startAnimation(AnimationUtils.loadAnimation(homeFragment.context, R.anim.button_click_animation));
        // getPackageName returns the running app's own id, so the link always points at the
        // listing of the installed app.
        Uri uri = Uri.parse("market://details?id=" + homeFragment.context.getPackageName());

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // Without an app store nothing handles the link; that is only logged.
        try
        {
            homeFragment.startActivity(goToMarket);
        }
        catch (ActivityNotFoundException e)
        {
            e.printStackTrace();
        }
    }
}
