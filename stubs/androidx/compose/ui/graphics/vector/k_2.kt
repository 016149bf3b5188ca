// Bridge for Compose's horizontal-line path node under a shortened name: e_2.a turns it into PathNode.HorizontalTo.
package androidx.compose.ui.graphics.vector

class k_2(val x: Float)
