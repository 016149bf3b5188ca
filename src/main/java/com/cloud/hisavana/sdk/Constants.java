package com.cloud.hisavana.sdk;

import app.delivery.SeatConfigHolder;

/**
 * Constants class for global data.
 */
public abstract class Constants {

    /**
     * One shared holder for every caller, built once when Constants loads.
     */
    public static final SeatConfigHolder defaultHandler = new SeatConfigHolder(5);

}
