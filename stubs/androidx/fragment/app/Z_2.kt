// Stand-in for a machine-shortened androidx result contract: it hands on to RequestPermission.
package androidx.fragment.app

import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class Z_2(val kind: Int) : ActivityResultContract<String, Boolean>() {
    private val contract = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: String) = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: String) = contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: android.content.Intent?) = contract.parseResult(resultCode, intent)
}
