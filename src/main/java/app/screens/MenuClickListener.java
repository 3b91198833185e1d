/*
 * Opens the chat's popup menu on click, after hiding the soft keyboard through the fragment.
 */
package app.screens;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public MenuClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.hideKeyboard();

        //menü
        fragment.popupMenu.show();
    }
}
