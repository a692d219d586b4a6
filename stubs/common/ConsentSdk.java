// Stand-in for the consent SDK's entry point: one consent information per app.
package common;

import android.content.Context;

public final class ConsentSdk {
    private static ConsentSdk instance;
    public final InformationProvider consentInformationProvider = new InformationProvider();

    public static final class InformationProvider {
        private final ConsentInfo info = new ConsentInfo();

        public ConsentInfo getConsentInformation() {
            return info;
        }
    }

    public static synchronized ConsentSdk from(Context context) {
        if (instance == null) {
            instance = new ConsentSdk();
        }
        return instance;
    }
}
