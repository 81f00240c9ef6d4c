package ui.usage;

import android.content.Context;

import app.speedtest.model.ServerRecord;

import data.usage2.NetworkUsageReader;

import java.util.List;

/**
 * Source of the daily usage records shown by DataUsedActivity.
 */
public final class DataUsedRepositoryFactory {

    private final Context context;

    public DataUsedRepositoryFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * One record per day, today first, for the given number of days. Each record holds mobile
     * bytes in download, Wi-Fi bytes in upload and their sum in ping.
     */
    public List<ServerRecord> getDailyUsage(int days) {
        // The reader's day bound is inclusive, so days - 1 gives exactly days records.
        return NetworkUsageReader.getInstance().getDailyUsage(context, days - 1);
    }
}
