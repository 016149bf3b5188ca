// Stand-in for a Google Mobile Ads internal (not served): the signals collected for an ad request, or why none were.
package app.runtime;

public class SignalResult {
    public Object signals;
    public Object errorMessage;
}
