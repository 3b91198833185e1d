package app.screens;

import l.c1_2;

/**
 * Keeps a reference to the chat fragment and adds nothing else.
 */
public final class ChatPopupCallback implements c1_2.a_2 {
    public final ChatFragment fragment;

    public ChatPopupCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
