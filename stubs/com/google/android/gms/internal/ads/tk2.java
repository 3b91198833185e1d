// Stand-in (stubs/): an internal type of an ads SDK that is not served here; it holds just what app.ui.ShuffleBag names. No job runs through it.
package com.google.android.gms.internal.ads;

import java.util.List;

public class tk2 {
    public final List<Object> c;
    public final int a;
    public final ym2 b;

    public tk2(List<Object> c, int a, ym2 b) {
        this.c = c;
        this.a = a;
        this.b = b;
    }
}
