/*
 * Shows a map for a given latitude and longitude inside a WebView that is created lazily and
 * driven by WebMapController. showLocation builds the view once, stores the coordinates and posts
 * loadMap on the main looper after 50 ms. loadMap chooses between a direct maps URL and an
 * embedded-iframe HTML page based on the WebView's Chrome major version. The reload button calls
 * showLocation again with the stored coordinates, the large-map button opens them in a browser,
 * and cancelPendingUpdates drops any load still queued.
 */
package com.obralix.vpn.ui.custom.mapview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import webmap.WebMapController

import app.util2.BrowserLauncher
import utils.ViewUtils

import customview.BaseCustomView

import databinding.LayoutMapViewBinding

class MapView(context: Context, attrs: AttributeSet?) : BaseCustomView(context, attrs) {
	private val binding = LayoutMapViewBinding.inflate(LayoutInflater.from(context), this, true)

	private val hostActivity: FragmentActivity
		get() = context as FragmentActivity
	private val handler = Handler(Looper.getMainLooper())
	private var mapInitialized = false
	private var mapController: WebMapController? = null

	/**
	 * Builds a fresh WebView and takes the number after "Chrome/" in its user agent, so
	 * "Chrome/54.0.2840" gives 54. It returns 0 when no such token exists, which sends loadMap
	 * down the direct-URL path.
	 */
	private fun getChromeMajorVersionNumber(): Int {
		val chromeVersionPattern = Regex("Chrome/(\\d+)")
		return WebView(context).settings.userAgentString
			.let { chromeVersionPattern.find(it)?.run { groupValues[1].toInt() } } ?: 0
	}

	private fun initMapView() {
		// The flag is set before the WebView is created, so repeated showLocation calls never add
		// a second WebView, and a failed creation is not retried.
		if (mapInitialized) return
		mapInitialized = true
		val webView = try {
			WebView(context).apply {
				layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			}
		} catch (e: Exception) {
			null
		}
		// If WebView creation threw, the whole view is hidden and mapController stays null, so
		// later load calls do nothing through the safe calls.
		if (webView == null) {
			ViewUtils.hide(this)
			return
		}
		binding.webViewContainer.addView(webView)
		binding.ivReload.setOnClickListener { reloadMap(this, it) }
		mapController = WebMapController(
			hostActivity, webView,
			binding.progressBar,
			binding.tvMessage,
			binding.ivReload,
			binding.flOverlay,
			binding.btViewLargeMap,
		)
		binding.btViewLargeMap.setOnClickListener { openInMaps(this, it) }
		binding.btViewLargeMap.isSelected = true
	}

	/**
	 * Returns false while no controller exists, for example before showLocation or after WebView
	 * creation failed.
	 */
	fun isMapLoaded(): Boolean =
		mapController?.isLoaded() == true

	/**
	 * Removes every queued callback on this handler, including delayed loadMap posts.
	 */
	fun cancelPendingUpdates() =
		handler.removeCallbacksAndMessages(null)

	/**
	 * Both coordinates start at -1.0, which reloadMap treats as meaning that no location has been
	 * shown yet.
	 */
	private var longitude = -1.0
	private var latitude = -1.0

	fun showLocation(lat: Double, long: Double) {
		initMapView()
		this.latitude = lat
		this.longitude = long
		// The lambda captures lat and long at call time, so a later showLocation posts its own
		// load instead of changing this one.
		handler.postDelayed({ loadMap(this, lat, long) }, 50)
	}

	private fun loadMap(mapView: MapView, latitude: Double, longitude: Double) {
		// Older Chrome versions load the maps page directly instead of the embedded frame
		if (mapView.getChromeMajorVersionNumber() <= 55) {
			// Taken for version 55 or lower, including the 0 returned when no version is found.
			@Suppress("HttpUrlsUsage")
			mapView.mapController?.load("https://www.google.com/maps/@$latitude,$longitude,500m")
		} else {
			// Newer WebViews get an HTML page whose iframe embeds a place view at "lat,long" with
			// zoom 6.
			val location = "$latitude,$longitude"
			val zoom = 6
			mapView.mapController?.load(
				"""<html lang="en">
<body>
<div style="text-decoration:none; overflow:hidden;max-width:100%;width:500px;height:164px;">
    <div id="google-maps-canvas" style="height:100%; width:100%;max-width:100%;">
        <iframe style="height:100%;width:100%;border:0;" frameborder="0"
                src="https://www.google.com/maps/embed/v1/place?q=$location&key=YOUR_GOOGLE_MAPS_API_KEY&zoom=$zoom"></iframe>
    </div>
    <a class="googlecoder" href="https://www.bootstrapskins.com/themes" id="get-data-for-map">premium
        bootstrap themes</a>
    <style>
        #google-maps-canvas img.text-marker{max-width:none!important;background:none!important;}img{max-width:none}
        div.google-maps-link{visibility: hidden;}
    </style>
</div>
</body>
</html>"""
			)
		}
	}

	private fun reloadMap(mapView: MapView, v: View) {
		// Skips only when both values still equal -1.0; if only one of them does, the reload goes
		// ahead.
		if (mapView.latitude == -1.0 && mapView.longitude == -1.0) return
		mapView.showLocation(mapView.latitude, mapView.longitude)
	}

	private fun openInMaps(mapView: MapView, v: View) {
		// Before any showLocation call, the query carries the initial -1.0,-1.0 values.
		BrowserLauncher.instance.openUrl(mapView.context, "https://maps.google.com?q=" + mapView.latitude + "," + mapView.longitude)
	}

}
