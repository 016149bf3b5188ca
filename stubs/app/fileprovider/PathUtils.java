// Stand-in for the path helper of androidx FileProvider (renamed here): trims a trailing slash.
package app.fileprovider;

public final class PathUtils {
    public static String normalize(String path) {
        return path.length() > 0 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
