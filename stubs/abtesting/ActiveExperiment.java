// Stand-in for Firebase A/B Testing's experiment info: one experiment variant to set active.
package abtesting;

import java.util.Date;

public final class ActiveExperiment {
    public final String experimentId;
    public final String variantId;
    public final String triggerEvent;
    public final Date startTime;
    public final long timeToLiveMillis;
    public final long triggerTimeoutMillis;

    public ActiveExperiment(String experimentId, String variantId, String triggerEvent, Date startTime,
                            long timeToLiveMillis, long triggerTimeoutMillis) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.triggerEvent = triggerEvent;
        this.startTime = startTime;
        this.timeToLiveMillis = timeToLiveMillis;
        this.triggerTimeoutMillis = triggerTimeoutMillis;
    }
}
