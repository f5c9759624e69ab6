/*
 * Limits loads per ad unit id with a sliding window and keeps per-id call counts that AdUnitBase
 * reports to analytics. checkLoadAllowed counts the stored timestamps inside the last
 * timeframeMillis and throws LoadLimitException once that count reaches maxLoads; otherwise it
 * records the current time. The defaults allow 3 loads per 30000 ms, and a negative limit or
 * window refuses every load.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class LoadRateLimiter implements LoadLimiter{
    /**
     * Per id, oldest first; when a new record pushes a list past maxLoads, its first entry is
     * dropped.
     */
    public final ConcurrentHashMap<String, List<Long>> loadTimestamps = new ConcurrentHashMap();
    public final ConcurrentHashMap<String, Integer> successCounts = new ConcurrentHashMap();
    public final ConcurrentHashMap<String, Integer> failureCounts = new ConcurrentHashMap();
    /**
     * A limit of 0 refuses every load, since a window count of 0 already reaches it.
     */
    public final AtomicInteger maxLoads = new AtomicInteger(3);
    //long64位，int32位
    public final AtomicLong timeframeMillis = new AtomicLong(30000L);

    /**
     * The read and the write are separate steps, so they run under the lock and no increment
     * is lost.
     */
    public final synchronized void recordImpression(String id) {
        Integer count = this.successCounts.get(id);
        if (count == null) {
            count = 0;
            this.successCounts.put(id, count);
        }

        this.successCounts.put(id, count + 1);
    }

    /**
     * Same read-then-write count as recordImpression, but for failureCounts; AdUnitBase calls it
     * only for loads from the UNLOADED state.
     */
    public final synchronized void recordRetry(String id) {
        Integer count = this.failureCounts.get(id);
        if (count == null) {
            count = 0;
            this.failureCounts.put(id, count);
        }

        this.failureCounts.put(id, count + 1);
    }

    /**
     * Synchronized with the counters, so two threads cannot both see room in the window and both
     * record a load.
     */
    public final synchronized void checkLoadAllowed(String id) throws LoadLimitException {
        if (this.maxLoads.get() < 0) {
            String minLoadsOutMessage = "AdUnit: " + id + " has been skipped because configuration of max number loads attempted " + this.maxLoads.get() + " is less than 0!";
            Logger.info(minLoadsOutMessage);
            throw new LoadLimitException(minLoadsOutMessage);
        } else if (this.timeframeMillis.get() < 0L) {
            String timeFrameOutMessage = "AdUnit: " + id + " has been skipped because configuration of timeframe for loading AdUnit " + this.timeframeMillis.get() + " is less than 0!";
            Logger.info(timeFrameOutMessage);
            throw new LoadLimitException(timeFrameOutMessage);
        } else {
            // The window is the last timeframeMillis up to now; timestamps later than now, as
            // after a wall-clock step back, are not counted.
            long windowStart = System.currentTimeMillis() - this.timeframeMillis.get();
            long currentTime = System.currentTimeMillis();
            List<Long> timestamps = this.loadTimestamps.get(id);
            int loadsInWindow = 0;
            int waitSeconds;
            if (timestamps != null) {
                for (Long loadTime : timestamps) {
                    long timestamp = loadTime;
                    if (windowStart <= timestamp && timestamp <= currentTime) {
                        ++loadsInWindow;
                    }
                }
            }

            // Example with the defaults: loads are recorded at 0, 5000 and 10000 ms. A call at
            // 12000 ms has a window from -18000 ms and counts 3, so it is refused. A call at 31000
            // ms has a window from 1000 ms, counts 2 and is allowed.
            if (loadsInWindow >= this.maxLoads.get()) {

                // The window is shown in whole seconds, rounded down, so 30000 ms reads as 30.
                StringBuilder messageBuilder = (new StringBuilder()).append("You have reached the maximum load calls of ")
                        .append(this.maxLoads.get()).append(" for ").append(id)
                        .append(" within a ")
                        .append((int)Math.floor((double)((float)this.timeframeMillis.get() / 1000.0F)))
                        .append(" second window. This ad unit id cannot be loaded for the next ");
                List<Long> recordedLoads = this.loadTimestamps.get(id);

                // With no stored loads this branch means maxLoads is 0, and the wait is reported
                // as 0 seconds.
                if (recordedLoads == null || recordedLoads.isEmpty()) {
                    waitSeconds = 0;
                } else {
                    // The wait runs from the oldest stored load. With the example above at 12000
                    // ms it is 30000 - (12000 - 0) = 18000 ms, rounded up to 18 seconds.
                    double remainingMillis = (double)(this.timeframeMillis.get() - (System.currentTimeMillis() - recordedLoads.get(0)));
                    waitSeconds = (int)Math.ceil((float)remainingMillis / 1000.0F);
                }

                String timeoutMessage = messageBuilder.append(waitSeconds).append(" seconds.").toString();
                Logger.info(timeoutMessage);
                throw new LoadLimitException(timeoutMessage);
            } else {
                synchronized(this) {
                    List<Long> loadTimes = this.loadTimestamps.get(id);
                    if (loadTimes == null) {
                        loadTimes = new ArrayList();
                        this.loadTimestamps.put(id, loadTimes);
                    }

                    // After the allowed call at 31000 ms, the list [0, 5000, 10000, 31000] exceeds
                    // 3 and drops its first entry, leaving [5000, 10000, 31000].
                    loadTimes.add(System.currentTimeMillis());
                    if (loadTimes.size() > this.maxLoads.get()) {
                        loadTimes.remove(0);
                    }

                }
            }
        }
    }
}
