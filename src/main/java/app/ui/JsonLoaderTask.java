/*
 * Reads a JSON text in the background, over an HTTP GET when source contains "http" and otherwise
 * from an app asset. It then parses the text into MusicListModel entries and fills the fragment
 * reached through the callback. source must be set before the task runs, because doInBackground
 * reads it unchecked. The result moves between the two steps as a String, or as null when reading
 * failed.
 */
package app.ui;

import android.content.Context;
import android.os.AsyncTask;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.MusicListAdapter;
import app.callbacks.LoadCallback;
import app.screens.MusicViewCallback;
import app.screens.MusicViewFragment;
import com.capitalgames.videocallandchat.Models.MusicListModel;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonLoaderTask extends AsyncTask {
    /**
     * onPostExecute casts this to MusicViewCallback to reach the fragment it fills.
     */
    public final LoadCallback callback;
    public final Context context;
    /**
     * Asset path or URL. A null value makes doInBackground throw at the contains check.
     */
    public String source;

    public JsonLoaderTask(Context context, LoadCallback callback) {
        this.callback = callback;
        this.context = context;
    }

    // Reads the source from the web when it is a URL, else from the app's assets.
    @Override
    public final Object doInBackground(Object[] objs) {
        String result = null;
        HttpURLConnection conn = null;
        // The test matches "http" anywhere in the text, not only as a prefix.
        if (this.source.contains("http")) {
            try {
                conn = (HttpURLConnection) new URL(this.source).openConnection();
                try {
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.connect();
                    InputStream stream = conn.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        // Each line ends with a carriage return in place of its own line break,
                        // and JSONArray treats that as whitespace.
                        sb.append(line).append('\r');
                    }
                    reader.close();
                    result = sb.toString();
                    if (conn != null) {
                        conn.disconnect();
                    }
                } catch (ProtocolException e) {
                    e.printStackTrace();
                    if (conn != null) {
                        conn.disconnect();
                    }
                } catch (MalformedURLException e2) {
                    e2.printStackTrace();
                    if (conn != null) {
                        conn.disconnect();
                    }
                } catch (IOException e3) {
                    e3.printStackTrace();
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            } catch (ProtocolException e) {
                e.printStackTrace();
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (MalformedURLException e2) {
                e2.printStackTrace();
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (IOException e3) {
                e3.printStackTrace();
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Throwable th) {
                if (conn != null) {
                    conn.disconnect();
                }
                throw th;
            }
        } else {
            try {
                InputStream stream = this.context.getAssets().open(this.source);
                // The buffer is sized by available() and filled by a single read call, then
                // decoded as UTF-8.
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                result = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // null when any step of reading failed.
        return result;
    }

    @Override
    public final void onCancelled(Object obj) {
        super.onCancelled(obj);
    }

    @Override
    public final void onPostExecute(Object obj) {
        String response = (String) obj;
        super.onPostExecute(response);
        // The callback must be a MusicViewCallback, or this cast throws.
        MusicViewFragment fragment = ((MusicViewCallback) this.callback).fragment;
        fragment.loadTask.getClass();
        // Parses the JSON array of music entries; null when nothing could be read.
        ArrayList<MusicListModel> list;
        if (response != null) {
            list = new ArrayList<>();
            Gson gson = new Gson();
            try {
                // The response must be a JSON array. Each element is taken with getString and
                // handed to Gson, so an object element arrives as its JSON text.
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < array.length(); i++) {
                    list.add(gson.fromJson(array.getString(i), MusicListModel.class));
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
                list = null;
            } catch (JSONException e) {
                e.printStackTrace();
                list = null;
            }
        } else {
            list = null;
        }
        // musicModels is set even when null. Titles are appended to what fragment.titles already
        // holds, so three entries named A, B and C add three titles.
        fragment.musicModels = list;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                fragment.titles.add(fragment.musicModels.get(i).name);
            }
        }
        // The adapter and layout manager are set on every run, including failed ones.
        fragment.musicAdapter = new MusicListAdapter(fragment.titles, fragment.selectionHandler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        fragment.musicList.setLayoutManager(layoutManager);
        fragment.musicList.setAdapter(fragment.musicAdapter);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        super.onProgressUpdate(values);
    }

    @Override
    public final void onCancelled() {
        super.onCancelled();
    }
}
