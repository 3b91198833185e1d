package app.screens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scarygrannyvideocallsandchat.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

import adapters.ChatAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Fragment klasa za chat ekran
public class ChatFragment extends Fragment {
    /**
     * chatMessages is what the recycler shows; allMessages is the full script from chats.json.
     * questionNumber is the index of the next script message, which equals how many have been
     * shown so far.
     */
    public ArrayList<String> chatMessages = new ArrayList<>();
    public ArrayList<String> allMessages = new ArrayList<>();

    public Context context;                                                     // konekst fragmenta radi pristupa resursima (getResources)
    public int questionNumber = 0;                                              // broj pitanja tj indeks pitanja iz jsona

    // Elementi layout-a
    public RecyclerView chatRecycler;                                           // recyler koji prikazuje komentare u chatu
    public EditText messageInput;                                               // edittext za prihvatanje teksta od usera kao odgovor
    public ImageView sendButton, backButton,menuButton;                         // dugme ispod editextaa za slanje poruke
    public RelativeLayout sendMessageLayout,reloadChatLayout;                   // layout koji prima unos
    public TextView dontReloadStoryText, reloadStoryText;                       // text-ovi za dialog koji pita za reset storija
    public LinearLayout buttonHolder;

    public ChatAdapter chatAdapter;                                               // adapter za chat recycler

    public PopupMenu popupMenu;
    public MediaPlayer notificationPlayer;

    public final Handler uiHandler = new Handler();
    public SharedPreferences.Editor prefsEditor;
    public int adsCounter = 0;
    public boolean readyForInput = true;

    public static final int chatMenuKind = 0;

    // fullscreen immersive rezim (sakrivene sistemske trake)
    public static void setImmersiveMode(ChatFragment fragment) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    // kada nema vise poruka sakriva unos, inace u pozadini priprema sledecu poruku
    public static void scheduleNextMessage(ChatFragment fragment) {
        // The script is finished once questionNumber passes the last index. An empty script gives
        // size() - 1 = -1, so even 0 counts as finished.
        if (fragment.questionNumber > fragment.allMessages.size() - 1) {
            fragment.hideKeyboard();
            fragment.sendMessageLayout.setVisibility(View.GONE);
        } else {
            // Preparing the next message runs on a new thread, not the caller's.
            new Thread(new NextMessageTask(fragment)).start();
        }
    }

