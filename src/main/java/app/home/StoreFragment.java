/*
 * Builds the store screen: an image slider, a testimonials card and a two-column product grid that
 * loads pages as the user scrolls. onCreateView checks that every view of the layout exists and
 * keeps the ones used later in a StoreBinding. onViewCreated requests slider data, testimonials
 * and the first product page, each reply arriving through one of the view callbacks. The scroll
 * listener and onProductsLoaded share loadingMore and productAdapter.items. The listener appends a
 * null loading row and sets the flag, and the reply removes that row, sets the flag again and
 * appends only products not yet shown.
 */
package app.home;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.jee.one.R;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ImageSliderAdapter;
import app.adapter.ProductAdapter;
import app.adapter.SliderAdapter;
import app.adapter.TestimonialAdapter2;
import app.binding.CardBinding;
import app.binding.SocialsBinding;
import app.binding.StoreBinding;
import app.common.ClickHandler;
import app.config.AppConfig;
import payment.PaymentOption;
import app.views.ViewLookup;
import app.util.AppUtils;
import app.view.callback.CourseCategoryView;
import app.view.callback.EmptyStateView;
import app.view.callback.ProductView;
import app.view.callback.TestimonialView;
import pricing.PriceInfo;

public final class StoreFragment extends BaseFragment implements ProductView, CourseCategoryView, EmptyStateView, TestimonialView {
    public FragmentActivity activity;

    public StoreViewModel storeViewModel;

    /**
     * True while a next page is pending, and left true after an empty page so that scrolling stops
     * asking for more.
     */
    public boolean loadingMore;
    public ProductAdapter productAdapter;

