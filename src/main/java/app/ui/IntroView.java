/*
 * Inflates the intro layout and wires a two-page tutorial: it builds the page texts, hands them to
 * an IntroPagerAdapter on the ViewPager, and registers IntroPageListener and
 * IntroNextClickListener. Both listeners read this object's public fields, and the constructor
 * sets all of them before registering the listeners.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.adapters.IntroPagerAdapter;
import com.scarygrannyvideocallsandchat.R;

import java.util.ArrayList;

public final class IntroView {
    public final View root;
    public IntroPagerAdapter adapter;
    public TextView closeButton;
    /**
     * Fades a tapped view from full to half opacity over the 250 ms set in the constructor.
     */
    public final AlphaAnimation clickAnimation = new AlphaAnimation(1.0f, 0.5f);
    public final ArrayList<String> pages = new ArrayList<>();
    public ViewPager pager;
    public TextView nextButton;
    public final Context context;

    public IntroView(Context context, LayoutInflater inflater, ViewGroup container) {
        this.context = context;
        root = inflater.inflate(R.layout.intro_view, container, false);
        clickAnimation.setDuration(250);

        // Without a context the welcome text leaves out the app name.
        if (context != null) {
            pages.add("Welcome to " + context.getResources().getString(R.string.app_name) + " Simulated Video, Call and Chat. This game is only for fun purpose's, and should be used only for fun.");
        } else {
            pages.add("Welcome to Simulated Video, Call and Chat. This game is only for fun purpose's, and should be used only for fun.");
        }

        pages.add("This is a offline game ! Don't worry about having the internet or not ! Make a simulated phone or video call and have fun!");
        this.pager = root.findViewById(R.id.viewPagerTutorial);
        this.closeButton = root.findViewById(R.id.textViewClose);
        this.nextButton = root.findViewById(R.id.textViewNext);
        // The adapter gets the list only after both texts were added, so it sees two pages;
        // IntroNextClickListener counts pages from this same list.
        this.adapter = new IntroPagerAdapter(context, this.pages);
        this.pager.setAdapter(this.adapter);
        this.pager.setPageTransformer(false, new NoOpPageTransformer());
        this.pager.addOnPageChangeListener(new IntroPageListener(this));
        this.nextButton.setOnClickListener(new IntroNextClickListener(this));
    }
}
