/*
 * Holds one parsed object's id, a flag that makes the decoder draw it without its default paint,
 * and its top and bottom field bytes.
 */
package app.subtitle;

public final class DvbObjectData {
    public final int objectId;
    public final boolean nonModifyingColorFlag;
    public final byte[] topFieldData;
    public final byte[] bottomFieldData;


    public DvbObjectData(byte[] topFieldData, byte[] bottomFieldData, int objectId, boolean nonModifyingColorFlag) {
        this.objectId = objectId;
        this.nonModifyingColorFlag = nonModifyingColorFlag;
        this.topFieldData = topFieldData;
        this.bottomFieldData = bottomFieldData;
    }
}
