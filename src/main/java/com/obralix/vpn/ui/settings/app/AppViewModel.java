/*
 * Holds the app lists for the settings screens, all read from AppDao as paged lists. search()
 * feeds a PublishSubject whose values are debounced and written to searchQuery on the main thread;
 * each of three trigger MediatorLiveData objects watches searchQuery and sets itself to true on
 * every change, and a switchMap over each trigger then builds a new paged list, unfiltered when
 * the query is empty and from a DAO search query otherwise. Three more paged lists and three
 * counts read the DAO directly and ignore the search. onCleared disposes the debounce
 * subscription.
 */
package com.obralix.vpn.ui.settings.app;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.obralix.vpn.data.models.App;

import app.dao.AppDao;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.schedulers.Schedulers;

import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import kotlin.Unit;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.TimeUnit;

public final class AppViewModel extends ViewModel {
    private final AppDao appDao;

    /**
     * Each trigger only signals a requery; the mappers never read its Boolean value.
     */
    private final MediatorLiveData<Boolean> allTrigger;
    private final MediatorLiveData<Boolean> usingTrigger;
    private final MediatorLiveData<Boolean> smartTrigger;
    private final MediatorLiveData<Boolean> pendingTrigger;

    private final MutableLiveData<String> searchQuery;
    /**
     * Receives raw queries from search(); they reach searchQuery only after the debounce.
     */
    private final PublishSubject<String> searchSubject;

    /**
     * Holds the debounce subscription, which onCleared disposes.
     */
    private final CompositeDisposable disposables;

    private final LiveData<Integer> allCount;
    private final LiveData<Integer> usingCount;
    private final LiveData<Integer> smartCount;
    private final LiveData<PagedList<App>> usingAppsLive;
    private final LiveData<PagedList<App>> allAppsLive;
    private final LiveData<PagedList<App>> smartAppsLive;

    private final LiveData<PagedList<App>> allApps;
    private final LiveData<PagedList<App>> usingApps;
    private final LiveData<PagedList<App>> smartApps;
    private final MutableLiveData<Boolean> loading;

    public AppViewModel(AppDao appDao) {
        super();
        Intrinsics.checkNotNullParameter(appDao, "appDao");
        this.appDao = appDao;

        this.loading = new MutableLiveData<>();
        this.usingTrigger = new MediatorLiveData<>();
        this.smartTrigger = new MediatorLiveData<>();
        this.allTrigger = new MediatorLiveData<>();
        this.pendingTrigger = new MediatorLiveData<>();
        this.searchQuery = new MutableLiveData<>("");
        PublishSubject<String> publishSubject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(publishSubject, "create<String>()");
        this.searchSubject = publishSubject;
        this.disposables = new CompositeDisposable();

        loading.setValue(false);
        // Search input is debounced before it reaches searchQuery.
        Observable<String> debounced = searchSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Example: queries "a", "ab" and "abc" sent within 300 ms of each other give one write of
        // "abc", 300 ms after the last; observeOn keeps setValue on the main thread, as LiveData
        // requires.
        disposables.add(
                debounced.subscribe(query -> searchQuery.setValue(query))
        );

        // Fixed, unfiltered lists with a page size of 15; they do not react to searchQuery.
        this.allApps = new LivePagedListBuilder<>(appDao.pagedApps(), 15).build();
        // Each count is a DAO LiveData as is: allCount from selectedCountLive, usingCount from
        // totalCountLive and smartCount from allCountLive.
        this.allCount = appDao.selectedCountLive();
        this.usingCount = appDao.totalCountLive();
        this.smartCount = appDao.allCountLive();
        this.smartApps = new LivePagedListBuilder<>(appDao.pagedAll(), 15).build();
        this.usingApps = new LivePagedListBuilder<>(appDao.pagedSelected(), 15).build();

        // These must run after searchQuery and the triggers are created, because each one attaches
        // searchQuery as a trigger source. searchQuery starts empty, so these lists first show
        // the unfiltered rows, before search() is ever called.
        this.usingAppsLive = buildUsingApps();
        this.smartAppsLive = buildSmartApps();
        this.allAppsLive = buildAllApps();
    }

