/*
 * Builds an id string from a process-wide counter, a random number and the current time, passed in
 * that order to a helper.
 */
package com.cloud.hisavana.sdk;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdGenerator {
    public static final AtomicInteger counter = new AtomicInteger();

    public static String generateId() {
        String part1 = String.valueOf(counter.incrementAndGet());
        double random = new SecureRandom().nextDouble() * 9.0 + 1.0;
        // The random value lies in [1, 10), so multiplying by 100000 and truncating gives a
        // six-digit number from 100000 to 999999.
        String part2 = String.valueOf((int) (random * 100000.0));
        String part3 = String.valueOf(System.currentTimeMillis());
        return androidx.compose.animation.g0_2.B(part1, part3, part2);
    }
}
