// Stand-in for the A/B testing experiment payload message of an In-App Messaging campaign.
package payloads;

public final class ExperimentPayload {
    public final String experimentId;
    public final String variantId;
    public final String triggerEvent;
    public final long startTimeMillis;
    public final long timeToLive;
    public final long triggerTimeoutMillis;

    public ExperimentPayload(String experimentId, String variantId, String triggerEvent, long startTimeMillis,
                             long timeToLive, long triggerTimeoutMillis) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.triggerEvent = triggerEvent;
        this.startTimeMillis = startTimeMillis;
        this.timeToLive = timeToLive;
        this.triggerTimeoutMillis = triggerTimeoutMillis;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public String getVariantId() {
        return variantId;
    }

    public String getTriggerEvent() {
        return triggerEvent;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public long getTimeToLive() {
        return timeToLive;
    }

    public long getTriggerTimeoutMillis() {
        return triggerTimeoutMillis;
    }

    @Override
    public String toString() {
        // Only the experiment and variant IDs are printed, unquoted and on one line, whereas the
        // protobuf message's toString lists every set field.
        return "experiment_id: " + experimentId + " variant_id: " + variantId;
    }
}
