/*
 * Holds one static ImpressionChecker shared by all code that references AdConstants.
 */
package app.ad.video;

import app.delivery.ImpressionChecker;

public abstract class AdConstants {
    public static final ImpressionChecker executor = new ImpressionChecker(28);
}
