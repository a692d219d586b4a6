// Stand-in for In-App Messaging's A/B testing helper: the A/B testing it reports experiments to.
package experiments;

import abtesting.AbTesting;

public final class ExperimentManager {
    public final AbTesting analytics;

    public ExperimentManager(AbTesting analytics) {
        this.analytics = analytics;
    }
}
