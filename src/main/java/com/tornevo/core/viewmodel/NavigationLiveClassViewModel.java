package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.NavigationLiveClassModel;

import java.util.List;

import app.network.ApiClient;
import app.view.callback.LiveClassNavigationView;

/**
 * Featured live classes: all of them, and those of one class name (the server's "exam"), fetched
 * a page at a time. The lists fetched so far are kept (StudyStore) so a screen can draw them
 * before its fetch answers.
 */
public class NavigationLiveClassViewModel extends AndroidViewModel {

    private static final String CLASS_LIST_PREFIX = "LIVE_CLASSES_";

    public NavigationLiveClassViewModel(@NonNull Application application) {
        super(application);
    }

    public List<NavigationLiveClassDataModel> getLiveClassesList() {
        return StudyStore.list(getApplication(), StudyStore.LIVE_CLASSES_LIST, NavigationLiveClassDataModel.class);
    }

    public List<NavigationLiveClassDataModel> getDanceClassesList(String className) {
        return StudyStore.list(getApplication(), CLASS_LIST_PREFIX + className, NavigationLiveClassDataModel.class);
    }

    public boolean isDanceClassPresent(String className) {
        return !getDanceClassesList(className).isEmpty();
    }

    /** The page of all live classes from offset start; 0 starts the list again. */
    public void fetchNavigationLiveClasses(LiveClassNavigationView view, int start) {
        if (!ViewCall.begin(getApplication(), view)) return;
        ApiClient.getInstance(getApplication()).getApi().getLiveClassesV2(start)
                .enqueue(new PageCall(view, StudyStore.LIVE_CLASSES_LIST, start));
    }

    /** The page of the live classes of className from offset start; 0 starts the list again. */
    public void fetchDanceLiveClasses(LiveClassNavigationView view, int start, String className) {
        if (!ViewCall.begin(getApplication(), view)) {
            view.onRetry();
            return;
        }
        ApiClient.getInstance(getApplication()).getApi().getLiveClasses(start, className)
                .enqueue(new PageCall(view, CLASS_LIST_PREFIX + className, start));
    }

    /** Adds a page to the kept list (or starts it) and shows the whole list. */
    private final class PageCall extends ViewCall<NavigationLiveClassModel> {
        private final LiveClassNavigationView listView;
        private final String key;
        private final int start;

        PageCall(LiveClassNavigationView view, String key, int start) {
            super(getApplication(), view);
            this.listView = view;
            this.key = key;
            this.start = start;
        }

        @Override
        void onData(NavigationLiveClassModel body) {
            List<NavigationLiveClassDataModel> all = StudyStore.list(getApplication(), key, NavigationLiveClassDataModel.class);
            if (start == 0) all.clear();
            if (body.getData() != null) all.addAll(body.getData());
            StudyStore.put(getApplication(), key, all);
            listView.showLiveClasses(all);
        }

        @Override
        void onNothing() {
            if (start == 0) StudyStore.put(getApplication(), key, null);
            listView.showLiveClasses(StudyStore.list(getApplication(), key, NavigationLiveClassDataModel.class));
        }
    }
}
