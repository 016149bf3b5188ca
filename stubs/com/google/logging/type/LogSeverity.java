// Stand-in for the LogSeverity enum of Google's common protos (no lite build served).
package com.google.logging.type;

import com.google.protobuf.Internal;

/**
 * Numbered severity levels; unlike the generated enum, this stub lacks UNRECOGNIZED.
 */
public enum LogSeverity implements Internal.EnumLite {
    DEFAULT(0), DEBUG(100), INFO(200), NOTICE(300), WARNING(400), ERROR(500), CRITICAL(600), ALERT(700), EMERGENCY(800);

    private final int number;

    LogSeverity(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public static LogSeverity forNumber(int number) {
        for (LogSeverity severity : values()) {
            if (severity.number == number) {
                return severity;
            }
        }
        return null;
    }
}
