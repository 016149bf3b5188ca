/*
 * Builds a dialog that cannot be cancelled from an inflated layout and exposes its title, message,
 * content and three button views. Each button gets a ButtonClickListener with code 0, 1 or 2,
 * which forwards the click to the nullable listener.
 */
package com.cloud.hisavana.sdk.common.util

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cloud.hisavana.sdk.R

class ActionDialog(context: Context, val listener: DialogListener?) :
    Dialog(context, 2131886285) {

    val titleView: TextView?
    val messageView: TextView?
    val positiveButton: TextView?
    val negativeButton: TextView?
    val neutralButton: TextView?
    val contentView: View?
    init {
        val view = LayoutInflater.from(context).inflate(2131558453, null)
        setContentView(view)
        // The back key does not cancel the dialog, so it closes only through code such as a
        // listener callback.
        setCancelable(false)
        titleView = view.findViewById(R.id.title)
        messageView = view.findViewById(R.id.msg)
        positiveButton = view.findViewById(R.id.positive)
        // findViewById returns null when the layout lacks that id, so the safe call then skips
        // attaching the listener.
        positiveButton?.setOnClickListener(ButtonClickListener(this, 0))
        negativeButton = view.findViewById(R.id.negative)
        negativeButton?.setOnClickListener(ButtonClickListener(this, 1))
        contentView = view.findViewById(R.id.content)
        neutralButton = view.findViewById(R.id.neutral)
        neutralButton?.setOnClickListener(ButtonClickListener(this, 2))

        // 横屏，宽度 0.5 ,竖屏 宽度 0.9
        val ratio = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0.5f else 0.9f
        // Width is a fraction of the screen width in pixels, e.g. 1080 px in portrait gives 1080 ×
        // 0.9 = 972 px, and height wraps the content.
        window?.setLayout((context.resources.displayMetrics.widthPixels * ratio).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
