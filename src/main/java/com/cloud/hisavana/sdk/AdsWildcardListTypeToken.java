/*
 * A TypeToken subclass whose superclass type argument records List<? extends AdsDTO>, so that
 * generic type can be read at run time.
 */
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.List;

import reflect.TypeToken;

public final class AdsWildcardListTypeToken extends TypeToken<List<? extends AdsDTO>> {
    public AdsWildcardListTypeToken() {
    }
}
