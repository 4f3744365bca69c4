package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.CategorizedBookResponseModel;
import com.tornevo.core.model.NewBookResponseModel;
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

/** The store: pages of products (or the books of one sub-category), the book categories and their sub-categories. */
public class StoreViewModel extends AndroidViewModel {

    /** The first pages asked for so far: each starts a new list. */
    private int firstPages;

    public StoreViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A page of products from offset start. A later page (firstPage false) always answers
     * onProductsLoaded, empty at the end of the list and null when it failed, so the screen takes
     * down its loading row. A page that comes in after a new first page was asked for belongs to
     * the earlier list and is left out.
     */
    public void fetchProducts(ProductView view, int start, boolean firstPage) {
        int list = firstPage ? ++firstPages : firstPages;
        if (!ViewCall.begin(getApplication(), view)) {
            if (!firstPage) view.onProductsLoaded(null);
            return;
        }
        api().getProducts(start).enqueue(new ViewCall<ProductResponse>(getApplication(), view) {
            @Override
            void onData(ProductResponse body) {
                loaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                loaded(new ArrayList<ProductDataItem>());
            }

            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                if (!firstPage && !response.isSuccessful() && response.code() != 404) loaded(null);
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {
                if (!firstPage) loaded(null);
                super.onFailure(call, t);
            }

            void loaded(List<ProductDataItem> products) {
                if (list == firstPages) view.onProductsLoaded(products);
            }
        });
    }

    /**
     * With a category, the books of its sub-category, all on the first page (a later page is empty,
     * which ends the paging); without, a page of all products.
     */
    public void fetchProducts(ProductView view, int start, boolean firstPage, String category, String subCategory) {
        if (category == null) {
            fetchProducts(view, start, firstPage);
        } else if (!firstPage) {
            view.onProductsLoaded(new ArrayList<>());
        } else if (ViewCall.begin(getApplication(), view)) {
            api().getProductsByCategory(category, subCategory).enqueue(new ViewCall<NewBookResponseModel>(getApplication(), view) {
                @Override
                void onData(NewBookResponseModel body) {
                    view.onProductsLoaded(CourseStore.orEmpty(body.getData()));
                }

                @Override
                void onNothing() {
                    view.onProductsLoaded(new ArrayList<>());
                }
            });
        }
    }

    /** The book categories (onBooksLoaded); a refused request answers onCategoryError with the reason. */
    public void getBookCategories(BookCategoryView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getProductCategories().enqueue(new ViewCall<CategorizedBookResponseModel>(getApplication(), view) {
            @Override
            void onData(CategorizedBookResponseModel body) {
                view.onBooksLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.onBooksLoaded(new ArrayList<>());
            }

            @Override
            void onError(String message) {
                view.onCategoryError(message);
            }
        });
    }

    /** The sub-categories of a book category; a refused request answers onCategoryError with the reason. */
    public void getSubCategoryBooks(BookCategoryView view, String category) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getProductSubCategories(category).enqueue(new ViewCall<SubCategoryResponseModel>(getApplication(), view) {
            @Override
            void onData(SubCategoryResponseModel body) {
                view.onSubCategoriesLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.onSubCategoriesLoaded(new ArrayList<>());
            }

            @Override
            void onError(String message) {
                view.onCategoryError(message);
            }
        });
    }

    private ApiService api() {
        return ApiClient.getInstance(getApplication()).getApi();
    }
}
