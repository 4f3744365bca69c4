/*
 * Holds the views of one of five inflated layouts in shared final fields. The field viewType
 * records which constructor filled them: 4, 2, 3, 0 or 1, in the order the constructors appear.
 * Each constructor copies its eleven arguments into the same twelve fields, so one field holds
 * different widget kinds in different layouts. Fields whose kinds differ are typed as View,
 * ViewGroup or Object, and callers read viewType before casting them.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.ChatAdapter;
import handler.ClickHandler;

public final class ContentViewHolder {
    /**
     * Set once by the constructor. It is the only way to tell which layout, and so which widget
     * kinds, the other fields hold.
     */
    public final int viewType;
    /**
     * Holds a TextView for types 4 and 2, a RecyclerView for type 3 and a ClickHandler for types 0
     * and 1, so it is typed Object.
     */
    public final Object extraObject;
    public final View firstView;
    public final View fifthView;
    public final ViewGroup containerGroup;
    public final View secondView;
    /**
     * Typed Object because type 0 stores a ChatAdapter here rather than a view. The other types
     * store an ImageView, LinearLayout, RecyclerView or RelativeLayout.
     */
    public final Object thirdView;
    public final View fourthView;
    public final ImageView iconView;
    public final TextView labelView;
    public final TextView valueView;
    public final LinearLayout primaryLayout;

    public ContentViewHolder(LinearLayout primaryLayout, TextView labelView, LinearLayout containerGroup, ImageView iconView, ImageView firstView, LinearLayout fourthView, TextView secondView, LinearLayout thirdView, TextView fifthView, TextView valueView, TextView extraObject) {
        this.viewType = 4;
        this.primaryLayout = primaryLayout;
        this.labelView = labelView;
        this.containerGroup = containerGroup;
        this.iconView = iconView;
        this.firstView = firstView;
        this.fourthView = fourthView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fifthView = fifthView;
        this.valueView = valueView;
        this.extraObject = extraObject;
    }

    /**
     * Every branch returns primaryLayout, so the result is the same for any viewType. It is
     * whichever LinearLayout the constructor stored, for example the eighth argument of the type 2
     * constructor or the sixth of the type 3 one.
     */
    public final LinearLayout getPrimaryLayout() {
        switch (this.viewType) {
            case 0:
                return this.primaryLayout;
            case 1:
                return this.primaryLayout;
            default:
                return this.primaryLayout;
        }
    }

    public ContentViewHolder(CardView containerGroup, ImageView iconView, ImageView firstView, ImageView fourthView, CardView secondView, ImageView thirdView, TextView labelView, LinearLayout primaryLayout, TextView fifthView, TextView valueView, TextView extraObject) {
        this.viewType = 2;
        this.containerGroup = containerGroup;
        this.iconView = iconView;
        this.firstView = firstView;
        this.fourthView = fourthView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.labelView = labelView;
        this.primaryLayout = primaryLayout;
        this.fifthView = fifthView;
        this.valueView = valueView;
        this.extraObject = extraObject;
    }

    /**
     * Assignment here goes by position, not by parameter name. The first SwipeRefreshLayout
     * becomes containerGroup, the ImageView becomes iconView, the LinearLayout becomes
     * primaryLayout and the second SwipeRefreshLayout becomes fifthView.
     */
    public ContentViewHolder(SwipeRefreshLayout baseHolder, TextView rootLayout, RecyclerView inputField, ImageView containerGroup, TextView titleView, LinearLayout iconView, TextView labelView, RecyclerView cautionButton, SwipeRefreshLayout value, TextView secondView, RecyclerView purpleView) {
        this.viewType = 3;
        this.containerGroup = baseHolder;
        this.labelView = rootLayout;
        this.secondView = inputField;
        this.iconView = containerGroup;
        this.firstView = titleView;
        this.primaryLayout = iconView;
        this.fourthView = labelView;
        this.thirdView = cautionButton;
        this.fifthView = value;
        this.valueView = secondView;
        this.extraObject = purpleView;
    }

    /**
     * Type 0 is the only layout that puts a non-view object in thirdView (the ChatAdapter),
     * alongside a ClickHandler in extraObject.
     */
    public ContentViewHolder(LinearLayout titleView, FrameLayout rootLayout, FrameLayout inputField, RecyclerView containerGroup, ChatAdapter scrollView, FrameLayout iconView, RelativeLayout titleView2, ImageView cautionButton, EditText secondView, TextView contentView, ClickHandler purpleView) {
        this.viewType = 0;
        this.primaryLayout = titleView;
        this.containerGroup = rootLayout;
        this.firstView = inputField;
        this.secondView = containerGroup;
        this.thirdView = scrollView;
        this.fourthView = iconView;
        this.fifthView = titleView2;
        this.iconView = cautionButton;
        this.valueView = secondView;
        this.labelView = contentView;
        this.extraObject = purpleView;
    }

    /**
     * Type 1 stores a Button in firstView and an EditText in valueView, so casts of those fields
     * to the type 0 kinds would fail.
     */
    public ContentViewHolder(LinearLayout primaryLayout, ImageView iconView, TextView inputField, RelativeLayout rootLayout, LinearLayout scrollView, RecyclerView containerGroup, Button titleView, EditText iconView2, ImageView cautionButton, RelativeLayout labelView, ClickHandler valueView) {
        this.viewType = 1;
        this.primaryLayout = primaryLayout;
        this.iconView = iconView;
        this.labelView = inputField;
        this.fifthView = rootLayout;
        this.containerGroup = scrollView;
        this.secondView = containerGroup;
        this.firstView = titleView;
        this.valueView = iconView2;
        this.fourthView = cautionButton;
        this.thirdView = labelView;
        this.extraObject = valueView;
    }
}
