// Stand-in for a Play services internal (not served under this name): the key of one API.
package apimanager;

public final class ApiKey {
    public final String name;

    public ApiKey(String name) {
        this.name = name;
    }
}
