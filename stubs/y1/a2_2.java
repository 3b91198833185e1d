// Stand-in (stubs/): the player interface of a video player library that is not served here, with its listener
// and the value types that the listener's methods name.
package y1;

public interface a2_2 {
    final class a_2 {
    }

    final class c_2 {
    }

    final class e_2 {
    }

    interface b_2 {
        void f();

        void j0(z1_2 error);

        void A(boolean isLoading);

        /** The playback state changed; 4 is ended. */
        void S(int playbackState, boolean playWhenReady);

        void x(int repeatMode);

        void k0(boolean shuffleModeEnabled);

        void u(boolean isLoading);

        void s(int value);

        void w(a_2 playbackParameters);

        void B(o state);

        void b();

        void b0(c_2 events);

        void z(x2.j0_2 trackGroups, j3.k_2 trackSelections);

        void a0();

        void I(int reason);

        void t(j1_2 mediaItem, int reason);

        void F(u2_2 timeline);

        void V(m1_2 mediaMetadata);

        void r();

        void L(int shuffleModeEnabled);

        void v(int playWhenReadyChangeReason, boolean playWhenReady);

        void G(int reason, e_2 oldPosition, e_2 newPosition);
    }
}
