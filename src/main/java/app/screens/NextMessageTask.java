/*
 * Runs one delayed chat reply. After a pause it replays the notification sound and reopens input.
 * Then, on the main thread, it shows the next scripted line and stores the whole conversation and
 * the question number in the "StoryProgress" preferences.
 */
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
            // An interrupt cuts the pause short and is only logged, and the reply still follows.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        //send message sound
        // Failures of the sound are logged and do not stop the reply.
        try {
            if (fragment.notificationPlayer.isPlaying()) {
                fragment.notificationPlayer.stop();
                // A stopped MediaPlayer cannot start again until it is prepared, so this pair lets
                // a sound that is still playing restart from the beginning.
                fragment.notificationPlayer.prepare();
            }

            fragment.notificationPlayer.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Lets SendMessageClickListener accept input again.
        fragment.readyForInput = true;
        // showNextMessage and the save run inside this posted block, on uiHandler's thread and not
        // on this worker.
        fragment.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                fragment.showNextMessage();

                //kaydet
                Gson gson = new Gson();
                // The list is stored as a JSON array, e.g. ["hi","ok"], together with
                // questionNumber.
                String chatMessages = gson.toJson(fragment.chatMessages);
                SharedPreferences preferences = fragment.context.getSharedPreferences("StoryProgress", Context.MODE_PRIVATE);
                fragment.prefsEditor = preferences.edit();
                //eski shared preference'ı sil
                fragment.prefsEditor.remove("StoryProgress").apply();
                //yenisini kaydet
                fragment.prefsEditor.putString("StoryProgress", chatMessages);
                fragment.prefsEditor.putInt("StoryQuestionNumber", fragment.questionNumber);
                // apply writes asynchronously. The remove above was applied on its own, and this
                // second apply writes the new values.
                fragment.prefsEditor.apply();
            }
        });
    }
}
