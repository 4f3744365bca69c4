/*
 * Maps a home tile type string to an Intent for the screen that type opens, adding the fixed
 * extras a few types need. One instance is shared through INSTANCE, since the class keeps no state
 * and its constructor is private. getTileActivity matches the string in a single switch, where
 * grouped labels send several types to one screen. Each return builds a fresh Intent through open.
 */
package com.tornevo.core.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.CurrentAffairsQuizActivity;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.ExternalBookActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderFreeCourseActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.LiveDoubtsActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.NewBlogActivity;
import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.activity.OfflineCenterActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.ShortsActivity;
import com.tornevo.core.activity.StockTrackerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoneActivity;
import com.tornevo.core.activity.ZoomRecordActivity;

/**
 * The screen each home tile type opens, for places that know only the type string (a slider
 * with type flag 8 carries a tile type). The extras are the fixed ones the home screens send for
 * that type; a type with no screen gives an Intent with no target.
 */
public final class TileType {

    /**
     * This is the single shared instance, and callers reach getTileActivity through it.
     */
    public static final TileType INSTANCE = new TileType();

    /**
     * The constructor is private so that INSTANCE stays the only instance.
     */
    private TileType() {
    }

    /**
     * Returns a new Intent on every call, so a caller may add extras or flags without affecting
     * what other callers get. The match is exact and case-sensitive, so "test_series" or a type
     * with stray spaces falls to default.
     */
    public Intent getTileActivity(Context context, String tileType) {
        Intent intent;
        // Switching on a null String throws NullPointerException, so callers must pass a non-null
        // type.
        switch (tileType) {
            // All five paid-course variants open the same course screen with no extra, so the
            // filter name itself is not passed on.
            case "PAID_COURSES":
            case "PAID_COURSES_FILTER_ONE":
            case "PAID_COURSES_FILTER_TWO":
            case "PAID_COURSES_FILTER_THREE":
            case "PAID_COURSES_FILTER_FOUR":
                return open(context, CourseActivity.class);
            // Opens the same screen as the paid types, differing only in the is_paid_free_course
            // extra set to true.
            case "FREE_PAID_COURSE":
                intent = open(context, CourseActivity.class);
                intent.putExtra("is_paid_free_course", true);
                return intent;
            case "CATEGORIZED_COURSES":
                return open(context, CategorizedCourseActivity.class);
            case "FEATURED_CLASSES":
                return open(context, NavigationLiveClassActivity.class);
            case "FREE_COURSES":
                return open(context, FreeClassActivity.class);
            case "TEST_SERIES":
                return open(context, TestSeriesActivity.class);
            case "DAILY_QUIZ":
                return open(context, DailyQuizActivity.class);
            case "QUIZ_SERIES":
                return open(context, QuizTestSeriesActivity.class);
            // STUDY_MATERIAL and BOOKS are interchangeable here: same screen, no extras.
            case "STUDY_MATERIAL":
            case "BOOKS":
                return open(context, StudyMaterialActivity.class);
            // Sets only isEBook; the book flags used by the next group are left unset.
            case "E_BOOKS":
                intent = open(context, StudyMaterialActivity.class);
                intent.putExtra("isEBook", true);
                return intent;
            // Both types set isBook, then set one flag each from the type name. CATEGORIZED_BOOKS
            // gives categorizedBook=true and onlyBook=false, ONLY_BOOKS gives the reverse, so
            // exactly one of the two flags is true.
            case "ONLY_BOOKS":
            case "CATEGORIZED_BOOKS":
                intent = open(context, StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", tileType.equals("CATEGORIZED_BOOKS"));
                intent.putExtra("onlyBook", tileType.equals("ONLY_BOOKS"));
                return intent;
            // The three current-affairs types map to three separate screens, not one screen with a
            // flag.
            case "CURRENT_AFFAIRS":
                return open(context, CurrentAffairsActivity.class);
            case "CURRENT_AFFAIRS_BYTES":
                return open(context, CurrentAffairsByteActivity.class);
            case "CURRENT_AFFAIRS_QUIZ":
                return open(context, CurrentAffairsQuizActivity.class);
            case "JOB_ALERTS":
                return open(context, JobAlertActivity.class);
            case "PREVIOUS_YEAR":
                return open(context, PreviousYearsPaperActivity.class);
            // This type opens a different screen from PREVIOUS_YEAR, not the same screen with an
            // extra.
            case "PREVIOUS_YEAR_WITH_EXAMS":
                return open(context, YoutubeClassActivity2.class);
            case "SHORTS":
                return open(context, ShortsActivity.class);
            case "NOTES":
                return open(context, NoteActivity.class);
            case "DISCUSSION":
                // Opens the doubt screen with isMyDoubt set to false explicitly.
                intent = open(context, DoubtActivity.class);
                intent.putExtra("isMyDoubt", false);
                return intent;
            case "BLOG":
                return open(context, BlogActivity.class);
            case "NEW_BLOG":
                return open(context, NewBlogActivity.class);
            case "ZOOM_CLASSES":
                return open(context, ZoomRecordActivity.class);
            case "PDF_TIMETABLE":
                return open(context, TableActivity.class);
            case "SYLLABUS":
                return open(context, SyllabusActivity.class);
            case "TEACHERS":
                return open(context, TeachersActivity.class);
            case "TIMETABLE":
                return open(context, TimeTableVideoActivity.class);
            case "AUDIO":
                return open(context, AudioActivity.class);
            case "PDF_DYNAMIC":
                return open(context, PDFNotesDynamicActivity.class);
            case "EXTERNAL_BOOK":
                return open(context, ExternalBookActivity.class);
            case "QUICK_LINKS":
                return open(context, QuickLinksActivity.class);
            case "FOLDER_LEVEL_COURSES":
                return open(context, FolderLevelCoursesActivity.class);
            case "FOLDER_FREE_COURSE":
                return open(context, FolderFreeCourseActivity.class);
            // All eight folder filter variants share FolderCoursesActivity with no extra, as the
            // paid-course filters do.
            case "FOLDER_COURSES_FILTER_ONE":
            case "FOLDER_COURSES_FILTER_TWO":
            case "FOLDER_COURSES_FILTER_THREE":
            case "FOLDER_COURSES_FILTER_FOUR":
            case "FOLDER_COURSES_FILTER_FIVE":
            case "FOLDER_COURSES_FILTER_SIX":
            case "FOLDER_COURSES_FILTER_SEVEN":
            case "FOLDER_COURSES_FILTER_EIGHT":
                return open(context, FolderCoursesActivity.class);
            case "LINKED_COURSES":
                return open(context, LinkedCourseActivity.class);
            case "FEED":
                return open(context, FeedActivity.class);
            case "COUNSELLING":
                return open(context, CounsellingActivity.class);
            case "QR_CODE":
                return open(context, QRScannerActivity.class);
            case "MOCK_TEST_PDF":
                return open(context, MockTestPDFActivity.class);
            case "OFFLINE_CENTRES":
                return open(context, OfflineCenterActivity.class);
            case "LIVE_DOUBTS":
                return open(context, LiveDoubtsActivity.class);
            case "STOCK_TRACKER":
                return open(context, StockTrackerActivity.class);
            case "MY_ZONE":
                return open(context, ZoneActivity.class);
            // Any other string, the empty one included, gets an Intent built with no Context or
            // class, so it names no component.
            default:
                return new Intent();
        }
    }

    /**
     * Builds an explicit Intent naming the screen class within the given Context; the bounded type
     * lets only Activity subclasses through at compile time.
     */
    private static Intent open(Context context, Class<? extends Activity> screen) {
        return new Intent(context, screen);
    }
}
