// Stand-in for Gson's record helper (renamed).
package records;

public final class RecordAccess {
}
