// Stand-in (stubs/): an ads SDK's interstitial load callback (the SDK is not served here).
package y3;

public abstract class b_2 {
    /** The load failed. */
    public abstract void j(p3.h_2 error);

    /** The ad was loaded. */
    public abstract void n(Object ad);
}
