// Stand-in for the transsion JSON binder's path (not served): dotted field names from the root.
package com.transsion.json;

public final class e_2 {
    public final String path;

    public e_2(String path) {
        this.path = path;
    }

    public e_2 child(String name) {
        return new e_2(path.isEmpty() ? name : path + "." + name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && ((e_2) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
