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
        ChatFragment f = fragment;
        f.reloadChatLayout.setVisibility(View.GONE);
        f.sendMessageLayout.setVisibility(View.VISIBLE);

        f.questionNumber = 0;
        f.chatMessages.clear();
        ChatAdapter chatAdapter = f.chatAdapter;
        // The count is read before clearing so notifyItemRangeRemoved gets the old size, e.g. 5, not 0.
        int itemCount = chatAdapter.messages.size();
        if (chatAdapter.messages.size() > 0)
            chatAdapter.messages.clear();
        chatAdapter.notifyItemRangeRemoved(0, itemCount);
        f.chatAdapter.notifyDataSetChanged();

        ChatFragment.scheduleNextMessage(f);
    }
}
