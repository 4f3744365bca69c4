/*
 * Keeps the List-of-SliderModel type at runtime for Gson deserialization.
 */
package app.home;

import com.tornevo.core.model.SliderModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SliderListType extends TypeToken<List<? extends SliderModel>> {
}
