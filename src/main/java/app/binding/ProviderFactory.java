/*
 * Generic view holder for many dialog and screen layouts. Each constructor stores the root and
 * four child views in five untyped slots and records a viewVariant, and the typed getters cast a
 * slot back according to that variant. inflate builds the pop-up dialog layout as variant 2 after
 * checking its four required children. The slot a view lands in depends on the constructor, so
 * code reading executorProvider, settingsProvider and the rest must know the variant first. A
 * getter cast that does not match the stored type throws ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import adapter.ChatAdapter;
import common.ClickHandler;
import views.ViewFinder;

/**
 * One class serves as the view holder for several layouts. viewVariant tells which, and the type
 * held by each field depends on it.
 */
public final class ProviderFactory {
    /**
     * Holds the root view in every variant except 3, where it holds a LinearLayout and the root
     * goes in settingsProvider.
     */
    public final Object executorProvider;

    public final Object sessionProvider;

    public final Object settingsProvider;

    public final Object storageProvider;

    public final Object analyticsProvider;

    // which layout this holder was created for
    public final int viewVariant;

    /**
     * Takes the variant from the caller. Overload resolution sends a six-argument call here only
     * when its second argument is a TextView.
     */
    public ProviderFactory(ViewGroup inputRoot, TextView inputTitle, View inputFirst, View inputSecond,
            View inputThird, int variant) {
        this.viewVariant = variant;
        this.executorProvider = inputRoot;
        this.sessionProvider = inputTitle;
        this.settingsProvider = inputFirst;
        this.storageProvider = inputSecond;
        this.analyticsProvider = inputThird;
    }

    public static ProviderFactory inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_pop_up, null, false);
        int missingId = R.id.close;
        // Children are looked up in a fixed order: close, image, layout, then title. missingId is
        // set before each lookup, so the exception names the first one missing.
        ImageView close = (ImageView) ViewFinder.findChildViewById(view, R.id.close);
        if (close != null) {
            missingId = R.id.image;
            ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
            if (image != null) {
                missingId = R.id.layout;
                CardView layout = (CardView) ViewFinder.findChildViewById(view, R.id.layout);
                if (layout != null) {
                    missingId = R.id.title;
                    TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                    if (title != null) {
                        // close is an ImageView, so the six-argument constructor that wants a
                        // TextView second does not apply and the Object one runs. The root goes to
                        // executorProvider, close to settingsProvider, image to storageProvider,
                        // the CardView to analyticsProvider and title to sessionProvider, with
                        // variant 2.
                        return new ProviderFactory((RelativeLayout) view, close, image, layout, title, 2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every branch casts executorProvider, so this works only for variants whose root there is a
     * LinearLayout, such as 0, 4 and 6. For variant 2 the cast of a RelativeLayout throws
     * ClassCastException.
     */
    public final LinearLayout getLinearRoot() {
        switch (viewVariant) {
            case 0:
                return (LinearLayout) executorProvider;
            case 4:
                return (LinearLayout) executorProvider;
            case 6:
                return (LinearLayout) executorProvider;
            case 10:
                return (LinearLayout) executorProvider;
            case 11:
                return (LinearLayout) executorProvider;
            default:
                return (LinearLayout) executorProvider;
        }
    }

    /**
     * Variant 3 is the one case that reads settingsProvider, because its constructor puts the
     * RelativeLayout root there; for variants 1 and 2 the root is in executorProvider.
     */
    public final RelativeLayout getRelativeRoot() {
        switch (viewVariant) {
            case 1:
                return (RelativeLayout) executorProvider;
            case 2:
                return (RelativeLayout) executorProvider;
            case 3:
                return (RelativeLayout) settingsProvider;
            case 7:
                return (RelativeLayout) executorProvider;
            case 9:
                return (RelativeLayout) executorProvider;
            default:
                return (RelativeLayout) executorProvider;
        }
    }

    /**
     * Both branches cast executorProvider to CardView. Of the constructors shown, only variant 5
     * stores a CardView there.
     */
    public final CardView getCardRoot() {
        switch (viewVariant) {
            case 12:
                return (CardView) executorProvider;
            default:
                return (CardView) executorProvider;
        }
    }

    /**
     * Uses a different slot order from the first six-argument constructor: the second argument
     * goes to settingsProvider, not sessionProvider, and the fifth to sessionProvider.
     */
    public ProviderFactory(Object inputExecutor, Object inputSettings, Object inputStorage, Object inputAnalytics,
            Object inputSession, int variant) {
        this.viewVariant = variant;
        this.executorProvider = inputExecutor;
        this.settingsProvider = inputSettings;
        this.storageProvider = inputStorage;
        this.analyticsProvider = inputAnalytics;
        this.sessionProvider = inputSession;
    }

    /**
     * Variant 4 keeps the ChatAdapter in settingsProvider and the two RecyclerViews in
     * analyticsProvider and storageProvider.
     */
    public ProviderFactory(LinearLayout inputRoot, ChatAdapter inputAdapter, RecyclerView inputList,
            RecyclerView inputSecondList, TextView inputTitle) {
        this.viewVariant = 4;
        this.executorProvider = inputRoot;
        this.settingsProvider = inputAdapter;
        this.analyticsProvider = inputList;
        this.storageProvider = inputSecondList;
        this.sessionProvider = inputTitle;
    }

    public ProviderFactory(RelativeLayout inputRoot, CircularProgressBar inputProgress, TextView inputText,
            RelativeLayout inputLayout, ClickHandler inputToolbar) {
        this.viewVariant = 1;
        this.executorProvider = inputRoot;
        this.settingsProvider = inputProgress;
        this.sessionProvider = inputText;
        this.storageProvider = inputLayout;
        this.analyticsProvider = inputToolbar;
    }

    /**
     * Variant 0 puts the Toolbar in storageProvider and the RecyclerView in analyticsProvider, so
     * reading a slot by its position in the argument list gives the wrong view.
     */
    public ProviderFactory(LinearLayout inputRoot, Toolbar backAction, LinearLayout content, RecyclerView rvMsg,
            TextView sendButton) {
        this.viewVariant = 0;
        this.executorProvider = inputRoot;
        this.storageProvider = backAction;
        this.settingsProvider = content;
        this.analyticsProvider = rvMsg;
        this.sessionProvider = sendButton;
    }

    public ProviderFactory(LinearLayout inputRoot, RecyclerView size, TextView fileSelection, TextView fileName,
            ImageView back) {
        this.viewVariant = 6;
        this.executorProvider = inputRoot;
        this.analyticsProvider = size;
        this.sessionProvider = fileSelection;
        this.settingsProvider = fileName;
        this.storageProvider = back;
    }

    public ProviderFactory(CardView inputRoot, CardView inputCard, ImageView inputImage, TextView inputText,
            Button inputButton) {
        this.viewVariant = 5;
        this.executorProvider = inputRoot;
        this.settingsProvider = inputCard;
        this.storageProvider = inputImage;
        this.sessionProvider = inputText;
        this.analyticsProvider = inputButton;
    }

    public ProviderFactory(RelativeLayout inputRoot, TextView inputText, LinearLayout inputLayout,
            RecyclerView inputList, SwipeRefreshLayout inputRefresh) {
        // Variant 3 swaps the usual placement: the RelativeLayout root goes to settingsProvider
        // and an inner LinearLayout to executorProvider, which is why getRelativeRoot
        // special-cases it.
        this.viewVariant = 3;
        this.settingsProvider = inputRoot;
        this.sessionProvider = inputText;
        this.executorProvider = inputLayout;
        this.analyticsProvider = inputList;
        this.storageProvider = inputRefresh;
    }
}
