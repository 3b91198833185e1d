// Stand-in (stubs/): a listener interface of a video player library that is not served here.
package z1;

public interface x_2 {
    void w();
}
