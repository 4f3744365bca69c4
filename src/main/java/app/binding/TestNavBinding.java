/*
 * Holds the views of several different layouts in one class with five fixed slots and an integer
 * variant. Each constructor puts its arguments into the slots in its own order and sets the
 * variant, either fixed (17, 2, 9, 5, 12) or passed by the caller. The getters then switch on the
 * variant to find which slot holds the wanted widget. bind walks a root containing four navigation
 * groups and wraps each group in its own holder, while inflate builds course_upsell_dialog_layout.
 * Both resolve views through ViewFinder.findViewById and throw NullPointerException naming the
 * resource of the first id that comes back null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jee.one.R;
import app.layout.IncludedLayoutBinding;
import views.ViewFinder;

/**
 * The five slots never change after construction, so one instance describes one layout for its
 * whole life, and any getter call depends only on which constructor built it.
 */
public final class TestNavBinding {
    // Tells which layout this holder was built for; the getters cast the fields by it.
    public final int variant;

    /**
     * The only slot typed as ViewGroup, so every constructor must put a view group here;
     * getLinearLayout reads it for each variant, and getCardView reads it for variant 6.
     */
    public final ViewGroup navOne;

    /**
     * Typed Object rather than View because bind stores its first group holder here;
     * getRelativeLayout reads it for variants 2, 10 and the default, and getCardView for the
     * default.
     */
    public final Object navFirst;

    /**
     * Holds a ViewPager, Button, ImageView, NestedScrollView or plain View depending on the
     * constructor, or bind's second group holder.
     */
    public final Object navSecond;

    /**
     * Holds a FrameLayout, CardView, RecyclerView or plain View depending on the constructor, or
     * bind's third group holder.
     */
    public final Object navThird;

    /**
     * Typed Object so the variant-2 constructor can store an IncludedLayoutBinding here;
     * getRelativeLayout reads it only for variant 9, where the RelativeLayout lands in this slot.
     */
    public final Object navFourth;

    /**
     * Stores each argument in the slot of the same name with no reordering and no type check, so
     * the caller must choose a variant whose getter branches match what it put in each slot; bind
     * uses this form with variant 16.
     */
    public TestNavBinding(ViewGroup navOne, Object navFirst, Object navSecond, Object navThird, Object navFourth, int variant) {
        // Nothing compares the variant to the slot contents here; a mismatch only shows up later
        // as a failed cast in a getter.
        this.variant=variant;
        this.navOne = navOne;
        this.navFirst = navFirst;
        this.navSecond = navSecond;
        this.navThird = navThird;
        this.navFourth = navFourth;
    }

    /**
     * The caller supplies the variant, but the RelativeLayout goes to navFirst and the
     * LinearLayout to navOne. getRelativeLayout therefore finds it only for variants that read
     * navFirst (2, 10 or any value outside 3, 5, 9, 16), while getLinearLayout finds the
     * LinearLayout for any variant.
     */
    public TestNavBinding(RelativeLayout relativeLayout,
                          View view,
                          LinearLayout linearLayout,
                          View secondView,
                          RecyclerView recyclerView,
                          int variant) {
        this.variant=variant;
        this.navFirst = relativeLayout;
        this.navSecond = view;
        // The LinearLayout is the only argument that fits the ViewGroup-typed navOne slot besides
        // the RelativeLayout.
        this.navOne = linearLayout;
        this.navThird = secondView;
        this.navFourth = recyclerView;
    }

    /**
     * Fixes variant 17, which no getter lists as a case, so each getter takes its default branch.
     * getCardView then returns strategyCardHolder from navFirst, and getLinearLayout returns
     * pageIdWith from navOne.
     */
    public TestNavBinding(CardView strategyCardHolder,
                          LinearLayout pageIdWith,
                          ImageView pageIdWithout,
                          CardView pageTextWith,
                          TextView pageTextWithout) {
        this.variant=  17;
        this.navFirst = strategyCardHolder;
        this.navOne = pageIdWith;
        this.navSecond = pageIdWithout;
        this.navThird = pageTextWith;

        this.navFourth = pageTextWithout;
    }

