// Stand-in for Firestore's document reference: a document key held by a target id, with its
// two orders (by key, then id; by id, then key).
package refs;

import com.google.firebase.firestore.model.h_2;

import java.util.Comparator;

public final class KeyReference {
    public static final Comparator<KeyReference> BY_KEY = (a, b) -> {
        int byKey = a.key.compareTo(b.key);
        return byKey != 0 ? byKey : Integer.compare(a.targetId, b.targetId);
    };
    public static final Comparator<KeyReference> BY_TARGET = (a, b) -> {
        int byTarget = Integer.compare(a.targetId, b.targetId);
        return byTarget != 0 ? byTarget : a.key.compareTo(b.key);
    };

    public final h_2 key;
    public final int targetId;

    public KeyReference(h_2 key, int targetId) {
        this.key = key;
        this.targetId = targetId;
    }
}
