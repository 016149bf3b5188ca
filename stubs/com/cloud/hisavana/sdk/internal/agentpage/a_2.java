// Stand-in for a Hisavana agent-page marker interface.
package com.cloud.hisavana.sdk.internal.agentpage;

public interface a_2 {
}
