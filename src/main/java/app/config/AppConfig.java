/*
 * Turns a configuration stored as JSON in the app preferences into typed flags and settings,
 * parsing it with Gson and caching the result. Every public getter goes through load, which
 * rereads the stored string on each call and parses again only when that string differs from the
 * one last parsed; refreshConfig clears the cache. Section helpers such as basic and course
 * substitute an empty section when the configuration or section is missing. The helpers on,
 * number, position, filter and text then turn the raw strings into booleans, ints and labels with
 * fallbacks.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import app.util.AppUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.model.ConfigurationModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's feature flags and configured values. They come from the configuration that the app keeps as JSON
 * under the preference key CONFIGURATION_MODEL (the preferences of {@link AppUtils#getPreferences}). A flag is
 * on when its stored value is "1"; with no configuration stored every flag is off and every value takes its
 * default. The other flag classes (ConfigManager, FeatureFlags, AppFlags, ...) read through this one.
 */
public class AppConfig {
    /**
     * Instance for the non-static accessors isConfigLoaded, isLoaded, getConfig and
     * getConfigModel; the cache is static, so every instance sees the same configuration.
     */
    public static final AppConfig instance = new AppConfig();

    /**
     * Preference key of the configuration JSON; storedJson reads it with a null default, so an
     * absent key reads as no configuration.
     */
    private static final String CONFIGURATION_KEY = "CONFIGURATION_MODEL";
    /** Seconds between two slides when the configuration gives none. */
    private static final int DEFAULT_SLIDER_SECONDS = 3;
    /** Smallest screen width, in dp, from which the device counts as a tablet. */
    private static final int TABLET_MIN_WIDTH_DP = 600;

    /**
     * The JSON string last parsed and its parse result; both are written together inside the
     * synchronized load and cleared together by refreshConfig.
     */
    private static String cachedJson;
    /**
     * Null either when nothing has been parsed yet or when cachedJson failed to parse.
     */
    private static ConfigurationModel cachedConfig;

    /** True when a configuration is stored. */
    public boolean isConfigLoaded() {
        // Tests only that a string is stored; unparsable JSON still counts as loaded while
        // getConfig returns null.
        return storedJson() != null;
    }

    public boolean isLoaded() {
        // isLoaded and getConfigModel are aliases of isConfigLoaded and getConfig.
        return isConfigLoaded();
    }

    /** The stored configuration, or null when none is stored. */
    public ConfigurationModel getConfig() {
        // Returns the cached parse, so callers share one ConfigurationModel object until the
        // stored JSON changes or refreshConfig runs; a change made to that object is seen by every
        // later getter.
        return load();
    }

    public ConfigurationModel getConfigModel() {
        return getConfig();
    }

    /** Drops the parsed copy, so the next read parses the stored configuration again. */
    public static synchronized void refreshConfig() {
        // Clearing cachedJson makes the next load's equals check fail even for unchanged JSON,
        // which forces a fresh parse.
        cachedJson = null;
        cachedConfig = null;
    }

    private static String storedJson() {
        // Reads the preferences on every call, so a configuration saved elsewhere in the app is
        // seen by the next getter without a refresh.
        return AppUtils.getPreferences(Appx.instance).getString(CONFIGURATION_KEY, null);
    }

    /**
     * Synchronized on the class together with refreshConfig, so two threads cannot parse at once
     * or see cachedJson updated without cachedConfig.
     */
    private static synchronized ConfigurationModel load() {
        String json = storedJson();
        // No stored string returns null without touching the cache, so an earlier parse stays
        // cached but is not returned.
        if (json == null) {
            return null;
        }
        // Parses only when the stored string changed; for example two getters in a row over the
        // same JSON parse once, and the second reuses cachedConfig.
        if (!json.equals(cachedJson)) {
            ConfigurationModel parsed;
            // A new Gson per parse; since parsing runs only on changed JSON, this cost is paid
            // once per new configuration.
            try {
                parsed = new Gson().fromJson(json, ConfigurationModel.class);
            } catch (JsonParseException e) {
                parsed = null;
            }
            cachedJson = json;
            cachedConfig = parsed;
        }
        return cachedConfig;
    }

    private static ConfigurationModel.Basic basic() {
        ConfigurationModel config = load();
        // A missing configuration or a missing basic section yields a freshly built empty Basic,
        // so getters never dereference null; the other section helpers below follow the same
        // pattern.
        return config != null && config.getBasic() != null ? config.getBasic() : new ConfigurationModel.Basic();
    }

