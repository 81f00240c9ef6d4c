/*
 * Carries the latest search keyword and a showing flag as a Kotlin Pair in LiveData, so one
 * component can post a query and observers receive it.
 */
package com.obralix.vpn.ui.settings.app;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class KeywordSearchViewModel extends ViewModel {

    private MutableLiveData<Pair<String, Boolean>> keywordLiveData = new MutableLiveData<>();

    /**
     * postValue may be called from any thread. If several posts land before the main thread runs,
     * observers see only the last pair.
     */
    public final void postKeyword(String keyword,boolean isShowing) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        keywordLiveData.postValue(new Pair<>(keyword,isShowing));
    }

    public final LiveData<Pair<String,Boolean>> getKeywordLiveData() {
        return keywordLiveData;
    }

}
