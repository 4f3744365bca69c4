/*
 * Turns a spinner choice into a player or chat setting on one of six activity types, with opcode
 * picking the branch. Each branch reads the label at the selected position from the list in data,
 * not from the item argument, and acts on the activity held in context. Speed labels such as
 * "1.5x" are cut at "x", and the number before it becomes an ExoPlayer speed or a YouTube playback
 * rate. Chat labels set the chat mode and then reload the chat.
 */
package app.listeners;

import collections.CollectionsUtils;
import collections.EmptyCollection;
import com.tornevo.core.activity.Exo2Activity;
import com.tornevo.core.activity.ExoActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.StreamingActivity;
import com.jaredrummler.materialspinner.MaterialSpinner;
import text.Splitter;
import text.StringUtils2;
import app.util.AppUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/**
 * Shared callback whose behaviour is chosen by {@code opcode}.
 */
public final class ComboListener implements MaterialSpinner.OnItemSelectedListener {
    /**
     * Picks the branch: 0 is Exo2Activity, 1 is ExoActivity, 2 is ExoLiveActivity, 3 is
     * LivePlayer2Activity and 4 is PlayerRecordYoutube2Activity. Any other value is
     * StreamingActivity. The object in context must be of the matching type, or the cast in
     * onItemSelected throws ClassCastException.
     */
    public final int opcode;
    /**
     * Holds the spinner's labels as strings in the spinner's own order, because position is used
     * directly as an index into it.
     */
    public final Object data;
    public final Object context;

    /**
     * The activity becomes context and the list becomes data.
     */
    public ComboListener(BaseActivity activity, List list, int i) {
        this.opcode = i;
        this.context = activity;
        this.data = list;
    }

    /**
     * The argument order is the reverse of the other constructor: the first argument becomes data
     * (the label list) and the second becomes context (the activity).
     */
    public ComboListener(Object obj, Object obj2, int i) {
        this.opcode = i;
        this.data = obj;
        this.context = obj2;
    }

