// Stand-in (stubs/): an internal type of an ads SDK that is not served here; it holds just what app.ui.ShuffleBag names. No job runs through it.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface hn2 {
    void b(int windowIndex, ym2 mediaPeriodId, qm2 loadInfo, qf mediaData);

    void c(int windowIndex, ym2 mediaPeriodId, qm2 loadInfo, qf mediaData, IOException error, boolean wasCanceled);

    void d(int windowIndex, ym2 mediaPeriodId, qm2 loadInfo, qf mediaData);

    void g(int windowIndex, ym2 mediaPeriodId, qf mediaData);

    void h(int windowIndex, ym2 mediaPeriodId, qm2 loadInfo, qf mediaData);
}
