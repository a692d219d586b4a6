// Stand-in for the library options SharedHelper.getInstance hands to each store it builds.
package tasks;

public final class Config {
}
