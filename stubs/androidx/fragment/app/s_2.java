// Stand-in (stubs/): an ads SDK's full-screen content callback (the SDK is not served here).
package androidx.fragment.app;

public abstract class s_2 {
    /** The ad was dismissed. */
    public abstract void i();

    /** The ad failed to show. */
    public abstract void k(p3.a_2 adError);

    /** The ad was shown. */
    public abstract void o();
}
