// Stand-in for the gateway library's server time (not served): epoch milliseconds.
package com.transsion.infra.gateway.core.bean;

public class TimeBean {
    public long time;
}
