/*
 * Renders Tile entries as cards whose look is set by a theme style number fixed at construction.
 * onCreateViewHolder maps that number to one of seven holder classes and a layout. Each holder
 * constructor looks up its required child views and throws if any is missing. onBindViewHolder
 * picks a bind branch by holder type, then sets the title, an optional text color and three click
 * listeners, and loads the tile's image and card background with a theme tag string. The tiles
 * come from an AsyncListDiffer whose diff callback TileDiffCallbackFactory produces lazily; the
 * adapter itself never submits a list to it. Since themeStyle is final, all holders created by one
 * adapter share one class.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemHolder;
import app.binding.ListItemHolder;
import app.binding.ProviderFactory;
import app.binding.TestNavBinding;
import app.util.AppUtils;
import kotlin.LazyKt;
import app.imaging.ImageLoader;
import inflater.ViewInflater;
import kotlin.Lazy;
import app.listeners.DispatchingClickListener;
import app.ui.AdapterLinker;
import app.helper.AppHelper;
import views.ViewFinder;

import com.tornevo.core.model.Tile;
import com.jee.one.R;

public final class TileThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Styles 1 to 9 and 11 each have a case in onCreateViewHolder; any other value, including 10,
     * gets the default grid layout. The value is read again in onBindViewHolder to pick the image
     * tag for the theme-one layout.
     */
    public final int themeStyle;
    public final TileSelectionListener listener;
    public final Lazy differConfig;
    public final AsyncListDiffer<Tile> differ;

    public interface TileSelectionListener {
        void onTileSelected(String title, String actionUrl);
    }

    public TileThemeAdapter(int themeStyle, TileSelectionListener listener) {
        AppHelper.checkNotNullParameter(listener, "listener");
        this.themeStyle = themeStyle;
        this.listener = listener;
        // The lazy value is read on the very next line, so TileDiffCallbackFactory runs once per
        // adapter during construction and each adapter gets its own TileDiffCallback.
        this.differConfig = (Lazy) LazyKt.lazy(TileDiffCallbackFactory.INSTANCE);
        this.differ = new AsyncListDiffer<>(this, (TileDiffCallback) this.differConfig.getValue());
    }

    @Override
    public int getItemCount() {
        // This is zero until a list has been given to the differ; count and binding both read its
        // current list, so positions passed to onBindViewHolder index that same list.
        return differ.getCurrentList().size();
    }

    /**
     * Holder for styles 1, 7, 8 and 11, which all inflate theme_one_layout and differ only in the
     * tag used when images are loaded.
     */
    public final class ThemeOneHolder extends RecyclerView.ViewHolder {
        public final TestNavBinding binding;

        // Looks up the required child views; a missing one fails with its resource name.
        public ThemeOneHolder(View view) {
            super(view);
            // id always names the view being looked up, so a failed lookup reports the first
            // missing view: if home_layout and image are found but title is not, the message names
            // the title resource.
            int id = R.id.home_layout;
            LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.home_layout);
            if (layout != null) {
                id = R.id.image;
                ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
                if (image != null) {
                    // The layout's root must itself be a CardView or this cast throws
                    // ClassCastException; the same root is passed twice when the binding is built.
                    CardView card = (CardView) view;
                    id = R.id.title;
                    TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                    if (title != null) {
                        binding = new TestNavBinding(card, layout, image, card, title);
                        return;
                    }
                }
            }
            // Reached only when a lookup returned null, since every success path assigns binding
            // and returns.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tile is fetched before the type test, so position must be valid for the current list
        // even for a holder of an unexpected class.
        Tile tile = differ.getCurrentList().get(position);
        // The holder classes are unrelated final classes, so at most one branch matches; a holder
        // of any other type is left unbound.
        if (holder instanceof ThemeOneHolder) {
            ThemeOneHolder h = (ThemeOneHolder) holder;
            AppHelper.checkNotNull(tile);
            final int style = themeStyle;
            final TestNavBinding binding = h.binding;
            ((TextView) binding.navFourth).setText(tile.getTitle());
            // Text color is applied only when the tile has one, and nothing here resets it, so a
            // recycled view keeps its previous tile's color when this tile has none.
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            if (!AppUtils.isNullOrEmpty(tile.getTextColor()))
                ((TextView) binding.navFourth).setTextColor(Color.parseColor(tile.getTextColor()));
            // Listeners are created on every bind and replace earlier ones, so a recycled view
            // never reports a click for the tile it showed before. The root and the card both
            // receive the adapter and this tile, and each theme passes its own number to these
            // listener classes.
            binding.getCardView().setOnClickListener(new TileClickListener(this, tile, 2));
            ((CardView) binding.navThird).setOnClickListener(new TileCardClickListener(this, tile, 2));
            ((ImageView) binding.navSecond).setOnClickListener(new DispatchingClickListener(binding, 10));
            ImageView image = (ImageView) binding.navSecond;
            AppHelper.checkNotNullExpressionValue(image, "image");
            Context context = binding.getCardView().getContext();
            AppHelper.checkNotNullExpressionValue(context, "getContext(...)");
            // The tag follows the style: 7 gives "t7", 8 gives "t8", 11 gives "t11", and anything
            // else gives "t1"; since only styles 1, 7, 8 and 11 create ThemeOneHolder, that last
            // case is style 1.
            ImageLoader.loadImage(image, context, tile, style != 7 ? style != 8 ? style != 11 ? "t1" : "t11" : "t8" : "t7");
            CardView lytparent = (CardView) binding.navThird;
            AppHelper.checkNotNullExpressionValue(lytparent, "lytParent");
            Context context2 = binding.getCardView().getContext();
            AppHelper.checkNotNullExpressionValue(context2, "getContext(...)");
            // The card background is loaded with the same tag as the image, so both follow one
            // theme.
            ImageLoader.loadCard(lytparent, context2, tile, style != 7 ? style != 8 ? style != 11 ? "t1" : "t11" : "t8" : "t7");
        } else if (holder instanceof ThemeTwoHolder) {
            ThemeTwoHolder h = (ThemeTwoHolder) holder;
            AppHelper.checkNotNull(tile);
            // CardItemHolder is shared with ThemeFiveHolder; the two differ in layout and in the
            // tag, "t2" here and "t5" there.
            final CardItemHolder binding = h.binding;
            // The CardItemHolder fields are already typed views, so this branch and the theme-five
            // one need no casts, unlike the others.
            binding.label.setText(tile.getTitle());
            if (!AppUtils.isNullOrEmpty(tile.getTextColor()))
                binding.label.setTextColor(Color.parseColor(tile.getTextColor()));
            binding.getCard().setOnClickListener(new TileClickListener(this, tile, 5));
            binding.frameCard.setOnClickListener(new TileCardClickListener(this, tile, 5));
            binding.icon.setOnClickListener(new DispatchingClickListener(binding, 13));
            ImageView image = binding.icon;
            AppHelper.checkNotNullExpressionValue(image, "image");
            Context context = binding.getCard().getContext();
            AppHelper.checkNotNullExpressionValue(context, "getContext(...)");
            // Only style 2 creates ThemeTwoHolder, so a fixed tag is enough here.
            ImageLoader.loadImage(image, context, tile, "t2");
            CardView lytparent = binding.frameCard;
            AppHelper.checkNotNullExpressionValue(lytparent, "lytParent");
            Context context2 = binding.getCard().getContext();
            AppHelper.checkNotNullExpressionValue(context2, "getContext(...)");
            ImageLoader.loadCard(lytparent, context2, tile, "t2");
        } else if (holder instanceof ThemeThreeHolder) {
            // ThemeThreeHolder serves both style 3 and the default grid layout, so a style such as
            // 10 also loads its images with the "t3" tag.
            ThemeThreeHolder h = (ThemeThreeHolder) holder;
            AppHelper.checkNotNull(tile);
            final ListItemHolder binding = h.binding;
            ((TextView) binding.titleView).setText(tile.getTitle());
            if (!AppUtils.isNullOrEmpty(tile.getTextColor()))
                ((TextView) binding.titleView).setTextColor(Color.parseColor(tile.getTextColor()));
            binding.getCardView().setOnClickListener(new TileClickListener(this, tile, 1));
            ((CardView) binding.extraView).setOnClickListener(new TileCardClickListener(this, tile, 1));
            ((ImageView) binding.rootLayout).setOnClickListener(new DispatchingClickListener(binding, 9));
            ImageView image = (ImageView) binding.rootLayout;
            AppHelper.checkNotNullExpressionValue(image, "image");
            Context context = binding.getCardView().getContext();
            AppHelper.checkNotNullExpressionValue(context, "getContext(...)");
            ImageLoader.loadImage(image, context, tile, "t3");
            CardView lytparent = (CardView) binding.extraView;
            AppHelper.checkNotNullExpressionValue(lytparent, "lytParent");
            Context context2 = binding.getCardView().getContext();
            AppHelper.checkNotNullExpressionValue(context2, "getContext(...)");
            ImageLoader.loadCard(lytparent, context2, tile, "t3");
        } else if (holder instanceof ThemeFourHolder) {
            // ProviderFactory is shared with ThemeSixHolder; theme four builds it with a
            // LinearLayout root and a separate lyt_parent card, and reads that root through
            // getLinearRoot.
            ThemeFourHolder h = (ThemeFourHolder) holder;
            AppHelper.checkNotNull(tile);
            final ProviderFactory binding = h.binding;
            ((TextView) binding.sessionProvider).setText(tile.getTitle());
            if (!AppUtils.isNullOrEmpty(tile.getTextColor()))
                ((TextView) binding.sessionProvider).setTextColor(Color.parseColor(tile.getTextColor()));
            binding.getLinearRoot().setOnClickListener(new TileClickListener(this, tile, 0));
            ((CardView) binding.analyticsProvider).setOnClickListener(new TileCardClickListener(this, tile, 0));
            ((ImageView) binding.storageProvider).setOnClickListener(new DispatchingClickListener(binding, 8));
            ImageView image = (ImageView) binding.storageProvider;
            AppHelper.checkNotNullExpressionValue(image, "image");
            Context context = binding.getLinearRoot().getContext();
            AppHelper.checkNotNullExpressionValue(context, "getContext(...)");
            ImageLoader.loadImage(image, context, tile, "t4");
            CardView lytparent = (CardView) binding.analyticsProvider;
            AppHelper.checkNotNullExpressionValue(lytparent, "lytParent");
            Context context2 = binding.getLinearRoot().getContext();
            AppHelper.checkNotNullExpressionValue(context2, "getContext(...)");
            ImageLoader.loadCard(lytparent, context2, tile, "t4");
        } else if (holder instanceof ThemeFiveHolder) {
            ThemeFiveHolder h = (ThemeFiveHolder) holder;
            AppHelper.checkNotNull(tile);
            final CardItemHolder binding = h.binding;
            binding.label.setText(tile.getTitle());
            if (!AppUtils.isNullOrEmpty(tile.getTextColor()))
                binding.label.setTextColor(Color.parseColor(tile.getTextColor()));
            binding.getCard().setOnClickListener(new TileClickListener(this, tile, 4));
            binding.frameCard.setOnClickListener(new TileCardClickListener(this, tile, 4));
            binding.icon.setOnClickListener(new DispatchingClickListener(binding, 12));
            ImageView image = binding.icon;
            AppHelper.checkNotNullExpressionValue(image, "image");
            Context context = binding.getCard().getContext();
            AppHelper.checkNotNullExpressionValue(context, "getContext(...)");
            ImageLoader.loadImage(image, context, tile, "t5");
            CardView lytparent = binding.frameCard;
            AppHelper.checkNotNullExpressionValue(lytparent, "lytParent");
            Context context2 = binding.getCard().getContext();
            AppHelper.checkNotNullExpressionValue(context2, "getContext(...)");
            ImageLoader.loadCard(lytparent, context2, tile, "t5");
        } else if (holder instanceof ThemeSixHolder) {
            // Here the root is read through getCardRoot, as ThemeSixHolder builds its binding with
            // the CardView root.
            ThemeSixHolder h = (ThemeSixHolder) holder;
            AppHelper.checkNotNull(tile);
            final ProviderFactory binding = h.binding;
            ((TextView) binding.sessionProvider).setText(tile.getTitle());
            if (!AppUtils.isNullOrEmpty(tile.getTextColor()))
                ((TextView) binding.sessionProvider).setTextColor(Color.parseColor(tile.getTextColor()));
            binding.getCardRoot().setOnClickListener(new TileClickListener(this, tile, 3));
            ((CardView) binding.analyticsProvider).setOnClickListener(new TileCardClickListener(this, tile, 3));
            ((ImageView) binding.storageProvider).setOnClickListener(new DispatchingClickListener(binding, 11));
            ImageView image = (ImageView) binding.storageProvider;
            AppHelper.checkNotNullExpressionValue(image, "image");
            Context context = binding.getCardRoot().getContext();
            AppHelper.checkNotNullExpressionValue(context, "getContext(...)");
            ImageLoader.loadImage(image, context, tile, "t6");
            CardView lytparent = (CardView) binding.analyticsProvider;
            AppHelper.checkNotNullExpressionValue(lytparent, "lytParent");
            Context context2 = binding.getCardRoot().getContext();
            AppHelper.checkNotNullExpressionValue(context2, "getContext(...)");
            ImageLoader.loadCard(lytparent, context2, tile, "t6");
        } else if (holder instanceof ThemeNineHolder) {
            // Theme nine has no home_layout lookup, so its binding is built from the root card,
            // the image and the title only.
            ThemeNineHolder h = (ThemeNineHolder) holder;
            AppHelper.checkNotNull(tile);
            final AdapterLinker binding = h.binding;
            ((TextView) binding.titleView).setText(tile.getTitle());
            if (!AppUtils.isNullOrEmpty(tile.getTextColor()))
                ((TextView) binding.titleView).setTextColor(Color.parseColor(tile.getTextColor()));
            binding.getRootLayout().setOnClickListener(new TileClickListener(this, tile, 6));
            ((CardView) binding.cardView).setOnClickListener(new TileCardClickListener(this, tile, 6));
            ((ImageView) binding.imageView).setOnClickListener(new DispatchingClickListener(binding, 14));
            ImageView image = (ImageView) binding.imageView;
            AppHelper.checkNotNullExpressionValue(image, "image");
            Context context = binding.getRootLayout().getContext();
            AppHelper.checkNotNullExpressionValue(context, "getContext(...)");
            ImageLoader.loadImage(image, context, tile, "t9");
            CardView lytparent = (CardView) binding.cardView;
            AppHelper.checkNotNullExpressionValue(lytparent, "lytParent");
            Context context2 = binding.getRootLayout().getContext();
            AppHelper.checkNotNullExpressionValue(context2, "getContext(...)");
            ImageLoader.loadCard(lytparent, context2, tile, "t9");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppHelper.checkNotNullParameter(parent, "parent");
        // Each case pairs a style with a layout and the holder class that can read it; the holder
        // constructor throws if the inflated layout lacks a view it needs.
        switch (themeStyle) {
            case 1:
                return new ThemeOneHolder(ViewInflater.inflate(parent, R.layout.theme_one_layout, parent, false, "inflate(...)"));
            case 2:
                return new ThemeTwoHolder(ViewInflater.inflate(parent, R.layout.theme_two_layout, parent, false, "inflate(...)"));
            case 3:
                return new ThemeThreeHolder(ViewInflater.inflate(parent, R.layout.theme_three_layout, parent, false, "inflate(...)"));
            case 4:
                return new ThemeFourHolder(ViewInflater.inflate(parent, R.layout.theme_four_layout, parent, false, "inflate(...)"));
            case 5:
                return new ThemeFiveHolder(ViewInflater.inflate(parent, R.layout.theme_five_layout, parent, false, "inflate(...)"));
            case 6:
                return new ThemeSixHolder(ViewInflater.inflate(parent, R.layout.theme_six_layout, parent, false, "inflate(...)"));
            // Styles 7, 8 and 11 reuse the theme-one layout and holder; onBindViewHolder tells
            // them apart only through the image tag.
            case 7:
                return new ThemeOneHolder(ViewInflater.inflate(parent, R.layout.theme_one_layout, parent, false, "inflate(...)"));
            case 8:
                return new ThemeOneHolder(ViewInflater.inflate(parent, R.layout.theme_one_layout, parent, false, "inflate(...)"));
            case 9:
                return new ThemeNineHolder(ViewInflater.inflate(parent, R.layout.theme_nine_layout, parent, false, "inflate(...)"));
            case 11:
                return new ThemeOneHolder(ViewInflater.inflate(parent, R.layout.theme_one_layout, parent, false, "inflate(...)"));
            // Any style without a case, such as 0 or 10, lands here, so element_home_grid must
            // supply a CardView root, a LinearLayout home_layout, an image and a title for
            // ThemeThreeHolder to accept it.
            default:
                return new ThemeThreeHolder(ViewInflater.inflate(parent, R.layout.element_home_grid, parent, false, "inflate(...)"));
        }
    }

    /**
     * Holder for style 5; it needs a RelativeLayout home_layout, an image and a title under a
     * CardView root.
     */
    public final class ThemeFiveHolder extends RecyclerView.ViewHolder {
        public final CardItemHolder binding;

        public ThemeFiveHolder(View view) {
            super(view);
            int id = R.id.home_layout;
            // home_layout is only checked for presence and is not kept in the binding; a view with
            // that id of another class fails the cast.
            if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.home_layout) != null) {
                id = R.id.image;
                ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
                if (image != null) {
                    CardView card = (CardView) view;
                    id = R.id.title;
                    TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                    if (title != null) {
                        binding = new CardItemHolder(card, image, card, title, 1);
                        return;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Holder for style 4, the only one whose root is a LinearLayout and whose card is a separate
     * child, lyt_parent, so it makes four lookups before building its binding.
     */
    public final class ThemeFourHolder extends RecyclerView.ViewHolder {
        public final ProviderFactory binding;

        public ThemeFourHolder(View view) {
            super(view);
            int id = R.id.home_layout;
            LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.home_layout);
            if (layout != null) {
                id = R.id.image;
                ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
                if (image != null) {
                    // lyt_parent is looked up only after image, so a layout missing both reports
                    // image.
                    id = R.id.lyt_parent;
                    CardView card = (CardView) ViewFinder.findChildViewById(view, R.id.lyt_parent);
                    if (card != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                        if (title != null) {
                            // The root is cast to LinearLayout here, so theme_four_layout must
                            // have one at its top.
                            binding = new ProviderFactory((LinearLayout) view, layout, image, card, title, 14);
                            return;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Holder for style 9; it needs only an image and a title under a CardView root.
     */
    public final class ThemeNineHolder extends RecyclerView.ViewHolder {
        public final AdapterLinker binding;

        public ThemeNineHolder(View view) {
            super(view);
            // The id starts at image because that is the first lookup in this holder.
            int id = R.id.image;
            ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
            if (image != null) {
                CardView card = (CardView) view;
                id = R.id.title;
                TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                if (title != null) {
                    binding = new AdapterLinker(card, image, card, title, 13);
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Holder for style 6; like ThemeFiveHolder it needs a RelativeLayout home_layout under a
     * CardView root, but it keeps that layout in a ProviderFactory binding.
     */
    public final class ThemeSixHolder extends RecyclerView.ViewHolder {
        public final ProviderFactory binding;

        public ThemeSixHolder(View view) {
            super(view);
            int id = R.id.home_layout;
            RelativeLayout layout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.home_layout);
            if (layout != null) {
                id = R.id.image;
                ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
                if (image != null) {
                    CardView card = (CardView) view;
                    id = R.id.title;
                    TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                    if (title != null) {
                        binding = new ProviderFactory(card, layout, image, card, title, 15);
                        return;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Holder for style 3 and for every style without a case, reading a LinearLayout home_layout,
     * an image and a title under a CardView root.
     */
    public final class ThemeThreeHolder extends RecyclerView.ViewHolder {
        public final ListItemHolder binding;

        public ThemeThreeHolder(View view) {
            super(view);
            int id = R.id.home_layout;
            LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.home_layout);
            if (layout != null) {
                id = R.id.image;
                ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
                if (image != null) {
                    CardView card = (CardView) view;
                    id = R.id.title;
                    TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                    if (title != null) {
                        // The home_layout found here is kept in the binding, unlike the
                        // presence-only check in ThemeTwoHolder and ThemeFiveHolder.
                        binding = new ListItemHolder(card, layout, image, card, title);
                        return;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Holder for style 2; it matches ThemeFiveHolder step for step and differs only in the last
     * number given to CardItemHolder.
     */
    public final class ThemeTwoHolder extends RecyclerView.ViewHolder {
        public final CardItemHolder binding;

        public ThemeTwoHolder(View view) {
            super(view);
            int id = R.id.home_layout;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.home_layout) != null) {
                id = R.id.image;
                ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
                if (image != null) {
                    CardView card = (CardView) view;
                    id = R.id.title;
                    TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                    if (title != null) {
                        binding = new CardItemHolder(card, image, card, title, 2);
                        return;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
