// Stand-in for a library's provider.
package threading;

public interface ObjectProvider {

    Object getHandler();
}
