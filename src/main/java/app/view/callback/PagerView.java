/*
 * Adds callbacks that signal scrolling to the top or to the bottom.
 */
package app.view.callback;

public interface PagerView extends BaseView {

    void onScrollTop();

    void onScrollBottom();
}
