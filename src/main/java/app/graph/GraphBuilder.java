/*
 * Collects axis settings through chained setters, each returning the builder, and applies them all
 * when build creates a new GraphView.
 */
package app.graph;

import android.content.Context;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.LabelFormatter;

/**
 * Builds a channel graph: signal level from -100 dBm up to maxY on the y axis, numHorizontalLabels
 * labels on the x axis.
 */
public final class GraphBuilder {
    /**
     * A constant, while maxY is a constructor argument, so every graph built shares this floor.
     */
    private static final int MIN_Y = -100;

    private final int numHorizontalLabels;
    private final int maxY;
    private final boolean interactive;
    private LabelFormatter formatter;
    private String xLabel = "";
    private String yLabel = "";

    public GraphBuilder(int numHorizontalLabels, int maxY, boolean interactive) {
        this.numHorizontalLabels = numHorizontalLabels;
        this.maxY = maxY;
        this.interactive = interactive;
    }

    public GraphBuilder setFormatter(LabelFormatter formatter) {
        this.formatter = formatter;
        return this;
    }

    public GraphBuilder setXLabel(String xLabel) {
        this.xLabel = xLabel;
        return this;
    }

    public GraphBuilder setYLabel(String yLabel) {
        this.yLabel = yLabel;
        return this;
    }

    public GraphView build(Context context) {
        GraphView graphView = new GraphView(context);
        // With no formatter set, the library's default label formatter stays in place.
        if (formatter != null) {
            graphView.getGridLabelRenderer().setLabelFormatter(formatter);
        }
        graphView.getGridLabelRenderer().setNumHorizontalLabels(numHorizontalLabels);
        graphView.getGridLabelRenderer().setHorizontalAxisTitle(xLabel);
        graphView.getGridLabelRenderer().setVerticalAxisTitle(yLabel);
        // Manual y bounds keep the axis fixed instead of scaling to the data; for maxY -10, for
        // example, it spans -100 to -10.
        graphView.getViewport().setYAxisBoundsManual(true);
        graphView.getViewport().setMinY(MIN_Y);
        graphView.getViewport().setMaxY(maxY);
        // The x bounds are made manual, but no limits are set here; ChartWrapper.setRange can set
        // them on the built view.
        graphView.getViewport().setXAxisBoundsManual(true);
        // interactive governs both zooming and scrolling; false leaves the viewport fixed under
        // touch.
        graphView.getViewport().setScalable(interactive);
        graphView.getViewport().setScrollable(interactive);
        return graphView;
    }
}
