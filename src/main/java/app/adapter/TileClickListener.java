package app.adapter;

import android.view.View;

import com.tornevo.core.model.Tile;

/**
 * A tap on a tile's root view in TileThemeAdapter: the screen gets the tile's type and title and opens what the type
 * names. The kind is the holder's theme (0 to 6); every theme acts alike.
 */
public final class TileClickListener implements View.OnClickListener {
    public final TileThemeAdapter adapter;
    public final Tile tile;

    public TileClickListener(TileThemeAdapter adapter, Tile tile, int kind) {
        this.adapter = adapter;
        this.tile = tile;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onTileSelected(tile.getType(), tile.getTitle());
    }
}
