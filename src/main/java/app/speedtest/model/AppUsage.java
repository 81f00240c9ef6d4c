package app.speedtest.model;

/**
 * An installed app seen in the usage stats: its package name and display label.
 */
public class AppUsage {
    public String packageName;
    public String label;
}
