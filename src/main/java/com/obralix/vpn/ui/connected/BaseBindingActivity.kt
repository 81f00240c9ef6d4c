package com.obralix.vpn.ui.connected

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.obralix.vpn.R
import kotlinx.coroutines.Dispatchers
import com.blankj.utilcode.util.NetworkUtils.NetworkType
import kotlin.coroutines.CoroutineContext

/**
 * Base of the connection screens: inflates the binding in onCreate, then hands over to
 * onInitialize. Subclasses may replace the binding (after a configuration change, for example).
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity() {
    var binding: VB? = null

    abstract fun inflateBinding(): VB

    abstract fun onInitialize(savedInstanceState: Bundle?)

    open fun getAdContainer(): ViewGroup? = null

    open fun onNetworkTypeChanged(networkType: NetworkType) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding?.root)
        onInitialize(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    // The context this screen's views and receivers belong to.
    fun screenContext() = this

    // The application context, which outlives this screen.
    fun hostContext() = applicationContext

    // Context for work off the main thread.
    fun backgroundContext(): CoroutineContext = Dispatchers.IO

    fun showConfirmDialog(message: String, confirmListener: MaterialDialog.SingleButtonCallback) {
        if (isFinishing) return
        MaterialDialog.Builder(this)
            .content(message)
            .positiveText(R.string.action_ok)
            .onPositive(confirmListener)
            .show()
    }
}
