// Stand-in for the Hisavana SDK's impression listener (not served): told once an ad has been seen.
package app.service;

public abstract class AdImpressionListener {
    public abstract void dispatch(Object ad);
}
