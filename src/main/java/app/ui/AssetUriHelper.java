package app.ui;

import android.content.Context;
import android.net.Uri;

import java.util.Collections;

public final class AssetUriHelper {
    public static Uri buildAssetUri(Context context, String fileName) {
        l3.l_2 dataSpec = new l3.l_2(Uri.parse("asset:///" + fileName), 0L, 1, null, Collections.emptyMap(), 0L, -1L, null, 0, null);
        l3.b_2 dataSource = new l3.b_2(context);
        try {
            dataSource.f(dataSpec);
        } catch (l3.b_2.a_2 error) {
            error.printStackTrace();
        }
        // On failure the error is only logged, and the field is returned anyway.
        return dataSource.f;
    }
}
