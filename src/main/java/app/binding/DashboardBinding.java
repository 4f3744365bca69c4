/*
 * Holds references to the views of one dashboard screen: lists, layout groups, a slider, two text
 * views, a card, a scroll container and several objects of project types. A caller builds it once
 * by passing every view to the constructor and then reads the public final fields directly.
 * Nothing here looks views up, inflates or changes them, and because every field is final,
 * swapping a view means building a new binding.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

/**
 * Fields are declared in a different order from the constructor parameters, so match them by name
 * when adding or removing a view; all are public and final, with no getters.
 */
public final class DashboardBinding {

    public final RecyclerView courseList;
    public final LinearLayout footerLayout;
    public final RecyclerView noticeList;
    /**
     * Typed with a project class rather than an Android view, as are priceInfo, emptyState and
     * pagerView, so what these fields expose depends on those classes.
     */
    public final offers.OfferInfo offerInfo;
    public final LinearLayout promoLayout;
    public final SliderView imageSlider;
    /**
     * cardBinding, headerView and secondHeaderView hold CardBinding and CardSliderBinding objects
     * rather than views; the two header fields share one type and are told apart only by which
     * constructor parameter fed each.
     */
    public final CardBinding cardBinding;
    public final pricing.PriceInfo priceInfo;
    public final RecyclerView topicList;
    public final LinearLayout sliderLayout;
    public final LinearLayout bannerLayout;
    public final RecyclerView tagList;
    public final LinearLayout buttonLayout;
    public final RecyclerView gridList;
    public final RecyclerView horizontalList;
    public final LinearLayout extraLayout;
    public final RecyclerView extraList;
    public final LinearLayout lastLayout;
    public final RecyclerView lastList;
    public final LinearLayout tailLayout;
    public final RecyclerView tailList;
    public final common.ClickHandler emptyState;
    public final CardSliderBinding headerView;
    public final LinearLayout chatLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView chatList;
    public final payment.PaymentOption pagerView;
    public final CardSliderBinding secondHeaderView;
    public final RecyclerView downloadList;
    public final LinearLayout noItemLayout;
    public final LinearLayout summaryLayout;
    /**
     * statusLayout is the only RelativeLayout field and scrollView the only NestedScrollView, both
     * kept as their concrete types so callers get their specific methods without casting.
     */
    public final RelativeLayout statusLayout;
    public final CardView cardView;
    public final NestedScrollView scrollView;

    /**
     * Stores each argument in the field of the same name with no checks, so a null argument leaves
     * that field null until a caller uses it. Runs of consecutive RecyclerView and LinearLayout
     * parameters share a type, so a call that swaps two of them, for example courseList and
     * noticeList, still compiles and wires the wrong view.
     */
    public DashboardBinding(LinearLayout root,
                            CardSliderBinding headerView,
                            LinearLayout buttonLayout,
                            RecyclerView courseList,
                            RecyclerView noticeList,
                            LinearLayout footerLayout,
                            RecyclerView topicList,
                            LinearLayout bannerLayout,
                            LinearLayout chatLayout,
                            RecyclerView chatList,
                            LinearLayout noItemLayout,
                            RecyclerView tagList,
                            pricing.PriceInfo priceInfo,
                            RelativeLayout statusLayout,
                            CardView cardView,
                            NestedScrollView scrollView,
                            LinearLayout summaryLayout,
                            RecyclerView gridList,
                            offers.OfferInfo offerInfo,
                            LinearLayout promoLayout,
                            SliderView imageSlider,
                            LinearLayout sliderLayout,
                            CardBinding cardBinding,
                            CardSliderBinding secondHeaderView,
                            payment.PaymentOption pagerView,
                            RecyclerView horizontalList,
                            RecyclerView downloadList,
                            LinearLayout extraLayout,
                            RecyclerView extraList,
                            LinearLayout lastLayout,
                            RecyclerView lastList,
                            LinearLayout tailLayout,
                            RecyclerView tailList,
                            common.ClickHandler emptyState,
                            TextView titleText,
                            TextView subtitleText) {
        // The order of these assignments has no effect, since each sets a separate final field;
        // Java requires every one of them to run exactly once before the constructor returns.
        this.headerView = headerView;
        this.buttonLayout = buttonLayout;
        this.courseList = courseList;
        this.noticeList = noticeList;
        this.footerLayout = footerLayout;
        this.topicList = topicList;
        this.bannerLayout = bannerLayout;
        this.chatLayout = chatLayout;
        this.chatList = chatList;
        this.noItemLayout = noItemLayout;
        this.tagList = tagList;
        this.priceInfo = priceInfo;
        this.statusLayout = statusLayout;
        this.cardView = cardView;
        this.scrollView = scrollView;
        this.summaryLayout = summaryLayout;
        this.gridList = gridList;
        this.offerInfo = offerInfo;
        this.promoLayout = promoLayout;
        this.imageSlider = imageSlider;
        this.sliderLayout = sliderLayout;
        this.cardBinding = cardBinding;
        this.secondHeaderView = secondHeaderView;
        this.pagerView = pagerView;
        this.horizontalList = horizontalList;
        this.downloadList = downloadList;
        this.extraLayout = extraLayout;
        this.extraList = extraList;
        this.lastLayout = lastLayout;
        this.lastList = lastList;
        this.tailLayout = tailLayout;
        this.tailList = tailList;
        this.emptyState = emptyState;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
