package app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.AppColors
import app.AppConstants
import app.AppStrings
import app.databinding.ItemEntryBinding
import app.util.DataSizeFormatter
import callbacks.PositionListener
import wifi.sort.WifiDetail

/**
 * RecyclerView ViewHolder for Wi-Fi item.
 */
class WifiItemViewHolder(private val binding: ItemEntryBinding) :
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
    // Attach click listener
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
      // Higher than -30 dBm
      signalLevel > -30 ->
        binding.icon.setImageResource(AppConstants.signalExcellent)
      // Between -67 dBm and -30 dBm
      signalLevel >= -67 ->
        binding.icon.setImageResource(AppConstants.signalGood)
      // Between -70 dBm and -67 dBm
      signalLevel >= -70 ->
        binding.icon.setImageResource(AppConstants.signalFair)
      // Between -90 dBm and -70 dBm; below -90 dBm the icon is left unchanged
      signalLevel >= -90 ->
        binding.icon.setImageResource(AppConstants.signalWeak)
    }
  }

  /**
   * Bind data.
   */
  fun bind(wifiDetail: WifiDetail, listener: PositionListener?) {
    // Get context
    val context: Context = binding.root.context
    // Get signal level
    val signal = wifiDetail.signal().rawValue.toInt()
    // Set visibility
    binding.badge.visibility =
      if (DataSizeFormatter.isLarge(wifiDetail.size())) View.VISIBLE else View.GONE
    // Set info texts
    binding.footer.text = wifiDetail.info().title()
    binding.caption.text = wifiDetail.info().subtitle()
    // Check level; values above 14 are shown as an error
    if (signal > 14) {
      // Set unsuccessful text
      val bad: String = context.getString(AppStrings.lblErrorData)
      // Error rows reuse one label for the title and inside the subtitle, and drop the listener so
      // a tap on them does nothing. Both branches assign clickListener, so a recycled holder never
      // keeps the previous item's listener.
      binding.title.text = bad
      binding.subtitle.text = context.getString(AppStrings.errorSignal, bad)
      // Set click listener
      clickListener = null
    } else {
      // Set raw signal value
      binding.title.text = wifiDetail.signal().rawValue
      // Set signal strength
      val signalAmount = wifiDetail.signal().dbm()
      // The title shows the raw value while the subtitle shows dBm, so the two can differ for one
      // item. The raw value must parse as an integer, since toInt() above throws otherwise.
      binding.subtitle.text = context.getString(AppStrings.signalDbm, signalAmount)
      // Set click listener
      clickListener = listener
    }
    // Update formatted size
    binding.value.text = DataSizeFormatter.format(wifiDetail.size())
    // Set header visibility
    binding.header.visibility = if (wifiDetail.isConnected) View.VISIBLE else View.INVISIBLE
    // Set container background if connected
    binding.container.setBackgroundColor(
      if (wifiDetail.isConnected) ContextCompat.getColor(context, AppColors.connectedBackground) else
        Color.TRANSPARENT
    )
    // Update title background color
    val titleDrawable = binding.title.background as GradientDrawable
    // The title background must be a GradientDrawable, or the cast throws ClassCastException. Its
    // fill is recolored on every bind, so recycled rows never keep an old color.
    titleDrawable.setColor(wifiDetail.color())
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
}
