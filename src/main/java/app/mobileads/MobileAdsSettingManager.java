/*
 * Declares the mobile-ads settings calls that MobileAdsSettingManagerStub maps incoming
 * transaction codes onto: initialization, volume and mute, app language and identifiers, plugin
 * details, listeners, request configuration, reset, debug and ad-inspector screens, and a version
 * string.
 */
package app.mobileads;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzfv;
import com.google.android.gms.internal.ads.L8;
import com.google.android.gms.internal.ads.y9;

import java.util.List;

import wrapper.Wrapped;

public interface MobileAdsSettingManager extends IInterface {
    void setAdListener(y9 listener);

    void setAppIdentifier(String appIdentifier);

    void setAppLanguage(String language);

    void setDebugEnabled(boolean enabled);

    void initialize();

    void initializeWithCallback(L8 callback);

    void openAdInspector(AdInspectorClosedListener adInspectorClosedListener);

    void reset();

    void setMuted(boolean muted);

    /**
     * The stub reads the String before the wrapped context for this call, which is the reverse of
     * the order showDebugMenu uses.
     */
    void setPluginContext(Wrapped wrapped, String str);

    void setPluginName(String pluginName);

    void setRequestConfiguration(zzfv configuration);

    void setVolume(float volume);

    void showDebugMenu(Wrapped context, String adUnitId);

    float getVolume();

    String getVersionString();

    List getAdInspectorList();

    boolean isMuted();
}
