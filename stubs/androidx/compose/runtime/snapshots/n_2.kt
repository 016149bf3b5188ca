// Stand-in name for Compose's SnapshotStateList: hands on to it.
package androidx.compose.runtime.snapshots

typealias n_2<T> = SnapshotStateList<T>
