/*
 * Gives the home screens one place to read configuration. Members forward to AppConfig, except
 * isLoggedIn, which asks AppUtils, and isReportEnabled, which reuses isConfigLoaded. Instance
 * methods go through the AppConfig.instance singleton and static ones through AppConfig's static
 * readers. Nothing is cached here, so each call returns what AppConfig holds at that moment.
 */
package app.config;

import app.util.AppUtils;

import com.tornevo.core.model.ConfigurationModel;

/** Home-screen flags and values, read from {@link AppConfig}. */
public class ConfigManager {
    public static final ConfigManager INSTANCE = new ConfigManager();
    /**
     * A second name for the same singleton; both fields refer to one object, so callers may use
     * either.
     */
    public static final ConfigManager instance = INSTANCE;

    public boolean isConfigLoaded() {
        return AppConfig.instance.isConfigLoaded();
    }

    /** Reports can be configured only once a configuration is stored. */
    public boolean isReportEnabled() {
        return isConfigLoaded();
    }

    /**
     * Read through the AppConfig singleton on every call, so it sees a configuration stored after
     * this object was built.
     */
    public ConfigurationModel getConfig() {
        return AppConfig.instance.getConfig();
    }

    public static boolean isEqual(Object first, Object second) {
        return AppConfig.isEqual(first, second);
    }

    public static boolean isTablet() {
        return AppConfig.isTablet();
    }

    public static boolean isLoggedIn() {
        return AppUtils.isLoggedIn();
    }

    /**
     * Reads the same AppConfig flag as isNewFolderCourseUi, so the new course list here is the
     * folder-course UI.
     */
    public static boolean useNewCourseList() {
        return AppConfig.isNewFolderCourseUi();
    }

    public static boolean isExamStyle() {
        return AppConfig.isExampurStyleCourseEnabled();
    }

    public static boolean isSliderBanner() {
        return AppConfig.isCardSliderEnabled();
    }

    public static boolean isSliderHidden() {
        return AppConfig.isSliderHidden();
    }

    /**
     * The scroll time is AppConfig's slider duration, passed through unchanged in AppConfig's
     * unit.
     */
    public static int getSliderScrollTime() {
        return AppConfig.getSliderDuration();
    }

    public static String getBannerText() {
        return AppConfig.getInfoText();
    }

    public static boolean isSocialEnabled() {
        return AppConfig.isSocialEnabled();
    }

    public static boolean isTestimonialsEnabled() {
        return AppConfig.isTestimonialsEnabled();
    }

    public static boolean isOffersEnabled() {
        return AppConfig.isOffersEnabled();
    }

    /** The home's main tile card (the card the finance home shows by the same flag). */
    public static boolean isDiscountCardEnabled() {
        return AppConfig.isMainTilesEnabled();
    }

    public static boolean isReferralEnabled() {
        return AppConfig.isReferralEnabled();
    }

    public static boolean shouldUseWideViewPort() {
        return AppConfig.shouldUseWideViewPort();
    }

    /**
     * The four getFilter methods map in order to the live batch filters: getLiveBatchFilter, then
     * the 2, 3 and 4 variants.
     */
    public static String getFilterOne() {
        return AppConfig.getLiveBatchFilter();
    }

    public static String getFilterTwo() {
        return AppConfig.getLiveBatch2Filter();
    }

    public static String getFilterThree() {
        return AppConfig.getLiveBatch3Filter();
    }

    public static String getFilterFour() {
        return AppConfig.getLiveBatch4Filter();
    }

    /**
     * Course filters one to eight map in order to these AppConfig filters: store, free content,
     * courses, courses 2 and courses 3, then folder-course filters six, seven and eight.
     */
    public static String getCourseFilterOne() {
        return AppConfig.getStoreCourseFilter();
    }

    public static String getCourseFilterTwo() {
        return AppConfig.getFreeContentCourseFilter();
    }

    public static String getCourseFilterThree() {
        return AppConfig.getCoursesFilter();
    }

    public static String getCourseFilterFour() {
        return AppConfig.getCourses2Filter();
    }

    public static String getCourseFilterFive() {
        return AppConfig.getCourses3Filter();
    }

    public static String getCourseFilterSix() {
        return AppConfig.getFolderCourseFilterSix();
    }

    public static String getCourseFilterSeven() {
        return AppConfig.getFolderCourseFilterSeven();
    }

    public static String getCourseFilterEight() {
        return AppConfig.getFolderCourseFilterEight();
    }
}
