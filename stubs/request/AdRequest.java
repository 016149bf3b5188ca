// Stand-in for the Hisavana SDK's ad request options (not served): the splash and banner views neither keep nor read them.
package request;

public class AdRequest {
}
