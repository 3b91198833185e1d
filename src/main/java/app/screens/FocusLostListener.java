/*
 * Saves the chat's messages through ChatFragment.saveMessages whenever the watched view loses
 * focus. Gaining focus does nothing.
 */
package app.screens;

import android.view.View;

public final class FocusLostListener implements View.OnFocusChangeListener {
    public final ChatFragment fragment;

    public FocusLostListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            ChatFragment.saveMessages(fragment);
        }
    }
}
