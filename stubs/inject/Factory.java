// Stand-in for Firebase components' Provider (renamed): supplies a value.
package inject;

public interface Factory {
    Object get();
}