    @Override
    public final void onItemSelected(MaterialSpinner spinner, int position, long id, Object item) {
        switch (opcode) {
            case 0: {
                List list = (List) data;
                Exo2Activity activity = (Exo2Activity) context;
                String str = (String) item;
                AppUtils.checkNotNullParameter(activity, "this$0");
                // Trace: "1.5x" splits on "x", the first part "1.5" parses to 1.5f, and the player
                // runs at 1.5 times normal speed. A label with no number before "x" makes
                // Float.parseFloat throw NumberFormatException.
                Object obj = list.get(position);
                AppUtils.checkNotNullExpressionValue(obj, "get(...)");
                float parseFloat = Float.parseFloat(((String[]) StringUtils2.split((CharSequence) obj, new String[]{"x"}).toArray(new String[0]))[0]);

                com.google.android.exoplayer2.PlaybackParameters param = new com.google.android.exoplayer2.PlaybackParameters(parseFloat);

                com.google.android.exoplayer2.SimpleExoPlayer exoPlayer = activity.player;

                AppUtils.checkNotNull(exoPlayer);

                exoPlayer.setPlaybackParameters(param);

                break;
            }
            case 1: {
                ExoActivity activity = (ExoActivity) context;
                List list = (List) data;
                String str = (String) item;

                Objects.requireNonNull(activity);
                Object obj = list.get(position);

                String str2 = (String) obj;
                // String.split treats "x" as a regular expression and drops trailing empty
                // strings, so "0.5x" yields ["0.5"] and index 0 holds the speed.
                float parseFloat = Float.parseFloat(str2.split("x")[0]);
                com.google.android.exoplayer2.PlaybackParameters parse = new com.google.android.exoplayer2.PlaybackParameters(parseFloat);
                activity.player.setPlaybackParameters(parse);

                break;
            }
            case 2: {
                ExoLiveActivity activity = (ExoLiveActivity) context;
                List list = (List) data;
                String str = (String) item;

                Objects.requireNonNull(activity);

                // Only the exact label "Self Chat" selects mode "2". Every other label, including
                // one that differs only in case or spacing, selects mode "1".
                if (((String) list.get(position)).equals("Self Chat")) {
                    activity.chatMode = "2";
                } else {
                    activity.chatMode = "1";
                }

                // Runs after chatMode is assigned, so the reload sees the new mode.
                activity.loadChat();

                break;
            }
            case 3: {
                LivePlayer2Activity activity = (LivePlayer2Activity) context;
                List list = (List) data;
                String str = (String) item;

                Objects.requireNonNull(activity);

                // Uses the same mapping as the ExoLiveActivity branch: "Self Chat" gives "2",
                // anything else gives "1", and then the chat reloads.
                if (((String) list.get(position)).equals("Self Chat")) {
                    activity.chatMode = "2";
                } else {
                    activity.chatMode = "1";
                }

                activity.loadChat();

                break;
            }
            case 4: {
                PlayerRecordYoutube2Activity activity = (PlayerRecordYoutube2Activity) context;
                List list = (List) data;
                String str = (String) item;
                AppUtils.checkNotNullParameter(activity, "this$0");

                // The player is checked before the label is parsed, so nothing is read from the
                // list while youtubePlayer is unset.
                if (activity.youtubePlayer == null) {
                    AppUtils.throwUninitializedPropertyAccessException("youtubePlayer");
                    return;
                }
                Object obj = list.get(position);

                AppUtils.checkNotNullExpressionValue(obj, "get(...)");
                CharSequence charSequence = (CharSequence) obj;
                List list2 = new Splitter("x").split(charSequence);
                // Trailing empty parts are dropped from the split result
                Collection collection = EmptyCollection.INSTANCE;
                if (!list2.isEmpty()) {
                    // Walks back from the end to the last non-empty part and keeps every part up
                    // to it. For "1.5x" the split gives ["1.5", ""], the empty tail is cut, and
                    // "1.5" remains. If every part is empty, the collection stays
                    // EmptyCollection.INSTANCE.
                    ListIterator listIterator = list2.listIterator(list2.size());
                    while (listIterator.hasPrevious()) {
                        if (!((String) listIterator.previous()).isEmpty()) {
                            // After previous(), nextIndex() is the index of the element just
                            // returned, so adding 1 gives the number of parts to keep.
                            collection = CollectionsUtils.take(list2, listIterator.nextIndex() + 1);
                            break;
                        }
                    }
                }
                Object[] array = collection.toArray(new String[0]);
                String str2 = ((String[]) array)[0];
                YouTubePlayer youtubePlayer;
                // Only these four exact strings pick a rate. A label "1x" gives "1", which matches
                // none of them and falls through to the normal rate below.
                switch (str2) {
                    case "0.5":
                        youtubePlayer = activity.youtubePlayer;
                        if (youtubePlayer == null) {
                            AppUtils.throwUninitializedPropertyAccessException("youtubePlayer");
                            return;
                        }
                        youtubePlayer.setPlaybackRate(PlaybackRate.RATE_0_5);
                        return;

                    case "1.0":
                        youtubePlayer = activity.youtubePlayer;
                        if (youtubePlayer == null) {
                            AppUtils.throwUninitializedPropertyAccessException("youtubePlayer");
                            return;
                        }
                        youtubePlayer.setPlaybackRate(PlaybackRate.RATE_1);
                        return;

                    case "1.5":
                        youtubePlayer = activity.youtubePlayer;
                        if (youtubePlayer == null) {
                            AppUtils.throwUninitializedPropertyAccessException("youtubePlayer");
                            return;
                        }
                        youtubePlayer.setPlaybackRate(PlaybackRate.RATE_1_5);
                        return;

                    case "2.0":
                        youtubePlayer = activity.youtubePlayer;
                        if (youtubePlayer == null) {
                            AppUtils.throwUninitializedPropertyAccessException("youtubePlayer");
                            return;
                        }
                        youtubePlayer.setPlaybackRate(PlaybackRate.RATE_2);
                        return;

                    default:
                        // do nothing
                }

                // Reached for any label outside the four cases, such as "1.25x". Such a label sets
                // the player to normal speed.
                youtubePlayer = activity.youtubePlayer;
                if (youtubePlayer == null) {
                    AppUtils.throwUninitializedPropertyAccessException("youtubePlayer");
                    return;
                }
                youtubePlayer.setPlaybackRate(PlaybackRate.RATE_1);
                return;
            }

            // Works like case 1 but also records the chosen label on the activity.
            default: {
                StreamingActivity activity = (StreamingActivity) context;
                List list = (List) data;
                String str = (String) item;

                Objects.requireNonNull(activity);
                Object obj = list.get(position);

                String str2 = (String) obj;
                float parseFloat = Float.parseFloat(str2.split("x")[0]);
                com.google.android.exoplayer2.PlaybackParameters parse = new com.google.android.exoplayer2.PlaybackParameters(parseFloat);
                activity.player.setPlaybackParameters(parse);

                // Stores the whole label, for example "1.5x", not the parsed number.
                activity.selectedSpeed = (String) list.get(position);

                break;
            }
        }
    }
}
