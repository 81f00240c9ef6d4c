/*
 * Builds a settings row out of a title, an optional subtitle, an icon, a VIP badge and one
 * trailing control, which is an arrow, a switch or a checkbox. The init block reads the styled
 * attributes, inflates the binding and registers with the premium manager. onFinishInflate then
 * applies visibility and wires the click and checked listeners. The switch and checkbox setters
 * clear each other, and checked reads or writes whichever control is active. onClick sets
 * userToggled so that the next checked callback can tell a tap from a programmatic change. Premium
 * changes update the VIP badge until the view detaches.
 */
package com.obralix.vpn.widget

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import app.databinding2.TohSettingBinding
import app.manager.PremiumManager
import app.settings.AppPrefs
import app.util2.VpnUtils
import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.obralix.vpn.R

class TohSetting @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : TohRelativeLayoutBase(context, attrs, defStyleAttr), View.OnClickListener, PremiumManager.PremiumListener {

    /**
     * 24dp converted to pixels, used as the starting icon size and as the fallback when the size
     * attribute is absent.
     */
    private val defaultIconSize = SizeUtils.dp2px(24f)

    /**
     * The icon and showVipIcon setters check isInitialized because init assigns them before this
     * is inflated.
     */
    lateinit var mBinding: TohSettingBinding

    private var titleText: String? = null
    private var subTitleText: String? = null

    /**
     * Reads "" when no title was set. The setter writes straight to the view.
     */
    var title: String
        get() = titleText.orEmpty()
        set(title) {
            titleText = title
            mBinding.tvSettingTitle.text = title
        }

    /**
     * Also recomputes the icon layout and subtitle visibility, because icon alignment depends on
     * whether a subtitle exists.
     */
    var subTitle: String
        get() = subTitleText.orEmpty()
        set(value) {
            subTitleText = value
            mBinding.tvSettingSubTitle.text = value
            updateIconLayout()
            updateSubTitleVisibility()
        }

    /**
     * Before inflation only the field is stored. Afterwards Glide loads it, and any exception is
     * swallowed, so the old image stays.
     */
    var icon: Drawable? = null
        set(icon) {
            field = icon
            if (::mBinding.isInitialized) {
                try {
                    Glide.with(this).load(icon).into(mBinding.ivIcon)
                } catch (_: Exception) {
                }
            }
        }

    /**
     * The badge shows only when the flag is set and premium is not purchased. For example, true
     * with a purchase gives GONE.
     */
    var showVipIcon: Boolean = false
        set(showVipIcon) {
            field = showVipIcon
            if (::mBinding.isInitialized) mBinding.ivSettingVip.visibility = if (showVipIcon && !AppPrefs.instance.isPremiumPurchased) VISIBLE else GONE
        }

    private var iconSizePx: Int = defaultIconSize
    private var switchMode = false
    private var checkBoxMode = false
    private var showDefaultCheck = false
    private var iconVisible = false

    /**
     * Turning checkbox mode on or off also turns switch mode off. False brings back the arrow.
     */
    var showCheckBox: Boolean
        get() = checkBoxMode
        set(showCheckBox) {
            checkBoxMode = showCheckBox
            switchMode = false
            if (showCheckBox) {
                mBinding.ivArrow.visibility = GONE
                mBinding.swSetting.visibility = GONE
                mBinding.cbSetting.visibility = VISIBLE
            } else {
                mBinding.ivArrow.visibility = VISIBLE
                mBinding.swSetting.visibility = GONE
                mBinding.cbSetting.visibility = GONE
            }
        }

    /**
     * Mirrors showCheckBox: either value clears checkbox mode.
     */
    var showSwitchBox: Boolean
        get() = switchMode
        set(showSwitchBox) {
            checkBoxMode = false
            switchMode = showSwitchBox
            if (showSwitchBox) {
                mBinding.ivArrow.visibility = GONE
                mBinding.cbSetting.visibility = GONE
                mBinding.swSetting.visibility = VISIBLE
            } else {
                mBinding.ivArrow.visibility = VISIBLE
                mBinding.cbSetting.visibility = GONE
                mBinding.swSetting.visibility = GONE
            }
        }

    /**
     * The getter reads the checkbox whenever switch mode is off, even if neither mode is on. The
     * setter does nothing when neither mode is on.
     */
    var checked: Boolean
        get() = (if (switchMode) mBinding.swSetting else mBinding.cbSetting).isChecked
        set(checked) {
            if (switchMode) mBinding.swSetting.isChecked = checked
            else if (checkBoxMode) mBinding.cbSetting.isChecked = checked
        }

