// Stand-in for Firestore's query (not served): the documents of one collection, ordered by key.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.k_2;
import com.google.firebase.firestore.model.m_2;

import java.util.Comparator;

public final class r {
    private final m_2 collection;

    public r(m_2 collection) {
        this.collection = collection;
    }

    /** The order of the results. */
    public Comparator<Object> b() {
        return (left, right) -> ((k_2) left).a.compareTo(((k_2) right).a);
    }

    /** Whether the document matches. */
    public boolean e(k_2 document) {
        java.util.List<String> segments = document.a.a.segments;
        return segments.subList(0, segments.size() - 1).equals(collection.segments);
    }
}
