// Stand-in for Crashlytics' settings.
package settings;

import features.FeatureFlags;

import session.SessionLimits;

public final class Settings {
    public final long expiresAt;
    public final SessionLimits sessionLimits;
    public final FeatureFlags featureFlags;
    public final double uploadRatePerMinute;
    public final double backoffBase;
    public final int backoffStepSeconds;

    public Settings(long expiresAt, SessionLimits sessionLimits, FeatureFlags featureFlags, double uploadRatePerMinute, double backoffBase, int backoffStepSeconds) {
        this.expiresAt = expiresAt;
        this.sessionLimits = sessionLimits;
        this.featureFlags = featureFlags;
        this.uploadRatePerMinute = uploadRatePerMinute;
        this.backoffBase = backoffBase;
        this.backoffStepSeconds = backoffStepSeconds;
    }
}
