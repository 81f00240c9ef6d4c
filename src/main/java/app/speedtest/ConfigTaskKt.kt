/*
 * Loads the speed-test server list on the IO dispatcher. It reuses a cached ConfigResult when its
 * date matches StorageFormat's getDayMonth(). Otherwise it fetches XML from configUrl and copies
 * each "server" element's attributes into a Server2. A freshly built result is stamped, marked
 * successful, serialized with Gson and passed to p(). Any exception during the fetch or parse is
 * logged and yields ConfigResult.failed() instead.
 */
package app.speedtest

import app.config.AppConfig
import com.google.gson.Gson
import logging.Logger
import app.model.ConfigResult
import app.model.Server2
import app.util.StorageFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.w3c.dom.Element
import org.xml.sax.InputSource
import java.net.URL
import javax.xml.parsers.DocumentBuilderFactory

class ConfigTaskKt(private val coroutineScope: CoroutineScope, private val configUrl: String) {
    suspend fun loadConfig(): ConfigResult {
        return coroutineScope.async(Dispatchers.IO) {
            // Only a non-empty string from c() is decoded as a cached ConfigResult; an empty one
            // goes straight to the network.
            val configJsonFromCache = AppConfig.getInstance().c()
            // Reuse the cached config while its stamp still matches the current one
            if (configJsonFromCache.isNotEmpty()) {
                val json = Gson()
                val result = json.fromJson(configJsonFromCache, ConfigResult::class.java)
                // The null check covers JSON that decodes to nothing, and a stamp from another day
                // falls through to a fresh download.
                if (result != null && result.date == StorageFormat.INSTANCE.getDayMonth()) {
                    Logger.tree.log("Load config from cache")
                    return@async result
                }
            }
            var result: ConfigResult
            try {
                val url = URL(configUrl)
                val uc = url.openStream()
                val dbf = DocumentBuilderFactory.newInstance()
                dbf.isExpandEntityReferences = false
                val db = dbf.newDocumentBuilder()
                val doc = db.parse(InputSource(uc))
                doc.documentElement.normalize()
                val servers = doc.getElementsByTagName("server")
                result = ConfigResult()
                // Stamping with today's value lets the next call on the same day return this
                // result from the cache.
                result.date = StorageFormat.INSTANCE.getDayMonth()
                Logger.tree.log("call: %d", servers.length)
                for (i in 0 until servers.length) {
                    val e = servers.item(i) as Element
                    val s = Server2()
                    s.url = e.getAttribute("url")
                    s.lat = e.getAttribute("lat")
                    s.lon = e.getAttribute("lon")
                    s.name = e.getAttribute("name")
                    s.country = e.getAttribute("country")
                    s.cc = e.getAttribute("cc")
                    s.sponsor = e.getAttribute("sponsor")
                    s.id = e.getAttribute("id")
                    s.host = e.getAttribute("host")
                    result.servers.add(s)
                }
                // This line runs only if the stream opened and every server element was read; an
                // exception above skips to the catch instead.
                result.success = true
                val json = Gson()
                val value: String? = json.toJson(result)
                if (value != null) {
                    // Only this fully built, successful result is ever handed to p(); failures are
                    // not passed there.
                    AppConfig.getInstance().p(value)
                }
            } catch (e: Exception) {
                Logger.tree.error(e)
                result = ConfigResult.failed()
            }
            return@async result
        }.await()
    }

}
