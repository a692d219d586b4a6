// Stand-in for Play Core's update-info request: kind 2 runs the wrapped request on the handler's
// thread and fails the task when it throws; the request itself would ask the Play Store, which
// is not here, so it fails with InstallException(-9).
package appupdate;

import errors.InstallException;
import tasks.TaskResultListener;

public final class UpdateRequestTask implements Runnable {
    public final Object owner;
    public final TaskResultListener listener;
    public final Object arg;
    public final UpdateRequestTask request;
    public final int kind;

    public UpdateRequestTask(AppUpdateService service, TaskResultListener listener, String packageName, TaskResultListener source) {
        this(service, listener, packageName, null, 0);
    }

    public UpdateRequestTask(Object owner, TaskResultListener listener, Object arg, UpdateRequestTask request, int kind) {
        this.owner = owner;
        this.listener = listener;
        this.arg = arg;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            try {
                request.run();
            } catch (RuntimeException e) {
                listener.onFailure(e);
            }
        } else {
            AppUpdateService.logger.info("requestUpdateInfo(%s): no store service", arg);
            listener.onFailure(new InstallException(-9, 1));
        }
    }
}
