// Stand-in for the Hisavana SDK's request-body provider (not served): the JSON body of an ad request, the shared app and device part with the impression.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.request.ConfigRequestBody;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ImpBeanProvider {
    public final AdxImpBean impBean;
    public final int kind;

    public ImpBeanProvider(AdxImpBean impBean, int kind) {
        this.impBean = impBean;
        this.kind = kind;
    }

    public String body() {
        synchronized (AdxRequestHolder.class) {
            if (AdxRequestHolder.requestBody == null) {
                AdxRequestHolder.requestBody = AdxRequestHolder.createBody(true);
            }
        }
        ConfigRequestBody shared = AdxRequestHolder.requestBody;
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("application", shared.application);
        body.put("device", shared.device);
        body.put("imp", Collections.singletonList(impBean));
        return com.google.firebase.b_2.E(body);
    }
}
