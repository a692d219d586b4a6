// Stand-in for Crashlytics' settings JSON transform.
package settings;

import app.overlay.OverlayBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsParser {

    Settings parseSettings(OverlayBuilder builder, JSONObject json) throws JSONException;
}
