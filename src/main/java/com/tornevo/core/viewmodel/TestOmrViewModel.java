package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jee.one.R;

import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestOmrResultOverviewModel;
import com.tornevo.core.model.TestOmrTestStatus;
import com.tornevo.core.model.TestPdfModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.UserSession;
import app.view.callback.OmrView;

/**
 * OMR tests: a PDF test answered on an answer sheet (TestOmrModel). The selected PDF test, the
 * sheet being filled, the test status and the sheets kept on this device are shared by the PDF
 * list, instructions, sheet and result screens through {@link StudyStore}. The server stores the
 * attempts and scores a submitted sheet from the test's answer key.
 *
 * Screens hear the outcome through OmrView.setLoading: true when the test is over (result screen),
 * false when it is to be taken (instructions screen).
 */
public class TestOmrViewModel extends AndroidViewModel {

    private TestOmrResultOverviewModel resultOverview;

    public TestOmrViewModel(@NonNull Application application) {
        super(application);
    }

    private ApiService api() {
        return ApiClient.getInstance(getApplication()).getApi();
    }

    private String userId() {
        return new UserSession(getApplication()).getUserId();
    }

    public TestPdfModel getSelectedTestPdfModel() {
        return StudyStore.get(getApplication(), StudyStore.SELECTED_TEST_PDF, TestPdfModel.class);
    }

    public void setSelectedTestPdfModel(TestPdfModel testPdfModel) {
        StudyStore.put(getApplication(), StudyStore.SELECTED_TEST_PDF, testPdfModel);
    }

    /** START before any is set. */
    public TestOmrTestStatus getTestStatus() {
        TestOmrTestStatus status = StudyStore.get(getApplication(), StudyStore.TEST_OMR_STATUS, TestOmrTestStatus.class);
        return status == null ? TestOmrTestStatus.START : status;
    }

    public void setTestStatus(TestOmrTestStatus testStatus) {
        StudyStore.put(getApplication(), StudyStore.TEST_OMR_STATUS, testStatus);
    }

    /** The answer sheet being filled in. */
    public TestOmrModel getTestOMRModel() {
        return StudyStore.get(getApplication(), StudyStore.TEST_OMR_MODEL, TestOmrModel.class);
    }

    public void setTestOMRModel(TestOmrModel testOmrModel) {
        StudyStore.put(getApplication(), StudyStore.TEST_OMR_MODEL, testOmrModel);
    }

    private Map<String, TestOmrModel> sheets() {
        return StudyStore.map(getApplication(), StudyStore.TEST_OMR_LIST, TestOmrModel.class);
    }

    private void keepSheet(TestOmrModel sheet) {
        Map<String, TestOmrModel> sheets = sheets();
        sheets.put(sheet.getTestId(), sheet);
        StudyStore.put(getApplication(), StudyStore.TEST_OMR_LIST, sheets);
    }

    /** The sheet of the test kept on this device, or null. */
    public TestOmrModel getTestOmrFromList(TestPdfModel testPdfModel) {
        return sheets().get(testPdfModel.getId());
    }

    public boolean isTestOmrPresentInList(TestPdfModel testPdfModel) {
        return sheets().containsKey(testPdfModel.getId());
    }

    private Map<String, String> attemptQuery(String testId) {
        Map<String, String> query = new HashMap<>();
        query.put("test_id", testId);
        query.put("user_id", userId());
        return query;
    }

    /**
     * Asks the server whether the user has submitted the test: if so it is over (status ENDED);
     * if not it is to be taken, resumed when a sheet of it is kept here. omrSelected (sheet only,
     * or sheet beside the PDF) is the screen's choice and does not change the check.
     */
    public void checkAttempts(TestPdfModel testPdfModel, boolean omrSelected, OmrView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().checkOmrTestAttempts(attemptQuery(testPdfModel.getId())).enqueue(new ViewCall<AttemptTestModel>(getApplication(), view) {
            @Override
            void onData(AttemptTestModel body) {
                setTestStatus(TestOmrTestStatus.ENDED);
                view.setLoading(true);
            }

            @Override
            void onNothing() {
                setTestStatus(isTestOmrPresentInList(testPdfModel) ? TestOmrTestStatus.RESUME : TestOmrTestStatus.START);
                view.setLoading(false);
            }
        });
    }

