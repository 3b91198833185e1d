// Stand-in (stubs/): an internal type of an ads SDK that is not served here; it holds just what app.ui.ShuffleBag names. No job runs through it.
package com.google.android.gms.internal.ads;

public abstract class qa1 {
    public qa1 b;

    public abstract Object b(vl1 input, ml1 state, w61 extra) throws am1, o91;
}
