// Bridge for Compose's RowScope under its shortened name u_2: the real interface.
package androidx.compose.foundation.layout

typealias u_2 = RowScope
