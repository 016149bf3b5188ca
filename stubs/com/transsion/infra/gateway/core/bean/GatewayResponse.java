// Stand-in for the gateway library's error response (not served): its code and message.
package com.transsion.infra.gateway.core.bean;

public class GatewayResponse {
    public String errorCode;
    public String errorMsg;
}
