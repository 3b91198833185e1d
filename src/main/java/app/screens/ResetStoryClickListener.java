/*
 * Restarts the chat story. It hides the reload prompt, shows the message input again, sets
 * questionNumber to 0, empties the message lists and tells the adapter, then schedules the next
 * story message.
 */
package app.screens;

import android.view.View;

import adapters.ChatAdapter;

public final class ResetStoryClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public ResetStoryClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        //reset story and re-start it
        fragment.reloadChatLayout.setVisibility(View.GONE);
        fragment.sendMessageLayout.setVisibility(View.VISIBLE);

        fragment.questionNumber = 0;
        fragment.chatMessages.clear();
        ChatAdapter chatAdapter = fragment.chatAdapter;
        // The count is read before clearing so notifyItemRangeRemoved gets the old size, e.g. 5, not 0.
        int itemCount = chatAdapter.messages.size();
        if (chatAdapter.messages.size() > 0)
            chatAdapter.messages.clear();
        chatAdapter.notifyItemRangeRemoved(0, itemCount);
        fragment.chatAdapter.notifyDataSetChanged();

        ChatFragment.scheduleNextMessage(fragment);
    }
}
