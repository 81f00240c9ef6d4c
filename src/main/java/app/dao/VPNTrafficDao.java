/*
 * Keeps a single running VPN traffic record: free byte allowance, upload and download counters,
 * and the time of the last update. Subclasses supply insertTraffic, loadTraffic and saveTraffic,
 * and each concrete method does a load-change-save round on the record that loadTraffic returns.
 * getTrafficStats creates a record when none exists and replaces it with a fresh one when the
 * stored last_time falls on a different calendar day. recordUsage also stamps last_time, which is
 * what that day check reads.
 */
package app.dao;

import com.obralix.vpn.data.models.VPNTraffic;

import java.util.Calendar;
import java.util.Date;

import kotlin.Triple;

import util.common.DebugLog;

public abstract class VPNTrafficDao {

    abstract public void insertTraffic(VPNTraffic trafficInfo);

    abstract public VPNTraffic loadTraffic();

    abstract public void saveTraffic(VPNTraffic trafficInfo);

    /**
     * Add the given amount of bytes of free traffic.
     */
    public long addFreeTraffic(long _bytes) {
        VPNTraffic trafficInfo = loadTraffic();
        if (trafficInfo != null) {
            // A negative stored total is treated as 0 before adding, so a stored -50 plus 100
            // gives 100, not 50.
            trafficInfo.setTotal_free_bytes((trafficInfo.getTotal_free_bytes() < 0L ? 0L : trafficInfo.getTotal_free_bytes()) + _bytes);
            saveTraffic(trafficInfo);
            return trafficInfo.getTotal_free_bytes();
        }
        // With no stored record nothing is created and 0 is returned.
        return 0L;
    }

    /**
     * Reset the free traffic and the recorded upload and download counters.
     */
    public void clearFreeTraffic() {
        DebugLog.logDebug("REMAINING : clearFreeTraffic");
        VPNTraffic trafficInfo = loadTraffic();
        if (trafficInfo != null) {
            trafficInfo.setTotal_free_bytes(0L);
            trafficInfo.setByte_upload(0L);
            trafficInfo.setByte_download(0L);
            saveTraffic(trafficInfo);
        }
    }

    /**
     * Returns upload, download and remaining free bytes; the stored traffic starts over on a new day.
     */
    public Triple<Long, Long, Long> getTrafficStats() {
        VPNTraffic trafficInfo = loadTraffic();
        if (trafficInfo != null) {
            long lastTimeMills = trafficInfo.getLast_time();
            // Calendar.getInstance uses the device's default time zone, so the day boundary is
            // local midnight.
            Calendar calendar = Calendar.getInstance();
            Date date = new Date(lastTimeMills);
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int day = calendar.get(Calendar.DAY_OF_YEAR);

            Calendar calendar1 = Calendar.getInstance();
            Date date2 = new Date(System.currentTimeMillis());
            calendar1.setTime(date2);
            int year1 = calendar1.get(Calendar.YEAR);
            int day1 = calendar1.get(Calendar.DAY_OF_YEAR);

            // Comparing both year and day-of-year detects any change of date, including the step
            // from the last day of one year to the first day of the next.
            if (year != year1 || day != day1) {
                trafficInfo = new VPNTraffic(0, 0);
                saveTraffic(trafficInfo);
            }

        } else {
            trafficInfo = new VPNTraffic(0, 0);
            insertTraffic(trafficInfo);
        }
        // The remainder is the free total minus both counters, clamped at 0; for example 1000
        // free, 300 up and 200 down give 500, while 300 up and 800 down give 0.
        long remaining_byte = trafficInfo.getTotal_free_bytes() - (trafficInfo.getByte_upload() + trafficInfo.getByte_download());
        return new Triple<>(trafficInfo.getByte_upload(), trafficInfo.getByte_download(), remaining_byte < 0L ? 0 : remaining_byte);
    }

    public void recordUsage(long bytesOut, long bytesIn) {
        // A call with both counts at zero returns before any load or save.
        if (bytesIn == 0L && bytesOut == 0L)
            return;


        VPNTraffic trafficInfo = loadTraffic();
        if (trafficInfo != null) {
            // The counters take the given values as they are rather than having them added on, so
            // callers pass running totals.
            trafficInfo.setByte_upload(bytesOut);
            trafficInfo.setByte_download(bytesIn);
            trafficInfo.setLast_time(System.currentTimeMillis());
            saveTraffic(trafficInfo);
        } else {
            // With no stored record, a new one is built from these two counts.
            insertTraffic(new VPNTraffic(bytesOut, bytesIn));
        }

    }
}
