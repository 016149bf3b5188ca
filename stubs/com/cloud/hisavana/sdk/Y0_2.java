// Stand-in for the Hisavana SDK's impression tracker under a machine-shortened name (not served): marks a holder as tracked.
package com.cloud.hisavana.sdk;

public final class Y0_2 {
}
