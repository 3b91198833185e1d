package app.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * Adds no code of its own. IntroView hands it to the pager.
 */
public final class NoOpPageTransformer implements ViewPager.i_2 {
}
