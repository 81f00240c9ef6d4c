/*
 * Holds LiveData for the usage list, the period totals, a loading flag and an empty flag.
 * loadUsage sets loading on the caller's thread, then a background task reads the records, sums
 * them and posts all four values.
 */
package ui.usage;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.speedtest.model.ServerRecord;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the daily usage list off the main thread and publishes it with the period totals
 * (mobile bytes first, Wi-Fi bytes second).
 */
public final class DataUsedViewModel extends ViewModel {

    private final DataUsedRepositoryFactory repository;
    /**
     * A single thread runs loads one at a time in call order, so results from a later loadUsage
     * are posted after those of an earlier one.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final MutableLiveData<List<ServerRecord>> usageList = new MutableLiveData<>();
    private final MutableLiveData<Pair<Long, Long>> totals = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> empty = new MutableLiveData<>();

    public DataUsedViewModel(DataUsedRepositoryFactory repository) {
        this.repository = repository;
    }

    public LiveData<List<ServerRecord>> getUsageList() {
        return usageList;
    }

    public LiveData<Pair<Long, Long>> getTotals() {
        return totals;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Boolean> getEmpty() {
        return empty;
    }

    public void loadUsage(int days) {
        // setValue must run on the main thread, so loadUsage must be called from it; the task
        // below uses postValue instead.
        loading.setValue(true);
        executor.execute(() -> {
            List<ServerRecord> list = repository.getDailyUsage(days);
            long mobileBytes = 0;
            long wifiBytes = 0;
            for (ServerRecord record : list) {
                // Sums over all returned days. For example, records with download 100 and 200 and
                // upload 50 and 0 give totals of (300, 50).
                mobileBytes += record.getDownload();
                wifiBytes += record.getUpload();
            }
            usageList.postValue(list);
            totals.postValue(new Pair<>(mobileBytes, wifiBytes));
            empty.postValue(list.isEmpty());
            // Loading is cleared last, after the data and the empty flag have been posted.
            loading.postValue(false);
        });
    }

    @Override
    protected void onCleared() {
        // shutdownNow drops queued loads and interrupts a running one once the ViewModel is
        // cleared.
        executor.shutdownNow();
    }
}
