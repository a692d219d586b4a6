// Stand-in for a library predicate.
package functions;

public interface Condition {

    boolean isValid(Object value);
}
