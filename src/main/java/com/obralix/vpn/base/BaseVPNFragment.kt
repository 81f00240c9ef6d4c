/*
 * Base for fragments hosted by a BaseVPNActivity: dialogs and back-stack pops are forwarded to
 * that host, and view models are shared with it through its ViewModelProvider.
 */
package com.obralix.vpn.base

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.network2.BaseFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.settings.AppPrefs
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
import com.obralix.vpn.R
import com.obralix.vpn.ui.subscription.upgrade.UpgradePremiumActivity

abstract class BaseVPNFragment : BaseFragment() {
    /**
     * requireActivity throws when the fragment is detached, and the cast fails when the host is
     * not a BaseVPNActivity; the same holds for every forwarding method here.
     */
    fun showConfirmDialog(
        message: String,
        okListener: SingleButtonCallback,
        cancelListener: SingleButtonCallback
    ) {
        (requireActivity() as BaseVPNActivity).showConfirmDialog(message, okListener, cancelListener)
    }

    fun showMessageDialog(
        message: String,
        okLabel: String?,
        confirm: SingleButtonCallback,
        cancel: SingleButtonCallback
    ) {
        (requireActivity() as BaseVPNActivity).showMessageDialog(message, okLabel, confirm, cancel)
    }

    fun setupToolbar(v: View, title: String) {
        val tvTitle = v.findViewById<View>(R.id.tv_toolbar_title) as TextView
        tvTitle.text = title
        val btnBack = v.findViewById<View>(R.id.img_toolbar_back)
        // The back button goes through popFragment, so a subclass override of popFragment changes
        // what it does.
        btnBack.setOnClickListener { v1: View? -> onBackPressedCompat() }
    }

    open fun popFragment() {
        (requireActivity() as BaseVPNActivity).popBackStack()
    }

    fun openUpgradePremium() {
        val intent = Intent(requireActivity(), UpgradePremiumActivity::class.java)
        startActivity(intent)
    }

    /**
     * Read from AppPrefs on each access, so it reflects purchases made after the fragment was
     * created.
     */
    val isPremiumUser: Boolean
        get() = AppPrefs.instance.isPremiumPurchased

    // Scoped to the host activity, so the activity and its fragments share one instance.
    protected fun <M : ViewModel> getViewModel(modelClass: Class<M>): M {
        return ViewModelProvider(requireActivity()).get(modelClass)
    }

    fun onBackPressedCompat() {
        popFragment()
    }
}
