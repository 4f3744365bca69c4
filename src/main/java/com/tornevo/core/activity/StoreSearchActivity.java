/*
 * Searches product data on the client. The typed text is lowercased, and StoreViewModel pages
 * through the products from an offset. Each page is turned into a Gson JSON tree, its values are
 * matched against the text, and the titles of matches go into a plain list. onProductsLoaded asks
 * for the next page whenever one comes back non-empty, so a search walks every page until it
 * reaches an empty one. query and next are the state shared between performSearch, clearSearch and
 * these callbacks, and emptying query stops any walk still under way.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jee.one.R;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.viewmodel.StoreViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler2;
import app.listeners.EditorActionListener;
import app.util.AppUtils;
import app.view.callback.ProductView;

/**
 * Searches the store's products: performSearch (the keyboard's search key, EditorActionListener#1)
 * fetches the products from an offset through StoreViewModel and lists those that match the typed
 * text; clearSearch (ClickDispatcher#26) empties the field and the results; Back (ClickHandler2#5).
 */
public class StoreSearchActivity extends BaseViewActivity implements ProductView {
    private StoreViewModel storeViewModel;
    private EditText searchInput;
    private ProgressBar progressBar;
    private TextView noDataText;
    private ArrayAdapter<String> adapter;
    /**
     * The lowercased search text; empty means no search is active, which makes onProductsLoaded
     * drop any late pages.
     */
    private String query = "";
    /**
     * The offset of the page last requested; it grows by each page's size.
     */
    private int next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_search);
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        searchInput = findViewById(R.id.search_input);
        searchInput.setOnEditorActionListener(new EditorActionListener(this, 1));
        findViewById(R.id.back_button).setOnClickListener(new ClickHandler2(this, 5));
        findViewById(R.id.clear_button).setOnClickListener(new ClickDispatcher(this, 26));
        progressBar = findViewById(R.id.progress_bar);
        noDataText = findViewById(R.id.no_data_text);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) findViewById(R.id.results_list)).setAdapter(adapter);
    }

    /** Searches the products from offset start for the typed text. */
    public void performSearch(int start) {
        // Locale.ROOT keeps lowercasing the same on every device, and matches lowers field values
        // the same way, so the comparison ignores case.
        query = searchInput.getText().toString().trim().toLowerCase(Locale.ROOT);
        AppUtils.hideKeyboard(this);
        if (query.isEmpty()) {
            showMessage("Type what to search for");
            return;
        }
        // Only a fresh search from offset 0 drops the old titles; a later offset appends to them.
        if (start == 0) {
            adapter.clear();
        }
        noDataText.setVisibility(View.GONE);
        next = start;
        storeViewModel.fetchProducts(this, start, start == 0);
    }

    /** Empties the search field and the results from position start on. */
    public void clearSearch(int start) {
        searchInput.setText("");
        query = "";
        // Removes from the end until start items remain: clearSearch(0) empties the list, and a
        // start at or above the count removes nothing.
        while (adapter.getCount() > start) {
            adapter.remove(adapter.getItem(adapter.getCount() - 1));
        }
        noDataText.setVisibility(View.GONE);
    }

    /**
     * The products that match, listed by title: each product's field values as the server sent them, searched
     * as text; the next page is asked for until one comes back empty.
     */
    @Override
    public void onProductsLoaded(List<ProductDataItem> products) {
        // Also reached when clearSearch ran while pages were still arriving: the empty query ends
        // the paging here.
        if (products == null || query.isEmpty()) {
            return;
        }
        Gson gson = new Gson();
        for (ProductDataItem product : products) {
            JsonObject fields = gson.toJsonTree(product).getAsJsonObject();
            if (matches(fields, query)) {
                adapter.add(product.getTitle());
            }
        }
        if (!products.isEmpty()) {
            // Worked example: pages of 20, 20 and then 0 products lead to requests at offsets 0,
            // 20 and 40, and the empty third page ends the walk.
            next += products.size();
            storeViewModel.fetchProducts(this, next, false);
            return;
        }
        // Decided only once the last, empty page arrives.
        noDataText.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Searches values only, never key names. Primitives compare by their text, so a number 499
     * matches the query "49". Arrays and objects recurse and stop at the first hit.
     */
    private static boolean matches(JsonElement element, String query) {
        if (element.isJsonPrimitive()) {
            return element.getAsString().toLowerCase(Locale.ROOT).contains(query);
        }
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                if (matches(item, query)) {
                    return true;
                }
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (matches(entry.getValue(), query)) {
                    return true;
                }
            }
        }
        // A JSON null is neither primitive, array nor object, so it lands here and never matches.
        return false;
    }

    @Override
    public void setLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPaymentStarted(int courseId, int amount, String paymentMode, String couponCode, Activity activity) {
    }

    @Override
    public void onPaymentError(int errorCode, String errorMessage, int responseCode) {
        showMessage(errorMessage);
    }

    @Override
    public void onPurchaseStarted() {
    }

    @Override
    public void onPurchaseResult(Boolean isSuccess, String responseId) {
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        progressBar.setVisibility(View.VISIBLE);
    }
}
