// Stand-in (stubs/): the player builder of a video player library that is not served here.
package y1;

import android.content.Context;

public class w_2 {
    public final Context context;
    /** Set once the builder has built its player. */
    public boolean s;

    public w_2(Context context) {
        this.context = context;
    }
}
