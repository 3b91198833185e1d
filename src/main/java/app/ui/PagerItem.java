package app.ui;

import androidx.fragment.app.n_2;

/**
 * Subclasses supply refresh(). fragment stays null until a caller assigns it.
 */
public abstract class PagerItem {
    public n_2 fragment;

    public abstract void refresh();
}
