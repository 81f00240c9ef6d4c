package usagedao;

import app.speedtest.model.ServerResult;

/**
 * Blocking data access for data_usage_table rows; callers run it off the main thread.
 */
public interface DataUsageDao {

    public abstract void insert(ServerResult dataUsage);

    public abstract void delete(ServerResult dataUsage);

    public abstract ServerResult findById(long id);
}
