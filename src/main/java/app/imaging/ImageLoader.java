package app.imaging;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.tornevo.core.model.Tile;

import java.util.Locale;

/**
 * The pictures of the home tiles. Each tile theme ("t1", "t2", ...) has its own drawables, named after the theme
 * and the tile type: "t1_paid_courses" for the icon and "t1_card_paid_courses" for the card background.
 */
public class ImageLoader {
    private static String drawableName(String theme, String part, Tile tile) {
        String type = tile.getType() == null ? "" : tile.getType().toLowerCase(Locale.ROOT);
        return theme + part + type;
    }

    /** The tile's icon in this theme; the view keeps its picture when the theme has none for the tile. */
    public static void loadImage(ImageView image, Context context, Tile tile, String theme) {
        int id = AppUtils.getDrawableId(context, drawableName(theme, "_", tile));
        if (id != 0) {
            Glide.with(context).load(id).into(image);
        }
    }

    /** The tile card's background in this theme, when the theme has one for the tile. */
    public static void loadCard(View card, Context context, Tile tile, String theme) {
        int id = AppUtils.getDrawableId(context, drawableName(theme, "_card_", tile));
        if (id != 0) {
            card.setBackgroundResource(id);
        }
    }
}
