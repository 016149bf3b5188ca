// Bridge for Compose's SnapshotStateList under its shortened name n_2: the real class.
package androidx.compose.runtime.snapshots

typealias n_2<T> = SnapshotStateList<T>
