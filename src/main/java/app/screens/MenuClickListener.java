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
        f.popupMenu.show();
    }
}
