package app.adapter;

import com.tornevo.core.model.Tile;

import common.CommonUtils;

/**
 * Diff rules for tiles: b matches tiles by type alone, and a requires the tiles themselves to be
 * equal.
 */
public final class TileDiffCallback extends androidx.recyclerview.widget.q.e {
    @Override // androidx.recyclerview.widget.q.e
    public final boolean b(Object oldItem, Object newItem) {
        // Both lists must hold only Tile objects, or these casts throw.
        Tile tile = (Tile) oldItem;
        Tile tile2 = (Tile) newItem;
        return CommonUtils.isEqual(tile.getType(), tile2.getType());
    }

    @Override // androidx.recyclerview.widget.q.e
    public final boolean a(Object oldItem, Object newItem) {
        return CommonUtils.isEqual((Tile) oldItem, (Tile) newItem);
    }
}
