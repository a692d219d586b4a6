// Stand-in for ConstraintLayout's SolverVariable, of which the solver cache keeps an indexed array.
package solver;

public final class Segment {
}
