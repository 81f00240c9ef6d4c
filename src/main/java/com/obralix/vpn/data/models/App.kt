/*
 * Plain app entry holding a package name, a label and two selection flags.
 */
package com.obralix.vpn.data.models

data class App(var package_name: String, var name: String, var is_selected: Boolean = false,
    var is_smart_app: Boolean = false)
