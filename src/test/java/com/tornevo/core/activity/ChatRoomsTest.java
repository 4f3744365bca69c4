/*
 * Tests the course chat rooms screen and the admin chat against TestServer's data. Each test first
 * signs a user in by writing USER_ID and USER_DETAILS to two sets of preferences: the current
 * application's and those of the application the ChatViewModel factory hands out. It then builds a
 * screen and waits on its lists. Sent messages and chat settings are read back from the server's
 * "realtime" table, whose first row is a nested JSON tree that node() walks key by key. The admin
 * chat tests also wait for a PATCH of rtdb/chats/<id>.json, which stores that user's canWrite
 * flag.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jee.one.R;
import com.stfalcon.chatkit.messages.MessageInput;
import com.tornevo.core.Appx;
import com.tornevo.core.viewmodel.ChatViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Course chat rooms: the rooms of the user's courses; a room shows its messages and takes the user's. */
@RunWith(TestServer.Runner.class)
public class ChatRoomsTest {
    /**
     * The id goes both into USER_ID and into the userid field of USER_DETAILS, and the name into
     * its name field. The server is returned so the test can inspect its tables and request log.
     */
    private static StandInServer signIn(String id, String name) {
        StandInServer server = TestServer.start();
        // the screen and its view models (which keep the first test's application) read the same user
        Application viewModels = ViewModelProvider.AndroidViewModelFactory.getInstance(RuntimeEnvironment.getApplication())
                .create(ChatViewModel.class).getApplication();
        // When both entries are the same application, the second pass only writes the same values
        // again, so the loop covers both cases.
        for (Application app : new Application[] {RuntimeEnvironment.getApplication(), viewModels}) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("USER_ID", id).commit();
            AppUtils.getPreferences(app).edit()
                    .putString("USER_DETAILS", "{\"userid\":\"" + id + "\",\"name\":\"" + name + "\"}").commit();
        }
        return server;
    }

    /**
     * Walks the first row of the "realtime" table through each key in turn. For example,
     * node(server, "chats", "1", "messages") returns the object at chats, then "1", then messages.
     * With no keys it returns the row itself. A missing key gives null, and the next step then
     * throws a NullPointerException.
     */
    private static JsonObject node(StandInServer server, String... keys) {
        JsonObject node = server.table("realtime").get(0).getAsJsonObject();
        for (String key : keys) node = node.getAsJsonObject(key);
        return node;
    }

    @Test
    public void aRoomShowsItsMessagesAndTakesTheUsers() {
        StandInServer server = signIn("1", "Aarav Sharma");
        // as My Courses opens it
        Intent intent = new Intent(Appx.instance, FolderCourseChatRoomsActivity.class).putExtra("isFolder", false);
        FolderCourseChatRoomsActivity activity = Robolectric.buildActivity(FolderCourseChatRoomsActivity.class, intent).setup().visible().get();
        RecyclerView rooms = activity.findViewById(R.id.room_list);
        // The server's data must give this user exactly two rooms, and the first row must carry
        // the Physics batch room's name.
        TestServer.await(() -> rooms.getChildCount() == 2);
        assertEquals("JEE 2026 Physics batch", ((TextView) rooms.getChildAt(0).findViewById(R.id.room_name)).getText().toString());

        // Tapping a room starts no new screen. The messages list and chat_layout are views of this
        // same activity.
        rooms.getChildAt(0).performClick();
        RecyclerView messages = activity.findViewById(R.id.messages_list);
        // The wait is on the adapter's item count. Two messages are expected already stored for
        // the first room.
        TestServer.await(() -> messages.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chat_layout).getVisibility());

        MessageInput input = activity.findViewById(R.id.message_input);
        input.getInputEditText().setText("Yes please, and the torque problems too.");
        // Child 1 of the MessageInput is clicked as its send button. The count rising from 2 to 3
        // shows the message was added to the list.
        input.getChildAt(1).performClick();
        TestServer.await(() -> messages.getAdapter().getItemCount() == 3);
        JsonObject stored = null;
        // The first room lives at chat_rooms/room_101 in the realtime tree. The sent message is
        // found by scanning its messages for the text prefix, not by key. If nothing matches,
        // stored stays null and the next assertion throws.
        JsonObject room = node(server, "chat_rooms", "room_101");
        for (Map.Entry<String, JsonElement> message : room.getAsJsonObject("messages").entrySet()) {
            if (message.getValue().getAsJsonObject().get("message").getAsString().startsWith("Yes please")) {
                stored = message.getValue().getAsJsonObject();
            }
        }
        assertEquals("1", stored.get("user_id").getAsString());
        assertEquals("Aarav Sharma", stored.get("user_name").getAsString());

        // back returns to the rooms
        activity.onBackPressed();
        // Back hides chat_layout and leaves the activity on its rooms list instead of closing it.
        assertEquals(View.GONE, activity.findViewById(R.id.chat_layout).getVisibility());
    }

    /** The admin chat: the user is set up to write, writes, and opens the broadcasts. */
    @Test
    public void theAdminChatTakesTheUsersMessagesAndOpensTheBroadcasts() {
        StandInServer server = signIn("1", "Aarav Sharma");
        AdminUserChatActivity chat = Robolectric.buildActivity(AdminUserChatActivity.class).setup().visible().get();
        RecyclerView messages = chat.findViewById(R.id.messages_list);
        // Both conditions are awaited: the single message in the list, and the PATCH of this
        // user's chat node that stores the canWrite flag read below.
        TestServer.await(() -> messages.getAdapter().getItemCount() == 1 && server.requests().contains("PATCH rtdb/chats/1.json"));
        assertEquals(true, node(server, "chats", "1").get("canWrite").getAsBoolean());

        MessageInput input = chat.findViewById(R.id.message_input);
        input.getInputEditText().setText("Thank you! Where do I find the mock tests?");
        input.getChildAt(1).performClick();
        TestServer.await(() -> messages.getAdapter().getItemCount() == 2);
        // After sending, the realtime messages object must hold two entries: the one shown at
        // start plus the new one.
        assertEquals(2, node(server, "chats", "1", "messages").size());

        chat.findViewById(R.id.broadcast).performClick();
        // The broadcast button must start BroadcastActivity. It is then built from that same
        // intent, and its list must reach two items.
        Intent started = org.robolectric.Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(BroadcastActivity.class.getName(), started.getComponent().getClassName());
        BroadcastActivity broadcasts = Robolectric.buildActivity(BroadcastActivity.class, started).setup().visible().get();
        RecyclerView list = broadcasts.findViewById(R.id.messages_list);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
    }

    /** A user the admin has blocked is set up to read only. */
    @Test
    public void aBlockedUserMayNotWrite() {
        // User 2 is the blocked user in the server's data.
        StandInServer server = signIn("2", "Diya Patel");
        Robolectric.buildActivity(AdminUserChatActivity.class).setup().get();
        // On timeout the AssertionError is rethrown with this user's chat node and the full
        // request log, so a failure shows what was stored and what was sent.
        try {
            TestServer.await(() -> server.requests().contains("PATCH rtdb/chats/2.json"));
        } catch (AssertionError e) {
            throw new AssertionError(node(server, "chats", "2") + " " + server.requests());
        }
        // The flag is awaited as well as the PATCH, so the test passes only once the stored
        // canWrite reads false.
        TestServer.await(() -> !node(server, "chats", "2").get("canWrite").getAsBoolean());
    }
}
