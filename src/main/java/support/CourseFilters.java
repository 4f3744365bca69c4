package support;

import app.config.AppConfig;

/** The course filters that the home screen's course links store, read from {@link AppConfig}. */
public class CourseFilters {
    public static String getFolderFilter() {
        return AppConfig.getFolderCourseFilter();
    }

    public static String getMyCourseFilter() {
        return AppConfig.getDefaultCourseFilter();
    }
}
