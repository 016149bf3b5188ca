// Shortened name of an AppCompat callback interface whose members this tree does not call.
package androidx.appcompat.widget

interface X_2
