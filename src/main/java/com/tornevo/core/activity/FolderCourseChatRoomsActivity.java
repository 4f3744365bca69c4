package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

/**
 * The chat rooms of the user's courses, opened from a folder course's contents ("isFolder" true)
 * or from My Courses ("isFolder" false). No view model in the tree loads the rooms yet, so the
 * screen shows its title and the empty state.
 */
public class FolderCourseChatRoomsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_course_chat_rooms);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Chat Rooms");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
