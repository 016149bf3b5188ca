// Stand-in for the gateway library's request description (not served): what signRequest signs.
package com.transsion.infra.gateway.core.bean;

public class RequestBean {
    public String method;
    public String url;
    public String accept;
    public String contentType;
    public String body;
    public GatewaySignKey key;
}
