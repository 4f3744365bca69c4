package app.home;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.Appx;
import com.tornevo.core.model.ConfigurationResponseModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.FeaturedDiscountsResponseModel;
import com.tornevo.core.model.NewOrderModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SliderResponse;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.model.TestimonialsResponseModel;
import com.tornevo.core.model.TilesResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiClient;
import app.network.ApiService;
import app.network.NetworkUtils;
import app.util.AppUtils;
import app.util.UserSession;
import app.view.callback.DiscountView;
import app.view.callback.EmptyStateView;
import app.view.callback.TestimonialView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home content the screens share: the app's configuration and home tiles, the slider, testimonials and social links (fetched in the
 * background and kept in the app preferences, so a screen draws what is held at once and again
 * when a fetch answers), a course's featured discounts, demo leads and the cart. A failed refresh
 * keeps what is held and is not reported: the screens have already drawn it.
 */
public class CourseRepository {

    /** Read by the home screens as well. */
    static final String SLIDER_LIST = "SLIDER_LIST";
    static final String TESTIMONIALS_LIST = "TESTIMONIALS_LIST";
    static final String SOCIAL_LINKS = "SOCIAL_LINKS";
    static final String CART_ITEMS = "CART_ITEMS";
    static final String CONFIGURATION_MODEL = "CONFIGURATION_MODEL";
    static final String TILES_CONFIG = "TILES_CONFIG";
    /** Written by the course pages when the user picks one of a course's offers. */
    static final String SELECTED_DISCOUNT_MODEL = "SELECTED_DISCOUNT_MODEL";

    private static final Gson GSON = new Gson();

    // ---- slider ----

