/*
 * Declares the player's analytics listener callbacks. Every method except a(an, b_2) takes an a
 * event time first, followed by the event's data: numbers, formats, decoder counters, load info,
 * errors, metadata or track groups and selections. Several overloads are deprecated but still have
 * to be implemented. Nested a records when and where an event happened, in both the current and
 * the last timeline, and compares by value. b_2 holds a flag set together with the event times for
 * just those flags, keyed by event type.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.g.a_2;
import com.applovin.exoplayer2.h.ad;

import java.io.IOException;

public interface b {

    @Deprecated
    void a(a eventTime);

    void a(a eventTime, float value);

    void a(a eventTime, int value);

    void a(a eventTime, int first, int second);

    @Deprecated
    void a(a eventTime, int first, int second, int third, float ratio);

    void a(a eventTime, int value, long time);

    void a(a eventTime, int value, long first, long second);

    @Deprecated
    void a(a eventTime, int value, com.applovin.exoplayer2.c.e counters);

    @Deprecated
    void a(a eventTime, int value, com.applovin.exoplayer2.v format);

    @Deprecated
    void a(a eventTime, int value, String name, long time);

    void a(a eventTime, long time);

    void a(a eventTime, long time, int count);

    void a(a eventTime, ab mediaItem, int reason);

    void a(a eventTime, ac mediaMetadata);

    void a(a eventTime, ak error);

    void a(a eventTime, am parameters);

    void a(a eventTime, an.a commands);

    void a(a eventTime, an.e oldPosition, an.e newPosition, int reason);

    void a(a eventTime, com.applovin.exoplayer2.c.e counters);

    void a(a eventTime, a_2 metadata);

    void a(a eventTime, ad trackGroups, com.applovin.exoplayer2.j.h trackSelections);

    void a(a eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData);

    void a(a eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData,
            IOException error, boolean wasCanceled);

    void a(a eventTime, com.applovin.exoplayer2.h.m mediaLoadData);

    void a(a eventTime, com.applovin.exoplayer2.m.o videoSize);

    @Deprecated
    void a(a eventTime, com.applovin.exoplayer2.v format);

    void a(a eventTime, com.applovin.exoplayer2.v format, com.applovin.exoplayer2.c.h decoderReuseEvaluation);

    void a(a eventTime, Exception error);

    void a(a eventTime, Object output, long time);

    void a(a eventTime, String name);

    @Deprecated
    void a(a eventTime, String name, long time);

    void a(a eventTime, String name, long first, long second);

    void a(a eventTime, boolean enabled);

    @Deprecated
    void a(a eventTime, boolean enabled, int value);

    /**
     * The only callback without an event time: it gets the player and the b_2 set of events raised
     * together.
     */
    void a(an player, b_2 events);

    @Deprecated
    void b(a eventTime);

    void b(a eventTime, int value);

    void b(a eventTime, int value, long first, long second);

    @Deprecated
    void b(a eventTime, int value, com.applovin.exoplayer2.c.e counters);

    void b(a eventTime, com.applovin.exoplayer2.c.e counters);

    void b(a eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData);

    @Deprecated
    void b(a eventTime, com.applovin.exoplayer2.v format);

    void b(a eventTime, com.applovin.exoplayer2.v format, com.applovin.exoplayer2.c.h decoderReuseEvaluation);

    void b(a eventTime, Exception error);

    void b(a eventTime, String name);

    @Deprecated
    void b(a eventTime, String name, long time);

    void b(a eventTime, String name, long first, long second);

    void b(a eventTime, boolean enabled);

    void b(a eventTime, boolean enabled, int value);

    @Deprecated
    void c(a eventTime);

    void c(a eventTime, int value);

    void c(a eventTime, com.applovin.exoplayer2.c.e counters);

    void c(a eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData);

    void c(a eventTime, Exception error);

    void c(a eventTime, boolean enabled);

    void d(a eventTime);

    @Deprecated
    void d(a eventTime, int value);

    void d(a eventTime, com.applovin.exoplayer2.c.e counters);

    void d(a eventTime, Exception error);

    @Deprecated
    void d(a eventTime, boolean enabled);

    void e(a eventTime);

    void e(a eventTime, int value);

    void e(a eventTime, boolean enabled);

    void f(a eventTime);

    void f(a eventTime, int value);

    void g(a eventTime);

    void h(a eventTime);

    /**
     * Value describing one event's timing: ten final fields fixed at construction and compared
     * field by field.
     */
    final class a {
        public final long ji;
        public final ba ci;
        public final int cN;
        public final com.applovin.exoplayer2.h.p.a jj;
        public final long jk;
        public final ba jl;
        public final int jm;
        public final com.applovin.exoplayer2.h.p.a jn;
        public final long jo;
        public final long jp;

        /**
         * The first five arguments describe the current timeline, window, period and position, and
         * the next four the last ones; contentPositionMs comes last. References are stored as
         * given, without checks.
         */
        public a(long realtimeMs, ba timeline, int windowIndex, com.applovin.exoplayer2.h.p.a mediaPeriodId,
                long positionMs, ba lastTimeline, int lastWindowIndex,
                com.applovin.exoplayer2.h.p.a lastMediaPeriodId, long lastPositionMs, long contentPositionMs) {
            this.ji = realtimeMs;
            this.ci = timeline;
            this.cN = windowIndex;
            this.jj = mediaPeriodId;
            this.jk = positionMs;
            this.jl = lastTimeline;
            this.jm = lastWindowIndex;
            this.jn = lastMediaPeriodId;
            this.jo = lastPositionMs;
            this.jp = contentPositionMs;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Null and objects of other classes give false. The six primitive fields are compared
            // first, then the four object fields through Objects.equal, which treats two nulls as
            // equal.
            if (obj != null && a.class == obj.getClass()) {
                a other = (a) obj;
                return ji == other.ji && cN == other.cN && jk == other.jk
                        && jm == other.jm && jo == other.jo
                        && jp == other.jp
                        && Objects.equal(ci, other.ci)
                        && Objects.equal(jj, other.jj)
                        && Objects.equal(jl, other.jl)
                        && Objects.equal(jn, other.jn);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the same ten fields that equals compares, so equal event times get equal
            // hashes. Primitives are boxed because Objects.hashCode takes Object varargs.
            return Objects.hashCode(
                    Long.valueOf(ji),
                    ci,
                    Integer.valueOf(cN),
                    jj,
                    Long.valueOf(jk),
                    jl,
                    Integer.valueOf(jm),
                    jn,
                    Long.valueOf(jo),
                    Long.valueOf(jp));
        }
    }

    final class b_2 {
        /**
         * The flag set as passed in; ja is derived from it in the constructor.
         */
        private final com.applovin.exoplayer2.l.m gH;
        private final SparseArray<a> ja;

        /**
         * Keeps only the event times whose types appear in flags, so entries in eventTimes that no
         * flag names are dropped.
         */
        public b_2(com.applovin.exoplayer2.l.m flags, SparseArray<a> eventTimes) {
            this.gH = flags;
            // The capacity equals the flag count because exactly one entry is added per flag.
            SparseArray<a> sparseArray = new SparseArray<>(flags.size());
            for (int i = 0; i < flags.size(); i++) {
                // Walks the flags by index from 0 to size minus 1 and reads each one as an event
                // type key.
                int eventType = flags.fn(i);
                // A flag with no entry in eventTimes fails the checkNotNull call, so the caller
                // must supply an event time for every flag.
                sparseArray.append(eventType, com.applovin.exoplayer2.l.a.checkNotNull(eventTimes.get(eventType)));
            }
            this.ja = sparseArray;
        }
    }

}
