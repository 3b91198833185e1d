/*
 * Binds each title to a row. On a tap it writes the title into the listener's fragment, then asks
 * that fragment's player for the matching file, so the fragment holds the choice the user made.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.screens.MusicViewFragment;
import app.screens.MusicViewListener;
import com.scarygrannyvideocallsandchat.R;

import java.util.ArrayList;

/**
 * Lists the music titles. A tap selects the title and plays "<title>.mp3" from the assets' Music
 * folder through the fragment's player.
 */
public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.TitleHolder> {
    public final ArrayList<String> titles;
    public final MusicViewListener listener;

    public MusicListAdapter(ArrayList<String> titles, MusicViewListener listener) {
        this.titles = titles;
        this.listener = listener;
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false));
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        String title = titles.get(position);
        holder.title.setText(title);
        // A new click listener is set on every bind, so a reused row always acts for the title it
        // shows now.
        holder.title.setOnClickListener(v -> {
            MusicViewFragment fragment = listener.fragment;
            // The selection is stored before play is called, so it stays set even if play throws.
            // For the title "Calm" the file asked for is "Calm.mp3".
            fragment.selectedMusic = title;
            fragment.musicPlayer.play(title + ".mp3", false);
        });
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public TitleHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
