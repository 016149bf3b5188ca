/*
 * Builds a list of CarrierInfo records, one per active subscription, and records which index
 * carries mobile data. When a SubscriptionManager exists and READ_PHONE_STATE is granted, a change
 * listener is registered on the first fetch. Each active SubscriptionInfo is then turned into a
 * record through a per-subscription TelephonyManager. Otherwise a single record is read from the
 * host's default TelephonyManager. close removes the listener so that a later fetch registers it
 * again.
 */
package app.carrier;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.google.common.base.B_2;
import com.google.common.util.concurrent.u_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import platform.SystemLookups;
import tasks.SubscriptionLoader;

public class SubscriptionProvider implements SubscriptionSource {
    public final CarrierHost host;
    public SubscriptionChangeListener listener;
    public final SubscriptionManager subscriptionManager;

    public SubscriptionProvider(CarrierHost host, Context context) {
        this.host = Objects.requireNonNull(host);
        SubscriptionManager manager = null;
        // On API 33 and above, a device without the subscription feature gets no manager, which
        // sends every fetch down the single-record path.
        if (Build.VERSION.SDK_INT >= 33 && !SystemLookups.hasFeature(context, "android.hardware.telephony.subscription")) {
            manager = null;
        } else {
            manager = (SubscriptionManager) SystemLookups.getSystemService(context, SubscriptionManager.class, "telephony_subscription_service");
        }
        this.subscriptionManager = manager;
    }

    @Override
    public boolean fetchSubscriptions(SubscriptionResult subscriptionResult, Context context) {
        if (this.subscriptionManager != null && SystemLookups.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            SubscriptionChangeListener subscriptionChangeListener;
            if (this.listener == null) {
                if (Build.VERSION.SDK_INT >= 35) {
                    subscriptionChangeListener = new SubscriptionChangeListener(this);
                } else {
                    // Below API 35 the listener comes from a SubscriptionLoader task submitted to
                    // the worker executor, passed through u_2.b and cast to the listener type.
                    subscriptionChangeListener = (SubscriptionChangeListener) u_2.b(this.host.executors.workerExecutor.submit(new SubscriptionLoader(this, 3)));
                }
                // From API 30 the listener's callbacks are delivered on the host's callback
                // executor.
                if (Build.VERSION.SDK_INT >= 30) {
                    this.subscriptionManager.addOnSubscriptionsChangedListener(this.host.executors.callbackExecutor, subscriptionChangeListener);
                } else {
                    this.subscriptionManager.addOnSubscriptionsChangedListener(subscriptionChangeListener);
                }
                // Stored only after registration, so close removes exactly the listener that was
                // added.
                this.listener = subscriptionChangeListener;
            }
            TelephonyManager telephonyManager = this.host.telephonyManager;
            List carriers = new ArrayList();
            // A value of -1 means no active data subscription; before API 30 it is always -1, so
            // the default data subscription id is used instead.
            int activeDataSubscriptionId = Build.VERSION.SDK_INT >= 30 ? SubscriptionManager.getActiveDataSubscriptionId() : -1;
            if (activeDataSubscriptionId == -1) {
                activeDataSubscriptionId = SubscriptionManager.getDefaultDataSubscriptionId();
            }
            List<SubscriptionInfo> activeSubscriptionInfoList = this.subscriptionManager.getActiveSubscriptionInfoList();
            List emptyList = Collections.emptyList();
            // A null list from the manager is treated as no active subscriptions.
            if (activeSubscriptionInfoList == null) {
                activeSubscriptionInfoList = emptyList;
            }
            // Index of the subscription used for mobile data, or -1 if none
            int primaryIndex = -1;
            for (SubscriptionInfo subscriptionInfo : activeSubscriptionInfoList) {
                // For example, with data subscription id 2 and active ids [1, 2], the second
                // record matches and primaryIndex becomes 1.
                boolean isDataSubscription = activeDataSubscriptionId != -1 && activeDataSubscriptionId == subscriptionInfo.getSubscriptionId();
                if (isDataSubscription) {
                    primaryIndex = carriers.size();
                }
                carriers.add(carrierInfoFor(telephonyManager, subscriptionInfo, isDataSubscription, context));
            }
            // The data subscription is missing from the active list, so it is looked up directly
            // and appended as the last record. If the lookup throws, nothing is added and
            // primaryIndex stays -1.
            if (primaryIndex == -1 && activeDataSubscriptionId != -1) {
                try {
                    SubscriptionInfo activeSubscriptionInfo = this.subscriptionManager.getActiveSubscriptionInfo(activeDataSubscriptionId);
                    carriers.add(carrierInfoFor(telephonyManager, activeSubscriptionInfo, true, context));
                    primaryIndex = carriers.size() - 1;
                } catch (Throwable e) {
                }
            }
            subscriptionResult.subscriptions = carriers;
            subscriptionResult.setPrimaryIndex(primaryIndex);
            // This path always returns false.
            return false;
        }
        CarrierInfo carrierInfo = buildCarrierInfo(this.host.telephonyManager, context);
        // A record equal to one built from an empty builder carries nothing, so the result is an
        // empty list with no primary.
        if (carrierInfo.equals(CarrierInfo.builder().build())) {
            subscriptionResult.subscriptions = Collections.emptyList();
            subscriptionResult.setPrimaryIndex(-1);
        } else {
            subscriptionResult.subscriptions = Collections.singletonList(carrierInfo);
            // A networkType of 0 means no usable network type was read, so the single record is
            // not marked primary.
            subscriptionResult.setPrimaryIndex(carrierInfo.networkType == 0 ? -1 : 0);
        }
        return false;
    }

