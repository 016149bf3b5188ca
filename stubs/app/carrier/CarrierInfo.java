// Stand-in for PolyGamma's carrier entry (not served): one SIM's carrier and network, compared by value.
package app.carrier;

import java.util.Arrays;

public final class CarrierInfo {
    public final int subscriptionId;
    public final int networkType;
    public final int carrierId;
    public final String carrierName;
    public final String countryIso;
    public final String operatorCode;
    public final String operatorName;
    public final String networkOperator;
    public final String networkOperatorName;
    public final String networkCountryIso;

    CarrierInfo(CarrierInfoBuilder builder) {
        subscriptionId = builder.subscriptionId;
        networkType = builder.networkType;
        carrierId = builder.carrierId;
        carrierName = builder.carrierName;
        countryIso = builder.countryIso;
        operatorCode = builder.operatorCode;
        operatorName = builder.operatorName;
        networkOperator = builder.networkOperator;
        networkOperatorName = builder.networkOperatorName;
        networkCountryIso = builder.networkCountryIso;
    }

    public static CarrierInfoBuilder builder() {
        CarrierInfoBuilder builder = new CarrierInfoBuilder();
        builder.setFields = 7;
        return builder;
    }

    private Object[] values() {
        return new Object[]{subscriptionId, networkType, carrierId, carrierName, countryIso, operatorCode, operatorName,
                networkOperator, networkOperatorName, networkCountryIso};
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CarrierInfo && Arrays.equals(values(), ((CarrierInfo) other).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "CarrierInfo" + Arrays.toString(values());
    }
}
