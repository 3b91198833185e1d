/*
 * Leaves every page untouched while the ViewPager scrolls, so no custom transition is applied.
 */
package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class NoOpPageTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(View page, float position) {
    }
}