    /**
     * Set by onClick and cleared after the next reported checked change, so a change made through
     * checked reports false.
     */
    private var userToggled = false
    private var clickListener: OnClickListener? = null
    private var checkedChangeListener: CheckedChangeListener? = null

    lateinit var providePremiumManager: PremiumManager

    init {
        // The attributes are read by index into R.styleable.TohSetting, and the array is recycled
        // once read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TohSetting, 0, 0)
        switchMode = typedArray.getBoolean(6, false)
        checkBoxMode = typedArray.getBoolean(6, false)
        showDefaultCheck = typedArray.getBoolean(3, false)
        titleText = typedArray.getString(7)
        subTitleText = typedArray.getString(5)
        icon = typedArray.getDrawable(1)
        showVipIcon = typedArray.getBoolean(8, false)
        iconVisible = typedArray.getBoolean(4, false)
        iconSizePx = typedArray.getDimensionPixelSize(2, defaultIconSize)
        typedArray.recycle()

        // Attaches the inflated layout directly to this view.
        mBinding = TohSettingBinding.inflate(LayoutInflater.from(context), this, true)
        // Registers for onPremiumChanged, and onDetachedFromWindow removes the listener.
        providePremiumManager.addListener(this)
    }

    fun setCheckedChangeListener(listener: CheckedChangeListener?) {
        checkedChangeListener = listener
    }

    override fun onClick(v: View?) {
        // While the throttle has not expired, a click neither toggles nor reaches clickListener.
        if (!VpnUtils.isThrottleExpired()) return
        userToggled = true
        // Flipping the control fires its checked listener, which sees userToggled as true.
        if (switchMode) mBinding.swSetting.isChecked = !mBinding.swSetting.isChecked
        else if (checkBoxMode) mBinding.cbSetting.isChecked = !mBinding.cbSetting.isChecked
        clickListener?.onClick(v)
    }

    override fun onDetachedFromWindow() {
        providePremiumManager.removeListener(this)
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mBinding.tvSettingTitle.text = titleText
        mBinding.tvSettingSubTitle.text = subTitleText
        // The arrow shows only with neither control and showDefaultCheck set. If both mode flags
        // are true, only the switch shows.
        mBinding.ivArrow.visibility = if (!switchMode && !checkBoxMode && showDefaultCheck) VISIBLE else GONE
        mBinding.swSetting.visibility = if (switchMode) VISIBLE else GONE
        mBinding.cbSetting.visibility = if (checkBoxMode && !switchMode) VISIBLE else GONE
        mBinding.ivSettingVip.visibility = if (showVipIcon && !AppPrefs.instance.isPremiumPurchased) VISIBLE else GONE
        updateIconLayout()
        updateSubTitleVisibility()
        // The whole row is the click target, so tapping anywhere toggles the control.
        setOnClickListener(this)

        mBinding.swSetting.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Returning here skips the reset, so a click made with no listener leaves
                // userToggled true for the next change.
                if (checkedChangeListener == null) return
                checkedChangeListener?.onToggled(this@TohSetting, isChecked, userToggled)
                userToggled = false
            }
        })

        mBinding.cbSetting.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (checkedChangeListener == null) return
                checkedChangeListener?.onToggled(this@TohSetting, isChecked, userToggled)
                userToggled = false
            }
        })
    }

    override fun onPremiumChanged(isPurchased: Boolean) {
        // The visibility change is posted to the main looper, so it runs on the UI thread whatever
        // thread reports the change.
        Handler(Looper.getMainLooper()).post {
            mBinding.ivSettingVip.visibility = if (showVipIcon && !isPurchased) VISIBLE else GONE
        }
    }

    fun interface CheckedChangeListener {
        fun onToggled(v: View?, isChecked: Boolean, isUserToggled: Boolean)
    }

    private fun updateIconLayout() {
        // The icon is square at iconSizePx. It is centred vertically without a subtitle and
        // top-aligned with one.
        if (iconVisible) {
            val iconView = mBinding.ivIcon
            iconView.setImageDrawable(icon)
            iconView.visibility = VISIBLE

            val layoutParams = iconView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = iconSizePx
            layoutParams.height = iconSizePx

            if (subTitleText.isNullOrEmpty()) {
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 10)
            }

            iconView.layoutParams = layoutParams
        } else {
            mBinding.ivIcon.visibility = GONE
        }
    }

    private fun updateSubTitleVisibility() {
        // Both a null and an empty subtitle hide the view.
        mBinding.tvSettingSubTitle.visibility = if (subTitleText.isNullOrEmpty()) GONE else VISIBLE
    }
}
