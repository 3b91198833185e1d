/*
 * Closes the chat's reload prompt on click by setting reloadChatLayout to GONE, which also removes
 * it from the layout's spacing.
 */
package app.screens;

import android.view.View;

public final class HideViewClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public HideViewClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.reloadChatLayout.setVisibility(View.GONE);
    }
}
