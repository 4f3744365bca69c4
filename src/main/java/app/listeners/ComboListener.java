package app.listeners;

import android.database.sqlite.SQLiteDatabase;

import analytics.ChatAnalytics;
import callbacks.CourseDiffCallback;
import collections.CollectionsUtils;
import collections.EmptyCollection;
import com.tornevo.core.activity.Exo2Activity;
import com.tornevo.core.activity.ExoActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.StreamingActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.jaredrummler.materialspinner.MaterialSpinner;
import events.Event;
import events.EventSource;
import media.TrackGroup;
import persistence.EventStore;
import playback.PlaybackSettings;
import player.PlayerEventListener;
import scheduling.EventUploader;
import selection.TrackSelector;
import text.Splitter;
import text.StringUtils2;
import transport.EventContext;
import utils.AppUtils;
import youtube.PlaybackRate;
import youtube.YouTubePlayer;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

/**
 * Shared callback whose behaviour is chosen by {@code opcode}.
 */
public final class ComboListener implements MaterialSpinner.OnItemSelectedListener, ChatAnalytics.Listener, EventStore.Callback, CourseDiffCallback.Callback, TrackSelector.MatchedQuestionDiffCallback.Listener, EventSource.Observer, Continuation {
    /**
     * Each interface method casts data and context to the types its opcode expects, so an instance
     * built for one opcode fails with ClassCastException if another callback is invoked on it.
     */
    public final int opcode;
    public final Object data;
    public final Object context;

    /**
     * The activity goes into context and the list into data, which is the reverse of the argument
     * order. The spinner cases read them back this way.
     */
    public ComboListener(BaseActivity activity, List list, int i) {
        this.opcode = i;
        this.context = activity;
        this.data = list;
    }

    /**
     * The first argument becomes data and the second becomes context.
     */
    public ComboListener(Object obj, Object obj2, int i) {
        this.opcode = i;
        this.data = obj;
        this.context = obj2;
    }

    /**
     * Builds one TrackInfo for each track in group. supports needs at least group.length entries
     * or the loop throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final List createItems(int index, TrackGroup group, int[] supports) {
        TrackSelector.Parameters parameters = (TrackSelector.Parameters) this.data;
        String str = (String) this.context;
        com.google.common.collect.a0.b(4, "initialCapacity");
        Object[] items = new Object[4];
        int count = 0;
        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
            TrackSelector.TrackInfo trackInfo = new TrackSelector.TrackInfo(index, group, trackIndex, parameters, supports[trackIndex], str);
            int j = count + 1;
            // Grows the array only when the next slot is past the end. With the initial capacity
            // of 4, the fifth track is the first to trigger a copy.
            if (items.length < j)
                items = Arrays.copyOf(items, com.google.common.collect.p_2.b_2.a(items.length, j));
            items[count] = trackInfo;
            count = j;
        }
        // count, not items.length, tells how many slots were filled.
        return com.google.common.collect.r_2.p(items, count);
    }

    /**
     * Yields true only when at least one event row exists for this context. A context with no
     * stored id yields false without running the query.
     */
    @Override
    public final Object apply(Object paramObject) {
        EventStore eventStore = (EventStore) this.data;
        EventContext eventContext = (EventContext) this.context;
        SQLiteDatabase dbHelper = (SQLiteDatabase) paramObject;
        Long contextId = eventStore.findContextId(dbHelper, eventContext);

        if (contextId == null) {
            return false;
        }

        // LIMIT 1 is enough because only existence is tested.
        String sql = "SELECT 1 FROM events WHERE context_id = ? LIMIT 1";
        return EventStore.withCursor(eventStore.getDatabase().rawQuery(sql, new String[]{contextId.toString()}), ComboFunction.cursorHasRows);
    }

