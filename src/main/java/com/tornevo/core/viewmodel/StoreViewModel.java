package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.ProductResponse;
import com.tornevo.core.model.SubCategoryResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import app.network.ApiService;
import app.view.callback.BookCategoryView;
import app.view.callback.ProductView;
import retrofit2.Call;
import retrofit2.Response;

/** The store: pages of products, and the sub-categories of a book category. */
public class StoreViewModel extends AndroidViewModel {

    public StoreViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A page of products from offset start. A later page (firstPage false) always answers
     * onProductsLoaded, empty at the end of the list and null when it failed, so the screen takes
     * down its loading row; nothing at all on the first page is onNoData as well.
     */
    public void fetchProducts(ProductView view, int start, boolean firstPage) {
        if (!ViewCall.begin(getApplication(), view)) {
            if (!firstPage) view.onProductsLoaded(null);
            return;
        }
        api().getProducts(start).enqueue(new ViewCall<ProductResponse>(view) {
            @Override
            void onData(ProductResponse body) {
                List<ProductDataItem> products = CourseStore.orEmpty(body.getData());
                view.onProductsLoaded(products);
                if (products.isEmpty() && firstPage) view.onNoData();
            }

            @Override
            void onNothing() {
                view.onProductsLoaded(new ArrayList<ProductDataItem>());
                if (firstPage) view.onNoData();
            }

            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                if (!firstPage && !response.isSuccessful() && response.code() != 404) view.onProductsLoaded(null);
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {
                if (!firstPage) view.onProductsLoaded(null);
                super.onFailure(call, t);
            }
        });
    }

    /** The sub-categories of a book category; a refused request answers onCategoryError with the reason. */
    public void getSubCategoryBooks(BookCategoryView view, String category) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getProductSubCategories(category).enqueue(new ViewCall<SubCategoryResponseModel>(view) {
            @Override
            void onData(SubCategoryResponseModel body) {
                if (body.getData() == null || body.getData().isEmpty()) {
                    view.onNoData();
                } else {
                    view.onSubCategoriesLoaded(body.getData());
                }
            }

            @Override
            public void onResponse(Call<SubCategoryResponseModel> call, Response<SubCategoryResponseModel> response) {
                if (response.isSuccessful() || response.code() == 404) {
                    super.onResponse(call, response);
                } else {
                    view.hideLoading();
                    view.onCategoryError(ViewCall.message(response));
                }
            }
        });
    }

    private ApiService api() {
        return ApiClient.getInstance(getApplication()).getApi();
    }
}
