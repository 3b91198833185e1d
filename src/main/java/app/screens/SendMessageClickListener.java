package app.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.scarygrannyvideocallsandchat.R;

public final class SendMessageClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public SendMessageClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ChatFragment f = fragment;
        // readyForInput is false while a reply is pending and is set back to true by
        // NextMessageTask, so sends are ignored in between.
        if (!f.readyForInput) {
            return;
        }

        // Empty input is ignored.
        if (!f.messageInput.getText().toString().equals("")) {
            String messageEntered = f.messageInput.getText().toString();
            Animation buttonPressAnimation = AnimationUtils.loadAnimation(f.context, R.anim.button_click_animation);
            v.startAnimation(buttonPressAnimation);
            f.chatMessages.add(messageEntered);

            // Question 1 takes the entered text as the user's name.
            if (f.questionNumber == 1) {
                SharedPreferences preferences = f.context.getSharedPreferences("Name", Context.MODE_PRIVATE);
                f.prefsEditor = preferences.edit();
                f.prefsEditor.putString("Name", messageEntered);
                f.prefsEditor.apply();
            }

            //sohbet layout'u kaydır
            f.readyForInput = false;
            // size minus one is the index of the message just added. For example, 4 messages give
            // index 3.
            f.chatAdapter.notifyItemInserted(f.chatMessages.size() - 1);
            f.chatAdapter.notifyDataSetChanged();
            f.chatRecycler.scrollToPosition(f.chatMessages.size() - 1);

            // Input is cleared and progress saved before scheduleNextMessage moves the story on.
            f.messageInput.setText("");
            ChatFragment.saveMessages(f);
            ChatFragment.scheduleNextMessage(f);
        }
    }
}
