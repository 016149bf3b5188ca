// Stand-in for ExoPlayer's audio-becoming-noisy receiver under a machine-shortened name.
package com.google.android.exoplayer2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import app.delivery.DispatchTask

/** Tells the listener, on the handler, while the manager's receiver is registered. */
class a_2(private val manager: DispatchTask, private val handler: Handler, private val listener: B_2) : BroadcastReceiver(), Runnable {
    override fun onReceive(context: Context, intent: Intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) handler.post(this)
    }

    override fun run() {
        if (manager.flag) listener.onAudioBecomingNoisy()
    }
}
