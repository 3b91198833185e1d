package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class IntroPageListener implements ViewPager.OnPageChangeListener {
    public final IntroView intro;

    public IntroPageListener(IntroView intro) {
        this.intro = intro;
    }

    // On the last page only the close button stays, labelled "CLOSE".
    @Override
    public final void onPageSelected(int position) {
        // The last position is adapter.getCount() minus one; with getCount() of 2, position 1 counts as last.
        if (position == intro.adapter.getCount() - 1) {
            intro.nextButton.setVisibility(View.GONE);
            intro.closeButton.setText("CLOSE");
        } else {
            intro.nextButton.setVisibility(View.VISIBLE);
            intro.closeButton.setText("SKIP");
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
