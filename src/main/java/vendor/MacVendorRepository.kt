package vendor

import app.manufacturer.ManufacturerDao
import app.speedtest.model.Manufacturer

/**
 * MAC-vendor lookups saved in the manufacturer database, so each address is asked for once.
 */
class MacVendorRepository(private val manufacturerDao: ManufacturerDao) {

    suspend fun hasManufacturer(mac: String): Boolean = manufacturerDao.existsByMac(mac)

    suspend fun getManufacturer(mac: String): Manufacturer = manufacturerDao.findByMac(mac)

    suspend fun saveManufacturer(manufacturer: Manufacturer) {
        manufacturerDao.insert(manufacturer)
    }
}
