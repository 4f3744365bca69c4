package app.home;

import java.util.ArrayList;
import java.util.List;

import app.common.ClickHandler;

/**
 * The exam-category pages of the home screen: their tabbed pager (binding, the pager screen's
 * ClickHandler variant 9) and the exam categories in page order, so a picked category turns the
 * pager to its page.
 */
public final class HomeState {
    public final ClickHandler binding;
    public final List<String> examCategories = new ArrayList<>();

    public HomeState(ClickHandler binding) {
        this.binding = binding;
    }
}
