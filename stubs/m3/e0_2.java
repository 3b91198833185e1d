// Stand-in (stubs/): the utilities of a video player library that is not served here.
package m3;

import android.content.Context;
import android.os.Build;

public final class e0_2 {
    /** A user agent made of the application name, the package and the Android release. */
    public static String t(Context context, String applicationName) {
        return applicationName + " (" + context.getPackageName() + "; Linux; Android " + Build.VERSION.RELEASE + ")";
    }
}
