package app.screens;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import y1.a2_2;

/**
 * One class for two callback shapes, chosen by kind.
 */
public final class CallbackDispatcher implements PopupMenu.OnMenuItemClickListener, m3.o.a_2{
    public final int kind;
    public final Object payload;

    public CallbackDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    // The chat menu's item opens the chat's reload prompt.
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (kind == ChatFragment.chatMenuKind) {
            ((ChatFragment) payload).reloadChatLayout.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    @Override
    public final void b(Object listener) {
        // Kind 1 needs listener a2_2.b_2. Any other kind casts the listener to
        // z1.x_2, so a wrong pairing throws ClassCastException.
        switch (kind) {
            case 1:

                a2_2.b_2 eventListener = (a2_2.b_2) listener;
                eventListener.a0();
                break;
            default:
                ((z1.x_2) listener).w();
                break;
        }
    }
}
