/*
 * Holds the views of one of two screens. One is built from plain widgets and a ClickHandler; the
 * other combines a MathView, an AdvancedWebView and nested bindings. Both constructors fill the
 * same fourteen fields, and a field that gets different kinds in the two layouts is typed as View,
 * ViewGroup or Object. No field records which constructor ran, so callers must know their layout
 * before casting.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import handler.ClickHandler;

public final class MathScreenHolder {
    public final ViewGroup layoutRoot;
    public final ImageView avatarView;
    public final View toolbarView;
    /**
     * A TextView in the first layout, a TestBinding in the second. Likewise, sideBinding holds a
     * TextView or ProviderFactory, footerBinding a Button or CardBinding, and extraBinding a
     * ClickHandler or ExtendedToolbarBinding.
     */
    public final Object headerView;
    public final Object sideBinding;
    public final View labelView;
    /**
     * A FrameLayout in the first layout and a MathView in the second, hence ViewGroup.
     */
    public final ViewGroup menuView;
    public final Object footerBinding;
    public final View inputField;
    public final View statusView;
    public final RecyclerView bodyLayout;
    public final LinearLayout logoView;
    /**
     * A TextView in the first layout and an AdvancedWebView in the second, so View is the only
     * type they share.
     */
    public final View webContainer;
    public final Object extraBinding;

    /**
     * Here inputField receives a RelativeLayout, and headerView and sideBinding receive TextViews.
     */
    public MathScreenHolder(RelativeLayout layout, RelativeLayout layoutRoot, ImageView avatarView, Button toolbarView, TextView headerView, TextView sideBinding, TextView labelView, FrameLayout menuView, Button footerBinding, RelativeLayout inputField, TextView statusView, RecyclerView bodyLayout, LinearLayout logoView, TextView webContainer, ClickHandler extraBinding) {
        this.layoutRoot = layoutRoot;
        this.avatarView = avatarView;
        this.toolbarView = toolbarView;
        this.headerView = headerView;
        this.sideBinding = sideBinding;
        this.labelView = labelView;
        this.menuView = menuView;
        this.footerBinding = footerBinding;
        this.inputField = inputField;
        this.statusView = statusView;
        this.bodyLayout = bodyLayout;
        this.logoView = logoView;
        this.webContainer = webContainer;
        this.extraBinding = extraBinding;
    }

    /**
     * toolbarView takes any View, while footerBinding, headerView, sideBinding and extraBinding
     * receive binding or factory objects rather than plain widgets.
     */
    public MathScreenHolder(ConstraintLayout layoutRoot, EditText inputField, View toolbarView, CardBinding footerBinding, TestBinding headerView, LinearLayout logoView, RelativeLayout layout, ProviderFactory sideBinding, ImageView avatarView, ImageView labelView, ImageView statusView, RecyclerView bodyLayout, AdvancedWebView webContainer, MathView menuView, ExtendedToolbarBinding extraBinding) {
        this.layoutRoot = layoutRoot;
        this.inputField = inputField;
        this.toolbarView = toolbarView;
        this.footerBinding = footerBinding;
        this.headerView = headerView;
        this.logoView = logoView;
        this.sideBinding = sideBinding;
        this.avatarView = avatarView;
        this.labelView = labelView;
        this.statusView = statusView;
        this.bodyLayout = bodyLayout;
        this.webContainer = webContainer;
        this.menuView = menuView;
        this.extraBinding = extraBinding;
    }
}
