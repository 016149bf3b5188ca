// Stand-in for the Athena SDK's file orders: kind 4 by last change, else by name.
package sort;

import java.io.File;
import java.util.Comparator;

public class FileComparator implements Comparator<File> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        if (kind == 4) {
            return Long.compare(first.lastModified(), second.lastModified());
        }
        return first.getName().compareTo(second.getName());
    }
}
