package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.AppColors
import app.AppConstants
import app.AppStrings
import app.databinding.ItemIconBinding
import app.util.DataSizeFormatter
import callbacks.PositionListener
import wifi.sort.WifiDetail

/**
 * RecyclerView ViewHolder class for Wifi detail.
 */
class WifiDetailViewHolder(private val binding: ItemIconBinding) :
  RecyclerView.ViewHolder(binding.root),
  View.OnClickListener {
  /**
   * Position listener.
   */
  private var clickListener: PositionListener? = null

  /**
   * Initialize.
   */
  init {
    // Get context
    val context: Context = binding.root.context
    // Get resources
    val resources: Resources = context.resources
    // Get background color
    val backgroundColor: Int = resources.getColor(AppColors.itemBackground)
    // Set background color
    binding.root.setBackgroundColor(backgroundColor)
    // Attach onClickListener
    binding.root.setOnClickListener(this)
  }

  /**
   * Set signal icon.
   */
  private fun setSignalIcon(wifiDetail: WifiDetail) {
    // Get signal level
    val signalLevel = wifiDetail.signal().dbm()
    // Compare level
    when {
      // Arms are tested top to bottom and the first match wins, so the thresholds must stay in
      // descending order. Exactly -30 dBm counts as good, not excellent; -67 is good, -70 fair and
      // -90 weak. For example, -68 fails the first two arms and shows fair.
      signalLevel > -30 ->
        // Above -30 dBm
        binding.iconCenter.setImageResource(AppConstants.signalExcellent)
      signalLevel >= -67 ->
        // -67 - -30 dBm
        binding.iconCenter.setImageResource(AppConstants.signalGood)
      signalLevel >= -70 ->
        // -70 - -67 dBm
        binding.iconCenter.setImageResource(AppConstants.signalFair)
      signalLevel >= -90 ->
        // -90 - -70 dBm; below -90 dBm the icon is left unchanged
        binding.iconCenter.setImageResource(AppConstants.signalWeak)
    }
  }

  /**
   * Bind data.
   */
  @SuppressLint("SetTextI18n")
  fun bind(wifiDetail: WifiDetail, listener: PositionListener?) {
    // Get context
    val context: Context = binding.root.context
    // Get signal level
    val signal = wifiDetail.signal().rawValue.toInt()
    // Set end icon visibility
    binding.iconEnd.visibility =
      if (DataSizeFormatter.isLarge(wifiDetail.size())) View.VISIBLE else View.GONE
    // Set info texts
    binding.status.text = wifiDetail.info().title()
    binding.detail.text = wifiDetail.info().subtitle()
    // Check level
    when {
      // Values above 14 are shown as an error
      signal > 14 -> {
        // Set unsuccessful text
        val bad: String = context.getString(AppStrings.lblErrorData)
        // Unlike the list row, an error item here keeps the listener when it has at least one
        // detail; with none, taps are ignored. Every path assigns clickListener, so a recycled
        // holder drops the old one.
        binding.title.text = bad
        binding.subtitle.text = context.getString(AppStrings.errorSignal, bad)
        // Check details
        if (wifiDetail.details().size > 0) {
          // Set click listener
          clickListener = listener
        } else {
          // Remove click listener
          clickListener = null
        }
      }
      else -> {
        // Set raw signal value
        binding.title.text = wifiDetail.signal().rawValue
        // Set signal strength
        val signalAmount = wifiDetail.signal().dbm()
        binding.subtitle.text = context.getString(AppStrings.signalDbm, signalAmount)
        // Set click listener
        clickListener = listener
      }
    }
    // Update formatted size
    binding.amount.text = DataSizeFormatter.format(wifiDetail.size())
    // Update title background color
    val titleDrawable = binding.title.background as GradientDrawable
    // The cast throws ClassCastException unless the title background is a GradientDrawable.
    // Recoloring it on each bind keeps recycled rows from showing the previous item's color.
    titleDrawable.setColor(wifiDetail.color())
    // Update lock icon
    setLockIcon(wifiDetail.isLocked())
    // Update signal icon
    setSignalIcon(wifiDetail)
  }

  /**
   * View click listener.
   */
  override fun onClick(view: View) {
    // Check click listener
    if (clickListener != null) {
      // Send item click
      clickListener!!.onPositionSelected(view, adapterPosition)
    }
  }

  /**
   * Set lock icon.
   *
   * @param isLocked Is the network locked.
   */
  fun setLockIcon(isLocked: Boolean) {
    // Choose icon by lock state
    binding.iconStart.setImageResource(if (isLocked) AppConstants.locked else AppConstants.unlocked)
  }
}
