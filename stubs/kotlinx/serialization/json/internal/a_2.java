// Stand-in for Google Mobile Ads' AdLoadCallback under an unrelated shortened name (not served).
package kotlinx.serialization.json.internal;

public abstract class a_2 {
}
