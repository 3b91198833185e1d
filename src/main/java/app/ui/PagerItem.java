/*
 * Pairs a fragment with a refresh hook that each concrete item must implement.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public abstract class PagerItem {
    public Fragment fragment;

    public abstract void refresh();
}
