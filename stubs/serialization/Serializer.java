// Stand-in for kotlinx.serialization's KSerializer (renamed): marker of a serializer.
package serialization;

public interface Serializer {
}
