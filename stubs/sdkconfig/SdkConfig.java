// Stand-in for the Hisavana cloud SDK config.
package sdkconfig;

public class SdkConfig {
}
