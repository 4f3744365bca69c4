package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

import app.home.StoreFragment;

/**
 * The store tile's screen: hosts the store (books and products) in fragment_container, where the
 * book subcategory screens also put themselves.
 */
public class HomeStoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_store);
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title == null ? "Store" : title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new StoreFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
