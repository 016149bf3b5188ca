/*
 * An empty interface with no members, so implementing it adds no methods.
 */
package com.cloud.hisavana.sdk;

public interface AdMarker {
}
