/*
 * Unpacks incoming Parcel transactions for MobileAdsSettingManager. A numeric code picks one of
 * eighteen interface methods, the arguments are read from the request parcel in a fixed order, the
 * method runs, and the reply parcel gets a no-exception header followed by any return value.
 * Concrete subclasses supply the interface methods, while this class does the marshalling, and its
 * constructor hands F4_2 the interface descriptor string.
 */
package app.mobileads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzfv;
import com.google.android.gms.internal.ads.F4_2;
import com.google.android.gms.internal.ads.G4_2;
import com.google.android.gms.internal.ads.K8;
import com.google.android.gms.internal.ads.L8;
import com.google.android.gms.internal.ads.w9;
import com.google.android.gms.internal.ads.y9;

import java.util.List;

import wrapper.ValueWrapper;
import wrapper.Wrapped;

public abstract class MobileAdsSettingManagerStub extends F4_2 implements MobileAdsSettingManager {
    public MobileAdsSettingManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    /**
     * Returns true once a known code from 1 to 18 has been handled and false for any other code,
     * leaving the reply untouched in that case.
     */
    @Override // com.google.android.gms.internal.ads.F4_2
    public final boolean K3(int code, Parcel parcel, Parcel reply) {
        switch (code) {
            case 1:
                initialize();
                reply.writeNoException();
                return true;
            // Setter cases follow one pattern: read every argument, call G4_2.b on the request
            // parcel, invoke the method, then write the no-exception header.
            case 2:
                float newVolume = parcel.readFloat();
                G4_2.b(parcel);
                setVolume(newVolume);
                reply.writeNoException();
                return true;
            case 3:
                String pluginName = parcel.readString();
                G4_2.b(parcel);
                setPluginName(pluginName);
                reply.writeNoException();
                return true;
            case 4:
                boolean mute = G4_2.f(parcel);
                G4_2.b(parcel);
                setMuted(mute);
                reply.writeNoException();
                return true;
            case 5:
                // Arguments must be read in the order the caller wrote them; here the binder comes
                // before the ad unit id, while case 6 reads its String first.
                Wrapped wrapped = ValueWrapper.fromBinder(parcel.readStrongBinder());
                String adUnitId = parcel.readString();
                G4_2.b(parcel);
                showDebugMenu(wrapped, adUnitId);
                reply.writeNoException();
                return true;
            case 6:
                String readString3 = parcel.readString();
                Wrapped pluginContext = ValueWrapper.fromBinder(parcel.readStrongBinder());
                G4_2.b(parcel);
                setPluginContext(pluginContext, readString3);
                reply.writeNoException();
                return true;
            case 7:
                float volume = getVolume();
                // Getter cases write the no-exception header before the value, because the reader
                // of the reply parses that header first.
                reply.writeNoException();
                reply.writeFloat(volume);
                return true;
            case 8:
                boolean muted = isMuted();
                reply.writeNoException();
                ClassLoader classLoader = G4_2.a;
                // The boolean travels as an int, 1 for muted and 0 otherwise.
                reply.writeInt(muted ? 1 : 0);
                return true;
            case 9:
                String versionString = getVersionString();
                reply.writeNoException();
                reply.writeString(versionString);
                return true;
            case 10:
                String language = parcel.readString();
                G4_2.b(parcel);
                setAppLanguage(language);
                reply.writeNoException();
                return true;
            case 11:
                y9 listener = w9.L3(parcel.readStrongBinder());
                G4_2.b(parcel);
                setAdListener(listener);
                reply.writeNoException();
                return true;
            case 12:
                IBinder callbackBinder = parcel.readStrongBinder();
                // A null binder leaves the callback null, and it is passed on to
                // initializeWithCallback as null.
                L8 initCallback = null;
                if (callbackBinder != null) {
                    IInterface localInterface =
                            callbackBinder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
                    // queryLocalInterface returns the object itself when it lives in this process;
                    // otherwise the binder is wrapped in a K8 under the same descriptor.
                    initCallback = localInterface instanceof L8 ? (L8) localInterface
                            : new K8(callbackBinder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback", 0);
                }
                G4_2.b(parcel);
                initializeWithCallback(initCallback);
                reply.writeNoException();
                return true;
            case 13:
                List adInspectorList = getAdInspectorList();
                reply.writeNoException();
                // writeTypedList writes the list size and then each element, or -1 for a null
                // list.
                reply.writeTypedList(adInspectorList);
                return true;
            case 14:
                zzfv configuration = (zzfv) G4_2.a(parcel, zzfv.CREATOR);
                G4_2.b(parcel);
                setRequestConfiguration(configuration);
                reply.writeNoException();
                return true;
            case 15:
                reset();
                reply.writeNoException();
                return true;
            case 16:
                AdInspectorClosedListener closedListener = null;
                IBinder listenerBinder = parcel.readStrongBinder();
                if (listenerBinder != null) {
                    IInterface localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    // Same lookup as case 12: a same-process AdInspectorClosedListener is used
                    // directly, any other binder gets an AdInspectorClosedListenerProxy, and a
                    // null binder passes null to openAdInspector.
                    closedListener = localInterface instanceof AdInspectorClosedListener ? (AdInspectorClosedListener) localInterface
                            : new AdInspectorClosedListenerProxy(listenerBinder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener", 0);
                }
                G4_2.b(parcel);
                openAdInspector(closedListener);
                reply.writeNoException();
                return true;
            case 17:
                boolean debugEnabled = G4_2.f(parcel);
                G4_2.b(parcel);
                setDebugEnabled(debugEnabled);
                reply.writeNoException();
                return true;
            case 18:
                String appIdentifier = parcel.readString();
                G4_2.b(parcel);
                setAppIdentifier(appIdentifier);
                reply.writeNoException();
                return true;
            // Unknown codes end up here without reading the request or writing a reply.
            default:
                return false;
        }
    }
}