    /** Refreshes the slider (the study pass slider when studyPass is set), then has the screen draw it (onEmpty). */
    public static void fetchSliderData(EmptyStateView view, boolean studyPass) {
        Context context = context();
        if (!NetworkUtils.isConnected(context)) return;
        String start = "0";
        int userId = numericUserId();
        Call<SliderResponse> call = studyPass
                ? api().getStudyPassSlider(start, userId) : api().getSliders(start, userId);
        call.enqueue(new Callback<SliderResponse>() {
            @Override
            public void onResponse(Call<SliderResponse> call, Response<SliderResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    put(SLIDER_LIST, orEmpty(response.body().getData()));
                } else if (response.code() == 404) {
                    put(SLIDER_LIST, new ArrayList<SliderModel>());
                } else {
                    return;
                }
                view.onEmpty();
            }

            @Override
            public void onFailure(Call<SliderResponse> call, Throwable t) {
                // the slider held stays
            }
        });
    }

    public static List<SliderModel> getSliderData() {
        return list(SLIDER_LIST, SliderModel.class);
    }

    /** Forgets the held slider (sign-out). */
    public static void clearSliderData() {
        preferences().edit().remove(SLIDER_LIST).apply();
    }

    // ---- testimonials ----

    /** Refreshes the approved testimonials and shows them (onTestimonialsEmpty when there are none). */
    public static void getTestimonials(TestimonialView view) {
        if (!NetworkUtils.isConnected(context())) return;
        api().getApprovedTestimonials("0").enqueue(new Callback<TestimonialsResponseModel>() {
            @Override
            public void onResponse(Call<TestimonialsResponseModel> call, Response<TestimonialsResponseModel> response) {
                List<TestimonialsDataModel> testimonials;
                if (response.isSuccessful() && response.body() != null) {
                    testimonials = orEmpty(response.body().getData());
                } else if (response.code() == 404) {
                    testimonials = new ArrayList<>();
                } else {
                    return;
                }
                put(TESTIMONIALS_LIST, testimonials);
                if (testimonials.isEmpty()) {
                    view.onTestimonialsEmpty();
                } else {
                    view.onTestimonialsLoaded(testimonials);
                }
            }

            @Override
            public void onFailure(Call<TestimonialsResponseModel> call, Throwable t) {
                // the testimonials held stay
            }
        });
    }

    public List<TestimonialsDataModel> getCachedTestimonials() {
        return list(TESTIMONIALS_LIST, TestimonialsDataModel.class);
    }

    // ---- social links ----

    /** The social links held; a refresh from the server starts in the background for the next read. */
    public List<SocialLinksModel> getSocialLinks() {
        if (NetworkUtils.isConnected(context())) {
            api().getSocialLinkUrl().enqueue(new Callback<CustomResponse>() {
                @Override
                public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                    CustomResponse body = response.body();
                    if (!response.isSuccessful() || body == null || body.getData() == null || !body.getData().isJsonArray()) {
                        return;
                    }
                    try {
                        Type type = TypeToken.getParameterized(List.class, SocialLinksModel.class).getType();
                        List<SocialLinksModel> links = GSON.fromJson(body.getData(), type);
                        put(SOCIAL_LINKS, orEmpty(links));
                    } catch (JsonParseException e) {
                        // not a list of links: the links held stay
                    }
                }

                @Override
                public void onFailure(Call<CustomResponse> call, Throwable t) {
                    // the links held stay
                }
            });
        }
        return list(SOCIAL_LINKS, SocialLinksModel.class);
    }

    // ---- a course's offers, leads and the cart ----

    /** The featured discounts (offers) of a course (a folder course when folderCourse is set). */
    public void getFeaturedDiscountsByCourseId(DiscountView view, String courseId, Boolean folderCourse) {
        if (!NetworkUtils.isConnected(context())) return;
        Map<String, String> query = new HashMap<>();
        query.put("course_id", courseId);
        query.put("user_id", new UserSession(context()).getUserId());
        query.put("folder_wise_course", Boolean.TRUE.equals(folderCourse) ? "1" : "0");
        api().getFeaturedDiscounts(query).enqueue(new Callback<FeaturedDiscountsResponseModel>() {
            @Override
            public void onResponse(Call<FeaturedDiscountsResponseModel> call, Response<FeaturedDiscountsResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    view.onDiscountsLoaded(orEmpty(response.body().getData()));
                } else if (response.code() == 404) {
                    view.onDiscountsLoaded(new ArrayList<FeaturedDiscountDataModel>());
                }
            }

            @Override
            public void onFailure(Call<FeaturedDiscountsResponseModel> call, Throwable t) {
                // no offers are shown
            }
        });
    }

    /** The offer the user picked on the course page, or null. */
    public FeaturedDiscountDataModel getSelectedDiscountModel() {
        String json = preferences().getString(SELECTED_DISCOUNT_MODEL, null);
        try {
            return json == null ? null : GSON.fromJson(json, FeaturedDiscountDataModel.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** Records the user's interest in an item (a free or demo course they opened). */
    public void postDemoLeads(String itemId, String itemType, String leadType) {
        if (!NetworkUtils.isConnected(context())) return;
        JsonObject lead = new JsonObject();
        lead.addProperty("user_id", new UserSession(context()).getUserId());
        lead.addProperty("item_id", itemId);
        lead.addProperty("item_type", itemType);
        lead.addProperty("lead_type", leadType);
        api().postDemoLeads(lead).enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                // nothing to show
            }

            @Override
            public void onFailure(Call<CustomResponse> call, Throwable t) {
                // a lost lead is not shown to the user
            }
        });
    }

    /** Puts an item in the cart; an item already there is replaced (its extras may have changed). */
    public void addToCart(NewOrderModel order) {
        String id = idOf(order);
        List<NewOrderModel> kept = new ArrayList<>();
        for (NewOrderModel item : list(CART_ITEMS, NewOrderModel.class)) {
            if (id == null || !id.equals(idOf(item))) kept.add(item);
        }
        kept.add(order);
        put(CART_ITEMS, kept);
    }

    /** The item id an order is for, as the order's JSON holds it. */
    private static String idOf(NewOrderModel order) {
        JsonElement id = GSON.toJsonTree(order).getAsJsonObject().get("id");
        return id == null || id.isJsonNull() ? null : id.getAsString();
    }

    // ---- configuration ----

    /**
     * Refreshes the app's configuration (CONFIGURATION_MODEL) and then its home tiles (TILES_CONFIG), which
     * the screens read from the app preferences; then runs once both have answered (or at once, offline).
     * A failed refresh keeps what is held.
     */
    public static void fetchConfiguration(Runnable then) {
        if (!NetworkUtils.isConnected(context())) {
            then.run();
            return;
        }
        api().getConfiguration().enqueue(new Callback<ConfigurationResponseModel>() {
            @Override
            public void onResponse(Call<ConfigurationResponseModel> call, Response<ConfigurationResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) store(CONFIGURATION_MODEL, response.body().getData());
                fetchTiles(then);
            }

            @Override
            public void onFailure(Call<ConfigurationResponseModel> call, Throwable t) {
                fetchTiles(then);
            }
        });
    }

    private static void fetchTiles(Runnable then) {
        api().getAppSettings().enqueue(new Callback<TilesResponse>() {
            @Override
            public void onResponse(Call<TilesResponse> call, Response<TilesResponse> response) {
                if (response.isSuccessful() && response.body() != null) store(TILES_CONFIG, response.body().getData());
                then.run();
            }

            @Override
            public void onFailure(Call<TilesResponse> call, Throwable t) {
                then.run();
            }
        });
    }

    /** Holds value under key, when there is one. */
    private static void store(String key, Object value) {
        if (value != null) preferences().edit().putString(key, GSON.toJson(value)).apply();
    }

    // ---- storage ----

    private static Context context() {
        return Appx.instance;
    }

    private static ApiService api() {
        return ApiClient.getInstance(context()).getApi();
    }

    private static int numericUserId() {
        try {
            return Integer.parseInt(new UserSession(context()).getUserId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static SharedPreferences preferences() {
        return AppUtils.getPreferences(context());
    }

    private static void put(String key, Object value) {
        preferences().edit().putString(key, GSON.toJson(value)).apply();
    }

    private static <T> List<T> list(String key, Class<T> item) {
        String json = preferences().getString(key, null);
        if (json == null) return new ArrayList<>();
        try {
            List<T> stored = GSON.fromJson(json, TypeToken.getParameterized(List.class, item).getType());
            return stored == null ? new ArrayList<>() : stored;
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }

    private static <T> List<T> orEmpty(List<T> items) {
        return items == null ? new ArrayList<>() : items;
    }
}
