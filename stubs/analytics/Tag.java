// Stand-in for ExoPlayer's MediaPeriodId (renamed): the period an event belongs to.
package analytics;

public class Tag {
}
