// Stand-in for the gateway library's sign key (not served): the Base64 key, its algorithm and version.
package com.transsion.infra.gateway.core.bean;

import com.transsion.infra.gateway.core.sercurity.SignAlgorithm;

public class GatewaySignKey {
    public String key;
    public SignAlgorithm algorithm = SignAlgorithm.HmacSHA256;
    public int keyVersion;
}
