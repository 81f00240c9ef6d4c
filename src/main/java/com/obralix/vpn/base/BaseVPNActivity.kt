/*
 * Shared base for the app's VPN screens: each resume starts the VPN service once the privacy
 * policy is accepted and refreshes the free-traffic quota, and subclasses get dialog, toolbar and
 * fragment helpers. Billing and premium listeners are registered in onCreate and removed in
 * onDestroy, which also cancels the IO scope and disposes sessionTracker. getTrafficRemaining
 * reads totals from AppDatabase on IO, then writes them back on the main thread. Both dialog
 * helpers store their dialog through setLoadingDialog, so each replaces whatever that slot held.
 */
package com.obralix.vpn.base

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
import com.afollestad.materialdialogs.Theme
import com.obralix.vpn.BaseApplication
import com.obralix.vpn.R
import com.obralix.vpn.data.local.db.AppDatabase
import dagger.hilt.android.AndroidEntryPoint
import util.common.DebugLog
import app.billing.BillingListener
import app.billing.BillingManager
import app.manager.DataRemainingManager
import app.manager.PremiumManager
import app.settings.AppPrefs
import app.util2.VpnServiceLauncher
import app.util2.VpnUtils
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import openvpn.core.VpnStatus
import pin.PinUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@AndroidEntryPoint
abstract class BaseVPNActivity : HiltActivityBase(), CoroutineScope, BillingListener,
    PremiumManager.PremiumListener {

    @Inject
    lateinit var mBillingManager: BillingManager
    @Inject
    lateinit var mPremiumManager: PremiumManager
    @Inject
    lateinit var appDatabase: AppDatabase
    @Inject
    lateinit var dataRemainingManager: DataRemainingManager

    /**
     * Has no parent job, so work launched on the activity itself through coroutineContext below is
     * not cancelled by onDestroy.
     */
    private val defaultScope = CoroutineScope(Dispatchers.Default + BaseApplication.exceptionHandler)
    /**
     * SupervisorJob keeps one failed child from cancelling the other IO coroutines; it is
     * cancelled in onDestroy.
     */
    private val scopeJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + scopeJob + BaseApplication.exceptionHandler)
    val sessionTracker = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.addOnBackStackChangedListener {
            DebugLog.logDebug("FRAGMENT ADD TO BACKSTACK")
        }
        // Paired with the removals in onDestroy so the managers do not keep calling a destroyed
        // activity.
        mBillingManager.addListener(this)
        mPremiumManager.addListener(this)
    }

    override fun onDestroy() {
        scopeJob.cancel()
        sessionTracker.dispose()
        mBillingManager.removeListener(this)
        mPremiumManager.removeListener(this)
        super.onDestroy()
    }

    override fun onResume() {
        // An exception from super.onResume is logged and swallowed so the service start and quota
        // refresh below still run.
        try {
            super.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.logException(e)
        }

        if (AppPrefs.instance.isPrivacyPolicyAccepted) {
            VpnServiceLauncher.instance.startServiceIfNotRunning(applicationContext)
        }
        // Runs on every resume: free users get registerRootView(rootLayout), premium users
        // VpnUtils.onPremiumUpgraded().
        if (!isPremiumUser) {
            registerRootView(rootLayout)
        } else {
            VpnUtils.onPremiumUpgraded()
        }
        getTrafficRemaining(null)
    }

    override val coroutineContext: CoroutineContext
        get() = defaultScope.coroutineContext

    /**
     * Left empty; premium state is re-read from AppPrefs on each resume instead.
     */
    override fun onPremiumChanged(isPremium: Boolean) {
    }

    /**
     * Built with CoroutineExceptionHandler's companion Key so a context holding it finds it as its
     * exception handler; it logs only exception.toString(), without a stack trace.
     */
    private class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            DebugLog.logError(exception.toString())
        }
    }

    open val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)

    fun getCoroutineScope(): CoroutineScope {
        return coroutineScope
    }

    // Free users only: reads the traffic totals off the main thread, then updates the remaining quota on it.
    fun getTrafficRemaining(listener: TrafficRemainingListener?) {
        // Skips the read while connected or premium, so the quota keeps its last value.
        if (!AppPrefs.instance.isPremiumPurchased && !VpnStatus.INSTANCE.isConnected()) {
            // The catch only covers launching; an exception inside the coroutine goes to
            // BaseApplication.exceptionHandler.
            try {
                coroutineScope.launch {
                    // The triple carries upload, download and remaining bytes, in the order handed
                    // to onTrafficUpdated.
                    val result = appDatabase.getTrafficTotals()
                    withContext(Dispatchers.Main) {
                        DebugLog.logDebug("REMAINING : setFreeTraffic " + result.third)
                        dataRemainingManager.remainingBytes = result.third
                        listener?.onTrafficUpdated(result.first, result.second, result.third)
                    }
                }
            } catch (e: Exception) {
                DebugLog.logException(e)
            }
        }
    }

    /**
     * v must hold a TextView with tv_toolbar_title and a view with img_toolbar_back; otherwise the
     * cast or the listener call throws.
     */
    fun setupToolbar(v: View, title: String) {
        val tvTitle = v.findViewById<View>(R.id.tv_toolbar_title) as TextView
        tvTitle.text = title
        val btnBack = v.findViewById<View>(R.id.img_toolbar_back)
        btnBack.setOnClickListener { onBackPressed() }
    }

    fun showConfirmDialog(
        message: String,
        confirmListener: SingleButtonCallback,
        cancelListener: SingleButtonCallback
    ) {
        // Closes any dialog held in the shared slot first, since the new one replaces it there.
        dismissLoadingDialog()
        try {
            setLoadingDialog(MaterialDialog.Builder(this)
                .theme(Theme.DARK)
                .content(message)
                .positiveText(R.string.action_ok)
                .negativeText(R.string.action_cancel)
                .negativeColor(ContextCompat.getColor(this, R.color.gray))
                .onPositive(confirmListener)
                .onNegative(cancelListener)
                .cancelListener { dialog: DialogInterface? ->
                    val current = getLoadingDialog()
                    if (current != null) cancelListener.onClick(
                        current,
                        DialogAction.NEGATIVE
                    )
                }
                .show())
        } catch (e: Exception) {
            DebugLog.logException(e)
        }
    }

    fun showMessageDialog(
        message: String,
        buttonText: String?,
        confirm: SingleButtonCallback,
        cancel: SingleButtonCallback
    ) {
        dismissLoadingDialog()
        try {
            setLoadingDialog(MaterialDialog.Builder(this)
                .theme(Theme.DARK)
                .content(message)
                .cancelable(false)
                .negativeText(R.string.action_cancel)
                .negativeColor(ContextCompat.getColor(this, R.color.gray))
                .positiveText(buttonText ?: this.getString(R.string.action_ok))
                .onPositive(confirm)
                .onNegative(cancel)
                .show())
        } catch (e: Exception) {
            DebugLog.logException(e)
        }
    }

    /**
     * With withDialog true, the explanation appears only on Android M and later when the
     * permission is missing, and its positive button makes the request; with false the request is
     * made at once, without that check.
     */
    protected fun showPinPermissionDialog(withDialog: Boolean) {
        if (withDialog) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !PinUtils.hasPermission(this, "com.obralix.vpn")
            ) {
                showMessageDialog(
                    getString(R.string.lbl_perform_pin), getString(
                        R.string.action_ok_got_it
                    ), { dialog: MaterialDialog, which: DialogAction ->
                        PinUtils.requestPermission(
                            this, "com.obralix.vpn"
                        )
                    }
                ) { dialog: MaterialDialog, which: DialogAction -> dialog.dismiss() }
            }
        } else {
            PinUtils.requestPermission(this, "com.obralix.vpn")
        }
    }

    open fun popBackStack() {
        FragmentUtils.pop(supportFragmentManager)
    }

    /**
     * Added into R.id.container with the class simple name as tag, so two instances of one class
     * share a tag; the four animations cover enter, exit and their back-stack reverses.
     */
    open fun addFragment(fragment: Fragment, addToBackStack: Boolean) {
        FragmentUtils.add(
            supportFragmentManager, fragment, R.id.container,
            fragment.javaClass.simpleName,
            addToBackStack, R.anim.enter_from_right, R.anim.exit_to_left,
            R.anim.enter_from_left, R.anim.exit_to_right
        )
    }

    val isPremiumUser: Boolean
        get() = AppPrefs.instance.isPremiumPurchased

    interface TrafficRemainingListener {
        fun onTrafficUpdated(upload: Long, download: Long, limitRemain: Long)
    }
}
