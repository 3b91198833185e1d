// Stand-in (stubs/): the data spec of a video player library that is not served here; it keeps the Uri.
package l3;

import android.net.Uri;

import java.util.Map;

public class l_2 {
    public final Uri a;

    public l_2(Uri uri, long uriPositionOffset, int httpMethod, byte[] httpBody, Map<String, String> httpRequestHeaders,
            long position, long length, String key, int flags, Object customData) {
        // Keeps only the Uri; ExoPlayer's DataSpec keeps all.
        this.a = uri;
    }
}
