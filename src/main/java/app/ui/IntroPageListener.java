package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class IntroPageListener implements ViewPager.h_2 {
    public final IntroView intro;

    public IntroPageListener(IntroView intro) {
        this.intro = intro;
    }

    // On the last page only the close button stays, labelled "CLOSE".
    @Override
    public final void c(int position) {
        IntroView introView = this.intro;
        // The last position is adapter.a() minus one; with a() of 2, position 1 counts as last.
        if (position == introView.adapter.a() - 1) {
            introView.nextButton.setVisibility(View.GONE);
            introView.closeButton.setText("CLOSE");
        } else {
            introView.nextButton.setVisibility(View.VISIBLE);
            introView.closeButton.setText("SKIP");
        }
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }
}
