package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the first page of activity_test: the page root and the bindings of its marking bar,
 * section bar, bottom bar and toolbar.
 */
public final class TestContentBinding {
    public final ConstraintLayout root;
    public final ElementTestPdfBinding markingBinding;
    public final ListItemHolder sectionBinding;
    public final TestNavBinding bottomBinding;
    public final ProgressCardBinding toolbarBinding;

    public TestContentBinding(ConstraintLayout root, ElementTestPdfBinding markingBinding, ListItemHolder sectionBinding, TestNavBinding bottomBinding, ProgressCardBinding toolbarBinding) {
        this.root = root;
        this.markingBinding = markingBinding;
        this.sectionBinding = sectionBinding;
        this.bottomBinding = bottomBinding;
        this.toolbarBinding = toolbarBinding;
    }
}
