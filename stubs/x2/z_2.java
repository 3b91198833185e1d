// Stand-in (stubs/): a media source of a video player library that is not served here.
package x2;

import android.net.Uri;

public class z_2 {
    public final l3.q_2 dataSourceFactory;
    public final Uri uri;

    public z_2(l3.q_2 dataSourceFactory, Uri uri) {
        this.dataSourceFactory = dataSourceFactory;
        this.uri = uri;
    }

    public static final class b_2 {
        private final l3.q_2 dataSourceFactory;

        public b_2(l3.q_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public z_2 a(Uri uri) {
            return new z_2(dataSourceFactory, uri);
        }
    }
}
