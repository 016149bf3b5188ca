/*
 * Declares a listener interface with no methods to implement.
 */
package com.cloud.hisavana.sdk;

public interface CloudConfigListener {}
