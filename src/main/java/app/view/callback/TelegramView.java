/*
 * Declares callbacks for showing Telegram links and for handling a refresh.
 */
package app.view.callback;

import com.tornevo.core.model.TelegramModel;

import java.util.List;

public interface TelegramView extends BaseView {
    void showTelegramLinks(List<TelegramModel> links);
    void onRefresh();
}
