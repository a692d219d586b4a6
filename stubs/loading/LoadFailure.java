// Stand-in for a loading type named only by AppUtils's abstract members.
package loading;

public interface LoadFailure {
}