    /**
     * Fixes variant 2, which getRelativeLayout maps to navFirst, holding relativeLayout here;
     * getLinearLayout returns linearLayout from navOne.
     */
    public TestNavBinding(RelativeLayout relativeLayout,
                          NestedScrollView nestedScrollView,
                          IncludedLayoutBinding includedLayout,
                          LinearLayout linearLayout,
                          RecyclerView recyclerView) {
        this.variant=2;
        this.navFirst = relativeLayout;
        this.navSecond = nestedScrollView;
        // The included layout's binding is not a View, which is why navFourth is typed Object.
        this.navFourth = includedLayout;
        this.navOne = linearLayout;
        this.navThird = recyclerView;
    }

    /**
     * Fixes variant 9, the one case where getRelativeLayout reads navFourth, which is where
     * relativeLayout is stored here. The TabLayout sits in navFirst and the ViewPager in
     * navSecond.
     */
    public TestNavBinding(RelativeLayout relativeLayout,
                          FrameLayout frameLayout,
                          TabLayout tabLayout,
                          ViewPager viewPager,
                          LinearLayout linearLayout) {
        this.variant=9;
        this.navFourth = relativeLayout;
        this.navThird = frameLayout;
        this.navFirst = tabLayout;
        this.navSecond = viewPager;
        // linearLayout fills the ViewGroup slot, so getLinearLayout returns it for this variant.
        this.navOne = linearLayout;
    }

    /**
     * Fixes variant 5, which getRelativeLayout maps to navOne, where relativeLayout is stored.
     * inflate picks this overload by its argument types: RelativeLayout, TextView, FrameLayout,
     * Button, RecyclerView.
     */
    public  TestNavBinding( RelativeLayout relativeLayout,
                            TextView finalPrice,
                            FrameLayout header,
                            Button proceedCTA,
                            RecyclerView upSellRecycler){
        this.variant=5;
        this.navOne = relativeLayout;
        this.navFirst = finalPrice;
        this.navThird = header;
        this.navSecond =proceedCTA ;

        this.navFourth = upSellRecycler;
    }

    /**
     * Fixes variant 12 with the ConstraintLayout root in navOne. No getter lists 12 as a case, so
     * each falls to its default branch.
     */
    public TestNavBinding(ConstraintLayout rootView, FrameLayout frameLayout, TextView textView, TabLayout tabLayout, ViewPager viewPager) {
        this.variant=12;
        this.navOne = rootView;
        this.navThird = frameLayout;
        this.navFourth = textView;
        this.navFirst = tabLayout;
        this.navSecond = viewPager;
    }

    /**
     * Requires a root that is a RelativeLayout containing test_nav_1 to test_nav_4. The groups are
     * checked in order, and each group's children are checked before the next group is looked up,
     * so the first absent id stops the whole bind with a NullPointerException.
     */
    public static TestNavBinding bind(@NonNull View root) {
        // Each group is looked up with root as parent; its children are then looked up with the
        // group as parent, which is why the same child ids appear again for every group.
        View one = ViewFinder.findViewById(root, R.id.test_nav_1);
        // getResourceName turns the integer id into its full resource name so the message shows
        // which view is absent.
        if (one == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.test_nav_1));

