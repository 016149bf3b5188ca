// Stand-in for Firestore's query purpose (not served).
package com.google.firebase.firestore.local

enum class QueryPurpose { LISTEN, EXISTENCE_FILTER_MISMATCH, LIMBO_RESOLUTION }
