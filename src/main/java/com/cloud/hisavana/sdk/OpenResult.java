/*
 * Lists three results of an open attempt, including failure.
 */
package com.cloud.hisavana.sdk;

enum OpenResult {
    OPEN_PS,
    OPEN_OTHER,
    OPEN_FAILED
}
