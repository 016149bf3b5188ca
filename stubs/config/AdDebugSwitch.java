// Stand-in for the Hisavana SDK's debug switch under another name (not served): the same as debug.AdDebugSwitch.
package config;

public class AdDebugSwitch extends debug.AdDebugSwitch {
}
