/*
 * Downloads the speedtest configuration XML and builds a Client from the ip, lat, lon and isp
 * attributes of its first client element. The default public endpoint is used unless a system
 * property names another URL.
 */
package speedtest

import app.speedtest.model.Client
import logging.Logger
import org.w3c.dom.Element
import org.xml.sax.InputSource
import java.net.URL
import javax.xml.parsers.DocumentBuilderFactory

class ClientInfoFetcher {

    /**
     * Never throws. If the call fails or no client element is found, it logs and returns
     * Client.CREATOR.createError().
     */
    fun fetchClientInfo(): Client {
        try {
            val url = URL(System.getProperty("obralix.speedtest.config.url", "https://www.speedtest.net/speedtest-config.php"))
            val factory = DocumentBuilderFactory.newInstance()
            // Сутності не розгортаються, тож DTD у відповіді не підставить зовнішній вміст.
            factory.isExpandEntityReferences = false
            val doc = factory.newDocumentBuilder()
                .parse(InputSource(url.openStream()))
            doc.documentElement.normalize()

            // Only the first match is used and later client elements are ignored; the number of
            // matches goes to the log.
            val clientElements = doc.getElementsByTagName("client")
            Logger.log("call: %d", clientElements.length)

            if (clientElements.length > 0) {
                val element = clientElements.item(0) as Element
                return Client(
                    element.getAttribute("ip"),
                    element.getAttribute("lat"),
                    element.getAttribute("lon"),
                    element.getAttribute("isp")
                )
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }

        // This line is also reached after a caught exception, so that case is logged twice: once
        // with its stack trace and once here.
        Logger.error("Error!")
        return Client.CREATOR.createError()
    }
}
