/*
 * Holds the views of one screen layout under two sets of names: twenty-four primary fields filled
 * from constructor arguments, and nineteen aliases that point at the same objects. Two
 * constructors cover two layouts. One has a CardView root and mostly TextView children. The other
 * has a RelativeLayout root, RecyclerViews and LinearLayout sections. Both end by assigning the
 * aliases in one fixed mapping, so code written against alias names sees matching slots whichever
 * constructor ran.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final  class ListScreenBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;
    /**
     * ViewGroup so that either root fits: a CardView from the first constructor or a
     * RelativeLayout from the second.
     */
    @NonNull
    public final ViewGroup rootView;
    /**
     * Kept as View because each slot holds different widget kinds in the two layouts; topFrame,
     * for example, is a TextView in the first and a FrameLayout in the second.
     */
    @NonNull
    public final View topFrame;
    @NonNull
    public final View bottomFrame;
    @NonNull
    public final View firstSection;
    @NonNull
    public final View secondSection;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View thirdSection;
    @NonNull
    public final View fourthSection;
    @NonNull
    public final View fifthSection;
    @NonNull
    public final View sixthSection;
    @NonNull
    public final View firstList;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final View secondList;
    @NonNull
    public final View thirdList;
    @NonNull
    public final View fourthList;
    @NonNull
    public final View fifthList;
    @NonNull
    public final View sixthList;
    @NonNull
    public final View seventhList;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final View eighthList;
    @NonNull
    public final View ninthList;
    /**
     * TextView covers both layouts: the first passes a TextView and the second an EditText, which
     * extends TextView.
     */
    @NonNull
    public final TextView inputText;

    // The row names CourseListAdapter uses for the views above (same objects, second name).
    public final View captionView;
    /**
     * dateView is bottomFrame, timeView is firstSection and priceView is secondSection. In the
     * first layout all three are TextViews; in the second they are a FrameLayout and two
     * LinearLayouts.
     */
    public final View dateView;
    public final View statusView;
    public final View actionView;
    public final View noteView;
    public final View footerView;
    public final View listView;
    public final View subtitleView;
    public final View labelView;
    public final View timeView;
    public final View iconTwo;
    public final ImageView avatarImage;
    public final View imageTwo;
    public final View imageThree;
    public final View listTwo;
    public final View priceView;
    /**
     * Typed TextView like inputText, which it mirrors, so the inputs of both layouts fit.
     */
    public final TextView inputField;
    public final View cardContainer;
    public final View actionButton;

    /**
     * Layout with a CardView root. Arguments follow the declaration order of the primary fields,
     * so a caller must pass all twenty-four views in exactly this sequence.
     */
    public ListScreenBinding(@NonNull LinearLayout contentLayout, @NonNull TextView titleText, @NonNull CardView rootView,
                             @NonNull TextView topFrame, @NonNull TextView bottomFrame, @NonNull TextView firstSection,
                             @NonNull TextView secondSection, @NonNull ImageView iconView, @NonNull TextView thirdSection,
                             @NonNull TextView fourthSection, @NonNull TextView fifthSection, @NonNull TextView sixthSection,
                             @NonNull TextView firstList, @NonNull LinearLayout headerLayout, @NonNull TextView secondList,
                             @NonNull ImageView thirdList, @NonNull ImageView fourthList, @NonNull TextView fifthList,
                             @NonNull TextView sixthList, @NonNull ImageButton seventhList, @NonNull LinearLayout footerLayout,
                             @NonNull TextView eighthList, @NonNull ImageView ninthList, @NonNull TextView inputText) {
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.rootView = rootView;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.iconView = iconView;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.fifthSection = fifthSection;
        this.sixthSection = sixthSection;
        this.firstList = firstList;
        this.headerLayout = headerLayout;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
        this.sixthList = sixthList;
        this.seventhList = seventhList;
        this.footerLayout = footerLayout;
        this.eighthList = eighthList;
        this.ninthList = ninthList;
        this.inputText = inputText;
        // Aliases are assigned after every primary field and read the parameters; here
        // actionButton ends up as the TextView titleText and cardContainer as the CardView root.
        captionView = sixthList;
        dateView = bottomFrame;
        statusView = thirdSection;
        actionView = fourthSection;
        noteView = fifthSection;
        footerView = sixthSection;
        listView = firstList;
        subtitleView = topFrame;
        labelView = fifthList;
        timeView = firstSection;
        iconTwo = ninthList;
        avatarImage = iconView;
        imageTwo = thirdList;
        imageThree = fourthList;
        listTwo = secondList;
        priceView = secondSection;
        inputField = inputText;
        cardContainer = rootView;
        actionButton = titleText;
    }

    /**
     * Layout with a RelativeLayout root. Its argument order differs from the first constructor,
     * with RecyclerViews interleaved with LinearLayout sections, so match each argument by name,
     * not by position in the other constructor.
     */
    public ListScreenBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout topFrame, @NonNull LinearLayout contentLayout,
                             @NonNull RecyclerView firstList, @NonNull LinearLayout headerLayout, @NonNull RecyclerView secondList,
                             @NonNull RecyclerView thirdList, @NonNull LinearLayout footerLayout, @NonNull RecyclerView fourthList,
                             @NonNull LinearLayout firstSection, @NonNull ImageView iconView, @NonNull LinearLayout secondSection,
                             @NonNull TextView titleText, @NonNull RecyclerView fifthList, @NonNull LinearLayout thirdSection,
                             @NonNull RecyclerView sixthList, @NonNull LinearLayout fourthSection, @NonNull RecyclerView seventhList,
                             @NonNull FrameLayout bottomFrame, @NonNull EditText inputText, @NonNull LinearLayout fifthSection,
                             @NonNull RecyclerView eighthList, @NonNull LinearLayout sixthSection, @NonNull RecyclerView ninthList) {
        this.rootView = rootView;
        this.topFrame = topFrame;
        this.contentLayout = contentLayout;
        this.firstList = firstList;
        this.headerLayout = headerLayout;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.footerLayout = footerLayout;
        this.fourthList = fourthList;
        this.firstSection = firstSection;
        this.iconView = iconView;
        this.secondSection = secondSection;
        this.titleText = titleText;
        this.fifthList = fifthList;
        this.thirdSection = thirdSection;
        this.sixthList = sixthList;
        this.fourthSection = fourthSection;
        this.seventhList = seventhList;
        this.bottomFrame = bottomFrame;
        this.inputText = inputText;
        this.fifthSection = fifthSection;
        this.eighthList = eighthList;
        this.sixthSection = sixthSection;
        this.ninthList = ninthList;
        // Same alias mapping as the first constructor; keep both lists identical when changing
        // either, or alias names would point at different slots per layout. Here listView,
        // listTwo, labelView, captionView and iconTwo are RecyclerViews.
        captionView = sixthList;
        dateView = bottomFrame;
        statusView = thirdSection;
        actionView = fourthSection;
        noteView = fifthSection;
        footerView = sixthSection;
        listView = firstList;
        subtitleView = topFrame;
        labelView = fifthList;
        timeView = firstSection;
        iconTwo = ninthList;
        avatarImage = iconView;
        imageTwo = thirdList;
        imageThree = fourthList;
        listTwo = secondList;
        priceView = secondSection;
        inputField = inputText;
        cardContainer = rootView;
        // In this layout actionButton is the TextView titleText and cardContainer is the
        // RelativeLayout root.
        actionButton = titleText;
    }
}
