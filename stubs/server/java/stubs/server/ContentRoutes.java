/*
 * Stand-in for the home content endpoints of the app's backend, with the data of content.json: sliders,
 * testimonials (a posted one is kept unapproved, so it is not listed until approved), social links, combos,
 * store products (also by category and sub-category), book categories and sub-categories, free class exams,
 * study material, the PDF sections (time table, syllabus, mock test PDFs, previous years' papers), PDF note categories, blogs and the feed, and the app's configuration and tile setup (the last
 * one stored is the one in force). Lists page by their start offset, newest first where items are dated.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubs.server.StandInServer.Failure;
import stubs.server.StandInServer.Request;

import static stubs.server.CourseRoutes.found;
import static stubs.server.CourseRoutes.paged;
import static stubs.server.CourseRoutes.required;
import static stubs.server.CourseRoutes.text;

public final class ContentRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE = 10;

    private ContentRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("GET", "get/slider", r -> paged(s.table("sliders"), r.intParam("start", 0), PAGE, "No slides"));
        s.route("GET", "get/studypass_slider", r -> paged(s.table("studypass_sliders"), r.intParam("start", 0), PAGE, "No slides"));
        s.route("GET", "get/approved_testimonials", r -> paged(s.where("testimonials", "approved", "1"), r.intParam("start", 0), PAGE, "No testimonials yet"));
        s.route("POST", "post/insert_testimonial", r -> postTestimonial(s, r));
        s.route("GET", "get/sociallinkurl", r -> socialLinks(s));
        s.route("GET", "get/getcombo", r -> paged(s.table("combos"), r.intParam("start", 0), PAGE, "No combos"));
        s.route("GET", "get/productlist", r -> paged(s.table("products"), r.intParam("start", 0), PAGE, "No more products"));
        s.route("GET", "get/getallproductsubcatbycat", r -> found(s.where("product_subcategories", "category", required(r, "category")), "No sub categories"));
        s.route("GET", "get/getallproductcategory", r -> found(s.table("product_categories"), "No categories"));
        s.route("GET", "get/getallproductbycatandsubcat", r -> found(s.where("products", "category", required(r, "category"),
                "subcategory", required(r, "subcategory")), "No books in this sub category"));
        s.route("GET", "get/freeclassmaterialexamslist", r -> found(s.table("free_class_exams"), "No free classes"));
        // the YouTube classes of an exam (exam_id), or of every exam without one
        s.route("GET", "get/youtubeclassbyexamsubtopconceptapiv2", r -> found(r.param("exam_id") == null ? s.table("youtube_classes")
                : s.where("youtube_classes", "exam_id", r.param("exam_id")), "No classes"));
        s.route("GET", "get/youtubeclassstudyapi", r -> found(s.where("youtube_subjects", "exam_id", required(r, "examid")), "No subjects"));
        s.route("GET", "get/freeclassmaterialtopicapi", r -> found(s.where("youtube_topics", "exam_id", required(r, "examid"),
                "subject_id", required(r, "subjectid")), "No topics"));
        s.route("GET", "get/studymaterialbytype", r -> paged(s.where("study_materials", "type", required(r, "type")), r.intParam("start", 0), PAGE, "No study material"));
        s.route("GET", "get/studymaterial_unique_categories", r -> studyCategories(s));
        s.route("GET", "get/pdfsection", r -> paged(s.where("pdf_sections", "type", required(r, "type")), r.intParam("start", 0), PAGE, "No PDFs in this section"));
        s.route("GET", "get/notes2_unique_categories", r -> found(s.table("notes_categories"), "No notes"));
        s.route("GET", "get/blogsv2", r -> paged(newest(s.table("blogs"), "created_at"), r.intParam("start", 0), PAGE, "No more posts"));
        s.route("GET", "get/getposts", r -> feed(s, r));
        s.route("GET", "get/configuration", r -> latest(s.table("configuration"), "No configuration"));
        s.route("GET", "get/appsettings", r -> latest(s.table("app_settings"), "No tiles"));
    }

    /** The last item of a collection, which is the one in force; a 404 when there is none. */
    private static JsonElement latest(JsonArray items, String none) {
        if (items.size() == 0) throw new Failure(404, none);
        return StandInServer.ok("Success", items.get(items.size() - 1));
    }

    /** A user's rating (1 to 5) and review, kept unapproved with the user's name and picture. */
    private static JsonElement postTestimonial(StandInServer s, Request r) {
        JsonObject user = s.first("users", "id", required(r, "user_id"));
        if (user == null) throw new Failure(404, "No such user");
        int rating = r.intParam("rating", 0);
        if (rating < 1 || rating > 5) throw new Failure(400, "Give a rating from 1 to 5");
        String review = r.param("testimonial", "").trim();
        if (review.isEmpty()) throw new Failure(400, "Please enter a review");
        JsonObject testimonial = new JsonObject();
        testimonial.addProperty("user_id", text(user, "id"));
        testimonial.addProperty("name", text(user, "name"));
        testimonial.addProperty("image", text(user, "image"));
        testimonial.addProperty("testimonial", review);
        testimonial.addProperty("rating", String.valueOf(rating));
        testimonial.addProperty("approved", "0");
        testimonial.addProperty("created_at", LocalDateTime.now().format(TIME));
        s.insert("testimonials", testimonial);
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", "Thank you! Your testimonial will show once it is approved");
        return out;
    }

    /** The social links, in their position order. */
    private static JsonElement socialLinks(StandInServer s) {
        List<JsonObject> links = new ArrayList<>();
        for (JsonElement e : s.table("social_links")) links.add(e.getAsJsonObject());
        links.sort(Comparator.comparingInt(link -> Integer.parseInt(text(link, "position"))));
        JsonArray out = new JsonArray();
        links.forEach(out::add);
        return found(out, "No social links");
    }

    /** The categories of the study material, each once. */
    private static JsonElement studyCategories(StandInServer s) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement e : s.table("study_materials")) names.add(text(e.getAsJsonObject(), "category"));
        JsonArray out = new JsonArray();
        for (String name : names) {
            JsonObject category = new JsonObject();
            category.addProperty("category", name);
            out.add(category);
        }
        return found(out, "No study material");
    }

    /** A page of feed posts, newest first: of one category unless none is given, of one type when given. */
    private static JsonElement feed(StandInServer s, Request r) {
        JsonArray posts = s.where("feed_posts", "category_id", r.param("category_id"), "type", r.param("type"));
        return paged(newest(posts, "added_on"), r.intParam("start", 0), PAGE, "No more posts");
    }

    /** The items sorted by a "yyyy-MM-dd HH:mm:ss" field, latest first. */
    static JsonArray newest(JsonArray items, String field) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : items) sorted.add(e.getAsJsonObject());
        sorted.sort(Comparator.comparing((JsonObject item) -> text(item, field)).reversed());
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }
}
