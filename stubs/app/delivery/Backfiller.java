// Stand-in for Firestore's index backfiller (not served): the delay before the first backfill run.
package app.delivery;

public final class Backfiller {
    public static long startDelay = 15000L;
}
