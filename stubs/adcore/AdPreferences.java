// Stand-in for a Google Mobile Ads internal (not served): the ad SDK's settings kept in the "admob" preferences.
package adcore;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.ec;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Set;

public class AdPreferences {
    public final Object lock = new Object();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean loaded;
    public boolean useHttps = true;
    public boolean contentUrlOptedOut = true;
    public String contentUrlHashes = "";
    public boolean gadIdless;
    public boolean contentVerticalOptedOut = true;
    public String contentVerticalHashes = "";
    public int versionCode = -1;
    public ec appSettings = new ec("", 0L);
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount = -1;
    public long firstAdRequestTimeMs;
    public Set<String> neverPoolSlots = Collections.emptySet();
    public String displayCutout = "";
    public int appMeasurementNpa = -1;
    public int sdAppMeasureNpa = -1;
    public long sdAppMeasureNpaTimestamp;
    public String inspectorInfo = "";
    public boolean linkedDevice;
    public String linkedAdUnit = "";
    public String inspectorUiStorage = "{}";
    public String tcString = "-1";
    public int consentForCookies = -1;
    public JSONObject nativeAdvancedSettings = new JSONObject();

    public void onPreferencesLoaded() {
        loaded = true;
        lock.notifyAll();
    }
}
