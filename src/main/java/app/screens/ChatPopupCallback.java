package app.screens;

import androidx.appcompat.widget.PopupMenu;

/**
 * The chat menu's dismiss listener: the chat hides the system bars again when its menu closes.
 */
public final class ChatPopupCallback implements PopupMenu.OnDismissListener {
    public final ChatFragment fragment;

    public ChatPopupCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(PopupMenu menu) {
        ChatFragment.setImmersiveMode(fragment);
    }
}
