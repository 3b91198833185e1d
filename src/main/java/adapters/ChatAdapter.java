/*
 * Feeds a RecyclerView from a list of strings. It picks a row kind from the position's parity, so
 * onCreateViewHolder styles each row once by kind and onBindViewHolder only sets the text.
 */
package adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scarygrannyvideocallsandchat.R;

import java.util.ArrayList;

/**
 * Shows the chat. The script and the user take turns, the script first, so even positions are the
 * script's lines (left, grey) and odd ones the user's (right, blue).
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageHolder> {
    /**
     * These are the row kinds returned by getItemViewType. RecyclerView reuses a holder only for
     * rows of the same kind, so a row styled for one side never shows a line from the other side.
     */
    public static final int SCRIPT_LINE = 0;
    public static final int USER_LINE = 1;

    public final Context context;
    /**
     * The constructor keeps the caller's list by reference. Lines the owner adds to it appear once
     * the owner notifies the adapter.
     */
    public final ArrayList<String> messages;

    public ChatAdapter(Context context, ArrayList<String> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getItemViewType(int position) {
        // Parity alone decides the side: position 4 gives 4 % 2 = 0, a script line, and position 5
        // gives 1, a user line.
        return position % 2 == 0 ? SCRIPT_LINE : USER_LINE;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_chat_message, parent, false);
        if (viewType == SCRIPT_LINE) {
            view.setGravity(Gravity.START);
            view.setBackgroundResource(R.color.script_message);
        } else {
            view.setGravity(Gravity.END);
            view.setBackgroundResource(R.color.user_message);
        }
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        holder.text.setText(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public static class MessageHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public MessageHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
