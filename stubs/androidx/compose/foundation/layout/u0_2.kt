// Bridge for the row measure policy type under its shortened name u0_2: the real MeasurePolicy.
package androidx.compose.foundation.layout

typealias u0_2 = androidx.compose.ui.layout.MeasurePolicy
