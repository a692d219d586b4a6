// Stand-in for the reactive library's Scheduler type.
package reactive;

public abstract class Source {
}
