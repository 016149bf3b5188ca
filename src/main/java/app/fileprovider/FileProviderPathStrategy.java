package app.fileprovider;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class FileProviderPathStrategy {

    /**
     * Maps each root name in a URI path to the directory it resolves against.
     */
    public final HashMap roots = new HashMap<>();
    public final String authority;

    public FileProviderPathStrategy(String authority) {
        this.authority = authority;
    }

    public static boolean isChildPath(String childFullPath, String parentFullPath) {
        String normalizedPath = PathUtils.normalize(childFullPath);
        String normalizedPath2 = PathUtils.normalize(parentFullPath);
        if (normalizedPath.equals(normalizedPath2)) {
            return true;
        }
        // The trailing slash keeps "/data/ab" from counting as a child of "/data/a".
        return normalizedPath.startsWith(normalizedPath2 + "/");
    }

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // Paths take the form "/<root>/<rest>"; without a second slash indexOf gives -1 and
        // substring throws.
        int indexOf = encodedPath.indexOf('/', 1);
        String decode = Uri.decode(encodedPath.substring(1, indexOf));
        String decode2 = Uri.decode(encodedPath.substring(indexOf + 1));
        File file = (File) roots.get(decode);
        if (file != null) {
            File file2 = new File(file, decode2);
            try {
                // Canonicalizing resolves ".." and symbolic links before the containment check, so
                // the check sees the real location.
                file2 = file2.getCanonicalFile();
                if (isChildPath(file2.getPath(), file.getPath())) {
                    return file2;
                }
                throw new SecurityException("Resolved path jumped beyond configured root");
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file2);
            }
        }
        throw new IllegalArgumentException("Unable to find configured root for " + uri);
    }
}
