// Stand-in for the Athena SDK's hash helper: the hex digest of a text.
package athena;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Hashes {
    public static String digest(String text, String algorithm) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%0" + hash.length * 2 + "x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
