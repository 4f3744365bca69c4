package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.SubCategoryDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.view.callback.BookCategoryView;
import app.view.callback.ProductView;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Store: past the last product page, an unknown and a missing book category, offline on a first and a later page. */
@RunWith(TestServer.Runner.class)
public class StoreViewModelTest {

    /**
     * The server is static in TestServer and lives across tests, so its request log also holds
     * earlier tests' requests.
     */
    private StandInServer server;
    private Application app;
    private StoreViewModel viewModel;
    /**
     * JUnit makes a new test object for each test, and so a new Recorder, so calls from one test
     * never reach the next.
     */
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        viewModel = new StoreViewModel(app);
    }

    @Test
    public void pastLastPageAnswersEmptyPage() {
        // Page 100 lies past the last page the server has. The request still succeeds and the view
        // is given an empty list, recorded as onProductsLoaded:0.
        viewModel.fetchProducts(view, 100, false);
        // await idles the main looper and checks the condition only once no API call is running
        // and the looper is idle. By the time it returns, the final callback is recorded as well.
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "onProductsLoaded:0"), view.calls);
    }

    @Test
    public void unknownBookCategoryHasNothing() {
        // A category name the server does not know is answered with an empty subcategory list, not
        // an error.
        viewModel.getSubCategoryBooks(view, "Toys");
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "onSubCategoriesLoaded:0"), view.calls);
    }

    @Test
    public void missingBookCategoryIsRefused() {
        // An empty category name gets onCategoryError instead of a list.
        viewModel.getSubCategoryBooks(view, "");
        TestServer.await(() -> view.calls.contains("showLoading"));
        assertEquals(List.of("onNetworkError", "showLoading", "onCategoryError:Missing category"), view.calls);
    }

    @Test
    public void offlineSendsNothing() {
        goOffline();
        // The count is taken rather than assumed to be zero, because the shared server has already
        // logged earlier tests' requests.
        int before = server.requests().size();
        viewModel.fetchProducts(view, 0, true);
        // There is no await here: the message must be given during the call itself, before any
        // looper runs.
        assertEquals(List.of("showMessage:No internet connection"), view.calls);
        assertEquals(before, server.requests().size());
    }

    @Test
    public void offlineLaterPageTakesDownLoadingRow() {
        goOffline();
        viewModel.fetchProducts(view, 10, false);
        // On a later page the view is also handed null, which the Recorder records as null,
        // separate from an empty list.
        assertEquals(List.of("showMessage:No internet connection", "onProductsLoaded:null"), view.calls);
    }

    private void goOffline() {
        // With no active network info, the view models see the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Records what the screen is told. */
    static class Recorder extends RecordingView implements ProductView, BookCategoryView {
        /**
         * A null list is recorded as null and any other list by its size, so the two cases can be
         * told apart in assertions.
         */
        @Override public void onProductsLoaded(List<ProductDataItem> products) { calls.add("onProductsLoaded:" + (products == null ? "null" : products.size())); }
        @Override public void setLoading(boolean isLoading) { calls.add("setLoading:" + isLoading); }
        @Override public void onPaymentStarted(int courseId, int amount, String paymentMode, String couponCode, Activity activity) { calls.add("onPaymentStarted"); }
        @Override public void onPaymentError(int errorCode, String errorMessage, int responseCode) { calls.add("onPaymentError"); }
        @Override public void onPurchaseStarted() { calls.add("onPurchaseStarted"); }
        @Override public void onPurchaseResult(Boolean isSuccess, String responseId) { calls.add("onPurchaseResult"); }
        /**
         * This records only the size, so a ":0" expectation needs an empty list, not null.
         */
        @Override public void onSubCategoriesLoaded(List<SubCategoryDataModel> subCategories) { calls.add("onSubCategoriesLoaded:" + subCategories.size()); }
        @Override public void onCategoryError(String msg) { calls.add("onCategoryError:" + msg); }
        @Override public void onBooksLoaded(List<CategorizedBookDataModel> books) { calls.add("onBooksLoaded"); }
        @Override public void onBookError(String msg) { calls.add("onBookError:" + msg); }
    }
}
