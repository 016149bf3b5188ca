// Stand-in for PolyGamma's carrier entry builder (not served): starts from the values of an empty entry.
package app.carrier;

public final class CarrierInfoBuilder {
    public int setFields;
    public int subscriptionId = -1;
    public int networkType;
    public int carrierId = -1;
    public String carrierName = "";
    public String countryIso = "";
    public String operatorCode = "";
    public String operatorName = "";
    public String networkOperator = "";
    public String networkOperatorName = "";
    public String networkCountryIso = "";

    public CarrierInfo build() {
        return new CarrierInfo(this);
    }
}
