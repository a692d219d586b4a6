// Stand-in for the reactive library's Action.
package functions;

public interface Action {
    void run() throws Exception;
}
