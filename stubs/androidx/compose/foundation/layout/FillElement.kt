// Bridge for Compose's fill modifier type as the compiled-form code names it: a Modifier.
package androidx.compose.foundation.layout

typealias FillElement = androidx.compose.ui.Modifier
