// Stand-in for a merged ExoPlayer parser (not served under this name): kind 9 reads an xs:dateTime timing response.
package parsing;

public final class TypedParser {
    public final int kind;

    public TypedParser(int kind) {
        this.kind = kind;
    }
}
