// Stand-in (stubs/): the state checks of a video player library that is not served here.
package m3;

public final class a_2 {
    /** Throws IllegalStateException when the expression is false. */
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
