// Stand-in (stubs/): an internal type of an ads SDK that is not served here; it holds just what app.ui.ShuffleBag names. No job runs through it.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.util.List;

public class gn2 {
    public final List<Object> c;
    public final int a;
    public final ym2 b;

    public gn2(List<Object> c, int a, ym2 b) {
        this.c = c;
        this.a = a;
        this.b = b;
    }

    public void a(qf mediaData) {
    }

    public void b(qm2 loadInfo, qf mediaData) {
    }

    public void c(qm2 loadInfo, qf mediaData) {
    }

    public void d(qm2 loadInfo, qf mediaData, IOException error, boolean wasCanceled) {
    }

    public void e(qm2 loadInfo, qf mediaData) {
    }
}
