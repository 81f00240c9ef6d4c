// Stand-in for com.jjoe64.graphview.series.Series (GraphView).
package com.jjoe64.graphview.series;

import android.graphics.Canvas;

import com.jjoe64.graphview.GraphView;

import java.util.Iterator;

public interface Series<E extends DataPointInterface> {
    double getLowestValueX();

    double getHighestValueX();

    double getLowestValueY();

    double getHighestValueY();

    Iterator<E> getValues(double from, double until);

    void draw(GraphView graphView, Canvas canvas, boolean isSecondScale);

    String getTitle();

    int getColor();

    void onGraphViewAttached(GraphView graphView);

    boolean isEmpty();
}
