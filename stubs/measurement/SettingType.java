// Stand-in for Play services measurement's consent types.
package measurement;

public enum SettingType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
