// Stand-in for Firebase A/B Testing: sets experiments active in the analytics connector (here an
// in-process map by experiment id), and fails as ABT does when Analytics is missing.
package abtesting;

import java.util.Map;

public final class AbTesting {
    /** The active experiments by id; null when the app has no Analytics. */
    public final Map<String, ActiveExperiment> analyticsConnector;

    public AbTesting(Map<String, ActiveExperiment> analyticsConnector) {
        this.analyticsConnector = analyticsConnector;
    }

    public void setActive(ActiveExperiment experiment) throws AbtException {
        if (analyticsConnector == null) {
            throw new AbtException("The Analytics SDK is not available.");
        }
        synchronized (analyticsConnector) {
            analyticsConnector.put(experiment.experimentId, experiment);
        }
    }
}
