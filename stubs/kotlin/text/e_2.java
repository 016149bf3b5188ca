// Stand-in for Kotlin's sequence of delimited ranges (machine-shortened name): the pieces of a text between delimiters.
package kotlin.text;

public final class e_2 {
    public final CharSequence input;
    public final char delimiter;

    public e_2(CharSequence input, char delimiter) {
        this.input = input;
        this.delimiter = delimiter;
    }
}
