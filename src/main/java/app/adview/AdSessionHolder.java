package app.adview;

import com.cloud.hisavana.sdk.N_2;

/**
 * Mutable holder whose session stays null until something assigns it.
 */
public final class AdSessionHolder {

    public N_2 session;

    /** Ends the session it holds. */
    public void destroy() {
        if (session != null) {
            session.destroy();
            session = null;
        }
    }
}
