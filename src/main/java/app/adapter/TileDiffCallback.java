package app.adapter;

import com.tornevo.core.model.Tile;

import app.common.CommonUtils;

/**
 * Diff rules for tiles: areItemsTheSame matches tiles by type alone, and areContentsTheSame requires the tiles themselves to be
 * equal.
 */
public final class TileDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Both lists must hold only Tile objects, or these casts throw.
        Tile tile = (Tile) oldItem;
        Tile tile2 = (Tile) newItem;
        return CommonUtils.isEqual(tile.getType(), tile2.getType());
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return CommonUtils.isEqual((Tile) oldItem, (Tile) newItem);
    }
}
