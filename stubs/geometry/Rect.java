// Stand-in for a geometry type named only by AppUtils's abstract members.
package geometry;

public interface Rect {
}