    /**
     * The entry is looked up by position in data, not taken from item. data must therefore hold
     * the spinner's entries in the same order.
     */
    @Override
    public final void onItemSelected(MaterialSpinner spinner, int position, long id, Object item) {
        switch (opcode) {
            case 0: {
                List list = (List) data;
                Exo2Activity activity = (Exo2Activity) context;
                String str = (String) item;
                AppUtils.checkNotNullParameter(activity, "this$0");
                Object obj = list.get(position);
                AppUtils.checkNotNullExpressionValue(obj, "get(...)");
                // Entries look like "1.5x". The text before the first "x" is parsed, so "1.5x"
                // becomes 1.5f. An entry without a leading number throws NumberFormatException.
                float parseFloat = Float.parseFloat(((String[]) StringUtils2.split((CharSequence) obj, new String[]{"x"}).toArray(new String[0]))[0]);

                com.google.android.exoplayer2.v_2 param = new com.google.android.exoplayer2.v_2(parseFloat);

                com.google.android.exoplayer2.k_2 exoPlayer = activity.player;

                AppUtils.checkNotNull(exoPlayer);

                exoPlayer.e(param);

                break;
            }
            case 1: {
                ExoActivity activity = (ExoActivity) context;
                List list = (List) data;
                String str = (String) item;

                Objects.requireNonNull(activity);
                Object obj = list.get(position);

                String str2 = (String) obj;
                // Same "1.5x" format as opcode 0. Only the part before the first "x" is parsed.
                float parseFloat = Float.parseFloat(str2.split("x")[0]);
                com.google.android.exoplayer2.v_2 parse = new com.google.android.exoplayer2.v_2(parseFloat);
                activity.player.e(parse);

                break;
            }
            case 2: {
                ExoLiveActivity activity = (ExoLiveActivity) context;
                List list = (List) data;
                String str = (String) item;

                Objects.requireNonNull(activity);

                // Only the exact entry "Self Chat" selects mode "2". Every other entry, including
                // one that differs only in case, selects "1".
                if (((String) list.get(position)).equals("Self Chat")) {
                    activity.chatMode = "2";
                } else {
                    activity.chatMode = "1";
                }

                // Reloads after chatMode is assigned, so the new mode is the one used.
                activity.loadChat();

                break;
            }
            case 3: {
                LivePlayer2Activity activity = (LivePlayer2Activity) context;
                List list = (List) data;
                String str = (String) item;

                Objects.requireNonNull(activity);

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

                // The player is checked before the list is read, so an unset player fails before
                // any parsing.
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
                    // Walks backward to the last non-empty part and keeps everything up to it. If
                    // every part is empty, collection stays EmptyCollection.INSTANCE.
                    ListIterator listIterator = list2.listIterator(list2.size());
                    while (listIterator.hasPrevious()) {
                        if (!((String) listIterator.previous()).isEmpty()) {
                            collection = CollectionsUtils.take(list2, listIterator.nextIndex() + 1);
                            break;
                        }
                    }
                }
                Object[] array = collection.toArray(new String[0]);
                String str2 = ((String[]) array)[0];
                YouTubePlayer youtubePlayer;
                // Only the exact strings "0.5", "1.0", "1.5" and "2.0" match. Text such as "1" or
                // "1.25" falls through to the normal rate below.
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

                // Any unmatched speed falls back to RATE_1.
                youtubePlayer = activity.youtubePlayer;
                if (youtubePlayer == null) {
                    AppUtils.throwUninitializedPropertyAccessException("youtubePlayer");
                    return;
                }
                youtubePlayer.setPlaybackRate(PlaybackRate.RATE_1);
                return;
            }

            default: {
                StreamingActivity activity = (StreamingActivity) context;
                List list = (List) data;
                String str = (String) item;

                Objects.requireNonNull(activity);
                Object obj = list.get(position);

                String str2 = (String) obj;
                float parseFloat = Float.parseFloat(str2.split("x")[0]);
                com.google.android.exoplayer2.v_2 parse = new com.google.android.exoplayer2.v_2(parseFloat);
                activity.player.e(parse);

                // Stores the raw entry, e.g. "1.5x", not the parsed float.
                activity.selectedSpeed = (String) list.get(position);

                break;
            }
        }
    }


    /**
     * Forwards to data first, then to context. If the first observer throws, the second never sees
     * the event.
     */
    @Override
    public final void forwardEvent(Event event) {
        EventSource.Observer observer1 = (EventSource.Observer) data;
        EventSource.Observer observer2 = (EventSource.Observer) context;

        observer1.forwardEvent(event);
        observer2.forwardEvent(event);
    }

    /**
     * Opcodes 8 to 15 each fire fixed PlayerEventListener callbacks. Any other opcode reports the
     * PlaybackSettings held in context.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.opcode) {
            case 8:
                ((PlayerEventListener) obj).onSeekProcessed();
                return;
            case 9:
                ((PlayerEventListener) obj).onRenderedFirstFrame();
                return;
            case 10:
                PlayerEventListener listener = (PlayerEventListener) obj;
                listener.onLoadingChanged();
                // Both loading callbacks fire, in this order.
                listener.onIsLoadingChanged();
                return;
            case 11:
                ((PlayerEventListener) obj).onPlayerStateChanged();
                return;
            case 12:
                ((PlayerEventListener) obj).onPlaybackStateChanged();
                return;
            case 13:
                ((PlayerEventListener) obj).onPlayWhenReadyChanged();
                return;
            case 14:
                ((PlayerEventListener) obj).onIsPlayingChanged();
                return;
            case 15:
                ((PlayerEventListener) obj).onPlaybackSuppressionReasonChanged();
                return;
            default:
                PlaybackSettings settings = (PlaybackSettings) context;
                PlayerEventListener listener2 = (PlayerEventListener) obj;
                listener2.onPlaybackParametersChanged(settings);

                int speed = settings.speed;
                listener2.onPlaybackSpeedChanged();
                return;
        }
    }

    /**
     * Loads the events stored for the given context through the uploader's store.
     */
    @Override
    public final Object fetchData() {
        EventUploader uploader = (EventUploader) data;
        EventContext eventContext = (EventContext) context;
        return uploader.store.loadEvents(eventContext);
    }

    /**
     * Opcode 19 delegates with 0L and the map from context. Any other opcode records the fetch
     * outcome and returns the task unchanged.
     */
    @Override
    public final Object then(Task task) {
        switch (this.opcode) {
            case 19:
                com.google.firebase.remoteconfig.internal.b_2 configFetchHandler = (com.google.firebase.remoteconfig.internal.b_2) data;
                Map map = (Map) context;
                return configFetchHandler.b(task, 0L, map);
            default:
                com.google.firebase.remoteconfig.internal.b_2 fetchHandler = (com.google.firebase.remoteconfig.internal.b_2) data;
                Date fetchTime = (Date) context;
                Objects.requireNonNull(fetchHandler);
                if (task.isSuccessful()) {
                    com.google.firebase.remoteconfig.internal.c_2 configMetadataClient = fetchHandler.g;
                    // Every status write below synchronizes on the same monitor, so concurrent
                    // writers don't interleave their edits.
                    synchronized (configMetadataClient.b) {
                        // Success stores status -1 together with the fetch time. The failure paths
                        // change only the status and keep the old time.
                        configMetadataClient.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    // A failed task that carries no exception leaves the stored status untouched.
                    // A throttled fetch stores 2 and any other failure stores 1.
                    if (exception != null) {
                        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                            com.google.firebase.remoteconfig.internal.c_2 configMetadataClient2 = fetchHandler.g;
                            synchronized (configMetadataClient2.b) {
                                configMetadataClient2.a.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            com.google.firebase.remoteconfig.internal.c_2 configMetadataClient3 = fetchHandler.g;
                            synchronized (configMetadataClient3.b) {
                                configMetadataClient3.a.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                return task;
        }
    }
}
