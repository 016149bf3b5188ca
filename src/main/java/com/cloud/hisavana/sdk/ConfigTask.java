/*
 * Runs one of three jobs chosen by taskType, casting payload to the type that job expects. Type 0
 * takes a CloudProviderWriter: it records the cloud control version and SSP URL on the owner's
 * applier, derives the A/B flag, saves these and the pre-connect and anti-fraud settings to
 * AdPreferences, and finally hands the seat list to ConfigApplier.applySeats. Type 1 takes a
 * BaseAd and posts a Holder to TaskExecutor. Any other type takes a SeatConfigHolder, deletes
 * entries under offline_zip that are not in use and clears its loading flag.
 */
package com.cloud.hisavana.sdk;

import android.text.TextUtils;
import android.util.Log;

import app.antifraud.AntiFraudSettings;
import debug.AdDebugSwitch;
import app.delivery.SeatConfigHolder;
import prefs.AdPreferences;
import app.result.LogWriter;
import app.result.TaskExecutor;
import app.runtime.Holder;
import com.cloud.hisavana.net.NetGroup;
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;
import com.cloud.hisavana.sdk.data.bean.response.ConfigResponseBody;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.List;

public final class ConfigTask implements Runnable {

    /**
     * Its type must match taskType: CloudProviderWriter for 0, BaseAd for 1, SeatConfigHolder
     * otherwise; a mismatch throws ClassCastException in run.
     */
    public final Object payload;

    public final int taskType;

