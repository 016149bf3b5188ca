// Stand-in for the Hisavana SDK's default-ad switch (not served): whether default ads may fill a load.
package com.cloud.hisavana.sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DefaultAdSwitch {
    public static final AtomicBoolean enabled = new AtomicBoolean(true);
}
