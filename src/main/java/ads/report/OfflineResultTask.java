/*
 * Reports one offline_result event carrying the code seat, request type and error code given at
 * construction.
 */
package ads.report;

import android.os.Bundle;

import track.EventBuilder;
import util.BundleFactory;

public final class OfflineResultTask implements Runnable {
    public final String codeSeatId;
    public final int requestType;
    public final int errorCode;

    public OfflineResultTask(String codeSeatId, int requestType, int errorCode) {
        this.codeSeatId = codeSeatId;
        this.requestType = requestType;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        Bundle bundle = BundleFactory.newBundle(null);
        bundle.putString("code_seat_id", codeSeatId);
        bundle.putInt("request_type", requestType);
        // The error code is sent as a string rather than an int, so 0 becomes "0", while
        // request_type stays numeric.
        bundle.putString("error_code", String.valueOf(errorCode));
        EventBuilder eventBuilder = new EventBuilder("offline_result", 8765);
        eventBuilder.setParams(bundle);
        eventBuilder.report();
    }
}