    public StoreBinding binding;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_nav_layout, null, false);
        // Every view of the layout is required, also those the fragment does not keep
        RecyclerView productsRecycler = (RecyclerView) requireView(view, R.id.allProductsRecycler);
        CardBinding cardSlider = CardBinding.bindCardSlider(requireView(view, R.id.card_slider_layout));
        requireView(view, R.id.folder_featured_layout);
        requireView(view, R.id.folder_featured_recycler);
        requireView(view, R.id.folder_featured_title);
        requireView(view, R.id.image);
        PriceInfo.bind(requireView(view, R.id.info_layout));
        requireView(view, R.id.language_holder);
        requireView(view, R.id.main_tile_layout);
        requireView(view, R.id.nestedScroll);
        requireView(view, R.id.normal_featured_layout);
        requireView(view, R.id.normal_featured_recycler);
        requireView(view, R.id.normal_featured_title);
        requireView(view, R.id.powered_by);
        SliderView slider = (SliderView) requireView(view, R.id.slider);
        LinearLayout sliderLayout = (LinearLayout) requireView(view, R.id.slider_layout);
        SocialsBinding.bind(requireView(view, R.id.socials));
        CardBinding testimonials = CardBinding.bindTestimonials(requireView(view, R.id.testimonials_layout));
        PaymentOption.bind(requireView(view, R.id.testimonials_main_layout));
        requireView(view, R.id.tiles_recycler);
        requireView(view, R.id.title);
        requireView(view, R.id.top_gainers_cvr);
        requireView(view, R.id.top_gainers_title);
        ClickHandler.bind(requireView(view, R.id.unpurchased_course_layout));
        requireView(view, R.id.welcome_title);
        LinearLayout rootView = (LinearLayout) view;
        // Only the product grid, both sliders, the slider container and the testimonials card are
        // kept for later use.
        this.binding = new StoreBinding(rootView, productsRecycler, cardSlider, slider, sliderLayout, testimonials);
        return rootView;
    }

    // Looks up a child view that the layout must contain
    private static View requireView(View root, int id) {
        View child = ViewLookup.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        this.activity = requireActivity();
        this.storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);

        // Free users never see the slider, and no slider data is requested for them.
        if (AppConfig.isFreeUser()) {
            binding.sliderLayout.setVisibility(View.GONE);
        } else {
            CourseRepository.fetchSliderData(this, false);
        }
        // Called directly so the slider shows whatever data CourseRepository already holds, before
        // any fetch returns.
        onEmpty();

        if (AppConfig.isTestimonialsEnabled()) {
            CourseRepository.getTestimonials(this);
        } else {
            binding.testimonials.getRoot().setVisibility(View.GONE);
        }

        binding.productsRecycler.setHasFixedSize(true);
        // Products are laid out two per row, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,2,RecyclerView.VERTICAL, false);
        binding.productsRecycler.setLayoutManager(gridLayoutManager);

        productAdapter = new ProductAdapter(activity);
        binding.productsRecycler.setAdapter(productAdapter);

        // The first page starts at offset 0; later pages pass false for the flag.
        // The book sub-category screen gives a category and sub-category: only their books show.
        Bundle args = getArguments();
        String category = args == null ? null : args.getString("category");
        String subCategory = args == null ? null : args.getString("subCategory");
        storeViewModel.fetchProducts(this, 0,true, category, subCategory);

        binding.productsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scroll events arrive many times per gesture, so the flag stops a second request
                // while one is pending.
                if (!AppUtils.isAtBottom(binding.productsRecycler) || loadingMore) return;
                // A null item shows the loading row at the end of the list
                productAdapter.items.add(null);
                // The placeholder is the last item, so its index is the new count minus one.
                productAdapter.notifyItemInserted(productAdapter.getItemCount() - 1);
                loadingMore = true;
                // The offset leaves out the placeholder: with 20 products plus the null row the
                // count is 21, so the next page starts at 20.
                storeViewModel.fetchProducts(StoreFragment.this, productAdapter.getItemCount()-1, false, category, subCategory);
            }
        });
    }

    @Override
    public void onTestimonialsLoaded(List<TestimonialsDataModel> testimonialsDataModels) {
        // An empty or missing list hides the whole testimonials card.
        if (AppUtils.isEmpty(testimonialsDataModels)) {
            binding.testimonials.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.testimonials.getRoot().setVisibility(View.VISIBLE);

        // Each reply gets a new adapter, replacing any list shown before.
        TestimonialAdapter2 testimonialAdapter = new TestimonialAdapter2();
        binding.testimonials.recycler.setAdapter(testimonialAdapter);
        testimonialAdapter.setTestimonials(testimonialsDataModels);
    }

    @Override
    public void onTestimonialsEmpty() {
        
    }

    @Override
    public void showCategories(List<CourseCategoryItem> output) {

    }

    @Override
    public void onPurchaseResult(Boolean isPurchaseSuccess, String orderId) {

    }

    @Override
    public void onPurchaseStarted() {

        // Finishes the host activity when the purchase starts, if the fragment is still attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onPaymentStarted(int amount, int razorPayAmount, String razorpay_key, String razorPayOrderId, Activity activity) {

    }

    @Override
    public void onPaymentError(int code, String response, int mPaymentType) {

    }

    @Override
    public void setLoading(boolean shouldLoad) {

    }

    @Override
    public void onProductsLoaded(List<ProductDataItem> products) {
        // The grid is hidden only when nothing came back and nothing is shown yet; an empty later
        // page keeps the products already listed.
        if (AppUtils.isEmpty(products) && productAdapter != null && productAdapter.getItemCount() == 0) {
            binding.productsRecycler.setVisibility(View.GONE);
            return;
        }
        binding.productsRecycler.setVisibility(View.VISIBLE);

        // The reply to the first page finds an empty adapter and skips this block, so loadingMore
        // keeps its initial value.
        if (productAdapter == null || productAdapter.getItemCount() != 0) {
            // Drop the loading row added when the next page was requested
            if (productAdapter != null) {
                productAdapter.items.remove(productAdapter.getItemCount() - 1);
                // After the removal the count equals the old index: 21 items become 20, and index
                // 20 is reported as removed.
                productAdapter.notifyItemRemoved(productAdapter.getItemCount());
            }
            // An empty page is the end of the list: no further page is asked for.
            loadingMore = products != null && products.isEmpty();
        }

        // A null list has already removed the loading row above, so it only stops here.
        if (products == null) return;
        List<ProductDataItem> adapterData = productAdapter.items;
        List<ProductDataItem> tempData = new ArrayList<>();
        for (ProductDataItem i : products) {
            // Products already shown, compared with equals, are dropped so an overlapping page
            // does not add duplicates.
            if (adapterData.contains(i)) continue;
            tempData.add(i);
        }
        productAdapter.items.addAll(tempData);
        // The whole grid is redrawn because the new products are appended as one batch.
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        ((MainActivity) activity).loadMore();
    }

    @Override
    public void onEmpty() {
        List<SliderModel> sliderDataList = CourseRepository.getSliderData();
        // Phones show the auto-cycling slider and tablets show the card list. The visibility is
        // set before the empty check, so it is applied even when there is no slider data.
        binding.slider.setVisibility(AppConfig.isTablet() ? View.GONE : View.VISIBLE);
        binding.cardSlider.getRoot().setVisibility(AppConfig.isTablet() ? View.VISIBLE : View.GONE);
        if (AppUtils.isEmpty(sliderDataList)) return;

        if (AppConfig.isTablet()) {
            // On tablets the slides go into the card's recycler instead of the SliderView.
            ImageSliderAdapter adapter = new ImageSliderAdapter(sliderDataList);
            binding.cardSlider.recycler.setAdapter(adapter);
        } else {
            SliderAdapter adapter = new SliderAdapter(activity, sliderDataList,false);
            binding.slider.setSliderAdapter(adapter);
            binding.slider.setIndicatorAnimation(IndicatorAnimations.WORM);
            binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            binding.slider.setAutoCycleDirection(2);
            binding.slider.setIndicatorSelectedColor(Color.WHITE);
            binding.slider.setIndicatorUnselectedColor(Color.GRAY);
            // The time each slide stays on screen is read in seconds from AppConfig.
            binding.slider.setScrollTimeInSec(AppConfig.getSliderDuration());
            binding.slider.startAutoCycle();
        }
    }
}
