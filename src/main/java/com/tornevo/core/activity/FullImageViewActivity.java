package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.jee.one.R;

/**
 * One picture full screen, zoomable: a doubt's, a comment's or a feed post's image, given as the
 * "image" extra (its URL).
 */
public class FullImageViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image_view);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        PhotoView imageView = findViewById(R.id.image);
        Glide.with(this).load(getIntent().getStringExtra("image")).into(imageView);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
