// Stand-in for the Athena SDK's permission log tag.
package permission;

public final class PermissionConstants {
    public static final String TAG = "Permission";
}
