/*
 * Serves three jobs chosen by the constructor, and the four Object fields hold different types for
 * each. Only the methods that match the constructor used work; the others fail on their casts.
 * Built from a name list, a context and an extension, it hands out asset names in random order
 * without repeats until all were given. Built from an ah2 and a yg2, it forwards events to the
 * object in remaining once isSessionActive accepts them. Built from four objects, e hands three of
 * them to the first one's b.b.
 */
package app.ui;

import android.content.Context;
import android.util.Pair;

import com.google.android.gms.internal.ads.ah2;
import com.google.android.gms.internal.ads.am1;
import com.google.android.gms.internal.ads.gn2;
import com.google.android.gms.internal.ads.hn2;
import com.google.android.gms.internal.ads.m71;
import com.google.android.gms.internal.ads.ml1;
import com.google.android.gms.internal.ads.o91;
import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.qf;
import com.google.android.gms.internal.ads.qm2;
import com.google.android.gms.internal.ads.rn1;
import com.google.android.gms.internal.ads.tk2;
import com.google.android.gms.internal.ads.uk2;
import com.google.android.gms.internal.ads.vl1;
import com.google.android.gms.internal.ads.w61;
import com.google.android.gms.internal.ads.yg2;
import com.google.android.gms.internal.ads.ym2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public final class ShuffleBag implements rn1, hn2, uk2 {
    public static ShuffleBag videoBag;
    public static ShuffleBag audioBag;
    public final Object random;
    public Object remaining;
    public Object used;
    public final Object source;

    public ShuffleBag(qa1 target, vl1 input, ml1 state, w61 extra) {
        this.source = target;
        this.remaining = input;
        this.used = state;
        this.random = extra;
    }

    /**
     * isSessionActive runs first because it may swap remaining for a new object, and each forward
     * must reach that replacement.
     */
    @Override
    public final void b(int windowIndex, ym2 mediaPeriodId, qm2 loadInfo, qf mediaData) {
        if (isSessionActive(windowIndex, mediaPeriodId)) {
            ((gn2) this.remaining).b(loadInfo, mediaData);
        }
    }

    @Override
    public final void c(int windowIndex, ym2 mediaPeriodId, qm2 loadInfo, qf mediaData, IOException error, boolean wasCanceled) {
        if (isSessionActive(windowIndex, mediaPeriodId)) {
            ((gn2) this.remaining).d(loadInfo, mediaData, error, wasCanceled);
        }
    }

    @Override
    public final void d(int windowIndex, ym2 mediaPeriodId, qm2 loadInfo, qf mediaData) {
        if (isSessionActive(windowIndex, mediaPeriodId)) {
            ((gn2) this.remaining).e(loadInfo, mediaData);
        }
    }

    @Override
    public final Object e(Object value) throws am1, o91 {
        qa1 target = (qa1) this.source;
        vl1 input = (vl1) this.remaining;
        ml1 state = (ml1) this.used;
        w61 extra = (w61) this.random;
        // Only null can be cast to Void, so any non-null value makes e throw ClassCastException.
        Void obj = (Void) value;
        return target.b.b(input, state, extra);
    }

    @Override
    public final void g(int windowIndex, ym2 mediaPeriodId, qf mediaData) {
        if (isSessionActive(windowIndex, mediaPeriodId)) {
            ((gn2) this.remaining).a(mediaData);
        }
    }

    @Override
    public final void h(int windowIndex, ym2 mediaPeriodId, qm2 loadInfo, qf mediaData) {
        if (isSessionActive(windowIndex, mediaPeriodId)) {
            ((gn2) this.remaining).c(loadInfo, mediaData);
        }
    }

    public final void filterAssetNames(String extension, String[] names) {
        // remaining keeps every matching name as the full pool, and used starts as a second list
        // with the same names, from which picks are removed.
        this.remaining = new ArrayList();
        this.used = new ArrayList();
        for (String name : names) {
            if (name.endsWith(extension)) {
                ((ArrayList) this.remaining).add(name);
                ((ArrayList) this.used).add(name);
            }
        }
    }

    // Picks a random name not yet taken; once all were taken, starts over.
    public final String nextFile() {
        // An empty used list is refilled from remaining and the taken names in source are cleared.
        // If no asset matched, the refill is empty too and nextInt(0) throws
        // IllegalArgumentException.
        if (((ArrayList) this.used).size() == 0) {
            this.used = new ArrayList((ArrayList) this.remaining);
            ((ArrayList) this.source).clear();
        }
        // With a.mp3, b.mp3 and c.mp3, and b.mp3 already in source, used is [a.mp3, c.mp3]. Two
        // calls return both in some order, and the third call refills all three.
        int nextIndex = ((Random) this.random).nextInt(((ArrayList) this.used).size());
        String chosen = (String) ((ArrayList) this.used).get(nextIndex);
        ((ArrayList) this.used).remove(chosen);
        ((ArrayList) this.source).add(chosen);
        // source is the caller's own list, so the caller sees each taken name appended.
        return chosen;
    }

    /**
     * source holds names already taken; they are left out of the pool. If listing the assets
     * fails, the lists stay null and nextFile throws.
     */
    public ShuffleBag(ArrayList<String> source, Context context, String extension) {
        this.random = new Random();
        this.source = source;
        try {
            String[] names = context.getAssets().list("");
            filterAssetNames(extension, names);
            // Names in source that match no asset are skipped, because remove finds nothing for
            // them.
            for (String name : source) {
                ((ArrayList) this.used).remove(name);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public ShuffleBag(ah2 owner, yg2 child) {
        this.random = owner;
        this.remaining = owner.f;
        this.used = owner.g;
        this.source = child;
    }

    public final boolean isSessionActive(int requestedMediaPeriodSequenceNumber, ym2 mediaPeriodId) {
        ym2 actualMediaPeriodId = null;
        // A null id skips the search and is accepted with actualMediaPeriodId left null. A
        // non-null id passes only when some entry of child.c has the same d, and it is then
        // rebuilt by b from a pair of child.b and its own a.
        if (mediaPeriodId != null) {
            yg2 child = (yg2) this.source;
            int currentWindowIndex = 0;
            while (true) {
                if (currentWindowIndex >= child.c.size()) {
                    break;
                }
                ym2 childPeriodId = (ym2) child.c.get(currentWindowIndex);
                if (childPeriodId.d == mediaPeriodId.d) {
                    actualMediaPeriodId = mediaPeriodId.b(Pair.create(child.b, mediaPeriodId.a));
                    break;
                }
                currentWindowIndex++;
            }
            if (actualMediaPeriodId == null) {
                return false;
            }
        }
        // The number is shifted by child.d, so 2 with a d of 5 gives 7.
        int absoluteRequestedMediaPeriodSequenceNumber = requestedMediaPeriodSequenceNumber + ((yg2) this.source).d;
        gn2 eventDispatcher = (gn2) this.remaining;
        // remaining is rebuilt from owner.f.c only when its a or b no longer fits, so repeated
        // calls with the same number and id reuse one object. used is handled the same way with
        // owner.g.c.
        if (eventDispatcher.a != absoluteRequestedMediaPeriodSequenceNumber || !m71.c(eventDispatcher.b, actualMediaPeriodId)) {
            ah2 owner = (ah2) this.random;
            this.remaining = new gn2(owner.f.c, absoluteRequestedMediaPeriodSequenceNumber, actualMediaPeriodId);
        }
        tk2 drmDispatcher = (tk2) this.used;
        if (drmDispatcher.a != absoluteRequestedMediaPeriodSequenceNumber || !m71.c(drmDispatcher.b, actualMediaPeriodId)) {
            ah2 owner = (ah2) this.random;
            this.used = new tk2(owner.g.c, absoluteRequestedMediaPeriodSequenceNumber, actualMediaPeriodId);
        }
        return true;
    }
}
