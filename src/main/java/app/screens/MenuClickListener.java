package app.screens;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public MenuClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ChatFragment f = fragment;
        // The keyboard is hidden first so it does not cover the popup.
        f.hideKeyboard();

        //menü
        androidx.appcompat.view.menu.i_2 popupHelper = f.popupMenu.c;
        boolean shown;
        // When b() is false, the popup opens at offset 0,0 only with a non-null anchor. Without
        // one the click throws IllegalStateException.
        if (!popupHelper.b()) {
            View anchor = popupHelper.f;
            shown = false;
            if (anchor != null) {
                popupHelper.d(0, 0, false, false);
                shown = true;
            }
        } else {
            shown = true;
        }
        if (!shown) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