    // Stores the shown messages and questionNumber, as NextMessageTask does after each reply.
    public static void saveMessages(ChatFragment fragment) {
        SharedPreferences.Editor editor = fragment.context.getSharedPreferences("StoryProgress", Context.MODE_PRIVATE).edit();
        editor.putString("StoryProgress", new Gson().toJson(fragment.chatMessages));
        editor.putInt("StoryQuestionNumber", fragment.questionNumber);
        editor.apply();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept because assets, preferences and the broadcaster are all reached
        // through it in later methods.
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // uvucemo json i ubacimo u sve membere

        allMessages = new ArrayList<>();

        // json stays null if the asset cannot be read; that failure is only logged.
        String json = null;

        try {
            InputStream is = context.getAssets().open("chats.json");          //  citanje json-a
            // The whole asset is read into one buffer and decoded as UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException e) {
            e.printStackTrace();
        }

        // parsiranje json-a

        try {
            JSONObject obj = new JSONObject(json);
            // The expected shape is {"chats":[{"message":"..."}, ...]}, shown in file order. A bad
            // element ends the loop there, and the messages added before it are kept.
            JSONArray chatJson = obj.getJSONArray("chats");

            for (int i = 0; i < chatJson.length(); i++) {                          // iteriranje kroz json
                JSONObject chatObject = chatJson.getJSONObject(i);

                String message = chatObject.getString("message");             // uzimanje vrednosti iz jsona
                allMessages.add(message);                                                // ubacivanje poruke u listu svih poruka
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This sound is released and nulled in onDestroy.
        notificationPlayer = MediaPlayer.create(getActivity(),R.raw.notification);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_chating, container, false);
        // The ad counter persists across visits under "Name"/"Ads" and starts at 0.
        adsCounter = context.getSharedPreferences("Name", Context.MODE_PRIVATE).getInt("Ads", 0);

        chatRecycler = view.findViewById(R.id.recyclerView);
        messageInput = view.findViewById(R.id.editTextInput);
        sendButton = view.findViewById(R.id.imageViewSendMessage);
        sendMessageLayout = view.findViewById(R.id.sendMessage);
        dontReloadStoryText = view.findViewById(R.id.textViewDontReloadStory);
        reloadStoryText = view.findViewById(R.id.textViewReloadStory);
        reloadChatLayout = view.findViewById(R.id.reloadChatForm);
        buttonHolder = view.findViewById(R.id.linearLayoutButtonHolder);

        backButton = view.findViewById(R.id.imageViewBack);
        menuButton = view.findViewById(R.id.imageViewHamburgerMenu);

        // chat recycler i adapter

        chatAdapter = new ChatAdapter(context, chatMessages);     //prosledjuje pocetne poruke

        LinearLayoutManager chatLayoutManager = new LinearLayoutManager(context);

        chatRecycler.setLayoutManager(chatLayoutManager);

        chatRecycler.setAdapter(chatAdapter);

        SharedPreferences preferences = context.getSharedPreferences("StoryProgress", Context.MODE_PRIVATE);
        // Progress is the shown list stored as a Gson string list, plus the index under
        // "StoryQuestionNumber". The empty default makes Gson return null, which is handled below.
        String storyJsonString = preferences.getString("StoryProgress", "");

        Gson gson = new Gson();

        chatMessages = new ArrayList<>();

        try
        {
            Type listOfStringsToken = new StringListTypeToken().getType();

            chatMessages = gson.fromJson(storyJsonString, listOfStringsToken);

            questionNumber = preferences.getInt("StoryQuestionNumber",0);
        }
        catch (Exception e)
        {
            // Unparseable saved progress restarts the story from the first message.
            e.printStackTrace();
            chatMessages = new ArrayList<>();
            questionNumber = 0;
        }

        // This rebinds the adapter so it holds the same list object that showNextMessage appends
        // to.
        if (chatMessages == null)
        {
            chatMessages = new ArrayList<>();
            questionNumber = 0;
            chatAdapter = new ChatAdapter(context, chatMessages);
            chatRecycler.setAdapter(chatAdapter);
        }

        // A fresh story gets its first message now. A restored one is rebound to the saved list
        // and scrolled to its last entry.
        if(questionNumber == 0)
        {
            // Bound again so the adapter shows the list that showNextMessage appends to, also when
            // the saved progress could not be read.
            chatAdapter = new ChatAdapter(context, chatMessages);
            chatRecycler.setAdapter(chatAdapter);
            showNextMessage();
        }
        else
        {
            chatAdapter = new ChatAdapter(context,chatMessages);
            chatRecycler.setAdapter(chatAdapter);
            chatRecycler.scrollToPosition(chatMessages.size() - 1);
        }

        menuButton.setOnClickListener(new MenuClickListener(this));

        sendButton.setOnClickListener(new SendMessageClickListener(this));

        messageInput.setOnFocusChangeListener(new FocusLostListener(this));

        backButton.setOnClickListener(new ExitStoryClickListener(this));

        dontReloadStoryText.setOnClickListener(new HideViewClickListener(this));

        reloadStoryText.setOnClickListener(new ResetStoryClickListener(this));

        // A restored story that is already finished opens with the input hidden.
        if (questionNumber > allMessages.size() - 1)
        {
            sendMessageLayout.setVisibility(View.GONE);
            hideKeyboard();
        }

        // The menu hangs from buttonHolder. Item clicks go through CallbackDispatcher with code
        // chatMenuKind (0).
        popupMenu = new PopupMenu(context, buttonHolder);
        popupMenu.getMenuInflater().inflate(R.menu.chat_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new CallbackDispatcher(chatMenuKind,this));
        popupMenu.setOnDismissListener(new ChatPopupCallback(this));
        ((MenuBuilder) popupMenu.getMenu()).setOptionalIconsVisible(true);

        return view;
    }

    @Override
    public final void onDestroy() {
        // The counter is saved on every pass. From 0 it takes four passes to reach 4; the fifth
        // sends "IShowAdds" and stores 1. After that, every fourth pass sends an ad (1, 2, 3, 4,
        // ad).
        super.onDestroy();

        if (adsCounter >= 4)
        {
            adsCounter = 0;
            Intent showAdds = new Intent("IShowAdds");
            LocalBroadcastManager.getInstance(context).sendBroadcast(showAdds);
        }
        adsCounter++;

        prefsEditor = context.getSharedPreferences("Name", Context.MODE_PRIVATE).edit();
        prefsEditor.putInt("Ads", adsCounter);
        // apply() saves in the background, so the new count is not on disk when onDestroy returns.
        prefsEditor.apply();

        if (notificationPlayer != null)
        {
            // Nulling after release makes a repeated onDestroy skip the player.
            notificationPlayer.release();
            notificationPlayer = null;
        }
    }

    // pokretanje sledece poruke
    public final void showNextMessage() {

        // This is the same end check as scheduleNextMessage.
        if (questionNumber > allMessages.size() - 1)
        {
            sendMessageLayout.setVisibility(View.GONE);
            hideKeyboard();
        }
        else
        {

            // The order matters: read at questionNumber, notify, scroll, then increment.
            // Incrementing first would skip a message and could index past the end.
            chatMessages.add(allMessages.get(questionNumber)); // dodavanje sledece poruke u listu za reciklerViw
            chatAdapter.notifyItemInserted(chatMessages.size()-1); // obavestavamo adapter da je doslo do promene u listi
            chatAdapter.notifyDataSetChanged(); // osvezavamo recyclerView sa novim podacima
            chatRecycler.scrollToPosition(chatMessages.size() - 1); // pomeramo recyclerview na dole da prati poslednji komentar
            questionNumber++; // ummentimo brojac

        }
    }
    /**
     * hideKeyboard does nothing when getActivity(), the input service or getView() is null.
     */
    public final void hideKeyboard()
    {
        if (getActivity() != null)
        {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (inputMethodManager != null)
            {
                View rootView = getView();
                if (rootView != null)
                {
                    inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                }
            }
        }
    }
}
