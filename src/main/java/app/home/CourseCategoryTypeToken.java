package app.home;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

/**
 * Gson type of the course categories kept as JSON (ALL_GD_CATEGORIES_LIST).
 */
public final class CourseCategoryTypeToken extends TypeToken<List<CourseCategoryItem>> {
}
