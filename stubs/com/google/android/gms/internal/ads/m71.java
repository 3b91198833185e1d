// Stand-in (stubs/): an internal type of an ads SDK that is not served here; it holds just what app.ui.ShuffleBag names. No job runs through it.
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class m71 {
    public static boolean c(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
