package vendor

import app.manufacturer.ManufacturerDao
import app.speedtest.model.Manufacturer
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * MAC-vendor lookups saved in the manufacturer database, so each address is asked for once.
 */
class MacVendorRepository(private val manufacturerDao: ManufacturerDao) {

    suspend fun hasManufacturer(mac: String): Boolean =
        suspendCoroutineUninterceptedOrReturn { manufacturerDao.existsByMac(mac, it) } as Boolean

    suspend fun getManufacturer(mac: String): Manufacturer =
        suspendCoroutineUninterceptedOrReturn { manufacturerDao.findByMac(mac, it) } as Manufacturer

    suspend fun saveManufacturer(manufacturer: Manufacturer) {
        suspendCoroutineUninterceptedOrReturn<Unit> { manufacturerDao.insert(manufacturer, it) }
    }
}
