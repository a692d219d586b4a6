// Stand-in for Play services' DefaultClock.
package time;

public final class Clock {
}