    public ConfigTask(final Object payload, final int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override public final void run() {
        boolean openAntiFraud;
        switch (this.taskType) {
            case 0:
                CloudProviderWriter writer = (CloudProviderWriter) this.payload;
                writer.owner.applier.cloudControlVersion =
                        writer.totalDto.getCloudControlVersion();

                writer.owner.applier.sspUrl =
                        writer.totalDto.getSspUrl();

                boolean abFlag = false;

                if (writer.totalDto.getAbTestEnable()) {
                    // A/B testing only applies when the request URL points at one of the known API hosts
                    String sspUrl = writer.owner.applier.sspUrl;
                    abFlag = sspUrl != null && !StringsKt.isBlank(sspUrl)
                            && (StringsKt.contains(sspUrl, "api.adsdk.example", true)
                                || StringsKt.contains(sspUrl, "api-quic.adsdk.example", true));
                }

                AdPreferences prefsStore = AdPreferences.instance;
                prefsStore.putBoolean("abTestEnable", abFlag);
                // The flag is both saved and set on NetGroup's static field so it takes effect at
                // once.
                NetGroup.abTestEnabled = abFlag;
                LogWriter.printLog("NetGroup abTestEnable = " + abFlag);

                // The same version string is stored under two keys.
                prefsStore.putString("hisavanaCurrentCloudControlVersion",
                        writer.owner.applier.cloudControlVersion);

                prefsStore.putString("new_hisavana_ver",
                        writer.owner.applier.cloudControlVersion);

                prefsStore.putString("hisavanaRequestUrl",
                        writer.owner.applier.sspUrl);

                // A null flag leaves any earlier preLoadNet value in place; the anti-fraud flag
                // below follows the same rule.
                if (writer.totalDto.getPreConnectEnable() != null) {
                    prefsStore.putBoolean("preLoadNet",
                            writer.totalDto.getPreConnectEnable());
                }

                Boolean isOpenAntiFraud = writer.totalDto.getAntifraudPowerEnable();

                if (isOpenAntiFraud != null) {
                    openAntiFraud = isOpenAntiFraud;

                    AntiFraudSettings.log("cloud isOpenAntiFraud = " + openAntiFraud);
                    // Nothing changes unless no value was saved or the cloud value differs.
                    // saveSwitch runs only when switching on while preloaded is already set, and
                    // the preference is written on any change.
                    if (AntiFraudSettings.savedEnabled == null
                            || AntiFraudSettings.savedEnabled != openAntiFraud) {
                        AntiFraudSettings.savedEnabled = isOpenAntiFraud;
                        if (openAntiFraud) {
                            if (AntiFraudSettings.preloaded.get()) {
                                AntiFraudSettings.log("saveAntiFraudSwitch --> non preload");
                                AntiFraudSettings.saveSwitch();
                            }
                        }
                        prefsStore.putBoolean("is_open_anti_fraud_sp_key", openAntiFraud);
                    }
                }

                String code = writer.totalDto.getAntifraudSubfunctionControl();
                if (!TextUtils.isEmpty(code)) {
                    try{
                        //验证是否为二进制
                        Integer.parseInt(code, 2);
                        // Keeps the digits from the first 1 onward, so "00101" becomes "101". A
                        // value with no 1, such as "000", makes substring(-1) throw, and a value
                        // parseInt rejects in base 2, such as "102", fails earlier; both are
                        // logged as warnings.
                        code = code.substring(code.indexOf("1"));
                        //当code字符串不为空的情况下才去修改二进制值
                        if (!TextUtils.isEmpty(code)) {
                            AntiFraudSettings.applySubfunctions(code);
                        }
                    }catch (Exception e) {
                        AdSdkLogger.getInstance().log(Log.WARN, "ssp_load", "parsing AntifraudSubfunctionControl failed:" + Log.getStackTraceString(e));
                    }
                }

                ConfigApplier applier = writer.owner.applier;
                ConfigResponseBody body = writer.responseBody;
                List<ConfigCodeSeatDTO> subList =
                        body.getData().getCodeSeats();
                int configVersion = writer.owner.configVersion;

                // Throws NullPointerException if the applier is null; the seat list comes from the
                // same response the writer persisted.
                applier.getClass();
                ConfigApplier.applySeats(configVersion, subList);

                break;
            case 1:
                // The ad's codeSeatId is passed to the store's i method, and the result is posted
                // in a Holder together with 10 and false.
                ConfigCodeSeatDTO seatDto =
                        CodeSeatStore.instance.
                                i(((BaseAd) this.payload).codeSeatId);

                TaskExecutor.post(
                        new Holder(this, 10, seatDto, false)
                );

                break;
            default:
                AdSdkLogger.getInstance().log(Log.DEBUG, "OfflineAdManager", "clearZipFile，ad download logic is done.");

                String path = androidx.privacysandbox.ads.adservices.java.internal.a_2.q(new StringBuilder()
                        .append(com.cloud.hisavana.sdk.common.util.SdkUtil.getFilesPath(com.google.firebase.b_2.t())),
                        File.separator, "offline_zip");

                File file = new File(path);
                try {
                    // A missing directory, a path that is not a directory, or a null or empty
                    // listing leaves everything in place.
                    if (file.exists() && file.isDirectory()) {
                        String[] names = file.list();
                        if (names != null && names.length > 0) {
                            for (String name : names) {
                                // Only entries the offline manager does not report as in use are
                                // removed: directories through SdkUtil.deleteDir, files through
                                // delete, whose result is ignored.
                                if (!OfflineProviderManagerHolder.instance.isFileInUse(name)) {
                                    if (AdDebugSwitch.isEnabled()) {
                                        AdSdkLogger.getInstance().log(Log.DEBUG, "OfflineAdManager", "clearZipFile，delete file:" + name);
                                    }
                                    File file1 = new File(path + File.separator + name);
                                    if (file1.exists()) {
                                        if (file1.isDirectory()) {
                                            com.cloud.hisavana.sdk.common.util.SdkUtil.deleteDir(file1);
                                        }else {
                                            file1.delete();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e){
                    // A failure during deletion is only logged, and the payload's loading flag is
                    // still cleared after the try.
                    AdSdkLogger.getInstance().logError("OfflineAdManager", Log.getStackTraceString(e));
                }

                ((SeatConfigHolder) this.payload).loading.set(false);
                break;
        }
    }
}
