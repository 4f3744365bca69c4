package app.config

/** True when the new folder-course list and detail screens are used (same flag as AppConfig.isNewFolderCourseUi). */
fun isNewUi(): Boolean = AppConfig.isNewFolderCourseUi()
