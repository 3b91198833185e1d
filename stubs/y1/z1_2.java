// Stand-in (stubs/): a playback error of a video player library that is not served here.
package y1;

public class z1_2 extends Exception {
}
