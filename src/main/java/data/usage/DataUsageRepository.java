/*
 * Wraps a DataUsageDao for ServerResult records: insert, delete and lookup by id each make one DAO
 * call and add no caching or threading, so the DAO work runs on whatever thread calls these
 * methods.
 */
package data.usage;

import kotlin.jvm.internal.Intrinsics;

import usagedao.DataUsageDao;
import app.speedtest.model.ServerResult;

/**
 * Forwards records to the DAO unchanged. The constructor, insert and delete pass their argument to
 * Intrinsics.checkNotNullParameter first.
 */
public final  class DataUsageRepository {

    private final DataUsageDao dao;

    public DataUsageRepository(DataUsageDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dataUsageDao");
        this.dao = dao;
    }


    public final void insert(ServerResult serverRecord) {
        Intrinsics.checkNotNullParameter(serverRecord, "dataUsage");
        this.dao.insert(serverRecord);
    }


    public final void delete(ServerResult serverRecord) {
        Intrinsics.checkNotNullParameter(serverRecord, "dataUsage");
        this.dao.delete(serverRecord);
    }


    /**
     * The id is not checked, and the result for an id with no match is whatever the DAO returns.
     */
    public final ServerResult findById(long id) {
        return this.dao.findById(id);
    }

}
