package com.tornevo.core.activity;

/**
 * The live classes, opened from the second home layout's live class link ("type" "live_class"):
 * the live classes screen, with its own toolbar.
 */
public class LiveClassTypeItemsActivity extends NavigationLiveClassActivity {
}
