// Stand-in for the Hisavana personalised-ads switch: 1 when the user turned them off.
package privacy;

public final class PersonalizationSettings {
    public static boolean turnedOff;

    public static int getTurnOffFlag() {
        return turnedOff ? 1 : 0;
    }
}
