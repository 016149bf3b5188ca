package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.bean.DiskTrackingBean;

import reflect.TypeHolder;

import java.util.List;

public final class DiskTrackingListToken extends TypeHolder<List<? extends DiskTrackingBean>> {
}
