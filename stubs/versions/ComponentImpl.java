// Stand-in for the component runtime's library version: a name and a version.
package versions;

public final class ComponentImpl {
    public final String application;
    public final String token;

    public ComponentImpl(String application, String token) {
        this.application = application;
        this.token = token;
    }
}
