package app.adapter;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.InstructorDataItem;

/**
 * Gson type of the instructor kept as JSON (SELECTED_INSTRUCTOR).
 */
public final class InstructorTypeToken extends TypeToken<InstructorDataItem> {
}
