/*
 * Shows the live class list under a toolbar that this screen sets itself. The "title" extra, or
 * "Live Classes" when it is absent or blank, becomes both the toolbar title and the fragment's
 * "className" argument. The fragment is added only on a fresh start. Up closes the screen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jee.one.R;

import app.binding.NavigationLiveClassBinding;
import app.home.NavigationLiveClassFragment;

/**
 * The live classes tile's screen: its own toolbar and the live class list for the class named by
 * the "title" extra (the fragment's "className" argument).
 */
public class NavigationLiveClassActivity extends AppCompatActivity {
    public NavigationLiveClassBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NavigationLiveClassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String title = getIntent().getStringExtra("title");
        // A title of only spaces counts as missing, so "  " becomes "Live Classes".
        if (title == null || title.trim().isEmpty()) {
            title = "Live Classes";
        }
        // The toolbar must be installed before getSupportActionBar is read, or the title and up
        // arrow have no bar to go to.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            NavigationLiveClassFragment fragment = new NavigationLiveClassFragment();
            Bundle args = new Bundle();
            args.putString("className", title);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.fragmentContainer.getId(), fragment)
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
