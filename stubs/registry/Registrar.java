// Stand-in for Firebase's ComponentRegistrar.
package registry;

public interface Registrar {
}
