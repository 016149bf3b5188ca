// Stand-in for the Hisavana SDK's ad request options (not served): the banner view neither keeps nor reads them.
package app.adrequest;

public class AdRequest {
}
