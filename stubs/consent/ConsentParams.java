// Stand-in for the consent SDK's request parameters.
package consent;

public final class ConsentParams {
    public boolean underAgeOfConsent;
    public Object debugSettings;
    public String adMobAppId;
}
