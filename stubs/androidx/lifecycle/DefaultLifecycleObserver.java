// Stand-in for AndroidX Lifecycle's DefaultLifecycleObserver, with the app's method names.
package androidx.lifecycle;

public interface DefaultLifecycleObserver {

    void a(LifecycleOwner owner);

    void b(LifecycleOwner owner);

    void c(LifecycleOwner owner);

    void f(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);

    void j(LifecycleOwner owner);
}
