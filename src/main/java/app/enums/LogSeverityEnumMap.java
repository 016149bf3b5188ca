/*
 * Maps a protobuf enum number to its LogSeverity constant, giving null for unknown numbers.
 */
package app.enums;

import com.google.logging.type.LogSeverity;
import com.google.protobuf.Internal;

public final class LogSeverityEnumMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return LogSeverity.forNumber(number);
    }
}
