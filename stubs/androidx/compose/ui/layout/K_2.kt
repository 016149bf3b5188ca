// Bridge for Compose's MeasurePolicy under its shortened name K_2: the real interface.
package androidx.compose.ui.layout

typealias K_2 = MeasurePolicy
