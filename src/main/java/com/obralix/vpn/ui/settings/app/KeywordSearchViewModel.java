package com.obralix.vpn.ui.settings.app;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import mf.o_2;

import ag.n_2;

/**
 * Holds the latest search keyword paired with a showing flag for observers.
 */
public final class KeywordSearchViewModel extends ViewModel {

    private MutableLiveData<o_2<String, Boolean>> keywordLiveData = new MutableLiveData<>();

    /**
     * Keyword and flag travel as one pair, so observers always receive both together.
     */
    public final void postKeyword(String keyword,boolean isShowing) {
        n_2.f(keyword, "keyword");
        keywordLiveData.o(new o_2<>(keyword,isShowing));
    }

    public final LiveData<o_2<String,Boolean>> getKeywordLiveData() {
        return keywordLiveData;
    }

}
