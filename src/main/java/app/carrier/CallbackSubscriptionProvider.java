/*
 * Keeps a data-subscription listener on top of the base provider. The listener is registered once,
 * and only when READ_PHONE_STATE is granted. The base class still builds the result on every
 * fetch. The return value reports whether that listener is currently registered.
 */
package app.carrier;

import android.content.Context;
import android.telephony.TelephonyManager;

import platform.SystemLookups;

public final class CallbackSubscriptionProvider extends SubscriptionProvider {
    public DataSubscriptionCallback callback;

    public CallbackSubscriptionProvider(CarrierHost host, Context context) {
        super(host, context);
    }

    @Override
    public boolean fetchSubscriptions(SubscriptionResult subscriptionResult, Context context) {
        // Registration happens at most once, since the callback field is only null before the
        // first successful registration or after close. Without the permission the base fetch
        // still runs and false is returned.
        if (this.callback == null && SystemLookups.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            TelephonyManager telephonyManager = this.host.telephonyManager;
            this.callback = new DataSubscriptionCallback(this);
            telephonyManager.registerTelephonyCallback(this.host.executors.callbackExecutor, this.callback);
        }
        super.fetchSubscriptions(subscriptionResult, context);
        return this.callback != null;
    }

    @Override
    public void close() {
        try {
            if (this.callback != null) {
                this.host.telephonyManager.unregisterTelephonyCallback(this.callback);
                this.callback = null;
            }
        } finally {
            // Runs in finally, so the base listener is removed even if unregistering this callback
            // throws.
            super.close();
        }
    }
}
