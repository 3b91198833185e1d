// Stand-in (stubs/): the asset data source of a video player library that is not served here.
package l3;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class b_2 {
    /** The Uri of the last opened data spec. */
    public Uri f;
    private final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    /** Opens the asset behind the spec's asset:/// Uri, or throws a_2 when it can't be read. */
    public void f(l_2 dataSpec) throws a_2 {
        f = dataSpec.a;
        try (InputStream stream = context.getAssets().open(f.getPath().substring(1))) {
            stream.available();
        } catch (IOException e) {
            throw new a_2(e);
        }
    }

    public static final class a_2 extends IOException {
        public a_2(Throwable cause) {
            super(cause);
        }
    }
}
