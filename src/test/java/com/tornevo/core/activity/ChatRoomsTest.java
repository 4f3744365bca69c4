package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jee.one.R;
import com.stfalcon.chatkit.messages.MessageInput;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Course chat rooms: the rooms of the user's courses; a room shows its messages and takes the user's. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomsTest {
    @Test
    public void aRoomShowsItsMessagesAndTakesTheUsers() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        AppUtils.getPreferences(Appx.instance).edit()
                .putString("USER_DETAILS", "{\"userid\":\"1\",\"name\":\"Aarav Sharma\",\"email\":\"aarav.sharma@example.com\"}")
                .commit();
        // as My Courses opens it
        Intent intent = new Intent(Appx.instance, FolderCourseChatRoomsActivity.class).putExtra("isFolder", false);
        FolderCourseChatRoomsActivity activity = Robolectric.buildActivity(FolderCourseChatRoomsActivity.class, intent).setup().visible().get();
        RecyclerView rooms = activity.findViewById(R.id.room_list);
        TestServer.await(() -> rooms.getChildCount() == 2);
        assertEquals("JEE 2026 Physics batch", ((TextView) rooms.getChildAt(0).findViewById(R.id.room_name)).getText().toString());

        rooms.getChildAt(0).performClick();
        RecyclerView messages = activity.findViewById(R.id.messages_list);
        TestServer.await(() -> messages.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chat_layout).getVisibility());

        MessageInput input = activity.findViewById(R.id.message_input);
        input.getInputEditText().setText("Yes please, and the torque problems too.");
        input.getChildAt(1).performClick();
        TestServer.await(() -> messages.getAdapter().getItemCount() == 3);
        JsonObject stored = null;
        JsonObject room = server.table("realtime").get(0).getAsJsonObject().getAsJsonObject("chat_rooms").getAsJsonObject("room_101");
        for (Map.Entry<String, JsonElement> message : room.getAsJsonObject("messages").entrySet()) {
            if (message.getValue().getAsJsonObject().get("message").getAsString().startsWith("Yes please")) {
                stored = message.getValue().getAsJsonObject();
            }
        }
        assertEquals("1", stored.get("user_id").getAsString());
        assertEquals("Aarav Sharma", stored.get("user_name").getAsString());

        // back returns to the rooms
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.chat_layout).getVisibility());
    }
}
