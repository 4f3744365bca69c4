/*
 * Picks the store screen's first fragment from the launching intent and puts it in
 * fragment_container. A "category" extra swaps the store list for the sub-category fragment, which
 * receives that category under the same key.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jee.one.R;

import app.home.StoreFragment;
import app.home.SubCategoryBooksFragment;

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
            // A missing "title" extra falls back to "Store". An empty one is kept as it is.
            getSupportActionBar().setTitle(title == null ? "Store" : title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // This runs only on a fresh start. After recreation the fragment manager has already
        // restored the hosted fragment, and replacing it here would throw away its restored state.
        if (savedInstanceState == null) {
            // A book category (extra "category") opens on its sub-categories.
            String category = getIntent().getStringExtra("category");
            Fragment fragment = new StoreFragment();
            if (category != null) {
                fragment = new SubCategoryBooksFragment();
                Bundle args = new Bundle();
                args.putString("category", category);
                fragment.setArguments(args);
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
