// Stand-in (stubs/): the track selections of a video player library that is not served here.
package j3;

public final class k_2 {
}
