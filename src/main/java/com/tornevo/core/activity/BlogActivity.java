package com.tornevo.core.activity;

/**
 * The older blog tile's screen: the same newest blog posts as the new blog tile's. The home tiles
 * pass "title".
 */
public class BlogActivity extends NewBlogActivity {
}
