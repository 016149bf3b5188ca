/*
 * Subclassing with a concrete type argument keeps List<AdsDTO> readable at runtime.
 */
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.List;

import reflect.TypeToken;

class AdsListTypeToken extends TypeToken<List<AdsDTO>> {
    public AdsListTypeToken() {}
}
