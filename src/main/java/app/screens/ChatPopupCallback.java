package app.screens;

import androidx.appcompat.widget.PopupMenu;

/**
 * Keeps a reference to the chat fragment and adds nothing else.
 */
public final class ChatPopupCallback implements PopupMenu.OnDismissListener {
    public final ChatFragment fragment;

    public ChatPopupCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(PopupMenu menu) {
    }
}
