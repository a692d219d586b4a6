// Stand-in for Play services measurement's host object.
package measurement;

public final class MeasurementHost {
}