    private static ConfigurationModel.Course course() {
        ConfigurationModel config = load();
        return config != null && config.getCourse() != null ? config.getCourse() : new ConfigurationModel.Course();
    }

    private static ConfigurationModel.PaidCourse paidCourse() {
        ConfigurationModel config = load();
        return config != null && config.getPaidCourse() != null ? config.getPaidCourse() : new ConfigurationModel.PaidCourse();
    }

    private static ConfigurationModel.Quiz quiz() {
        ConfigurationModel config = load();
        return config != null && config.getQuiz() != null ? config.getQuiz() : new ConfigurationModel.Quiz();
    }

    private static ConfigurationModel.Test test() {
        ConfigurationModel config = load();
        return config != null && config.getTest() != null ? config.getTest() : new ConfigurationModel.Test();
    }

    private static ConfigurationModel.JobAlerts jobAlerts() {
        ConfigurationModel config = load();
        return config != null && config.getJobAlerts() != null ? config.getJobAlerts() : new ConfigurationModel.JobAlerts();
    }

    private static ConfigurationModel.Authentication authentication() {
        ConfigurationModel config = load();
        return config != null && config.getAuthentication() != null ? config.getAuthentication() : new ConfigurationModel.Authentication();
    }

    private static boolean on(String value) {
        // The constant comes first, so a null value is simply off; "1" is the only on value, so
        // "true", " 1" or "01" read as off.
        return "1".equals(value);
    }

