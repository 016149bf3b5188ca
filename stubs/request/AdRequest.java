// Stand-in for the Hisavana SDK's ad request options (not served): the splash view takes none.
package request;

public class AdRequest {
}
