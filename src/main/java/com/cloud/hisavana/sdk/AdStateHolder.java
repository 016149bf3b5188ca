/*
 * Holds one shared CloseAdState, created at class load with lastClickTime set to zero.
 */
package com.cloud.hisavana.sdk;

public abstract class AdStateHolder {
    public static final CloseAdState defaultState;

    static {
        CloseAdState state = new CloseAdState();
        state.lastClickTime = 0L;
        defaultState = state;
    }
}
