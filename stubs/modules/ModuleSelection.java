// Stand-in for Play services' DynamiteModule.VersionPolicy.SelectionResult.
package modules;

public final class ModuleSelection {
    public int status;
    public int level;
    // 1 remote, -1 local, 0 none
    public int result;
}
