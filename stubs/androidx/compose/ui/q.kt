// Bridge for Compose UI's Modifier under its shortened name q: the real interface.
package androidx.compose.ui

typealias q = Modifier
