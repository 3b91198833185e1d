// Stand-in (stubs/): an event interface of a video player library that is not served here.
package m3;

public interface o {
    interface a_2 {
        void b(Object listener);
    }
}
