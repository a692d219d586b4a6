// Stand-in for the consent SDK's request coordinator: requests run on its background executor.
package consentflow;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import common.ConsentInfo;

public final class ConsentRequestCoordinator {
    public final ConsentInfo info;
    public final Executor executor = Executors.newSingleThreadExecutor();

    public ConsentRequestCoordinator(ConsentInfo info) {
        this.info = info;
    }
}