    /**
     * Search-filtered list behind getUsingAppsLive: pagedApps when the query is empty,
     * searchPagedSmart(query) otherwise, both with a page size of 20.
     */
    private final LiveData<PagedList<App>> buildUsingApps() {

        MediatorLiveData<Boolean> trigger = usingTrigger;
        MutableLiveData<String> searchQueryLiveData = searchQuery;
        final class AppViewModel$buildUsingApps$$inlined$invokeFunction$1 extends Lambda implements Function1 {
            void invoke(String str) {
                // Any new searchQuery value, even one equal to the last, sets the trigger and so
                // rebuilds the list.
                AppViewModel.getUsingTrigger(AppViewModel.this).setValue(true);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((String) obj);
                return Unit.INSTANCE;
            }

            AppViewModel$buildUsingApps$$inlined$invokeFunction$1() {
                super(1);
            }
        }

        AppViewModel$buildUsingApps$$inlined$invokeFunction$1 inlined = new AppViewModel$buildUsingApps$$inlined$invokeFunction$1();
        // The source is observed only while the trigger has an active observer, which the
        // switchMap supplies once usingAppsLive is observed.
        trigger.addSource(searchQueryLiveData, new FunctionObserver(inlined));

        final class AppViewModel$buildUsingApps$filtered$1 extends Lambda<LiveData<PagedList<App>>> implements Function1<Boolean, LiveData<PagedList<App>>> {
            AppViewModel$buildUsingApps$filtered$1() {
                super(1);
            }

            @Override
            public final LiveData<PagedList<App>> invoke(Boolean bool) {
                CharSequence charSequence = (CharSequence) getSearchQuery(AppViewModel.this).getValue();
                // A null or empty query falls back to the unfiltered DAO source; otherwise the
                // current query is read again and passed to the search.
                if (charSequence == null || charSequence.length() == 0) {
                    return new LivePagedListBuilder<>(getAppDao(AppViewModel.this).pagedApps(), 20).build();
                }
                AppDao appDao = getAppDao(AppViewModel.this);
                Object value = getSearchQuery(AppViewModel.this).getValue();
                Intrinsics.checkNotNull(value);
                return new LivePagedListBuilder<>(appDao.searchPagedSmart((String) value), 20).build();
            }
        }

        AppViewModel$buildUsingApps$filtered$1 mapper = new AppViewModel$buildUsingApps$filtered$1();
        // Each trigger change swaps in a newly built paged list as the switchMap's source and
        // drops the previous one.
        return Transformations.switchMap(usingTrigger, mapper);
    }

    /**
     * Same pattern for getAllAppsLive: pagedSelected when the query is empty, pagedSearch(query)
     * otherwise.
     */
    private final LiveData<PagedList<App>> buildAllApps() {
        MediatorLiveData<Boolean> trigger = allTrigger;
        MutableLiveData<String> searchQueryLiveData = searchQuery;
        final class AppViewModel$buildAllApps$$inlined$invokeFunction$1 extends Lambda implements Function1 {
            void invoke(String str) {
                AppViewModel.getAllTrigger(AppViewModel.this).setValue(true);
            }
            @Override
            public Object invoke(Object obj) {
                invoke((String) obj);
                return Unit.INSTANCE;
            }
            AppViewModel$buildAllApps$$inlined$invokeFunction$1() {
                super(1);
            }
        }

        AppViewModel$buildAllApps$$inlined$invokeFunction$1 inlined = new AppViewModel$buildAllApps$$inlined$invokeFunction$1();
        // Attaches the shared searchQuery to this list's own trigger, so one query change
        // refreshes all three lists.
        trigger.addSource(searchQueryLiveData, new FunctionObserver(inlined));

        final class AppViewModel$buildAllApps$filtered$1 extends Lambda<LiveData<PagedList<App>>> implements Function1<Boolean, LiveData<PagedList<App>>> {
            AppViewModel$buildAllApps$filtered$1() {
                super(1);
            }

            @Override
            public final LiveData<PagedList<App>> invoke(Boolean bool) {
                CharSequence charSequence = (CharSequence) getSearchQuery(AppViewModel.this).getValue();
                if (charSequence == null || charSequence.length() == 0) {
                    return new LivePagedListBuilder<>(getAppDao(AppViewModel.this).pagedSelected(), 20).build();
                }
                AppDao appDao = getAppDao(AppViewModel.this);
                Object value = getSearchQuery(AppViewModel.this).getValue();
                Intrinsics.checkNotNull(value);
                return new LivePagedListBuilder<>(appDao.pagedSearch((String) value), 20).build();
            }
        }

        AppViewModel$buildAllApps$filtered$1 mapper = new AppViewModel$buildAllApps$filtered$1();
        return Transformations.switchMap(allTrigger, mapper);
    }

