package com.obralix.vpn.ui.reward

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding2.ActivityGetDataBinding
import app.settings.RemoteConfig
import app.util.DataSizeFormatter
import utils.ViewUtils
import ads2.AdListener
import ads2.RewardedAdLoader
import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.obralix.vpn.BaseApplication
import com.obralix.vpn.R
import com.obralix.vpn.data.local.db.AppDatabase
import consent.ViewEffects
import util.common.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import java.util.UUID

class GetMoreDataActivity : GetMoreDataActivityBase(), View.OnClickListener {

    private lateinit var binding: ActivityGetDataBinding

    private var rewardedAd: RewardedAdLoader? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var session: UUID? = null
    private var awaitingAd: Boolean = false

    private val rewardedAdsCallback = object : RewardedAdLoader.RewardListener {
        override fun onRewarded(rewardItem: RewardItem) {
            awaitingAd = false
            hideAdsLoading()
            dismissLoadingDialog()
            FirebaseAnalytics.getInstance(this@GetMoreDataActivity).logEvent("Watch_Rewarded_Ad_Success", null)
            lifecycleScope.launch(Dispatchers.IO + BaseApplication.exceptionHandler) {
                val reward = RemoteConfig.getInstance().rewardedDataBytes
                AppDatabase.getDatabase(this@GetMoreDataActivity).addFreeTraffic(reward)
                dataRemainingManager.addFreeData(RemoteConfig.getInstance().rewardedDataBytes)
            }
        }

        override fun onFailed(error: AdError) {
            awaitingAd = false
            hideAdsLoading()
            dismissLoadingDialog()
        }
    }

    private fun loadRewardedAd(){
        rewardedAd = ViewEffects.getInstance().createRewardedAd(this)
        rewardedAd?.preloadAd(this)
    }

    private val adListener = RewardAdListener()

    private fun showAdsLoading(y: UUID) {
        ViewUtils.show(binding.loadingAds.container)
        lifecycleScope.launch(Dispatchers.IO + BaseApplication.exceptionHandler) {
            // waiting 15s
            delay(15000)
            // Only give up if this is still the current request and the ad has not shown
            if (y == session) {
                launch(Dispatchers.Main) {
                    // Reward, failure, dismissal and click all clear awaitingAd, so this branch
                    // runs only when no callback arrived within 15000 ms; it then reports the same
                    // -101 failure used when no ad object exists.
                    if (awaitingAd) {
                        hideAdsLoading()
                        adListener.onFailed(-101)
                        rewardedAd?.clearPendingShow()
                        rewardedAd?.dismissProgressDialog()
                    }
                }
            }
        }

    }

    private fun watchRewardedAd() {
        if (!NetworkUtils.isConnected()) {
            showLoadingDialog(getString(R.string.txt_msg_no_internet))
            return
        }

        // A fresh session per tap makes any earlier 15 s timer find a mismatched id and do
        // nothing, so only the latest request can time out.
        session = UUID.randomUUID()
        // Set before the request so any callback, even one fired during requestAd, clears it; the
        // timeout acts only while it stays true.
        awaitingAd = true
        showAdsLoading(session!!)
        // Replaces the ad object preloaded in onCreate with one wired to rewardedAdsCallback.
        rewardedAd = ViewEffects.getInstance().getRewardedAd(this, rewardedAdsCallback)
        rewardedAd?.addListener(adListener)
        rewardedAd?.requestAd(this)
        // With no ad object the safe calls above do nothing, so the failure is reported here to
        // undo the loading state.
        if (rewardedAd == null) {
            adListener.onFailed(-101)
        }

    }

    inner class RewardAdListener : AdListener() {

        override fun onDismissed() {
            super.onDismissed()
            awaitingAd = false
            hideAdsLoading()
            dismissLoadingDialog()
        }

        override fun onFailed(code: Int) {
            super.onFailed(code)
            awaitingAd = false
            DebugLog.logError("onAdFailedToLoad")
            // The UI work goes through mainHandler so it runs on the main thread, and onDestroy
            // can drop it if still queued.
            mainHandler.post { reportLoadFailure() }
        }

        override fun onClicked() {
            super.onClicked()
            awaitingAd = false
        }

        private fun reportLoadFailure() {
            rewardedAd?.dismissProgressDialog()
            hideAdsLoading()
            dismissLoadingDialog()
            showLoadingDialog(StringUtils.getString(R.string.err_load_ads_fail))
        }

    }

    fun bindViews() {
        binding.watchAdLayout.setOnClickListener(this)
        binding.monthOption.main.setOnClickListener(this)
        binding.yearOption.container.setOnClickListener(this)

        binding.monthOption.tvMonthlySubscription.text = "${getString(R.string.monthly_subscription)}\n${getString(R.string.subscription)}"
        binding.yearOption.yearlySubscription.text = "${getString(R.string.yearly_subscription)}\n${getString(R.string.subscription)}"
        // Whole megabytes with integer division, e.g. 52428800 bytes gives 50.
        val rewardSize = RemoteConfig.getInstance().rewardedDataBytes / (1024 * 1024)
        binding.plusMb.text = String.format("+%s %s", rewardSize, getString(R.string.megabyte))
        binding.rewardedDescription.text = "${getString(R.string.lbl_rewarded_ad_get_more_data_description)} ${rewardSize} ${getString(R.string.megabyte)}"

        // The plan rows stay hidden until prices are known; only the monthly row is revealed, and
        // only for the "vipmember" product.
        ViewUtils.hide(binding.monthOption.main)
        ViewUtils.hide(binding.yearOption.container)
        ViewUtils.hide(binding.dontWantAds)

        onProductDetailsLoaded(mBillingManager.getProductDetails())
    }

    override fun onProductDetailsLoaded(productDetails: List<ProductDetails>?) {
        super.onProductDetailsLoaded(productDetails)
        productDetails?.forEach {
            if (TextUtils.equals(it.productId, "vipmember")) {
                val subOfferDet = it.oneTimePurchaseOfferDetails
                if (subOfferDet != null) {
                    ViewUtils.show(binding.monthOption.main)
                    binding.monthOption.tvMonthPrice.text = subOfferDet.formattedPrice
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.watchAdLayout.id -> {
                FirebaseAnalytics.getInstance(this).logEvent("Click_Watch_Ad_Get_More_Data", null)
                if ( DataSizeFormatter.isClickAllowed()) watchRewardedAd()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGetDataBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.root, getString(R.string.get_more_data))

        bindViews()

        loadRewardedAd()
    }

    override fun onDestroy() {
        // Drops queued failure reports and detaches adListener so no ad callback touches this
        // activity's views after destruction.
        mainHandler.removeCallbacksAndMessages(null)
        rewardedAd?.clearPendingShow()
        rewardedAd?.removeListener(adListener)

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (awaitingAd) {
            hideAdsLoading()
        }
    }

    private fun hideAdsLoading() {
        // Posted to Main so it can be called from the IO timeout coroutine or from ad callbacks.
        launch(Dispatchers.Main + BaseApplication.exceptionHandler) {
            ViewUtils.hide(binding.loadingAds.container)
        }
    }
}
