// Shortened member names that TypedDelegate calls on real library types (RecyclerView, OkHttp, AppCompat), handed on.
package com.transsion.core.pool

import androidx.appcompat.widget.ActionMenuView
import androidx.recyclerview.widget.RecyclerView
import okhttp3.Request

/** The layout manager's width. */
val RecyclerView.LayoutManager.f: Int get() = width

/** The layout manager's right padding. */
fun RecyclerView.LayoutManager.t(): Int = paddingRight

/** The layout manager's left padding. */
fun RecyclerView.LayoutManager.s(): Int = paddingLeft

/** The layout manager's child at index. */
fun RecyclerView.LayoutManager.o(index: Int) = getChildAt(index)

/** The decoration insets of a child. */
val RecyclerView.LayoutParams.a: android.graphics.Rect get() = androidx.recyclerview.widget.RecyclerViewInsets.of(this)

/** A builder for a copy of the request. */
fun Request.a(): Request.Builder = newBuilder()

/** The menu view's item-click listener. */
val ActionMenuView.B: Any?
    get() = ActionMenuView::class.java.getDeclaredField("mOnMenuItemClickListener").apply { isAccessible = true }.get(this)
