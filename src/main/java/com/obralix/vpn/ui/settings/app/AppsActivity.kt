/*
 * Hosts an app-settings screen with two tabs, one for apps using the VPN and one for smart VPN,
 * plus a toolbar search. Every search text change is posted to KeywordSearchViewModel together
 * with whether search mode is open. onCreate inflates the binding, then runs initViews and then
 * setupSearch, and both of those read the binding. A boolean intent extra opens the second tab
 * first. Back closes an open search before it leaves the screen, and the smart tab is refreshed
 * whenever it is selected or the activity resumes.
 */
package com.obralix.vpn.ui.settings.app

import android.os.Bundle
import android.view.ViewGroup
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.databinding2.ActivityAppsBinding
import util.ViewAnimUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.obralix.vpn.base.TabPagerAdapter

class AppsActivity : AppsActivityBase() {

    /**
     * Assigned in onCreate before initViews and setupSearch run, and every other member reads it
     * through this field.
     */
    private lateinit var binding: ActivityAppsBinding
    /**
     * Stays null until initViews obtains it, so callers use safe calls.
     */
    private var viewModel: KeywordSearchViewModel? = null
    private lateinit var fragPagerAdapter: TabPagerAdapter
    /**
     * True while the search bar is open. It travels with each posted keyword and decides what back
     * does.
     */
    private var searching = false
    private var smartVpnRequested = false

    /**
     * Reads the activity's private state through companion accessors. On each edit it shows the
     * clear button only for non-empty text and posts the text with the current searching flag.
     */
    private class SearchTextWatcher(
        private val binding: ActivityAppsBinding,
        private val activity: AppsActivity
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text = s.toString()
            ViewAnimUtils.setVisible(binding.toolbar.clearSearch, text.isNotEmpty())
            AppsActivity.getViewModel(activity)?.postKeyword(text, AppsActivity.isSearching(activity))
        }
    }

    private fun initViews() {
        viewModel = ViewModelProvider(this).get(KeywordSearchViewModel::class.java)
        // A missing intent or extra gives false, so the pager stays on the first tab.
        smartVpnRequested = intent?.getBooleanExtra(EXTRA_IS_SMART_VPN, false) ?: false

        fragPagerAdapter = TabPagerAdapter(supportFragmentManager)
        fragPagerAdapter.addFragment(
            AppsUsingFragment(),
            getString(com.obralix.vpn.R.string.app_using_vpn)
        )
        fragPagerAdapter.addFragment(
            SmartAppVPNFragment(),
            getString(com.obralix.vpn.R.string.lbl_smart_vpn)
        )

        binding.viewPager.setAdapter(fragPagerAdapter)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Index 1 is SmartAppVPNFragment, the second fragment added above.
        if (smartVpnRequested) binding.viewPager.setCurrentItem(1)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    // The cast depends on the add order above. Only the smart tab is refreshed on
                    // selection.
                    val frag = getFragPagerAdapter(this@AppsActivity).getItem(1)
                    (frag as SmartAppVPNFragment).refreshOnResume()
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
        // A limit of 2 is more than the single neighbour a two-page pager has, so paging never
        // drops either page.
        binding.viewPager.setOffscreenPageLimit(2)

        binding.toolbar.backButton.setOnClickListener { onBackPressed() }
        binding.toolbar.searchButton.setOnClickListener { setSearchVisible(true) }
    }

    private fun setupSearch() {
        // Clearing the text fires SearchTextWatcher, which hides this button and posts an empty
        // keyword.
        binding.toolbar.clearSearch.setOnClickListener { binding.toolbar.searchEdit.setText("") }
        binding.toolbar.searchEdit.addTextChangedListener(SearchTextWatcher(binding, this))
    }

    private fun setSearchVisible(visible: Boolean) {
        if (visible) {
            searching = true
            ViewAnimUtils.fadeIn(binding.toolbar.searchContainer)
            ViewAnimUtils.fadeOut(binding.toolbar.searchButton)
            binding.toolbar.searchEdit.requestFocus()
            KeyboardUtils.showSoftInput(binding.toolbar.searchEdit)
        } else {
            // The flag is cleared before setText(""), so the watcher posts the empty keyword with
            // searching false.
            searching = false
            ViewAnimUtils.collapse(binding.toolbar.searchContainer)
            ViewAnimUtils.fadeIn(binding.toolbar.searchButton)
            binding.toolbar.searchEdit.setText("")
            binding.toolbar.searchEdit.clearFocus()
            KeyboardUtils.hideSoftInput(binding.toolbar.searchEdit)
        }
    }

    override fun onBackPressed() {
        if (searching) {
            setSearchVisible(false)
            viewModel?.postKeyword("", searching)
        } else {
            // Clearing the store runs onCleared on this activity's ViewModels before the activity
            // finishes.
            viewModelStore.clear()
            super.onBackPressed()
        }
    }

    override val rootLayout: ViewGroup?
        get() = binding.banner.layout

    /** Check if the Smart Apps tab is currently selected */
    fun isSmartVpnTabSelected(): Boolean {
        // Tab 1 is the smart VPN page because of the order in initViews.
        return binding.viewPager.getCurrentItem() == 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        setupSearch()
    }

    override fun onResume() {
        super.onResume()
        // Refresh Smart Apps tab if it's currently selected
        if (isSmartVpnTabSelected()) {
            val smartFrag = fragPagerAdapter.getItem(1) as SmartAppVPNFragment
            smartFrag.refreshOnResume()
        }
    }

    companion object {
        private const val EXTRA_IS_SMART_VPN = "BUNDLE_IS_SMART_VPN"
        /**
         * Exposes the private key so callers can set the extra that preselects the smart tab.
         */
        fun getExtraKey(): String = EXTRA_IS_SMART_VPN
        private fun getFragPagerAdapter(activity: AppsActivity) = activity.fragPagerAdapter
        private fun isSearching(activity: AppsActivity) = activity.searching
        private fun getViewModel(activity: AppsActivity) = activity.viewModel
    }
}
