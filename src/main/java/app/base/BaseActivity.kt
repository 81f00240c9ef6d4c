package app.base

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import consent.ViewEffects
import dialog.PendingIntentFlags
import event.LifecycleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import language.LanguageContextWrapper
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import res.AnimRes
import res.StringRes
import util.common.DebugLog

abstract class BaseActivity : AppCompatActivity() {

    lateinit var mContext: Context
    protected var loadingDialog: MaterialDialog? = null
    private var alertDialog: MaterialDialog? = null

    abstract val rootLayout: ViewGroup?

    // Dispatch Touch Event
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        try {
            // Only a new touch is checked. A tap outside the focused EditText's visible rectangle
            // clears its focus and hides the keyboard, and the event is still passed on.
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                if (v is EditText) {
                    val rect = Rect()
                    v.getGlobalVisibleRect(rect)

                    // rawX and rawY are truncated to whole pixels before the hit test.
                    if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        v.clearFocus()
                        val imm =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                }
            }
            // Any exception is logged and the event is reported as unhandled by returning false.
            return super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    // Activity OnCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        // mContext is a second language-wrapped context, separate from the base context wrapped in
        // attachBaseContext. It is lateinit, so reading it before this line throws.
        super.onCreate(savedInstanceState)
        mContext = LanguageContextWrapper.wrap(this)
        applyTransition()
        setupSystemUi()
        initLoadingDialog()
    }

    // Attach Base Context
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageContextWrapper.wrap(newBase))
    }

    private fun setupSystemUi() {
        // Set Status Bar To Transparent

        val window = window
        val params = SizeUtils.dp2px(36f)

        // Content is laid out under the status bar. The 36dp top padding on the decor view pushes
        // it back down, e.g. 108px at density 3.0.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT

        window.decorView.setPadding(0, params, 0, 0)

    }

    protected fun <M : ViewModel> getViewModel(modelClass: Class<M>): M {
        return ViewModelProvider(this).get(modelClass)
    }

    protected fun registerRootView(view: ViewGroup?) {
        ViewEffects.Companion.getInstance().attach(view)
    }

    @TargetApi(21)
    private fun applyTransition() {

        overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
    }

    // Activity OnDestroy
    override fun onDestroy() {
        // Dialogs are dismissed before super.onDestroy while the window still exists.
        dispatchLifecycleEvent(LifecycleEvent.ON_DESTROY)
        dismissAlertDialog()
        dismissLoadingDialog()
        super.onDestroy()
    }

    // Activity OnPause
    override fun onPause() {
        super.onPause()
        dispatchLifecycleEvent(LifecycleEvent.ON_PAUSE)
    }

    // Activity OnResume
    override fun onResume() {
        super.onResume()
        dispatchLifecycleEvent(LifecycleEvent.ON_RESUME)
    }

    // OnStart
    override fun onStart() {
        super.onStart()
        dispatchLifecycleEvent(LifecycleEvent.ON_START)
    }

    // OnStop
    override fun onStop() {
        super.onStop()
        dispatchLifecycleEvent(LifecycleEvent.ON_STOP)
    }

    // Intentionally does nothing with the lifecycle event
    private fun dispatchLifecycleEvent(event: LifecycleEvent) {

    }

    // Init Loading Dialog
    private fun initLoadingDialog() {

        // Create Loading Dialog
        loadingDialog = PendingIntentFlags.createLoadingDialog(this)

    }

    // Show Loading Dialog
    fun showLoadingDialog(loadingMessage: String?) {
        // Call Dismiss Loading Dialog
        dismissLoadingDialog()

        // Check Loading Message
        if (loadingMessage != null && loadingMessage.trim { it <= ' ' }.isNotEmpty()) {
            // Check Activity For Destroy Status
            if (!isDestroyed) {
                // dismissLoadingDialog above always sets loadingDialog to null, so a new dialog is
                // built on every show.
                if (loadingDialog == null) {
                    initLoadingDialog()
                }
                // Set Loading Message
                loadingDialog!!.setContent(loadingMessage)

                // Show Loading Dialog
                loadingDialog!!.show()
            }
        }
    }

    // Show Alert Dialog Without Cancel
    fun showAlertDialogWithoutCancel(
        alertMessage: String,
        buttonCallback: MaterialDialog.SingleButtonCallback
    ) {
        // Call Dismiss Alert Dialog
        dismissAlertDialog()

            try {

            // Check Activity For Destroy Status
            if (!isDestroyed) {

                // The dialog is built later on the main thread, so alertDialog is assigned after
                // this method returns. The try covers only the launch call, not the builder.
                lifecycleScope.launch(Dispatchers.Main) {
                    alertDialog = MaterialDialog.Builder(this@BaseActivity)
                        .cancelable(false)
                        .theme(Theme.DARK)
                        .content(alertMessage)
                        .positiveText(StringRes.positiveText)
                        .onPositive(buttonCallback)
                        .show()
                }


            }

        } catch (e: Exception) {
            DebugLog.logException(e)
        }

    }

    // Create Progress Alert Dialog
    fun createAlertDialog() {

        // Call Dismiss Alert Dialog
        dismissAlertDialog()

        try {
            if (!isDestroyed) {

                alertDialog = MaterialDialog.Builder(this)
                    .theme(Theme.DARK)
                    .content(StringRes.defaultText)
                    .progress(true, 0)
                    .show()
            }

        } catch (e: Exception) {
            DebugLog.logException(e)
        }

    }

    // Show Progress Alert Dialog
    fun showAlertDialog(alertMessage: String?) {

            // Call Dismiss Alert Dialog
            dismissAlertDialog()

            try {

            // Check Activity For Destroy Status
            if (!isDestroyed) {

                // dismissAlertDialog keeps the reference, so a new dialog is built only when none
                // exists or the old one is not showing.
                if (alertDialog == null || !alertDialog!!.isShowing) {

                    alertDialog = MaterialDialog.Builder(this)
                        .cancelable(false)
                        .theme(Theme.DARK)
                        .content(if (alertMessage == null) StringUtils.getString(StringRes.defaultText) else alertMessage)
                        .progress(true, 0)
                        .show()
                }

            }

        } catch (e: Exception) {
            DebugLog.logException(e)
        }

    }

    // Dismiss Loading Dialog
    fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        // Reset Loading Dialog
        loadingDialog = null
    }

    open fun dismissAlertDialog() {

        // Unlike the loading dialog, the reference is kept after cancel. Subclasses may override
        // this.
        if (alertDialog != null) {
            alertDialog!!.cancel()
        }

    }

    /**
     * This returns the activity itself, not the wrapped mContext.
     */
    fun getActivity(): Context {
        return this
    }

    fun getLoadingDialog(): MaterialDialog? {
        return loadingDialog
    }

    fun setAlertDialog(alertDialog: MaterialDialog?) {
        this.alertDialog = alertDialog
    }

    fun setLoadingDialog(loadingDialog: MaterialDialog?) {
        this.loadingDialog = loadingDialog
    }

}
