package app.speedtest

import app.config.AppConfig
import app.json.JsonConverter
import app.logging.Logger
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
            val configJsonFromCache = AppConfig.e().c()
            // Reuse the cached config while its stamp still matches the current one
            if (configJsonFromCache.isNotEmpty()) {
                val json = JsonConverter()
                val result = json.l(configJsonFromCache, ConfigResult::class.java)
                // A null parse result or a stamp that differs from getDayMonth() falls through to
                // a fresh network fetch.
                if (result != null && result.c == StorageFormat.getDayMonth()) {
                    Logger.a.a("Load config from cache")
                    return@async result
                }
            }
            var result: ConfigResult
            try {
                val url = URL(configUrl)
                val uc = url.openStream()
                val dbf = DocumentBuilderFactory.newInstance()
                // Entity references are left as reference nodes instead of being replaced by their
                // expansion.
                dbf.isExpandEntityReferences = false
                val db = dbf.newDocumentBuilder()
                val doc = db.parse(InputSource(uc))
                doc.documentElement.normalize()
                val servers = doc.getElementsByTagName("server")
                result = ConfigResult()
                // The stamp is set before parsing, so the copy saved below matches on later calls
                // while getDayMonth() returns the same value.
                result.c = StorageFormat.getDayMonth()
                Logger.a.a("call: %d", servers.length)
                for (i in 0 until servers.length) {
                    val e = servers.item(i) as Element
                    val s = Server2()
                    s.a = e.getAttribute("url")
                    s.b = e.getAttribute("lat")
                    s.c = e.getAttribute("lon")
                    s.d = e.getAttribute("name")
                    s.e = e.getAttribute("country")
                    s.f = e.getAttribute("cc")
                    s.g = e.getAttribute("sponsor")
                    s.h = e.getAttribute("id")
                    s.i = e.getAttribute("host")
                    result.b.add(s)
                }
                result.a = true
                val json = JsonConverter()
                val value: String? = json.t(result)
                // If serialization returns null, the previous cache stays in place, but the fresh
                // result is still returned.
                if (value != null) {
                    AppConfig.e().p(value)
                }
            } catch (e: Exception) {
                Logger.a.c(e)
                result = ConfigResult.a()
            }
            return@async result
        }.await()
    }

}
