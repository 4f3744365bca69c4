package com.tornevo.core.activity;

/**
 * The free videos, opened from the second home layout ("type" "exam": by exam): the exams that
 * have free classes, each opening its subjects.
 */
public class YoutubeTypeItems2Activity extends FreeClassActivity {
}
