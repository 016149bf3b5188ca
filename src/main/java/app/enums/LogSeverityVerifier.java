/*
 * Tells protobuf parsing whether a number is a known LogSeverity value; INSTANCE is shared by
 * callers.
 */
package app.enums;

import com.google.logging.type.LogSeverity;
import com.google.protobuf.Internal;

public final class LogSeverityVerifier implements Internal.EnumVerifier {
    public static final LogSeverityVerifier INSTANCE = new LogSeverityVerifier();

    @Override
    public final boolean isInRange(int number) {
        return LogSeverity.forNumber(number) != null;
    }
}
