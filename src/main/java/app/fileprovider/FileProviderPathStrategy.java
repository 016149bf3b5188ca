/*
 * Turns a content URI into a file inside a named root directory from roots, canonicalizing the
 * path and rejecting any result that leaves that root.
 */
package app.fileprovider;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class FileProviderPathStrategy {

    public final HashMap roots = new HashMap<>();
    public final String authority;

    public FileProviderPathStrategy(String authority) {
        this.authority = authority;
    }

    public static boolean isChildPath(String childFullPath, String parentFullPath) {
        String normalizedPath = PathUtils.normalize(childFullPath);
        String normalizedParent = PathUtils.normalize(parentFullPath);
        if (normalizedPath.equals(normalizedParent)) {
            return true;
        }
        // Appending "/" keeps siblings out: "/data/ab" is not under "/data/a", while "/data/a/b"
        // is.
        return normalizedPath.startsWith(normalizedParent + "/");
    }

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // For "/my_images/x/y.png" splitIndex is 10, giving root "my_images" and path "x/y.png";
        // with no second slash, substring throws.
        int splitIndex = encodedPath.indexOf('/', 1);
        String rootName = Uri.decode(encodedPath.substring(1, splitIndex));
        String path = Uri.decode(encodedPath.substring(splitIndex + 1));
        File file = (File) roots.get(rootName);
        if (file != null) {
            File resolved = new File(file, path);
            try {
                // Canonical form resolves ".." and symlinks, so the root check sees where the path
                // really lands; the SecurityException below is not caught by the IOException
                // handler.
                resolved = resolved.getCanonicalFile();
                if (isChildPath(resolved.getPath(), file.getPath())) {
                    return resolved;
                }
                throw new SecurityException("Resolved path jumped beyond configured root");
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + resolved);
            }
        }
        throw new IllegalArgumentException("Unable to find configured root for " + uri);
    }
}
