package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the third page of activity_test: the page root and the bindings of its marking bar,
 * section bar, bottom bar and toolbar.
 */
public final class VariantContentBinding {
    public final ConstraintLayout root;
    public final ViewLayoutBinding markingBinding;
    public final ProviderFactory sectionBinding;
    public final ListItemHolder bottomBinding;
    public final CompactToolbarBinding toolbarBinding;

    public VariantContentBinding(ConstraintLayout root, ViewLayoutBinding markingBinding, ProviderFactory sectionBinding, ListItemHolder bottomBinding, CompactToolbarBinding toolbarBinding) {
        this.root = root;
        this.markingBinding = markingBinding;
        this.sectionBinding = sectionBinding;
        this.bottomBinding = bottomBinding;
        this.toolbarBinding = toolbarBinding;
    }
}
