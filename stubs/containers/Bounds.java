// Stand-in for a layout type named only by AppUtils's abstract members.
package containers;

public interface Bounds {
}
