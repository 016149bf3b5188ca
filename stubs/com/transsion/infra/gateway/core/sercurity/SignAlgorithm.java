// Stand-in for the gateway library's sign algorithms (not served): named as the JCA Mac algorithm.
package com.transsion.infra.gateway.core.sercurity;

public enum SignAlgorithm {
    HmacSHA256
}
