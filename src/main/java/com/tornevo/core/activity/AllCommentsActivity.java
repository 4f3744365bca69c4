package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.ClickDispatcher;
import com.jee.one.R;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.RecordedCommentAdapter;
import app.util.UserSession;
import app.view.callback.RecordedCommentView;
import databinding.ActivityBinding;

/**
 * The comments of a recorded video. Extras: "title" (the video's) and "key" (its node in the
 * realtime database, whose comments show, newest first, and where comments and replies are sent).
 * Picking a comment's reply makes the next post a reply to it.
 */
public class AllCommentsActivity extends BaseViewActivity implements RecordedCommentAdapter.CommentActionListener, RecordedCommentView {
    public ActivityBinding binding;
    public VideoRecordViewModel videoRecordViewModel;
    public FirebaseViewModel firebaseViewModel;
    public UserSession loginManager;
    /** The video's node in the realtime database ("key" extra). */
    public String firebaseKey;
    /** False while the posting delay after a comment runs. */
    public boolean canPostComment = true;
    /** The comment being replied to (its key and the comment), or null for a new comment. */
    public Map<String, ? extends RecordedCommentModel> replyTarget;
    /** The replies of replyTarget, to which a new reply is added. */
    public List<RecordedCommentModel> replies;
    public ArrayList<Map<String, RecordedCommentModel>> commentsList;
    public RecordedCommentAdapter commentsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBinding.bind(getLayoutInflater().inflate(R.layout.activity_all_comments, null));
        setContentView(binding.getRoot());
        String title = getIntent().getStringExtra("title");
        firebaseKey = getIntent().getStringExtra("key");
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        loginManager = new UserSession(this);
        commentsList = new ArrayList<>();
        replies = new ArrayList<>();
        commentsAdapter = new RecordedCommentAdapter(this);
        RecyclerView list = findViewById(R.id.comments_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(commentsAdapter);
        commentsAdapter.setComments(commentsList);
        findViewById(R.id.post_comment_button).setOnClickListener(new ClickDispatcher(this, 4));
        firebaseViewModel.getRecordedComments(this, firebaseKey);
    }

    /** The video's comments as the database has them; a comment posted meanwhile stays on top. */
    @Override
    public void showComments(List<? extends Map<String, ? extends RecordedCommentModel>> commentList) {
        for (Map<String, ? extends RecordedCommentModel> comment : commentList) {
            commentsList.add(new HashMap<>(comment));
        }
        commentsAdapter.setComments(commentsList);
    }

    /** The request ended. */
    @Override
    public void showLoading() {
    }

    /** The session is no longer valid (the server answered 401): the user signs in again. */
    @Override
    public void hideLoading() {
        loginManager.clear();
        Intent intent = new Intent(this, SignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** A purchase is done: none is made here. */
    @Override
    public void onNoData() {
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
    }

    /** Reply to a comment: the next post goes into its replies. */
    @Override
    public void onCommentSelected(Map<String, ? extends RecordedCommentModel> comment) {
        replyTarget = comment;
        replies = new ArrayList<>();
        for (RecordedCommentModel model : comment.values()) {
            if (model.getReplies() != null) {
                replies.addAll(model.getReplies());
            }
            ((EditText) binding.inputView).setHint("Reply to " + model.getUserName());
        }
        binding.inputView.requestFocus();
    }
}