    @Override
    public void close() {
        // Removal needs both the manager and a registered listener; clearing the field lets the
        // next fetch register again.
        if (!(this.subscriptionManager == null || this.listener == null)) {
            this.subscriptionManager.removeOnSubscriptionsChangedListener(this.listener);
            this.listener = null;
        }
    }

    /**
     * First tries a TelephonyManager bound to the subscription's id. If that throws, the primary
     * subscription is read from the given default manager. Any other subscription is built only
     * from its SubscriptionInfo.
     */
    public static CarrierInfo carrierInfoFor(TelephonyManager telephonyManager, SubscriptionInfo subscriptionInfo, boolean primary, Context context) {
        try {
            return buildCarrierInfo(telephonyManager.createForSubscriptionId(subscriptionInfo.getSubscriptionId()), context);
        } catch (Throwable e) {
            if (primary) {
                return buildCarrierInfo(telephonyManager, context);
            }
            // Fall back to what the subscription record itself provides
            CarrierInfoBuilder carrierInfoBuilder = CarrierInfo.builder();
            carrierInfoBuilder.subscriptionId = subscriptionInfo.getSubscriptionId();
            // Bits 1, 2 and 4 of setFields mark subscriptionId, networkType and carrierId as set,
            // matching buildCarrierInfo.
            carrierInfoBuilder.setFields |= 1;
            // The value 3 is the same one buildCarrierInfo assigns to known network types outside
            // its groups.
            carrierInfoBuilder.networkType = 3;
            carrierInfoBuilder.setFields |= 2;
            carrierInfoBuilder.countryIso = B_2.E(subscriptionInfo.getCountryIso());
            if (Build.VERSION.SDK_INT >= 29) {
                String mcc = B_2.E(subscriptionInfo.getMccString());
                String mnc = B_2.E(subscriptionInfo.getMncString());
                String operatorCode = "";
                // If both mcc and mnc are empty, operatorCode stays the empty string rather than
                // being joined.
                if (!(mcc.isEmpty() && mnc.isEmpty())) {
                    operatorCode = B_2.G(mcc) + B_2.G(mnc);
                }
                carrierInfoBuilder.operatorCode = operatorCode;
                carrierInfoBuilder.carrierId = subscriptionInfo.getCarrierId();
                carrierInfoBuilder.setFields |= 4;
                CharSequence carrierName = subscriptionInfo.getCarrierName();
                if (carrierName == null) {
                    carrierName = "";
                }
                carrierInfoBuilder.carrierName = carrierName.toString();
            } else {
                // Before API 29, negative codes are clamped to 0. For example, mcc 310 and mnc 4
                // format to "310004", while 0 and 0 leave operatorCode unset.
                int mcc = Math.max(subscriptionInfo.getMcc(), 0);
                int mnc = Math.max(subscriptionInfo.getMnc(), 0);
                if (mcc > 0 || mnc > 0) {
                    carrierInfoBuilder.operatorCode = String.format(Locale.ROOT, "%03d%03d", new Object[]{Integer.valueOf(mcc), Integer.valueOf(mnc)});
                }
            }
            return carrierInfoBuilder.build();
        }
    }