    /**
     * Same pattern for getSmartAppsLive: pagedAll when the query is empty,
     * searchPagedByName(query) otherwise.
     */
    private final LiveData<PagedList<App>> buildSmartApps() {

        MediatorLiveData<Boolean> trigger = smartTrigger;
        MutableLiveData<String> searchQueryLiveData = searchQuery;
        final class AppViewModel$buildSmartApps$$inlined$invokeFunction$1 extends Lambda implements Function1 {
            void invoke(String str) {
                AppViewModel.getSmartTrigger(AppViewModel.this).setValue(true);
            }
            @Override
            public Object invoke(Object obj) {
                invoke((String) obj);
                return Unit.INSTANCE;
            }
            AppViewModel$buildSmartApps$$inlined$invokeFunction$1() {
                super(1);
            }
        }

        AppViewModel$buildSmartApps$$inlined$invokeFunction$1 inlined = new AppViewModel$buildSmartApps$$inlined$invokeFunction$1();
        trigger.addSource(searchQueryLiveData, new FunctionObserver(inlined));

        final class AppViewModel$buildSmartApps$filtered$1 extends Lambda<LiveData<PagedList<App>>> implements Function1<Boolean, LiveData<PagedList<App>>> {
            AppViewModel$buildSmartApps$filtered$1() {
                super(1);
            }

            @Override
            public final LiveData<PagedList<App>> invoke(Boolean bool) {
                CharSequence charSequence = (CharSequence) getSearchQuery(AppViewModel.this).getValue();
                if (charSequence == null || charSequence.length() == 0) {
                    return new LivePagedListBuilder<>(getAppDao(AppViewModel.this).pagedAll(), 20).build();
                }
                AppDao appDao = getAppDao(AppViewModel.this);
                Object value = getSearchQuery(AppViewModel.this).getValue();
                Intrinsics.checkNotNull(value);
                // The query goes to the DAO as given; nothing here trims it or adds wildcards.
                return new LivePagedListBuilder<>(appDao.searchPagedByName((String) value), 20).build();
            }
        }

        AppViewModel$buildSmartApps$filtered$1 mapper = new AppViewModel$buildSmartApps$filtered$1();
        return Transformations.switchMap(smartTrigger, mapper);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Ends the debounce subscription, so the subject no longer writes into searchQuery after
        // the model is cleared.
        disposables.clear();
    }

    /**
     * Static accessors used by the local classes inside the build methods.
     */
    public static final AppDao getAppDao(AppViewModel model) {
        return model.appDao;
    }

    public static final MediatorLiveData getUsingTrigger(AppViewModel model) {
        return model.usingTrigger;
    }

    public static final MutableLiveData getSearchQuery(AppViewModel model) {
        return model.searchQuery;
    }

    public static final MediatorLiveData getAllTrigger(AppViewModel model) {
        return model.allTrigger;
    }

    public static final MediatorLiveData getSmartTrigger(AppViewModel model) {
        return model.smartTrigger;
    }

    /**
     * Values are not applied at once: only the last one in a 300 ms quiet window reaches
     * searchQuery.
     */
    public final void search(String query) {
        searchSubject.onNext(query);
    }

    public final LiveData<Integer> getAllCount() {
        return allCount;
    }

    public final LiveData<Integer> getUsingCount() {
        return usingCount;
    }

    public final LiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Search-driven lists; each emits only while observed, and its first value is unfiltered.
     */
    public final LiveData<PagedList<App>> getUsingAppsLive() {
        return usingAppsLive;
    }

    public final LiveData<PagedList<App>> getAllAppsLive() {
        return allAppsLive;
    }

    public final LiveData<PagedList<App>> getSmartAppsLive() {
        return smartAppsLive;
    }

    /**
     * Unfiltered lists built once in the constructor.
     */
    public final LiveData<PagedList<App>> getAllApps() {
        return allApps;
    }

    public final LiveData<PagedList<App>> getUsingApps() {
        return usingApps;
    }

    public final LiveData<PagedList<App>> getSmartApps() {
        return smartApps;
    }
}
