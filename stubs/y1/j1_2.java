// Stand-in (stubs/): a value type of a video player library that is not served here.
package y1;

public final class j1_2 {
}