        // Each check throws as soon as its lookup returns null, so ids further down are not looked
        // up at all.
        LinearLayout oneLlFirst = ViewFinder.findViewById(one, R.id.ll_first);
        if (oneLlFirst == null) throw new NullPointerException("Missing required view with ID: " + one.getResources().getResourceName(R.id.ll_first));
        LinearLayout oneLlSecond = ViewFinder.findViewById(one, R.id.ll_second);
        if (oneLlSecond == null) throw new NullPointerException("Missing required view with ID: " + one.getResources().getResourceName(R.id.ll_second));
        LinearLayout oneLlThird = ViewFinder.findViewById(one, R.id.ll_third);
        if (oneLlThird == null) throw new NullPointerException("Missing required view with ID: " + one.getResources().getResourceName(R.id.ll_third));
        // The fully qualified android.widget.TextView is the same type as the imported TextView.
        android.widget.TextView oneMarkedForReview = ViewFinder.findViewById(one, R.id.marked_for_review);
        if (oneMarkedForReview == null) throw new NullPointerException("Missing required view with ID: " + one.getResources().getResourceName(R.id.marked_for_review));
        RelativeLayout oneActivityNav = ViewFinder.findViewById(one, R.id.test_activity_nav);
        if (oneActivityNav == null) throw new NullPointerException("Missing required view with ID: " + one.getResources().getResourceName(R.id.test_activity_nav));
        TextView oneNavGridView = ViewFinder.findViewById(one, R.id.test_nav_grid_view);
        if (oneNavGridView == null) throw new NullPointerException("Missing required view with ID: " + one.getResources().getResourceName(R.id.test_nav_grid_view));
        TextView oneNavListView = ViewFinder.findViewById(one, R.id.test_nav_list_view);
        if (oneNavListView == null) throw new NullPointerException("Missing required view with ID: " + one.getResources().getResourceName(R.id.test_nav_list_view));
        RecyclerView oneNavRecyclerView = ViewFinder.findViewById(one, R.id.test_nav_recyclerView);
        if (oneNavRecyclerView == null) throw new NullPointerException("Missing required view with ID: " + one.getResources().getResourceName(R.id.test_nav_recyclerView));
        LinearLayout oneNavTabs = ViewFinder.findViewById(one, R.id.test_nav_tabs);
        if (oneNavTabs == null) throw new NullPointerException("Missing required view with ID: " + one.getResources().getResourceName(R.id.test_nav_tabs));
        View oneNavView1 = ViewFinder.findViewById(one, R.id.test_nav_view1);
        if (oneNavView1 == null) throw new NullPointerException("Missing required view with ID: " + one.getResources().getResourceName(R.id.test_nav_view1));
        LinearLayout oneTestShade = ViewFinder.findViewById(one, R.id.test_shade);
        if (oneTestShade == null) throw new NullPointerException("Missing required view with ID: " + one.getResources().getResourceName(R.id.test_shade));
        android.widget.Button oneSubmitBtn = ViewFinder.findViewById(one, R.id.test_submit_btn);
        if (oneSubmitBtn == null) throw new NullPointerException("Missing required view with ID: " + one.getResources().getResourceName(R.id.test_submit_btn));
        android.widget.Button oneSubmitText = ViewFinder.findViewById(one, R.id.test_submit_section);
        if (oneSubmitText == null) throw new NullPointerException("Missing required view with ID: " + one.getResources().getResourceName(R.id.test_submit_section));
        TextView oneAnsMarkReviewCount = ViewFinder.findViewById(one, R.id.tv_ans_mark_review_count);
        if (oneAnsMarkReviewCount == null) throw new NullPointerException("Missing required view with ID: " + one.getResources().getResourceName(R.id.tv_ans_mark_review_count));
        TextView oneAnswerCount = ViewFinder.findViewById(one, R.id.tv_answer_count);
        if (oneAnswerCount == null) throw new NullPointerException("Missing required view with ID: " + one.getResources().getResourceName(R.id.tv_answer_count));
        TextView oneMarkReviewCount = ViewFinder.findViewById(one, R.id.tv_mark_review_count);
        if (oneMarkReviewCount == null) throw new NullPointerException("Missing required view with ID: " + one.getResources().getResourceName(R.id.tv_mark_review_count));
        TextView oneNotAnswer = ViewFinder.findViewById(one, R.id.tv_not_answer);
        if (oneNotAnswer == null) throw new NullPointerException("Missing required view with ID: " + one.getResources().getResourceName(R.id.tv_not_answer));
        TextView oneNotVisitCount = ViewFinder.findViewById(one, R.id.tv_not_visit_count);
        if (oneNotVisitCount == null) throw new NullPointerException("Missing required view with ID: " + one.getResources().getResourceName(R.id.tv_not_visit_count));

        // Only the group view and eight of its eighteen children go to AOneBinding, but all
        // eighteen ids were required above, so any of them missing still aborts the bind. The cast
        // needs test_nav_1 to be a RelativeLayout.
        AOneBinding oneBinding = new AOneBinding(
                (RelativeLayout) one, oneLlFirst, oneLlSecond, oneLlThird, oneActivityNav,
                oneNavRecyclerView, oneSubmitBtn, oneNotAnswer, oneNotVisitCount
        );

