package app.model

/**
 * One speed-test server from the server list XML (attributes url, lat, lon, name, country, cc,
 * sponsor, id, host).
 */
class Server2 {
    var url: String = ""
    var lat: String = ""
    var lon: String = ""
    var name: String = ""
    var country: String = ""
    var cc: String = ""
    var sponsor: String = ""
    var id: String = ""
    var host: String = ""
}
