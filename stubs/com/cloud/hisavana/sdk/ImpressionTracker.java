// Stand-in for the Hisavana SDK's impression tracker (not served): marks a holder as tracked.
package com.cloud.hisavana.sdk;

public final class ImpressionTracker {
}
