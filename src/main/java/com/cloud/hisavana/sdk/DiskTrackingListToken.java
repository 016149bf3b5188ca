/*
 * Subclassing keeps the type argument, a List of DiskTrackingBean, in the class's generic
 * superclass, where it can be read at runtime.
 */
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.bean.DiskTrackingBean;

import reflect.TypeToken;

import java.util.List;

public final class DiskTrackingListToken extends TypeToken<List<? extends DiskTrackingBean>> {
}
