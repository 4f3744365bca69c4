/*
 * Packs eleven item layouts into a single class: each constructor takes seven views, stores them
 * in the same seven generic fields and records a variant number from 0 to 10. Because the fields
 * are typed View or Object, their names fix nothing; what each one holds depends on variant and on
 * the constructor's parameter order. Three static bind methods look up a layout's children by ID
 * and reach a constructor through their argument types, and the typed getters cast fields back
 * according to variant.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.jee.one.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import pl.droidsonroids.gif.GifImageView;

public final class VariantItemBinding {

    /**
     * Typed View so every constructor can store any of its views here; casting is left to the
     * getters or the caller.
     */
    public final View relativeRoot;
    public final View listView;
    public final View imageCard;
    public final View layoutA;
    public final View titleText;
    public final View timeText;
    /**
     * Object rather than View, which lets the variant 0 constructor store its common.ClickHandler
     * argument here.
     */
    public final Object extraView;
    // Which layout this binding was built for; the typed getters switch on it.
    public final int variant;

    /**
     * Variant 9; bindChatLayout reaches it because its arguments are a RelativeLayout followed by
     * a TextView and a RecyclerView, a sequence no other constructor takes.
     */
    public VariantItemBinding(RelativeLayout rv, TextView tv,
                              RecyclerView rcv, RelativeLayout ll,
                              View v1, View v2, TextView tv2) {
        variant = 9;
        relativeRoot = rv;
        titleText = tv;
        listView = rcv;
        layoutA = ll;
        imageCard = v1;
        extraView = v2;
        timeText = tv2;
    }

    /**
     * Variant 0, the only constructor whose last parameter is a common.ClickHandler.
     */
    public VariantItemBinding(LinearLayout ll, TextView tv,
                              ImageView iv, RelativeLayout rv,
                              TextView tv2, RecyclerView rcv,
                              common.ClickHandler me) {
        variant = 0;
        layoutA = ll;
        titleText = tv;
        imageCard = iv;
        relativeRoot = rv;
        timeText = tv2;
        listView = rcv;
        extraView = me;
    }

    /**
     * Variant 1 keeps a TabLayout in titleText and a ViewPager in timeText, so those two fields
     * are not text views for this layout.
     */
    public VariantItemBinding(RelativeLayout rv, FloatingActionButton fab,
                              TabLayout tl, ViewPager vp,
                              RelativeLayout rl, ImageView iv,
                              FloatingActionButton fab2) {
        variant = 1;
        relativeRoot = rv;
        layoutA = fab;
        titleText = tl;
        timeText = vp;
        listView = rl;
        imageCard = iv;
        extraView = fab2;
    }

    public VariantItemBinding(RelativeLayout root, RecyclerView rcv1,
                              TextView tv1, RecyclerView rcv2,
                              TextView tv2, LinearLayout ll,
                              TextView tv3) {
        variant = 2;
        relativeRoot = root;
        listView = rcv1;
        titleText = tv1;
        imageCard = rcv2;
        timeText = tv2;
        layoutA = ll;
        extraView = tv3;
    }

    /**
     * Variant 3 stores its first CardView in imageCard rather than layoutA, which is why
     * getCardView has a separate branch for 3.
     */
    public VariantItemBinding(CardView cv1, LinearLayout ll,
                              TextView tv1, CardView cv2,
                              TextView tv2, CircularImageView civ,
                              TextView tv3) {
        variant = 3;
        imageCard = cv1;
        layoutA = ll;
        titleText = tv1;
        relativeRoot = cv2;
        timeText = tv2;
        listView = civ;
        extraView = tv3;
    }

    /**
     * Variant 4, built by bindLayoutOne; its two ImageView parameters go to imageCard and
     * listView.
     */
    public VariantItemBinding(RelativeLayout root, ImageView iv1,
                              ImageView iv2, LinearLayout ll,
                              TextView tv1, TextView tv2,
                              TextView tv3) {
        variant = 4;
        relativeRoot = root;
        imageCard = iv1;
        listView = iv2;
        layoutA = ll;
        titleText = tv1;
        timeText = tv2;
        extraView = tv3;
    }

    public VariantItemBinding(CardView cv1, Chip chip,
                              TextView tv1, CardView cv2,
                              ImageView iv, TextView tv2,
                              Button btn) {
        variant = 5;
        layoutA = cv1;
        relativeRoot = chip;
        titleText = tv1;
        listView = cv2;
        imageCard = iv;
        timeText = tv2;
        extraView = btn;
    }

    public VariantItemBinding(LinearLayout ll1, GifImageView gif,
                              Button btn, TextView tv,
                              LinearLayout ll2, ImageView iv,
                              TextView tv2) {
        variant = 6;
        layoutA = ll1;
        relativeRoot = gif;
        listView = btn;
        titleText = tv;
        extraView = ll2;
        imageCard = iv;
        timeText = tv2;
    }

    public VariantItemBinding(CardView cv1, TextView tv1,
                              TextView tv2, ImageView iv,
                              TextView tv3, TextView tv4,
                              TextView tv5) {
        variant = 7;
        layoutA = cv1;
        titleText = tv1;
        timeText = tv2;
        imageCard = iv;
        relativeRoot = tv3;
        listView = tv4;
        extraView = tv5;
    }

    /**
     * Variant 8, built by bindCommentLayout, which passes the root CardView as both cv1 and cv2,
     * so layoutA and listView then refer to the same view.
     */
    public VariantItemBinding(CardView cv1, TextView tv1,
                              RelativeLayout rl, TextView tv2,
                              CardView cv2, TextView tv3,
                              ImageView iv) {
        variant = 8;
        layoutA = cv1;
        titleText = tv1;
        relativeRoot = rl;
        timeText = tv2;
        listView = cv2;
        extraView = tv3;
        imageCard = iv;
    }

    public VariantItemBinding(LinearLayout ll, ImageView iv,
                              LinearLayout ll2, TextView tv1,
                              TextView tv2, TextView tv3,
                              LinearLayout ll3) {
        variant = 10;
        layoutA = ll;
        imageCard = iv;
        relativeRoot = ll2;
        titleText = tv1;
        timeText = tv2;
        listView = tv3;
        extraView = ll3;
    }

    /**
     * Binds the layout whose root is a RelativeLayout with icon, lock, main_layout, time, title
     * and view children. Each lookup is checked right after it runs, so the first missing ID in
     * that order names the exception, and the root is cast only in the final constructor call,
     * after all six are found. Fields are filled by the variant 4 constructor's parameter
     * positions, so read which field holds the time or title view from that constructor, not from
     * the names.
     */
    public static VariantItemBinding bindLayoutOne(View view) {
        ImageView iconIv = (ImageView) views.ViewFinder.findChildViewById(view, R.id.icon);
        if (iconIv == null) throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(R.id.icon));
        ImageView lockIv = (ImageView) views.ViewFinder.findChildViewById(view, R.id.lock);
        if (lockIv == null) throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(R.id.lock));
        LinearLayout mainLl = (LinearLayout) views.ViewFinder.findChildViewById(view, R.id.main_layout);
        if (mainLl == null) throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(R.id.main_layout));
        TextView timeTv = (TextView) views.ViewFinder.findChildViewById(view, R.id.time);
        if (timeTv == null) throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(R.id.time));
        TextView titleTv = (TextView) views.ViewFinder.findChildViewById(view, R.id.title);
        if (titleTv == null) throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(R.id.title));
        TextView viewTv = (TextView) views.ViewFinder.findChildViewById(view, R.id.view);
        if (viewTv == null) throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(R.id.view));
        return new VariantItemBinding((RelativeLayout) view, iconIv, lockIv, mainLl, timeTv, titleTv, viewTv);
    }

    /**
     * Binds a comment row whose root is a CardView; the root is cast after the comment,
     * live_chat_layout and name lookups, so a wrong root type surfaces as ClassCastException only
     * once those three exist.
     */
    public static VariantItemBinding bindCommentLayout(View view) {
        TextView commentTv = (TextView) views.ViewFinder.findChildViewById(view, R.id.comment);
        if (commentTv == null) throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(R.id.comment));
        RelativeLayout chatLl = (RelativeLayout) views.ViewFinder.findChildViewById(view, R.id.live_chat_layout);
        if (chatLl == null) throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(R.id.live_chat_layout));
        TextView nameTv = (TextView) views.ViewFinder.findChildViewById(view, R.id.name);
        if (nameTv == null) throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(R.id.name));
        CardView userCv = (CardView) view;
        TextView timeTv = (TextView) views.ViewFinder.findChildViewById(view, R.id.time);
        if (timeTv == null) throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(R.id.time));
        ImageView userImgIv = (ImageView) views.ViewFinder.findChildViewById(view, R.id.user_image);
        if (userImgIv == null) throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(R.id.user_image));
        // Passing userCv in both CardView positions matches the variant 8 constructor; as a result
        // getRelativeView returns live_chat_layout, not the root.
        return new VariantItemBinding(userCv, commentTv, chatLl, nameTv, userCv, timeTv, userImgIv);
    }

    /**
     * Binds a chat section with chat, chat_list, header_layout, view, view1 and view_all_comments
     * children, checking each in turn; view and view1 are kept as plain View, which any view type
     * satisfies.
     */
    public static VariantItemBinding bindChatLayout(View view) {
        TextView chatTv = (TextView) views.ViewFinder.findChildViewById(view, R.id.chat);
        if (chatTv == null) throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(R.id.chat));
        RecyclerView chatRcv = (RecyclerView) views.ViewFinder.findChildViewById(view, R.id.chat_list);
        if (chatRcv == null) throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(R.id.chat_list));
        RelativeLayout headerRl = (RelativeLayout) views.ViewFinder.findChildViewById(view, R.id.header_layout);
        if (headerRl == null) throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(R.id.header_layout));
        View commentV = views.ViewFinder.findChildViewById(view, R.id.view);
        if (commentV == null) throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(R.id.view));
        View linearV = views.ViewFinder.findChildViewById(view, R.id.view1);
        if (linearV == null) throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(R.id.view1));
        TextView viewAllTv = (TextView) views.ViewFinder.findChildViewById(view, R.id.view_all_comments);
        if (viewAllTv == null) throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(R.id.view_all_comments));
        // The cast to RelativeLayout runs last; the result is variant 9 with headerRl in layoutA,
        // so getLinearView throws ClassCastException for this binding.
        return new VariantItemBinding((RelativeLayout) view, chatTv, chatRcv, headerRl, commentV, linearV, viewAllTv);
    }

    /**
     * Returns the CardView for a variant: 3 keeps it in imageCard, every other case reads layoutA.
     * For variant 8 that gives the comment row's root; for a variant whose layoutA is not a
     * CardView, such as 0 with its LinearLayout, the cast throws ClassCastException.
     */
    public final CardView getCardView() {
        switch (variant) {
            case 3: return (CardView) imageCard;
            case 5: return (CardView) layoutA;
            case 7: return (CardView) layoutA;
            default: return (CardView) layoutA;
        }
    }

    /**
     * All branches cast layoutA, so the switch does not change the result; layoutA holds a
     * LinearLayout in variants 0, 2, 3, 4, 6 and 10, for example main_layout after bindLayoutOne.
     */
    public final LinearLayout getLinearView() {
        switch (variant) {
            case 0: return (LinearLayout) layoutA;
            case 6: return (LinearLayout) layoutA;
            default: return (LinearLayout) layoutA;
        }
    }

    /**
     * Every branch casts relativeRoot. It is the first constructor argument in variants 1, 2, 4
     * and 9, an inner RelativeLayout in 0 and 8, and a view of another type in 3, 5, 6, 7 and 10,
     * where the cast throws ClassCastException.
     */
    public final RelativeLayout getRelativeView() {
        switch (variant) {
            case 1: return (RelativeLayout) relativeRoot;
            case 2: return (RelativeLayout) relativeRoot;
            case 4: return (RelativeLayout) relativeRoot;
            default: return (RelativeLayout) relativeRoot;
        }
    }
}