    /**
     * Fetches the user's submitted sheet of the selected test with its result and makes it the
     * current sheet (kept in the list too when keep is set); with none submitted the test is
     * still to be taken.
     */
    public void getTestOmrWithUrl(OmrView view, boolean keep) {
        TestPdfModel selected = getSelectedTestPdfModel();
        if (selected == null) {
            view.showMessage(getApplication().getString(R.string.no_data_available));
            return;
        }
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getTestAttemptWithUrlsQuery(attemptQuery(selected.getId())).enqueue(new SheetCall(view, keep));
    }

    /** Drops the user's attempts of the test, here and on the server, and starts a new sheet. */
    public void reattemptTestOmr(TestPdfModel testPdfModel, OmrView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        JsonObject body = new JsonObject();
        body.addProperty("test_id", testPdfModel.getId());
        body.addProperty("user_id", userId());
        api().reattemptOmrTest(body).enqueue(new ViewCall<CustomResponse>(getApplication(), view) {
            @Override
            void onData(CustomResponse response) {
                Map<String, TestOmrModel> sheets = sheets();
                sheets.remove(testPdfModel.getId());
                StudyStore.put(getApplication(), StudyStore.TEST_OMR_LIST, sheets);
                setSelectedTestPdfModel(testPdfModel);
                setTestOMRModel(new TestOmrModel(testPdfModel));
                setTestStatus(TestOmrTestStatus.START);
                view.setLoading(false);
            }
        });
    }

    /** The score overview of the submitted sheet the server last answered with; null before one. */
    public TestOmrResultOverviewModel getResultOverview() {
        return resultOverview;
    }

    /** Sends the current sheet; the server scores it and answers with the submitted sheet. */
    public void submitTest(OmrView view) {
        TestOmrModel sheet = getTestOMRModel();
        if (sheet == null) {
            view.showMessage(getApplication().getString(R.string.no_data_available));
            return;
        }
        if (!ViewCall.begin(getApplication(), view)) return;
        Gson gson = new Gson();
        JsonObject body = new JsonObject();
        body.addProperty("test_id", sheet.getTestId());
        body.addProperty("user_id", userId());
        body.addProperty("time_remaining", sheet.getTimeRemaining());
        body.add("test_attempt", gson.toJsonTree(sheet.getTestAttempt()));
        api().endOmrTestAttempt(body).enqueue(new SheetCall(view, true));
    }

    /** Leaves the sheet: it is kept here as it stands, to be resumed, and the sheet screen closes. */
    public void goToPreviousQuestion(OmrView view) {
        TestOmrModel sheet = getTestOMRModel();
        if (sheet != null && !sheet.getCompleted()) {
            keepSheet(sheet);
            setTestStatus(TestOmrTestStatus.RESUME);
        }
        view.close();
    }

    /** A submitted sheet from the server becomes the current one and the test is over. */
    private final class SheetCall extends ViewCall<TestAttemptServerResponseModel> {
        private final OmrView omrView;
        private final boolean keep;

        SheetCall(OmrView view, boolean keep) {
            super(getApplication(), view);
            this.omrView = view;
            this.keep = keep;
        }

        @Override
        void onData(TestAttemptServerResponseModel body) {
            TestOmrModel sheet = sheet(body.getData());
            if (sheet == null) {
                onNothing();
                return;
            }
            resultOverview = new Gson().fromJson(body.getData(), TestOmrResultOverviewModel.class);
            setTestOMRModel(sheet);
            if (keep) keepSheet(sheet);
            setTestStatus(TestOmrTestStatus.ENDED);
            omrView.setLoading(true);
        }

        @Override
        void onNothing() {
            TestPdfModel selected = getSelectedTestPdfModel();
            setTestStatus(selected != null && isTestOmrPresentInList(selected) ? TestOmrTestStatus.RESUME : TestOmrTestStatus.START);
            omrView.setLoading(false);
        }
    }

    private static TestOmrModel sheet(JsonElement data) {
        if (data == null || !data.isJsonObject()) return null;
        try {
            TestOmrModel sheet = new Gson().fromJson(data, TestOmrModel.class);
            List<?> answers = sheet.getTestAttempt();
            return sheet.getTestId() == null || answers == null ? null : sheet;
        } catch (JsonParseException e) {
            return null;
        }
    }
}