        // Group two requires the same eighteen child ids as group one, resolved under test_nav_2.
        View two = ViewFinder.findViewById(root, R.id.test_nav_2);
        if (two == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.test_nav_2));

        LinearLayout twoLlFirst = ViewFinder.findViewById(two, R.id.ll_first);
        if (twoLlFirst == null) throw new NullPointerException("Missing required view with ID: " + two.getResources().getResourceName(R.id.ll_first));
        LinearLayout twoLlSecond = ViewFinder.findViewById(two, R.id.ll_second);
        if (twoLlSecond == null) throw new NullPointerException("Missing required view with ID: " + two.getResources().getResourceName(R.id.ll_second));
        LinearLayout twoLlThird = ViewFinder.findViewById(two, R.id.ll_third);
        if (twoLlThird == null) throw new NullPointerException("Missing required view with ID: " + two.getResources().getResourceName(R.id.ll_third));
        TextView twoMarkedForReview = ViewFinder.findViewById(two, R.id.marked_for_review);
        if (twoMarkedForReview == null) throw new NullPointerException("Missing required view with ID: " + two.getResources().getResourceName(R.id.marked_for_review));
        RelativeLayout twoActivityNav = ViewFinder.findViewById(two, R.id.test_activity_nav);
        if (twoActivityNav == null) throw new NullPointerException("Missing required view with ID: " + two.getResources().getResourceName(R.id.test_activity_nav));
        TextView twoNavGridView = ViewFinder.findViewById(two, R.id.test_nav_grid_view);
        if (twoNavGridView == null) throw new NullPointerException("Missing required view with ID: " + two.getResources().getResourceName(R.id.test_nav_grid_view));
        TextView twoNavListView = ViewFinder.findViewById(two, R.id.test_nav_list_view);
        if (twoNavListView == null) throw new NullPointerException("Missing required view with ID: "+ two.getResources().getResourceName(R.id.test_nav_list_view));
        RecyclerView twoNavRecyclerView = ViewFinder.findViewById(two, R.id.test_nav_recyclerView);
        if (twoNavRecyclerView == null) throw new NullPointerException("Missing required view with ID: " + two.getResources().getResourceName(R.id.test_nav_recyclerView));
        LinearLayout twoNavTabs = ViewFinder.findViewById(two, R.id.test_nav_tabs);
        if (twoNavTabs == null) throw new NullPointerException("Missing required view with ID: " + two.getResources().getResourceName(R.id.test_nav_tabs));
        View twoNavView1 = ViewFinder.findViewById(two, R.id.test_nav_view1);
        if (twoNavView1 == null) throw new NullPointerException("Missing required view with ID: " + two.getResources().getResourceName(R.id.test_nav_view1));
        LinearLayout twoTestShade = ViewFinder.findViewById(two, R.id.test_shade);
        if (twoTestShade == null) throw new NullPointerException("Missing required view with ID: " + two.getResources().getResourceName(R.id.test_shade));
        Button twoSubmitBtn = ViewFinder.findViewById(two, R.id.test_submit_btn);
        if (twoSubmitBtn == null) throw new NullPointerException("Missing required view with ID: "+ two.getResources().getResourceName(R.id.test_submit_btn));
        Button twoSubmitText = ViewFinder.findViewById(two, R.id.test_submit_section);
        if (twoSubmitText == null) throw new NullPointerException("Missing required view with ID: "+ two.getResources().getResourceName(R.id.test_submit_section));
        TextView twoAnsMarkReviewCount = ViewFinder.findViewById(two, R.id.tv_ans_mark_review_count);
        if (twoAnsMarkReviewCount == null) throw new NullPointerException("Missing required view with ID: "+ two.getResources().getResourceName(R.id.tv_ans_mark_review_count));
        TextView twoAnswerCount = ViewFinder.findViewById(two, R.id.tv_answer_count);
        if (twoAnswerCount == null) throw new NullPointerException("Missing required view with ID: " + two.getResources().getResourceName(R.id.tv_answer_count));
        TextView twoMarkReviewCount = ViewFinder.findViewById(two, R.id.tv_mark_review_count);
        if (twoMarkReviewCount == null) throw new NullPointerException("Missing required view with ID: " + two.getResources().getResourceName(R.id.tv_mark_review_count));
        TextView twoNotAnswer = ViewFinder.findViewById(two, R.id.tv_not_answer);
        if (twoNotAnswer == null) throw new NullPointerException("Missing required view with ID: " + two.getResources().getResourceName(R.id.tv_not_answer));
        TextView twoNotVisitCount = ViewFinder.findViewById(two, R.id.tv_not_visit_count);
        if (twoNotVisitCount == null) throw new NullPointerException("Missing required view with ID: " + two.getResources().getResourceName(R.id.tv_not_visit_count));

        // Passes the group view plus all eighteen children, nineteen arguments in total, in the
        // order they were looked up, so a reordering here must match the ALiveChatBinding
        // constructor.
        ALiveChatBinding twoBinding = new ALiveChatBinding(
                (RelativeLayout) two, twoLlFirst, twoLlSecond, twoLlThird, twoMarkedForReview,
                twoActivityNav, twoNavGridView, twoNavListView, twoNavRecyclerView, twoNavTabs,
                twoNavView1, twoTestShade, twoSubmitBtn, twoSubmitText, twoAnsMarkReviewCount,
                twoAnswerCount, twoMarkReviewCount, twoNotAnswer, twoNotVisitCount
        );

        // Group three again requires the same eighteen child ids, resolved under test_nav_3.
        View three = ViewFinder.findViewById(root, R.id.test_nav_3);
        if (three == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.test_nav_3));

        LinearLayout threeLlFirst = ViewFinder.findViewById(three, R.id.ll_first);
        if (threeLlFirst == null) throw new NullPointerException("Missing required view with ID: " + three.getResources().getResourceName(R.id.ll_first));
        LinearLayout threeLlSecond = ViewFinder.findViewById(three, R.id.ll_second);
        if (threeLlSecond == null) throw new NullPointerException("Missing required view with ID: " + three.getResources().getResourceName(R.id.ll_second));
        LinearLayout threeLlThird = ViewFinder.findViewById(three, R.id.ll_third);
        if (threeLlThird == null) throw new NullPointerException("Missing required view with ID: " + three.getResources().getResourceName(R.id.ll_third));
        TextView threeMarkedForReview = ViewFinder.findViewById(three, R.id.marked_for_review);
        if (threeMarkedForReview == null) throw new NullPointerException("Missing required view with ID: " + three.getResources().getResourceName(R.id.marked_for_review));
        RelativeLayout threeActivityNav = ViewFinder.findViewById(three, R.id.test_activity_nav);
        if (threeActivityNav == null) throw new NullPointerException("Missing required view with ID: " + three.getResources().getResourceName(R.id.test_activity_nav));
        TextView threeNavGridView = ViewFinder.findViewById(three, R.id.test_nav_grid_view);
        if (threeNavGridView == null) throw new NullPointerException("Missing required view with ID: " + three.getResources().getResourceName(R.id.test_nav_grid_view));
        TextView threeNavListView = ViewFinder.findViewById(three, R.id.test_nav_list_view);
        if (threeNavListView == null) throw new NullPointerException("Missing required view with ID: " + three.getResources().getResourceName(R.id.test_nav_list_view));
        RecyclerView threeNavRecyclerView = ViewFinder.findViewById(three, R.id.test_nav_recyclerView);
        if (threeNavRecyclerView == null) throw new NullPointerException("Missing required view with ID: " + three.getResources().getResourceName(R.id.test_nav_recyclerView));
        LinearLayout threeNavTabs = ViewFinder.findViewById(three, R.id.test_nav_tabs);
        if (threeNavTabs == null) throw new NullPointerException("Missing required view with ID: " + three.getResources().getResourceName(R.id.test_nav_tabs));
        View threeNavView1 = ViewFinder.findViewById(three, R.id.test_nav_view1);
        if (threeNavView1 == null) throw new NullPointerException("Missing required view with ID: " + three.getResources().getResourceName(R.id.test_nav_view1));
        LinearLayout threeTestShade = ViewFinder.findViewById(three, R.id.test_shade);
        if (threeTestShade == null) throw new NullPointerException("Missing required view with ID: " + three.getResources().getResourceName(R.id.test_shade));
        Button threeSubmitBtn = ViewFinder.findViewById(three, R.id.test_submit_btn);
        if (threeSubmitBtn == null) throw new NullPointerException("Missing required view with ID: " + three.getResources().getResourceName(R.id.test_submit_btn));
        Button threeSubmitText = ViewFinder.findViewById(three, R.id.test_submit_section);
        if (threeSubmitText == null) throw new NullPointerException("Missing required view with ID: " + three.getResources().getResourceName(R.id.test_submit_section));
        TextView threeAnsMarkReviewCount = ViewFinder.findViewById(three, R.id.tv_ans_mark_review_count);
        if (threeAnsMarkReviewCount == null) throw new NullPointerException("Missing required view with ID: "+ three.getResources().getResourceName(R.id.tv_ans_mark_review_count));
        TextView threeAnswerCount = ViewFinder.findViewById(three, R.id.tv_answer_count);
        if (threeAnswerCount == null) throw new NullPointerException("Missing required view with ID: "+ three.getResources().getResourceName(R.id.tv_answer_count));
        TextView threeMarkReviewCount = ViewFinder.findViewById(three, R.id.tv_mark_review_count);
        if (threeMarkReviewCount == null) throw new NullPointerException("Missing required view with ID: "+ three.getResources().getResourceName(R.id.tv_mark_review_count));
        TextView threeNotAnswer = ViewFinder.findViewById(three, R.id.tv_not_answer);
        if (threeNotAnswer == null) throw new NullPointerException("Missing required view with ID: " + three.getResources().getResourceName(R.id.tv_not_answer));
        TextView threeNotVisitCount = ViewFinder.findViewById(three, R.id.tv_not_visit_count);
        if (threeNotVisitCount == null) throw new NullPointerException("Missing required view with ID: " + three.getResources().getResourceName(R.id.tv_not_visit_count));

        // Only the group view itself is kept, so the eighteen lookups above serve solely as
        // presence checks that can throw.
        ARelativeLayoutHolder relativeLayoutHolder = new ARelativeLayoutHolder(
                (RelativeLayout) three
        );

        // Group four requires a smaller set of nine ids: none of ll_first to ll_third,
        // marked_for_review or the tv_ counters are looked up here.
        View four = ViewFinder.findViewById(root, R.id.test_nav_4);
        if (four == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.test_nav_4));

        RelativeLayout fourActivityNav = ViewFinder.findViewById(four, R.id.test_activity_nav);
        if (fourActivityNav == null) throw new NullPointerException("Missing required view with ID: " + four.getResources().getResourceName(R.id.test_activity_nav));
        TextView fourNavGridView = ViewFinder.findViewById(four, R.id.test_nav_grid_view);
        if (fourNavGridView == null) throw new NullPointerException("Missing required view with ID: " + four.getResources().getResourceName(R.id.test_nav_grid_view));
        TextView fourNavListView = ViewFinder.findViewById(four, R.id.test_nav_list_view);
        if (fourNavListView == null) throw new NullPointerException("Missing required view with ID: " + four.getResources().getResourceName(R.id.test_nav_list_view));
        RecyclerView fourNavRecyclerView = ViewFinder.findViewById(four, R.id.test_nav_recyclerView);
        if (fourNavRecyclerView == null) throw new NullPointerException("Missing required view with ID: " + four.getResources().getResourceName(R.id.test_nav_recyclerView));
        LinearLayout fourNavTabs = ViewFinder.findViewById(four, R.id.test_nav_tabs);
        if (fourNavTabs == null) throw new NullPointerException("Missing required view with ID: " + four.getResources().getResourceName(R.id.test_nav_tabs));
        View fourNavView1 = ViewFinder.findViewById(four, R.id.test_nav_view1);
        if (fourNavView1 == null) throw new NullPointerException("Missing required view with ID: " + four.getResources().getResourceName(R.id.test_nav_view1));
        LinearLayout fourTestShade = ViewFinder.findViewById(four, R.id.test_shade);
        if (fourTestShade == null) throw new NullPointerException("Missing required view with ID: " + four.getResources().getResourceName(R.id.test_shade));
        Button fourSubmitBtn = ViewFinder.findViewById(four, R.id.test_submit_btn);
        if (fourSubmitBtn == null) throw new NullPointerException("Missing required view with ID: "+ four.getResources().getResourceName(R.id.test_submit_btn));
        Button fourSubmitText = ViewFinder.findViewById(four, R.id.test_submit_section);
        if (fourSubmitText == null) throw new NullPointerException("Missing required view with ID: "+ four.getResources().getResourceName(R.id.test_submit_section));

        // Ten arguments: the group view cast to RelativeLayout followed by its nine children in
        // lookup order.
        AllCourseBinding allCourseBinding = new AllCourseBinding(
                (RelativeLayout) four,
                fourActivityNav,
                fourNavGridView,
                fourNavListView,
                fourNavRecyclerView,
                fourNavTabs,
                fourNavView1,
                fourTestShade,
                fourSubmitBtn,
                fourSubmitText
        );

        // The four group holders fill navFirst to navFourth in order (one, two, three, four), and
        // navOne is the root. getRelativeLayout reads navOne for variant 16.
        return new TestNavBinding((RelativeLayout) root, oneBinding, twoBinding, relativeLayoutHolder, allCourseBinding,16);
    }

    /**
     * Builds the upsell dialog layout and returns a variant-5 holder with the root in navOne, so
     * getRelativeLayout returns that root. A missing child throws NullPointerException naming the
     * first absent id, checked in the order final_price, header, proceed, up_sell_recycler.
     */
    public static TestNavBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the returned view is the layout's
        // own root and is not attached anywhere; the caller must add it to a window or container.
        View root = inflater.inflate(R.layout.course_upsell_dialog_layout,null,false);

        // Declared outside the labeled block so the id of the failed lookup is still readable
        // after the block is left.
        int id;
        // The only normal exit is the return inside the innermost if; any null lookup skips the
        // rest of the block and control falls through to the throw below.
        missingId: {
            // id is reassigned before each lookup, so it always holds the id being looked up. For
            // example, if final_price and header are found but proceed is not, id equals
            // R.id.proceed when the block ends.
            id = R.id.final_price;
            TextView finalPrice = ViewFinder.findViewById(root, id);
            if (finalPrice != null) {
                id = R.id.header;
                FrameLayout header = ViewFinder.findViewById(root, id);
                if (header != null) {
                    id = R.id.proceed;
                    Button proceedCTA = ViewFinder.findViewById(root, id);
                    if (proceedCTA != null) {
                        id = R.id.up_sell_recycler;
                        RecyclerView upSellRecycler = ViewFinder.findViewById(root, id);
                        if (upSellRecycler != null) {
                            // The cast requires the layout's root element to be a RelativeLayout;
                            // otherwise it throws ClassCastException after all four views were
                            // found.
                            return new TestNavBinding(
                                    (RelativeLayout) root,
                                    finalPrice,
                                    header, proceedCTA, upSellRecycler);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and id then names that lookup.
        String missingId1 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    /**
     * The branch must match the constructor that set `variant`. Otherwise the cast throws
     * ClassCastException instead of returning null. Variants 3, 5 and 16 keep the RelativeLayout in
     * navOne, 9 in navFourth, and all others in navFirst.
     */
    public final @NonNull RelativeLayout getRelativeLayout(){
        // Worked cases: a holder from inflate has variant 5 and returns the dialog root from
        // navOne; bind's holder has variant 16 and returns the bound root from navOne; the
        // variant-2 constructor's holder returns relativeLayout from navFirst.
        switch (variant){
            case 3:
                return (RelativeLayout) navOne;
            case 5:
                return (RelativeLayout) navOne;
            case 16:
                return (RelativeLayout) navOne;
            case 9:
                return (RelativeLayout) navFourth;
            // Cases 2 and 10 give the same result as the default branch; listing them does not
            // change behavior.
            case 2:
                return (RelativeLayout) navFirst;
            case 10:
                return (RelativeLayout) navFirst;
            default:
                return (RelativeLayout) navFirst;
        }
    }
    /**
     * Returns the CardView slot chosen by the variant; variant 6 reads navOne and every other
     * variant reads navFirst.
     */
    public final @NonNull CardView getCardView(){
        // Example: the variant-17 constructor has no matching case, so the default returns
        // navFirst, which holds strategyCardHolder. Variant 6 can use navOne because CardView is a
        // ViewGroup.
        switch (variant){
            case 6:
                return (CardView) navOne;
            default:
                return (CardView) navFirst;
        }
    }
    /**
     * Every case and the default return navOne, so the result does not depend on the variant; the
     * cast succeeds only when navOne holds a LinearLayout.
     */
    public final @NonNull LinearLayout getLinearLayout(){
        // Example: variant 2 returns linearLayout and variant 17 returns pageIdWith, both via the
        // default branch, because neither value is listed among the cases.
        switch (variant){
            case 0:
                return (LinearLayout) navOne;
            case 4:
                return (LinearLayout)navOne;
            case 1:
                return (LinearLayout)navOne;
            case 7:
                return (LinearLayout) navOne;
            case 8:
                return (LinearLayout) navOne;
            case 14:
                return (LinearLayout) navOne;
            default:
                return (LinearLayout) navOne;
        }
    }
}
