// Stand-in for com.jjoe64.graphview.series.DataPointInterface (GraphView).
package com.jjoe64.graphview.series;

public interface DataPointInterface {
    double getX();

    double getY();
}
