// Stand-in (stubs/): an ads SDK's interstitial ad (the SDK is not served here). Loading always hands the
// listener a loaded ad; showing one puts nothing on the screen and reports it shown, then dismissed, posted to
// the main thread after show() returns.
package y3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.s_2;

public class a_2 {
    public final String adUnitId;
    private s_2 callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the full-screen callback. */
    public void b(s_2 callback) {
        this.callback = callback;
    }

    public static void load(Context context, String adUnitId, b_2 listener) {
        listener.n(new a_2(adUnitId));
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.o();
                callback.i();
            }
        });
    }
}
