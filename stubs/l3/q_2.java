// Stand-in (stubs/): the data source factory of a video player library that is not served here.
package l3;

import android.content.Context;

public class q_2 {
    public final Context context;
    public final String userAgent;

    public q_2(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
