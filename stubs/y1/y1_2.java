// Stand-in (stubs/): a player state holder of a video player library that is not served here.
package y1;

public class y1_2 {
    public o f;
}
