/*
 * Robolectric tests of the scripted chat, driven through AppRobot. They cover sending and the
 * pause before each reply, saving and restoring progress in the "StoryProgress" preferences, the
 * menu's restart, the ad on exit, and saved progress that is unreadable or finished. Replies come
 * from a real worker thread, so awaitMessages polls with real sleeps while idling the main looper.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.AppRobot;
import com.scarygrannyvideocallsandchat.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Test
    public void aConversationRunsTheScriptToItsEndAndSavesItsProgress() throws Exception {
        AppRobot app = new AppRobot().home();
        ChatFragment chat = openChat(app);
        List<String> script = chat.allMessages;
        // On open, only the script's first line shows.
        assertEquals(List.of(script.get(0)), chat.chatMessages);

        send(app, "");
        send(app, "Ann");
        // The empty line is ignored and "Ann" is taken. "too soon" is dropped because input stays
        // closed until the reply arrives.
        send(app, "too soon");
        assertEquals(List.of(script.get(0), "Ann"), chat.chatMessages);
        // The first answer is also kept as the name under "Name".
        assertEquals("Ann", app.activity.getSharedPreferences("Name", Context.MODE_PRIVATE).getString("Name", null));
        // Progress is already saved as a JSON array of the two lines before the reply comes.
        assertEquals("[\"" + script.get(0) + "\",\"Ann\"]", progress(app).getString("StoryProgress", null));

        awaitMessages(app, chat, 3);
        assertEquals(script.get(1), chat.chatMessages.get(2));
        assertTrue(chat.notificationPlayer.isPlaying());
        assertEquals(3, ((RecyclerView) app.view(R.id.recyclerView)).getAdapter().getItemCount());
        // After one turn the question number is 2, and the list holds the first line, the answer
        // and the second line.
        assertEquals(2, progress(app).getInt("StoryQuestionNumber", 0));

        send(app, "home");
        awaitMessages(app, chat, 5);
        send(app, "the attic");
        awaitMessages(app, chat, 7);
        assertEquals(script.get(3), chat.chatMessages.get(6));
        send(app, "bye");
        // The send after the last scripted line hides the input.
        assertEquals(View.GONE, app.view(R.id.sendMessage).getVisibility());
    }

    @Test
    public void reopeningTheChatRestoresItsProgress() throws Exception {
        AppRobot app = new AppRobot().home();
        ChatFragment chat = chatAfterOneTurn(app);
        ArrayList<String> shown = new ArrayList<>(chat.chatMessages);
        // Back closes the chat and leaves home on top.
        app.click(R.id.imageViewBack);
        assertTrue(app.top() instanceof HomeFragment);

        ChatFragment reopened = openChat(app);
        assertEquals(shown, reopened.chatMessages);
        assertEquals(2, reopened.questionNumber);
        // The reopened screen shows the three saved lines without waiting for a reply.
        assertEquals(3, ((RecyclerView) app.view(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void theMenuOffersARestartThatCanBeDeclinedOrTaken() throws Exception {
        AppRobot app = new AppRobot().home();
        ChatFragment chat = chatAfterOneTurn(app);
        View window = app.activity.getWindow().getDecorView();
        assertEquals(0, window.getSystemUiVisibility());
        app.click(R.id.imageViewHamburgerMenu);
        // Once the menu has been opened and dismissed, the window carries the immersive flags,
        // where it had none before.
        chat.popupMenu.dismiss();
        int immersive = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
        assertEquals(immersive, window.getSystemUiVisibility());
        // The menu item is triggered directly, without the popup being shown.
        chat.popupMenu.getMenu().performIdentifierAction(R.id.menuItemReloadStory, 0);
        assertEquals(View.VISIBLE, app.view(R.id.reloadChatForm).getVisibility());
        app.click(R.id.textViewDontReloadStory);
        assertEquals(View.GONE, app.view(R.id.reloadChatForm).getVisibility());
        // Declining hides the form and keeps all three lines.
        assertEquals(3, chat.chatMessages.size());

        chat.popupMenu.getMenu().performIdentifierAction(R.id.menuItemReloadStory, 0);
        app.click(R.id.textViewReloadStory);
        assertEquals(View.GONE, app.view(R.id.reloadChatForm).getVisibility());
        // Restarting brings the chat back to the first line with question number 1.
        awaitMessages(app, chat, 1);
        assertEquals(List.of(chat.allMessages.get(0)), chat.chatMessages);
        assertEquals(1, chat.questionNumber);
    }

    @Test
    public void everyFifthExitAsksForAnAd() throws Exception {
        AppRobot app = new AppRobot().home();
        List<Boolean> adLoads = app.adLoads(app.activity.adHolder);
        for (int exit = 1; exit <= 4; exit++) {
            openChat(app);
            app.click(R.id.imageViewBack);
        }
        // Four exits ask for no ad.
        assertEquals(List.of(), adLoads);
        openChat(app);
        app.click(R.id.imageViewBack);
        // The fifth exit asks once and the load succeeds. Afterwards the "Ads" value under "Name"
        // reads 1.
        assertEquals(List.of(true), adLoads);
        assertNull(app.activity.adHolder.interstitialAd);
        assertEquals(1, app.activity.getSharedPreferences("Name", Context.MODE_PRIVATE).getInt("Ads", 0));
    }

    @Test
    public void unreadableProgressStartsTheStoryOver() throws Exception {
        AppRobot app = new AppRobot().home();
        // Text that is not a JSON list is not shown, and the chat starts over with one line.
        progress(app).edit().putString("StoryProgress", "{not a list").putInt("StoryQuestionNumber", 2).commit();
        ChatFragment chat = openChat(app);
        assertEquals(List.of(chat.allMessages.get(0)), chat.chatMessages);
        assertEquals(1, ((RecyclerView) app.view(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aFinishedStoryOpensWithTheInputHidden() throws Exception {
        AppRobot app = new AppRobot().home();
        // Eight saved lines with question number 4 count as a finished story.
        progress(app).edit().putString("StoryProgress", "[\"a\",\"b\",\"c\",\"d\",\"e\",\"f\",\"g\",\"h\"]")
                .putInt("StoryQuestionNumber", 4).commit();
        openChat(app);
        assertEquals(View.GONE, app.view(R.id.sendMessage).getVisibility());
    }

    private static ChatFragment openChat(AppRobot app) {
        app.click(R.id.buttonChat);
        return (ChatFragment) app.top();
    }

    private static ChatFragment chatAfterOneTurn(AppRobot app) throws InterruptedException {
        ChatFragment chat = openChat(app);
        send(app, "Ann");
        awaitMessages(app, chat, 3);
        return chat;
    }

    private static void send(AppRobot app, String text) {
        EditText input = app.view(R.id.editTextInput);
        input.setText(text);
        app.click(R.id.imageViewSendMessage);
    }

    private static SharedPreferences progress(AppRobot app) {
        return app.activity.getSharedPreferences("StoryProgress", Context.MODE_PRIVATE);
    }

    /** The reply comes from a thread that waits 500 ms, then posts to the main thread. */
    private static void awaitMessages(AppRobot app, ChatFragment chat, int count) throws InterruptedException {
        // Makes up to 200 tries 20 ms apart, about 4 s in all. Each try idles the main looper so
        // the reply posted after the 500 ms pause can run, and the loop stops once count lines are
        // shown.
        for (int tries = 0; tries < 200 && chat.chatMessages.size() != count; tries++) {
            Thread.sleep(20);
            app.idle();
        }
        assertEquals(count, chat.chatMessages.size());
    }
}
