/*
 * ChartData bound to LineDataSet; it adds no members and only fixes the type.
 */
package com.obralix.speedtest.ui.custom.cloud;

public class LineData extends ChartData<LineDataSet> {
}
