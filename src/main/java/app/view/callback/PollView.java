/*
 * Callbacks for polls: the submitted body as a string-keyed map, errors with a message and a
 * detail, the selected option integers, the leaderboard list, and the id of a closed poll.
 */
package app.view.callback;

import com.tornevo.core.model.PollLeaderboardModel;

import java.util.HashMap;
import java.util.List;

public interface PollView extends BaseView {

    void onPollSubmitted(HashMap<String, Object> body);

    void onPollError(String message, String error);

    void onSelectedOptions(List<Integer> selectedOption);

    void onLeaderboardLoaded(List<PollLeaderboardModel> list);

    void onPollClosed(Long pollId);
}
