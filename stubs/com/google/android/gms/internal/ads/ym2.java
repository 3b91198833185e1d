// Stand-in (stubs/): an internal type of an ads SDK that is not served here; it holds just what app.ui.ShuffleBag names. No job runs through it.
package com.google.android.gms.internal.ads;

public class ym2 {
    public final Object a;
    public final long d;

    public ym2(Object a, long d) {
        this.a = a;
        this.d = d;
    }

    public ym2 b(Object newA) {
        return new ym2(newA, d);
    }
}
