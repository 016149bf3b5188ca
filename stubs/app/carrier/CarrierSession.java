// Stand-in for the PolyGamma SDK's carrier session (not served): register() records the session.
package app.carrier;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CarrierSession {
    public static final CopyOnWriteArrayList<CarrierSession> registered = new CopyOnWriteArrayList<>();

    public static void register(CarrierSession session) {
        registered.addIfAbsent(session);
    }
}
