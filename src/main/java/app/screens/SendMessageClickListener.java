/*
 * Sends the user's typed chat message. While the chat is ready for input and the box is not empty,
 * it animates the button, appends the text to chatMessages and updates the list. It then clears
 * the box, saves the messages and asks the chat for its next message. An answer typed while
 * questionNumber is 1 is also stored as the user's name.
 */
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
        // readyForInput is false while a reply is pending and is set back to true by
        // NextMessageTask, so sends are ignored in between.
        if (!fragment.readyForInput) {
            return;
        }

        // Only an exactly empty string is skipped, so text made only of spaces is still sent.
        if (!fragment.messageInput.getText().toString().equals("")) {
            String messageEntered = fragment.messageInput.getText().toString();
            Animation buttonPressAnimation = AnimationUtils.loadAnimation(fragment.context, R.anim.button_click_animation);
            v.startAnimation(buttonPressAnimation);
            fragment.chatMessages.add(messageEntered);

            // The answer given at question 1 is kept under the key Name in the Name preferences
            // and replaces any earlier one.
            if (fragment.questionNumber == 1) {
                SharedPreferences preferences = fragment.context.getSharedPreferences("Name", Context.MODE_PRIVATE);
                fragment.prefsEditor = preferences.edit();
                fragment.prefsEditor.putString("Name", messageEntered);
                fragment.prefsEditor.apply();
            }

            //sohbet layout'u kaydır
            fragment.readyForInput = false;
            // The new item sits at size - 1. With 3 messages after the add, position 2 is inserted
            // and scrolled to.
            fragment.chatAdapter.notifyItemInserted(fragment.chatMessages.size() - 1);
            fragment.chatAdapter.notifyDataSetChanged();
            fragment.chatRecycler.scrollToPosition(fragment.chatMessages.size() - 1);

            // Input is cleared and progress saved before scheduleNextMessage moves the story on.
            fragment.messageInput.setText("");
            ChatFragment.saveMessages(fragment);
            ChatFragment.scheduleNextMessage(fragment);
        }
    }
}
