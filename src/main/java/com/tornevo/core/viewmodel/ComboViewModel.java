package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.ComboModel;
import com.tornevo.core.model.ComboResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.home.ComboFragment;
import app.network.ApiClient;
import app.util.UserSession;
import app.view.callback.SimpleGeneralView;

/** The course combos on offer: fetched, then held for the combo screen to draw. */
public class ComboViewModel extends AndroidViewModel {

    private List<ComboModel> combos = new ArrayList<>();

    public ComboViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Fetches the combos for the user; the combo screen draws them (showCombos) once they are in, as it draws getCombo()
     * when it is shown. None found is the "no data" message.
     */
    public void fetchCombos(SimpleGeneralView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        String userId = new UserSession(getApplication()).getUserId();
        ApiClient.getInstance(getApplication()).getApi().getCombos(0, userId).enqueue(new ViewCall<ComboResponseModel>(getApplication(), view) {
            @Override
            void onData(ComboResponseModel body) {
                combos = CourseStore.orEmpty(body.getData());
                if (combos.isEmpty()) onNothing();
                else if (view instanceof ComboFragment) ((ComboFragment) view).showCombos(combos);
            }

            @Override
            void onNothing() {
                combos = new ArrayList<>();
                if (view instanceof ComboFragment) ((ComboFragment) view).showCombos(combos);
                super.onNothing();
            }
        });
    }

    /** The combos of the last answer (none before the first). */
    public List<ComboModel> getCombo() {
        return combos;
    }
}
