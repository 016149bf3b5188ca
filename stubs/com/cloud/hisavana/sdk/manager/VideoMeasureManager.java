// Stand-in for the Hisavana SDK's video measuring (not served): the video ads whose visibility is measured.
package com.cloud.hisavana.sdk.manager;

import com.cloud.hisavana.sdk.AdRef;

import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoMeasureManager {
    public static final CopyOnWriteArrayList<AdRef> adRefs = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<AdRef> measureList = adRefs;
}
