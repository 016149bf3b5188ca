// Stand-in for the Athena SDK's key config: the upload keys.
package config;

import java.util.List;

public class KeyConfig {
    public List<byte[]> keys;
}
