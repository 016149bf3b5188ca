// Stand-in for the Hisavana SDK's config applier (not served): the applied config's version and ad server URL.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;

import java.util.List;

import prefs.AdPreferences;

public final class ConfigApplier {
    public String cloudControlVersion;
    public String sspUrl;

    /** The seats of config version are in use from now on. */
    public static void applySeats(int configVersion, List<ConfigCodeSeatDTO> seats) {
        AdPreferences.instance.putInt("hisavanaConfigVersion", configVersion);
        CodeSeatStore.instance.markInitialized();
    }
}
