// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner: the lifecycle of the whole app.
package androidx.lifecycle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();

    public final LifecycleRegistry registry = new LifecycleRegistry(this);
}
