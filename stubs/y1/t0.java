// Stand-in (stubs/): a constants holder of a video player library that is not served here.
package y1;

public final class t0 {
    public static int H;
}