    /**
     * Works in two independent try blocks: SIM details first, then network details. A throw
     * partway through the SIM block leaves the later SIM fields unset, but the network fields and
     * type are still read.
     */
    public static CarrierInfo buildCarrierInfo(TelephonyManager telephonyManager, Context context) {
        CarrierInfoBuilder carrierInfoBuilder = CarrierInfo.builder();
        int dataNetworkType = 0;
        int networkType = 0;
        try {
            int subscriptionId;
            // Before API 30 the subscription id is reported as -1.
            if (Build.VERSION.SDK_INT >= 30) {
                subscriptionId = telephonyManager.getSubscriptionId();
            } else {
                subscriptionId = -1;
            }
            carrierInfoBuilder.subscriptionId = subscriptionId;
            carrierInfoBuilder.setFields |= 1;
            int carrierId = -1;
            if (Build.VERSION.SDK_INT >= 28) {
                carrierId = telephonyManager.getSimCarrierId();
            }
            carrierInfoBuilder.carrierId = carrierId;
            carrierInfoBuilder.setFields |= 4;
            CharSequence carrierName = null;
            if (Build.VERSION.SDK_INT >= 28) {
                carrierName = telephonyManager.getSimCarrierIdName();
            }
            if (carrierName == null) {
                carrierName = "";
            }
            carrierInfoBuilder.carrierName = carrierName.toString();
            carrierInfoBuilder.countryIso = B_2.E(telephonyManager.getSimCountryIso());
            // Operator code and name are read only for a ready SIM.
            if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                carrierInfoBuilder.operatorCode = B_2.E(telephonyManager.getSimOperator());
                carrierInfoBuilder.operatorName = B_2.E(telephonyManager.getSimOperatorName());
            }
        } catch (Throwable e) {
            // SIM details are optional
        }
        try {
            carrierInfoBuilder.networkOperator = B_2.E(telephonyManager.getNetworkOperator());
            carrierInfoBuilder.networkOperatorName = B_2.E(telephonyManager.getNetworkOperatorName());
            carrierInfoBuilder.networkCountryIso = B_2.E(telephonyManager.getNetworkCountryIso());
            // Either phone-state permission allows reading the network type; without both, the
            // type stays 0.
            if (SystemLookups.hasPermission(context, "android.permission.READ_PHONE_STATE") || SystemLookups.hasPermission(context, "android.permission.READ_BASIC_PHONE_STATE")) {
                dataNetworkType = telephonyManager.getDataNetworkType();
                // A data network type of 0 falls back to the general network type.
                if (dataNetworkType == 0) {
                    dataNetworkType = telephonyManager.getNetworkType();
                }
            } else {
                dataNetworkType = 0;
            }
        } catch (Throwable e) {
            dataNetworkType = 0;
        }
        // Group the telephony network type by generation; other known types become 3, unknown stays 0
        switch (dataNetworkType) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                networkType = 4;
                break;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                networkType = 5;
                break;
            case 13:
                networkType = 6;
                break;
            case 20:
                networkType = 7;
                break;
        }
        // Example: a raw type of 16 matches no case, so networkType is still 0 here and becomes 3.
        // A raw 0 stays 0.
        if (networkType == 0 && dataNetworkType != 0) {
            networkType = 3;
        }
        carrierInfoBuilder.networkType = networkType;
        carrierInfoBuilder.setFields |= 2;
        return carrierInfoBuilder.build();
    }
}
