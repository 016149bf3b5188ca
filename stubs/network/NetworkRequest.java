// Stand-in for the Hisavana SDK's network request type (not served): what OrientationHelper hands to its request task.
package network;

public interface NetworkRequest extends deferred.DeferredCall {
}
