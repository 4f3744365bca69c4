package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amplifyframework.devmenu.ClickDispatcher;
import com.amplifyframework.devmenu.a_2;
import com.jee.one.R;
import com.rd.PageIndicatorView;

import app.binding.StockItemBinding;
import app.home.CourseRepository;
import app.util.UserSession;

/**
 * The launcher: a signed-in user (a session token is kept) goes straight to the main screen; a new
 * one sees three onboarding pages in binding.pager. The next button (devmenu.ClickDispatcher#19) turns to
 * getNextPosition() and, past the last page, opens the opening screen; skip (devmenu.a_2#27) opens it
 * at once.
 */
public class OnBoardingActivity extends AppCompatActivity {
    private static final String[] PAGES = {"Learn from the best teachers", "Practise with tests and quizzes",
            "Track your progress"};

    public StockItemBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the app's configuration and tiles are refreshed first: the main screen is drawn with them
        if (!new UserSession(this).getToken().isEmpty()) {
            CourseRepository.fetchConfiguration(() -> {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            });
            return;
        }
        CourseRepository.fetchConfiguration(() -> { });
        setContentView(R.layout.activity_on_boarding);
        binding = new StockItemBinding((RelativeLayout) findViewById(R.id.root_layout),
                (FrameLayout) findViewById(R.id.pager_container), (Button) findViewById(R.id.next_button),
                (FrameLayout) findViewById(R.id.skip_layout), (PageIndicatorView) findViewById(R.id.page_indicator),
                (RelativeLayout) findViewById(R.id.bottom_layout), (FrameLayout) findViewById(R.id.top_layout),
                (ViewPager) findViewById(R.id.pager));
        ((ViewPager) binding.pager).setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(OnBoardingActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(22);
                page.setText(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        findViewById(R.id.next_button).setOnClickListener(new ClickDispatcher(this, 19));
        findViewById(R.id.skip_layout).setOnClickListener(new a_2(this, 27));
    }

    /** The page after the one shown. */
    public int getNextPosition() {
        return ((ViewPager) binding.pager).getCurrentItem() + 1;
    }
}
