package app.screens;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Blocks for 500 ms, so it must run off the UI thread; the UI work is posted to uiHandler.
 */
public final class NextMessageTask implements Runnable {
    public final ChatFragment fragment;

    public NextMessageTask(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        //send message sound
        ChatFragment f = fragment;
        // Failures of the sound are logged and do not stop the reply.
        try {
            if (f.notificationPlayer.isPlaying()) {
                f.notificationPlayer.stop();
                f.notificationPlayer.prepare();
            }

            f.notificationPlayer.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Lets SendMessageClickListener accept input again.
        f.readyForInput = true;
        f.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                fragment.showNextMessage();

                //kaydet
                ChatFragment f = fragment;
                Gson gson = new Gson();
                // The list is stored as a JSON array, e.g. ["hi","ok"], together with
                // questionNumber.
                String chatMessages = gson.toJson(f.chatMessages);
                SharedPreferences preferences = f.context.getSharedPreferences("StoryProgress", Context.MODE_PRIVATE);
                f.prefsEditor = preferences.edit();
                //eski shared preference'ı sil
                f.prefsEditor.remove("StoryProgress").apply();
                //yenisini kaydet
                f.prefsEditor.putString("StoryProgress", chatMessages);
                f.prefsEditor.putInt("StoryQuestionNumber", f.questionNumber);
                f.prefsEditor.apply();
            }
        });
    }
}
