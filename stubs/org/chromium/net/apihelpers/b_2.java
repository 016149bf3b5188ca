// Stand-in for Cronet's upload file-channel provider under a machine-shortened name (not in cronet-api).
package org.chromium.net.apihelpers;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface b_2 {
    FileChannel h() throws IOException;
}
