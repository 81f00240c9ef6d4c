/*
 * Empty interface with no methods, usable only as a type.
 */
package com.obralix.speedtest.ui.custom.cloud;

public interface ChartListener {
}
