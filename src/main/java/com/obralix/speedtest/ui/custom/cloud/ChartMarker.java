/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package com.obralix.speedtest.ui.custom.cloud;

public interface ChartMarker {
}