    /** A stored number, or fallback when it is unset or not a whole number. */
    private static int number(String value, int fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            // Trims before parsing, so " 5 " gives 5, while "2.5", "five" or a value beyond int
            // range throw NumberFormatException and yield fallback. Negative numbers parse as
            // given.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A tab or section position; -1 (not placed) when unset. */
    private static int position(String value) {
        // For example an unset position gives -1, while "2" gives 2.
        return number(value, -1);
    }

    /** A course filter; "" (no filter) when unset. */
    private static String filter(String value) {
        // An empty stored string also stays "", so unset and empty filters look the same to
        // callers.
        return value == null ? "" : value;
    }

    private static String text(String value, String fallback) {
        // TextUtils.isEmpty treats null and "" alike; a string of spaces is not empty and is
        // returned as it is.
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    private static String text(String value, @StringRes int fallback) {
        // The resource is looked up only when the stored value is null or empty.
        return TextUtils.isEmpty(value) ? AppUtils.getStringResource(fallback) : value;
    }

    public static boolean isEqual(Object first, Object second) {
        // Two nulls are equal, a null and a non-null are not, and otherwise equals decides.
        return Intrinsics.areEqual(first, second);
    }

    /** Smallest screen width of at least 600dp. */
    public static boolean isTablet(Context context) {
        // A device with smallest width 411dp gives false, one with 600dp or 800dp gives true; the
        // smallest width does not change with rotation, so the answer holds in either orientation.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
    }

    public static boolean isTablet() {
        // The same test with Appx.instance as the context, for callers without one at hand.
        return isTablet(Appx.instance);
    }

    // Home screen

    public static boolean isCardSliderEnabled() {
        // Home-screen flags read the basic section; each is true only for the stored string "1".
        return on(basic().getCARD_SLIDER());
    }

    public static boolean isSliderHidden() {
        return on(basic().getHIDE_SLIDER());
    }

    /** Seconds each slide stays. */
    public static int getSliderDuration() {
        // An unset, non-numeric or fractional SLIDER_SCROLL_TIME falls back to 3 seconds; "5"
        // gives 5, and "0" or a negative value is passed on unchanged.
        return number(basic().getSLIDER_SCROLL_TIME(), DEFAULT_SLIDER_SECONDS);
    }

    public static boolean isTestimonialsEnabled() {
        return on(basic().getTESTIMONIALS_IN_HOME());
    }

    public static boolean isSocialEnabled() {
        return on(basic().getSOCIAL_LINKS_IN_HOME());
    }

    public static boolean isOffersEnabled() {
        return on(basic().getOFFERS_IN_HOME());
    }

    public static boolean isReferralEnabled() {
        return on(basic().getREFERRAL_IN_HOME());
    }

    public static boolean isMainTilesEnabled() {
        return on(basic().getMAIN_TILE_IN_HOME());
    }

    public static boolean isHorizontalTiles() {
        return on(basic().getHORIZONTAL_TILES());
    }

    public static boolean isPoweredByVisible() {
        return on(basic().getPOWERED_BY_IN_HOME());
    }

    public static boolean isMarketingNotificationsEnabled() {
        return on(basic().getMARKETING_NOTIFICATIONS_IN_HOME());
    }

    /** The text of the home info card; "" (card hidden) when unset. */
    public static String getInfoText() {
        return text(basic().getHOME_INFO_TEXT(), "");
    }

    /** The home screen the launcher shows ("classic", "rows", "tiles", "teachers", "finance"); "" (the full home) when unset. */
    public static String getHomeScreen() {
        return text(basic().getHOME_SCREEN(), "");
    }

    /** The screen of the courses tab ("folder", "classes"); "" (the course tabs with a slider) when unset. */
    public static String getCoursesScreen() {
        return text(basic().getCOURSES_SCREEN(), "");
    }

    /** The helpline number that support and contact links dial; "" when unset. */
    public static String getHelplineNumber() {
        // Falls back to "" rather than to a resource, so callers see "" as no number.
        return text(basic().getHELPLINE_NUMBER(), "");
    }

    public static boolean isShowAppLogo() {
        return on(basic().getSHOW_APP_LOGO());
    }

    public static boolean isFreeUser() {
        return on(basic().getFREE_USER_MODE());
    }

    public static boolean isRestrictedMode() {
        return on(basic().getRESTRICTED_MODE());
    }

    public static boolean isMarqueeEnabled() {
        return on(basic().getMARQUEE_TITLES());
    }

    public static boolean isListView() {
        return on(basic().getSUBJECT_LIST_VIEW());
    }

    /** The player's resize mode (0 = fit) for the full-screen player on phones. */
    public static int getVideoResizeMode() {
        // An unset or non-numeric value gives 0.
        return number(basic().getVIDEO_RESIZE_MODE(), 0);
    }

    public static boolean shouldUseWideViewPort() {
        return on(basic().getWIDE_VIEW_PORT());
    }

    public static boolean isDynamicLinkEnabled() {
        // Also read through Checks.isLinkSharingEnabled.
        return on(basic().getDYNAMIC_LINK_SHARE());
    }

    public static boolean isShareDisabled() {
        return on(basic().getDISABLE_SHARE());
    }

    public static boolean isSaveBlocked() {
        return on(basic().getDISABLE_PDF_SAVE());
    }

    public static boolean hidePdfButton() {
        return on(basic().getHIDE_PDF_BUTTON());
    }

    public static boolean useAlternateAddressForm() {
        return on(basic().getALTERNATE_ADDRESS_FORM());
    }

    public static boolean isCurrentAffairsVideoEnabled() {
        return on(basic().getCURRENT_AFFAIRS_VIDEO());
    }

    public static boolean isCurrentAffairsDailyEnabled() {
        return on(basic().getCURRENT_AFFAIRS_DAILY());
    }

    public static boolean isCurrentAffairsMonthlyEnabled() {
        return on(basic().getCURRENT_AFFAIRS_MONTHLY());
    }

    public static boolean isCurrentAffairsQuizEnabled() {
        return on(basic().getCURRENT_AFFAIRS_QUIZ());
    }

    public static boolean isCurrentAffairsPdfEnabled() {
        return on(basic().getCURRENT_AFFAIRS_PDF());
    }

    public static boolean isCurrentAffairsBytesEnabled() {
        return on(basic().getCURRENT_AFFAIRS_BYTES());
    }

    public static int getCurrentAffairsVideoPosition() {
        // Each current-affairs position reads its own key through position, so an unset one gives
        // -1 whether or not its feature flag is on.
        return position(basic().getCURRENT_AFFAIRS_VIDEO_POSITION());
    }

    public static int getCurrentAffairsDailyPosition() {
        return position(basic().getCURRENT_AFFAIRS_DAILY_POSITION());
    }

    public static int getCurrentAffairsMonthlyPosition() {
        return position(basic().getCURRENT_AFFAIRS_MONTHLY_POSITION());
    }

    public static int getCurrentAffairsQuizPosition() {
        return position(basic().getCURRENT_AFFAIRS_QUIZ_POSITION());
    }

    public static int getCurrentAffairsPdfPosition() {
        return position(basic().getCURRENT_AFFAIRS_PDF_POSITION());
    }

    public static int getCurrentAffairsBytesPosition() {
        return position(basic().getCURRENT_AFFAIRS_BYTES_POSITION());
    }

    // Courses

    public static boolean isNewFolderCourseUi() {
        // Every course flag reads the course section, which course replaces with an empty one when
        // it is missing, so each is off unless its key is "1".
        return on(course().getNEW_FOLDER_COURSE_UI());
    }

    public static boolean isExampurStyleCourseEnabled() {
        return on(course().getEXAM_STYLE_COURSES());
    }

    public static boolean isCoursePaginationEnabled() {
        return on(course().getCOURSE_PAGINATION());
    }

    public static boolean useSkeletonCourseList() {
        // Also read through CommonUtils.useSkeletonCourseList.
        return on(course().getSKELETON_COURSE_LIST());
    }

    public static boolean isDemoMode() {
        return on(course().getCOURSE_DEMO());
    }

    public static boolean isCourseShareEnabled() {
        return on(course().getCOURSE_SHARE());
    }

    public static boolean isButtonVisible() {
        return on(course().getCOURSE_DETAILS_BUTTON());
    }

    public static boolean isLiveEnabled() {
        return on(course().getLIVE_COURSE_TAG());
    }

    public static boolean shouldShowContainer() {
        return on(course().getCOURSE_CONTAINER());
    }

    public static boolean isFacultyEnabled() {
        return on(course().getFACULTY_IN_COURSE());
    }

    public static boolean isDoubtsEnabled() {
        return on(course().getDOUBTS_IN_COURSE());
    }

    public static boolean isDateFilterEnabled() {
        return on(course().getDATE_FILTER());
    }

    public static boolean hidePreviousLiveVideos() {
        return on(course().getHIDE_PREVIOUS_LIVE_VIDEOS());
    }

    /**
     * Locks paid content for users who have not bought it. The lock holds unless the configuration turns it off
     * with "0", so a missing configuration never opens paid content.
     */
    public static boolean isContentLockEnabled() {
        // Any value other than "0", including null, "1" or "false", keeps the lock on.
        return !"0".equals(course().getCONTENT_LOCK());
    }

    public static boolean isCartEnabled() {
        return on(course().getCART());
    }

    public static boolean isInterestedEnabled() {
        return on(course().getINTERESTED_PAYMENT());
    }

    public static boolean isInterestedPayment() {
        // Alias of isInterestedEnabled; both read INTERESTED_PAYMENT.
        return isInterestedEnabled();
    }

    public static boolean isPaymentFormEnabled() {
        return on(course().getPAYMENT_FORM());
    }

    public static boolean isCustomOrderEnabled() {
        return on(course().getCUSTOM_ORDER());
    }

    public static boolean isCustomPayment() {
        return isCustomOrderEnabled();
    }

    public static boolean isPlayBillingEnabled() {
        return on(course().getPLAY_BILLING());
    }

    public static boolean isRazorpayDisabled() {
        return on(course().getHIDE_RAZORPAY());
    }

    public static boolean showAlternatePayment() {
        return on(course().getALTERNATE_PAYMENT());
    }

    /** The label of the buy button; "Buy now" when unset. */
    public static String getBuyButtonText() {
        // An empty or missing BUY_BUTTON_TEXT gives the buy_now string resource, resolved at call
        // time.
        return text(course().getBUY_BUTTON_TEXT(), R.string.buy_now);
    }

    public static String getEnrollLabel() {
        // Gives the same label as getBuyButtonText, fallback included.
        return getBuyButtonText();
    }

    /** The course filter used when no other filter is chosen. */
    public static String getDefaultCourseFilter() {
        return filter(course().getDEFAULT_COURSE_FILTER());
    }

    /** The filter of the home screen's folder-course section. */
    public static String getFolderCourseFilter() {
        return filter(course().getFOLDER_COURSE_FILTER());
    }

    // Paid-course tiles 1 to 4 (tile types PAID_COURSES_FILTER_ONE..FOUR)

    public static String getLiveBatchFilter() {
        // getLiveBatchFilter reads tile one's key PAID_COURSE_FILTER_ONE, and the Batch2 to Batch4
        // getters read TWO to FOUR in order.
        return filter(course().getPAID_COURSE_FILTER_ONE());
    }

    public static String getLiveBatch2Filter() {
        return filter(course().getPAID_COURSE_FILTER_TWO());
    }

    public static String getLiveBatch3Filter() {
        return filter(course().getPAID_COURSE_FILTER_THREE());
    }

    public static String getLiveBatch4Filter() {
        return filter(course().getPAID_COURSE_FILTER_FOUR());
    }

    // Folder-course tiles 1 to 8 (tile types FOLDER_COURSES_FILTER_ONE..EIGHT)

    public static String getStoreCourseFilter() {
        // getStoreCourseFilter reads FOLDER_COURSE_FILTER_ONE, getFreeContentCourseFilter TWO,
        // getCoursesFilter THREE, getCourses2Filter FOUR and getCourses3Filter FIVE; tiles six to
        // eight have getters named after their keys.
        return filter(course().getFOLDER_COURSE_FILTER_ONE());
    }

    public static String getFreeContentCourseFilter() {
        return filter(course().getFOLDER_COURSE_FILTER_TWO());
    }

    public static String getCoursesFilter() {
        return filter(course().getFOLDER_COURSE_FILTER_THREE());
    }

    public static String getCourses2Filter() {
        return filter(course().getFOLDER_COURSE_FILTER_FOUR());
    }

    public static String getCourses3Filter() {
        return filter(course().getFOLDER_COURSE_FILTER_FIVE());
    }

    public static String getFolderCourseFilterSix() {
        return filter(course().getFOLDER_COURSE_FILTER_SIX());
    }

    public static String getFolderCourseFilterSeven() {
        return filter(course().getFOLDER_COURSE_FILTER_SEVEN());
    }

    public static String getFolderCourseFilterEight() {
        return filter(course().getFOLDER_COURSE_FILTER_EIGHT());
    }

    // Tabs of a purchased course

    public static boolean isTabOrderingFromConfig() {
        // The purchased-course tab flags read the paidCourse section; each is off unless its key
        // is "1".
        return on(paidCourse().getPC_TAB_ORDER_FROM_CONFIG());
    }

    public static boolean isLiveUpcomingTabEnabled() {
        return on(paidCourse().getPC_LIVE_UPCOMING());
    }

    public static boolean isRecordedTabEnabled() {
        return on(paidCourse().getPC_RECORDED());
    }

    public static boolean isRecordedUpcomingTabEnabled() {
        return on(paidCourse().getPC_RECORDED_UPCOMING());
    }

    public static boolean isTestTabEnabled() {
        return on(paidCourse().getPC_TEST());
    }

    public static boolean isTelegramTabEnabled() {
        return on(paidCourse().getPC_TELEGRAM());
    }

    public static boolean isAllDoubtsTabEnabled() {
        return on(paidCourse().getPC_ALL_DOUBTS());
    }

    public static boolean isMyDoubtsTabEnabled() {
        return on(paidCourse().getPC_MY_DOUBTS());
    }

    public static boolean isDemoTabEnabled() {
        return on(paidCourse().getPC_DEMO());
    }

    public static boolean isFeedTabEnabled() {
        return on(paidCourse().getPC_FEED());
    }

    public static boolean isLiveDoubtsTabEnabled() {
        return on(paidCourse().getPC_LIVE_DOUBTS());
    }

    public static boolean isVideoDoubtsTabEnabled() {
        return on(paidCourse().getPC_VIDEO_DOUBTS());
    }

    public static boolean isQuizTabEnabled() {
        return on(paidCourse().getPC_QUIZ());
    }

    public static boolean isOnlyUpcomingTabEnabled() {
        return on(paidCourse().getPC_ONLY_UPCOMING());
    }

    public static boolean isVodEnabled() {
        return on(paidCourse().getPC_VOD());
    }

    public static boolean isChatRoomEnabled() {
        return on(paidCourse().getPC_CHAT_ROOM());
    }

    public static String getLiveUpcomingTabTitle() {
        // Each tab title falls back when its key is null or empty: some to fixed English text such
        // as "Live", others to a string resource.
        return text(paidCourse().getPC_LIVE_UPCOMING_TITLE(), "Live");
    }

    public static String getRecordedTabTitle() {
        return text(paidCourse().getPC_RECORDED_TITLE(), "Recorded");
    }

    public static String getRecordedUpcomingTabTitle() {
        return text(paidCourse().getPC_RECORDED_UPCOMING_TITLE(), "All");
    }

    public static String getTestTabTitle() {
        return text(paidCourse().getPC_TEST_TITLE(), "Test");
    }

    public static String getTelegramTabTitle() {
        // Resource fallbacks are looked up on each call through AppUtils.getStringResource.
        return text(paidCourse().getPC_TELEGRAM_TITLE(), R.string.course_telegram_title);
    }

    public static String getAllDoubtsTabTitle() {
        return text(paidCourse().getPC_ALL_DOUBTS_TITLE(), R.string.all_doubts_tab_title);
    }

    public static String getMyDoubtsTabTitle() {
        return text(paidCourse().getPC_MY_DOUBTS_TITLE(), R.string.my_doubts);
    }

    public static String getDemoTabTitle() {
        return text(paidCourse().getPC_DEMO_TITLE(), "Demo");
    }

    public static String getFeedTabTitle() {
        return text(paidCourse().getPC_FEED_TITLE(), R.string.feed_tab_title);
    }

    public static String getLiveDoubtsTabTitle() {
        return text(paidCourse().getPC_LIVE_DOUBTS_TITLE(), R.string.live_doubts);
    }

    public static String getVideoDoubtsTabTitle() {
        return text(paidCourse().getPC_VIDEO_DOUBTS_TITLE(), R.string.video_doubts);
    }

    public static String getQuizTabTitle() {
        return text(paidCourse().getPC_QUIZ_TITLE(), R.string.quiz);
    }

    public static String getOnlyUpcomingTabTitle() {
        return text(paidCourse().getPC_ONLY_UPCOMING_TITLE(), "Timetable");
    }

    /** The title of the VOD tabs, numbered by the caller ("Batch 1", "Batch 2", ...). */
    public static String getVodTabTitle() {
        return text(paidCourse().getPC_VOD_TITLE(), "Batch");
    }

    public static String getRecordedTitle() {
        // getRecordedTitle, getLiveTitle and getTestTitle return exactly what the tab-title
        // getters above return.
        return getRecordedTabTitle();
    }

    public static String getLiveTitle() {
        return getLiveUpcomingTabTitle();
    }

    public static String getTestTitle() {
        return getTestTabTitle();
    }

    // Quizzes and tests

    public static boolean isQuizNavigationEnabled() {
        // Quiz and test flags read the quiz and test sections separately, so a configuration that
        // has one and lacks the other still serves the present one's values.
        return on(quiz().getQUIZ_NAVIGATION());
    }

    public static boolean shouldRefreshSolution() {
        // Reads the test section, not the quiz section.
        return on(test().getREFRESH_SOLUTION());
    }

    /** Test series are bought as a stack (one purchase status for all of them). */
    public static boolean isStackPurchaseEnabled() {
        return on(test().getSTACK_PURCHASE());
    }

    public static boolean isTestSeriesShareEnabled() {
        return on(test().getTEST_SERIES_SHARE());
    }

    // Job alerts

    public static boolean isJobVacancyTabEnabled() {
        // Each job-alert tab pairs a flag with a position, so a tab can be on while its position
        // is -1 because its position key is unset.
        return on(jobAlerts().getJOB_ALERT_VACANCY());
    }

    public static boolean isJobResultTabEnabled() {
        return on(jobAlerts().getJOB_ALERT_RESULT());
    }

    public static boolean isJobAdmitCardTabEnabled() {
        return on(jobAlerts().getJOB_ALERT_ADMIT_CARD());
    }

    public static boolean isJobSyllabusTabEnabled() {
        return on(jobAlerts().getJOB_ALERT_SYLLABUS());
    }

    public static int getJobVacancyTabPosition() {
        // For example "0" gives 0 and places the vacancy tab first; "x" or no value gives -1.
        return position(jobAlerts().getJOB_ALERT_VACANCY_POSITION());
    }

    public static int getJobResultTabPosition() {
        return position(jobAlerts().getJOB_ALERT_RESULT_POSITION());
    }

    public static int getJobAdmitCardTabPosition() {
        return position(jobAlerts().getJOB_ALERT_ADMIT_CARD_POSITION());
    }

    public static int getJobSyllabusTabPosition() {
        return position(jobAlerts().getJOB_ALERT_SYLLABUS_POSITION());
    }

    // Sign-up

    public static boolean isStrongPasswordRequired() {
        // The sign-up requirements read the authentication section; Checks exposes the same three
        // under its own method names.
        return on(authentication().getSTRONG_PASSWORD());
    }

    public static boolean isDistrictRequired() {
        return on(authentication().getDISTRICT_REQUIRED());
    }

    public static boolean isStateRequired() {
        // State and district requirements are read from separate keys, so either can be required
        // without the other.
        return on(authentication().getSTATE_REQUIRED());
    }
}
