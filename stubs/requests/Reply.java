// Stand-in for a request type named only by AppUtils's abstract members.
package requests;

public interface Reply {
}
