// Stand-in for Crashlytics' current time provider.
package functions;

public interface TimeSource {

    long currentTime();
}
