// Stand-in (stubs/): the track groups of a video player library that is not served here.
package x2;

public final class j0_2 {
}
