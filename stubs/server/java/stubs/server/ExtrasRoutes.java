/*
 * Stand-in for the extra tiles' endpoints of the app's backend, with the data of extras.json: quick links,
 * audio classes, shorts (paged by their start offset), the eligibility calculator
 * (the exams whose age limits, states and attempt limit the posted form meets), the QR code check
 * (a known, unused code is accepted once per user) and the offline centres with the courses of each.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;

import stubs.server.StandInServer.Failure;
import stubs.server.StandInServer.Request;

import static stubs.server.CourseRoutes.found;
import static stubs.server.CourseRoutes.paged;
import static stubs.server.CourseRoutes.required;
import static stubs.server.CourseRoutes.text;

public final class ExtrasRoutes {

    private static final int PAGE = 10;

    private ExtrasRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("GET", "get/quick_links", r -> paged(s.table("quick_links"), r.intParam("start", 0), PAGE, "No quick links"));
        s.route("GET", "get/audio_class", r -> paged(s.table("audio_classes"), r.intParam("start", 0), PAGE, "No audio classes"));
        s.route("GET", "get/shorts", r -> paged(s.table("shorts"), r.intParam("start", 0), PAGE, "No shorts"));
        s.route("POST", "get/eligible_items", r -> eligibleItems(s, r));
        s.route("POST", "post/qr_code_validation", r -> validateQrCode(s, r));
        s.route("GET", "get/zoomcategory", r -> found(s.table("offline_centers"), "No offline centres"));
        s.route("GET", "get/zoomcategory_courselist", r -> found(s.where("offline_center_courses", "offline_center",
                required(r, "zoomcategory")), "No courses at this centre"));
    }

    /** The exams the form (state, dob as yyyy-MM-dd, attempt_history as a count) meets, as course names. */
    private static JsonElement eligibleItems(StandInServer s, Request r) {
        if (!r.body.isJsonObject()) throw new Failure(400, "Missing form");
        JsonObject form = r.body.getAsJsonObject();
        String state = text(form, "state");
        int age;
        int attempts;
        try {
            age = Period.between(LocalDate.parse(text(form, "dob")), LocalDate.now()).getYears();
            attempts = Integer.parseInt(text(form, "attempt_history"));
        } catch (DateTimeParseException | NumberFormatException e) {
            throw new Failure(400, "Invalid date of birth or attempt history");
        }
        JsonArray out = new JsonArray();
        for (JsonElement item : s.table("eligibility_exams")) {
            JsonObject exam = item.getAsJsonObject();
            String states = text(exam, "states");
            if (age < exam.get("min_age").getAsInt() || age > exam.get("max_age").getAsInt()) continue;
            if (attempts >= exam.get("max_attempts").getAsInt()) continue;
            if (!states.equals("all") && !("," + states + ",").contains("," + state + ",")) continue;
            JsonObject course = new JsonObject();
            course.addProperty("id", text(exam, "id"));
            course.addProperty("course_name", text(exam, "title"));
            out.add(course);
        }
        return StandInServer.list(out, out.size());
    }

    /** Accepts a code of qr_codes that this user has not used yet, and marks it used by them. */
    private static JsonElement validateQrCode(StandInServer s, Request r) {
        String userId = required(r, "user_id");
        String code = required(r, "code");
        synchronized (s) {
            JsonObject known = s.first("qr_codes", "code", code);
            if (known == null) throw new Failure(404, "Invalid QR code");
            if (s.first("qr_scans", "code", code, "user_id", userId) != null) throw new Failure(409, "QR code already used");
            JsonObject scan = new JsonObject();
            scan.addProperty("code", code);
            scan.addProperty("user_id", userId);
            s.insert("qr_scans", scan);
        }
        return StandInServer.ok("QR code verified", null);
    }
}
