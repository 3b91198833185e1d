/*
 * Gives a ViewPager one centred TextView for each string in pages. The view is built when the
 * pager asks for a position and removed when the pager lets it go, and the view itself is the
 * page's key object.
 */
package app.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * One intro page a text.
 */
public class IntroPagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<String> pages;

    public IntroPagerAdapter(Context context, ArrayList<String> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Comparing by identity works because instantiateItem returns, as the key, the very view
        // it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setText(pages.get(position));
        page.setGravity(Gravity.CENTER);
        // The float overload takes the size in scaled pixels, while the padding below is in raw
        // pixels.
        page.setTextSize(20);
        page.setPadding(32, 32, 32, 32);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
