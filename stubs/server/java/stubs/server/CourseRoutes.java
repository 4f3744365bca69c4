/*
 * Stand-in for the course endpoints of the app's backend, with the data of courses.json: the course lists
 * ("courses") and folder courses ("folder_courses"), categories, Google Drive courses, a folder course's
 * folders and classes ("folder_contents"), a bought course's topics, concepts and classes, FAQs and faculty (also searched by name),
 * the linked courses ("linked_courses"), the exams and classes courses belong to ("exams", by "exam_id") and a study
 * pass's own API (its courses by "studypass_id").
 * Every course goes out with "is_paid" worked out for the user who asks: "1" when the user holds it in
 * "purchases" (user_id, item_id, item_type, folder_wise_course, amount, created_at). Only a course whose
 * price is 0 (with the coupon given, priced as PaymentRoutes does) can be enrolled in here; a paid one needs an order, which no gateway pays on this server.
 * Demo requests ("demo_requests") get a four-digit code that the demo confirmation must repeat; leads are
 * kept in "leads", and a user's requests for access to an item in "item_access_requests".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashSet;
import java.util.Set;

import stubs.server.StandInServer.Failure;
import stubs.server.StandInServer.Request;

public final class CourseRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Items to a page of the paged course lists. */
    private static final int PAGE = 10;
    /** Items to a page of a folder's contents. */
    private static final int CONTENTS_PAGE = 20;

    private CourseRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("GET", "get/courselist", r -> courseList(s, r));
        s.route("GET", "get/course_by_teacher_id", r -> byField(s, r, "teacher_id", r.param("teacher_id"), "No courses of this teacher"));
        s.route("GET", "get/mycoursev2", r -> myCourses(s, r));
        s.route("GET", "get/courselistsubscription", r -> subscriptionCourses(s, r));
        s.route("GET", "get/studypass_courses", r -> byField(s, r, "studypass_id", r.param("bharatstudy_teacher_id"), "No courses in this pass"));
        s.route("GET", "studypass/*", r -> passApi(s, r));
        s.route("GET", "get/linked_course_list", r -> linkedCourses(s, r));
        s.route("GET", "get/coursecategories", r -> all(s, "course_categories", "No categories"));
        s.route("GET", "get/examslist", r -> all(s, "exams", "No exams"));
        s.route("GET", "get/gdcoursecategories_by_id", r -> all(s, "gd_categories", "No categories"));
        s.route("GET", "get/google_drive_course_list", r -> all(s, "gd_courses", "No courses"));
        s.route("GET", "get/gdcourse_by_teacher_id", r -> found(s.where("gd_courses", "teacher_id", required(r, "teacher_id")), "No courses of this teacher"));
        s.route("GET", "get/gdcoursesubcategories_by_exam", r -> gdSubCategories(s, r));
        s.route("GET", "get/featuredcourselistnewv2", r -> featuredFolderCourses(s, r));
        s.route("GET", "get/courselistnewv2", r -> folderCourseList(s, r));
        s.route("GET", "get/freecourselistnew", r -> freeFolderCourses(s, r));
        s.route("GET", "get/get_sub_folder_courses", r -> subFolderCourses(s, r));
        s.route("GET", "get/folder_courses", r -> folderLevel(s, r));
        s.route("GET", "get/coursenew_by_idv2", r -> folderCourse(s, r));
        s.route("GET", "get/course_by_id", r -> courseById(s, r));
        s.route("GET", "get/folder_contentsv2", r -> folderContents(s, r));
        s.route("GET", "get/coursesubcategories_by_exam", r -> subCategories(s, r));
        s.route("GET", "get/allsubjectfrmlivecourseclass", r -> studyItems(s, r, "course_subjects", null, "No subjects yet"));
        s.route("GET", "get/alltopicfrmlivecourseclass", r -> studyItems(s, r, "course_topics", null, "No topics yet"));
        s.route("GET", "get/allconceptfrmlivecourseclass", r -> studyItems(s, r, "course_concepts", r.param("topicid"), "No concepts yet"));
        s.route("GET", "get/livecourseclassbycoursesubtopconceptapiv3", r -> studyItems(s, r, "course_classes", r.param("topicid"), "No classes yet"));
        s.route("GET", "get/faqs", r -> found(s.where("faqs", "course_id", required(r, "course_id")), "No FAQs for this course"));
        s.route("GET", "get/instructors", r -> faculty(s, r));
        s.route("GET", "get/search_teacher", r -> searchTeachers(s, required(r, "term")));
        s.route("GET", "get/teacherlist", r -> paged(s.table("faculty"), r.intParam("start", 0), TEACHERS_PAGE, "No teachers yet"));
        s.route("POST", "post/add_freecourse_in_purchases", r -> enrolFree(s, r));
        s.route("POST", "post/request_demo", r -> requestDemo(s, r));
        s.route("POST", "post/request_demo_verification", r -> verifyDemo(s, r));
        s.route("POST", "post/demo_leads", r -> demoLead(s, r));
        s.route("POST", "post/insertleadsdata", r -> lead(s, r));
        s.route("POST", "post/item_access_requests", r -> requestAccess(s, r));
    }

    // ---- course lists ----

    /** The courses, of one exam (exam_id) or course list (endpoint) when asked. */
    private static JsonElement courseList(StandInServer s, Request r) {
        JsonArray out = new JsonArray();
        String exam = r.param("exam_id", "");
        String endpoint = r.param("endpoint", "");
        for (JsonElement e : s.table("courses")) {
            JsonObject course = e.getAsJsonObject();
            if (!exam.isEmpty() && !exam.equals(text(course, "exam_id"))) continue;
            if (!endpoint.isEmpty() && !endpoint.equals(text(course, "endpoint"))) continue;
            out.add(forUser(s, r, course));
        }
        return found(out, "No courses found");
    }

    private static JsonElement byField(StandInServer s, Request r, String field, String value, String none) {
        if (value == null || value.isEmpty()) throw new Failure(400, "Missing " + field);
        JsonArray out = new JsonArray();
        for (String table : new String[]{"courses", "folder_courses"}) {
            for (JsonElement e : s.where(table, field, value)) {
                out.add(forUser(s, r, e.getAsJsonObject()));
            }
        }
        return found(out, none);
    }

    /**
     * A study pass's own API ("studypass/{pass id}/", the pass's api_url): the pass's courses, which the
     * app reads both as the pass's course list and as its categories (each course's exam_category).
     */
    private static JsonElement passApi(StandInServer s, Request r) {
        String pass = r.path.substring("studypass/".length()).replaceAll("/+$", "");
        return byField(s, r, "studypass_id", pass, "No courses in this pass");
    }

    /** The courses and folder courses the user holds in purchases, of one exam when exam_id is given. */
    private static JsonElement myCourses(StandInServer s, Request r) {
        String userId = userId(s, r);
        if (userId.isEmpty()) throw new Failure(401, "Sign in to see your courses");
        String exam = r.param("exam_id", "");
        JsonArray out = new JsonArray();
        for (JsonElement p : s.where("purchases", "user_id", userId)) {
            JsonObject purchase = p.getAsJsonObject();
            String table = "1".equals(text(purchase, "folder_wise_course")) ? "folder_courses" : "courses";
            JsonObject course = s.first(table, "id", text(purchase, "item_id"));
            if (course == null || (!exam.isEmpty() && !"0".equals(exam) && !exam.equals(text(course, "exam_id")))) continue;
            out.add(forUser(s, r, course));
        }
        return found(out, "You have no courses yet");
    }

    private static JsonElement subscriptionCourses(StandInServer s, Request r) {
        String table = "1".equals(r.param("folder_wise_course")) ? "folder_courses" : "courses";
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where(table, "subscription", "1")) {
            out.add(forUser(s, r, e.getAsJsonObject()));
        }
        return found(out, "No subscription courses");
    }

    // ---- folder courses ----

    /** A page of the folder courses linked to the app ("linked_courses": course_id). */
    private static JsonElement linkedCourses(StandInServer s, Request r) {
        JsonArray linked = new JsonArray();
        for (JsonElement e : s.table("linked_courses")) {
            JsonObject course = s.first("folder_courses", "id", text(e.getAsJsonObject(), "course_id"));
            if (course != null) linked.add(forUser(s, r, course));
        }
        return paged(linked, r.intParam("start", 0), PAGE, "No linked courses");
    }

    private static JsonElement featuredFolderCourses(StandInServer s, Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where("folder_courses", "featured", "1")) {
            out.add(forUser(s, r, e.getAsJsonObject()));
        }
        return found(out, "No featured courses");
    }

    /** A page of the folder courses of a filter: an exam id or exam category (any case); none for all. */
    private static JsonElement folderCourseList(StandInServer s, Request r) {
        String filter = r.param("exam_id", "").trim();
        JsonArray matching = new JsonArray();
        for (JsonElement e : s.table("folder_courses")) {
            JsonObject course = e.getAsJsonObject();
            if (!filter.isEmpty() && !filter.equals(text(course, "exam_id"))
                    && !filter.equalsIgnoreCase(text(course, "exam_category"))) continue;
            matching.add(forUser(s, r, course));
        }
        return paged(matching, r.intParam("start", 0), PAGE, "No more courses");
    }

    /** A page of the folder courses that cost nothing. */
    private static JsonElement freeFolderCourses(StandInServer s, Request r) {
        JsonArray free = new JsonArray();
        for (JsonElement e : s.table("folder_courses")) {
            if (number(text(e.getAsJsonObject(), "price")) == 0) free.add(forUser(s, r, e.getAsJsonObject()));
        }
        return paged(free, r.intParam("start", 0), PAGE, "No more free courses");
    }

    /** The courses inside a combo course. */
    private static JsonElement subFolderCourses(StandInServer s, Request r) {
        String combo = required(r, "course_id");
        JsonObject parent = s.first("folder_courses", "id", combo);
        if (parent == null) throw new Failure(404, "No such course");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where("folder_courses", "parent_course_id", combo)) {
            out.add(forUser(s, r, e.getAsJsonObject()));
        }
        return found(out, "This course has no sub courses");
    }

    /** The folder courses of a level: inside the course parent_id, or ("0") those inside none. */
    private static JsonElement folderLevel(StandInServer s, Request r) {
        String parent = r.param("parent_id", "0");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("folder_courses")) {
            String inside = text(e.getAsJsonObject(), "parent_course_id");
            if (parent.equals(inside.isEmpty() ? "0" : inside)) out.add(forUser(s, r, e.getAsJsonObject()));
        }
        return found(out, "No courses at this level");
    }

    /** One folder course, by its id. */
    private static JsonElement folderCourse(StandInServer s, Request r) {
        JsonObject course = s.first("folder_courses", "id", required(r, "id"));
        if (course == null) throw new Failure(404, "No such course");
        JsonArray out = new JsonArray();
        out.add(forUser(s, r, course));
        return found(out, "No such course");
    }

    /** A course by id, as the user holds it. */
    private static JsonElement courseById(StandInServer s, Request r) {
        JsonObject course = s.first("courses", "id", required(r, "id"));
        if (course == null) throw new Failure(404, "No such course");
        JsonArray out = new JsonArray();
        out.add(forUser(s, r, course));
        return found(out, "No such course");
    }

    /** The folders and classes in a folder of a course ("-1": its top level), a page from start (-1: all). */
    private static JsonElement folderContents(StandInServer s, Request r) {
        String course = required(r, "course_id");
        String parent = r.param("parent_id", "-1");
        JsonArray items = s.where("folder_contents", "course_id", course, "parent_id", parent.isEmpty() ? "-1" : parent);
        int start = r.intParam("start", 0);
        if (start < 0) return found(items, "This folder is empty");
        return paged(items, start, CONTENTS_PAGE, "This folder is empty");
    }

    // ---- a bought course's study tree ----

    /**
     * A bought course's topics of a subject, concepts of a topic, or classes of a concept (as far as the
     * request names them); only for a user who holds the course.
     */
    private static JsonElement studyItems(StandInServer s, Request r, String table, String topicId, String none) {
        String course = required(r, "courseid");
        if (s.where("purchases", "user_id", userId(s, r), "item_id", course).size() == 0) {
            throw new Failure(403, "Buy this course to open its classes");
        }
        JsonArray items = s.where(table, "course_id", course, "subject_id", r.param("subjectid"),
                "topic_id", topicId, "concept_id", r.param("conceptid"));
        return found(items, none);
    }

    // ---- Google Drive courses, faculty ----

    /** The sub-categories of the Google Drive courses of an exam category (any case), each once. */
    private static JsonElement gdSubCategories(StandInServer s, Request r) {
        String exam = required(r, "exam");
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement e : s.table("gd_courses")) {
            JsonObject course = e.getAsJsonObject();
            if (exam.equalsIgnoreCase(text(course, "exam_category")) && !text(course, "sub_exam_category").isEmpty()) {
                names.add(text(course, "sub_exam_category"));
            }
        }
        JsonArray out = new JsonArray();
        for (String name : names) out.add(name);
        return found(out, "No sub categories");
    }

    /** The sub-categories of the courses of an exam category (any case), in their order. */
    private static JsonElement subCategories(StandInServer s, Request r) {
        String exam = required(r, "exam");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("course_subcategories")) {
            JsonObject category = e.getAsJsonObject();
            if (exam.equalsIgnoreCase(text(category, "exam_category"))) out.add(text(category, "name"));
        }
        return found(out, "No sub categories");
    }

    /** Teachers in a page of the teachers' list (HomeFragment4's next page starts at the count shown). */
    private static final int TEACHERS_PAGE = 10;

    /** The faculty who teach a course. */
    private static JsonElement faculty(StandInServer s, Request r) {
        String course = required(r, "course_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("faculty")) {
            JsonObject member = e.getAsJsonObject();
            if (member.has("course_ids") && member.get("course_ids").isJsonArray()) {
                for (JsonElement id : member.getAsJsonArray("course_ids")) {
                    if (course.equals(id.getAsString())) {
                        out.add(member);
                        break;
                    }
                }
            }
        }
        return found(out, "No faculty for this course");
    }

    // ---- enrolment, demos and leads ----

    /** Enrols the signed-in user in a course that costs nothing, or nothing with the coupon given. */
    private static JsonElement enrolFree(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) throw new Failure(401, "Sign in to enrol");
        String itemId = required(r, "item_id");
        boolean folder = "1".equals(r.param("folder_courses"));
        synchronized (s) {
            JsonObject course = s.first(folder ? "folder_courses" : "courses", "id", itemId);
            if (course == null) throw new Failure(404, "No such course");
            double price = number(text(course, "price"));
            String code = r.param("coupon_code", "").trim();
            if (!code.isEmpty()) {
                String couponType = folder ? "10" : r.param("item_type", "1");
                price -= PaymentRoutes.discount(PaymentRoutes.coupon(s, code, couponType, itemId, text(user, "id")), price);
            }
            if (price > 0) throw new Failure(402, "This course is not free");
            String userId = text(user, "id");
            if (s.where("purchases", "user_id", userId, "item_id", itemId).size() > 0) {
                return StandInServer.ok("You are already enrolled in " + text(course, "course_name"), null);
            }
            JsonObject purchase = new JsonObject();
            purchase.addProperty("user_id", userId);
            purchase.addProperty("item_id", itemId);
            purchase.addProperty("item_type", r.param("item_type", "1"));
            purchase.addProperty("folder_wise_course", folder ? "1" : "0");
            purchase.addProperty("amount", "0");
            purchase.addProperty("created_at", LocalDateTime.now().format(TIME));
            s.insert("purchases", purchase);
            return StandInServer.ok("Enrolled in " + text(course, "course_name"), null);
        }
    }

    /** A demo request for a course and phone: a new four-digit code replaces the user's earlier one for the course. */
    private static JsonElement requestDemo(StandInServer s, Request r) {
        String userId = userId(s, r);
        if (userId.isEmpty()) throw new Failure(401, "Sign in to ask for a demo");
        String itemId = required(r, "itemid");
        String phone = r.param("phone", "").replaceAll("\\D", "");
        if (phone.length() != 10) throw new Failure(400, "Enter a 10 digit phone number");
        if (s.first("courses", "id", itemId) == null && s.first("folder_courses", "id", itemId) == null) {
            throw new Failure(404, "No such course");
        }
        synchronized (s) {
            s.table("demo_requests").remove(s.first("demo_requests", "user_id", userId, "item_id", itemId, "status", "pending"));
            JsonObject demo = new JsonObject();
            demo.addProperty("user_id", userId);
            demo.addProperty("item_id", itemId);
            demo.addProperty("item_type", r.param("itemtype", "1"));
            demo.addProperty("phone", phone);
            demo.addProperty("code", String.format("%04d", RANDOM.nextInt(10_000)));
            demo.addProperty("status", "pending");
            demo.addProperty("created_at", LocalDateTime.now().format(TIME));
            s.insert("demo_requests", demo);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", "Demo code sent to ******" + phone.substring(6));
        return out;
    }

    /** Confirms the user's pending demo request for a course with its code. */
    private static JsonElement verifyDemo(StandInServer s, Request r) {
        String userId = userId(s, r);
        String itemId = required(r, "itemid");
        synchronized (s) {
            JsonObject demo = s.first("demo_requests", "user_id", userId, "item_id", itemId, "status", "pending");
            if (demo == null) throw new Failure(404, "No demo request for this course");
            if (!text(demo, "code").equals(r.param("democode", "").trim())) throw new Failure(400, "Invalid demo code");
            demo.addProperty("status", "verified");
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", "Demo unlocked");
        return out;
    }

    /** The signed-in user asks for access to an item (a course or test series); one open request an item. */
    private static JsonElement requestAccess(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) throw new Failure(401, "Sign in to ask for access");
        String itemId = TestRoutes.field(r, "item_id");
        String itemType = TestRoutes.field(r, "item_type");
        if (PaymentRoutes.item(s, itemType, itemId) == null) throw new Failure(404, "No such item");
        String userId = text(user, "id");
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        synchronized (s) {
            if (s.where("purchases", "user_id", userId, "item_id", itemId).size() > 0) {
                throw new Failure(409, "You already have this item");
            }
            if (s.first("item_access_requests", "user_id", userId, "item_id", itemId, "item_type", itemType, "status", "pending") != null) {
                out.addProperty("message", "Your request is already pending");
                return out;
            }
            JsonObject request = new JsonObject();
            request.addProperty("user_id", userId);
            request.addProperty("item_id", itemId);
            request.addProperty("item_type", itemType);
            request.addProperty("status", "pending");
            request.addProperty("created_at", LocalDateTime.now().format(TIME));
            s.insert("item_access_requests", request);
        }
        out.addProperty("message", "Request sent");
        return out;
    }

    private static JsonElement demoLead(StandInServer s, Request r) {
        if (!r.body.isJsonObject()) throw new Failure(400, "Missing lead");
        JsonObject body = r.body.getAsJsonObject();
        JsonObject lead = new JsonObject();
        lead.addProperty("user_id", body.has("user_id") ? text(body, "user_id") : userId(s, r));
        lead.addProperty("item_id", text(body, "item_id"));
        lead.addProperty("item_type", text(body, "item_type"));
        lead.addProperty("remarks", "demo " + text(body, "lead_type"));
        return saveLead(s, lead);
    }

    private static JsonElement lead(StandInServer s, Request r) {
        JsonObject lead = new JsonObject();
        lead.addProperty("user_id", r.param("userid", userId(s, r)));
        lead.addProperty("item_id", required(r, "itemid"));
        lead.addProperty("item_type", r.param("itemtype", ""));
        lead.addProperty("remarks", r.param("remarks", ""));
        return saveLead(s, lead);
    }

    private static JsonElement saveLead(StandInServer s, JsonObject lead) {
        if (text(lead, "item_id").isEmpty()) throw new Failure(400, "Missing item");
        lead.addProperty("created_at", LocalDateTime.now().format(TIME));
        s.insert("leads", lead);
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", "Lead saved");
        return out;
    }

    // ---- helpers ----

    /** A copy of a course with is_paid for the asking user: "1" when they hold it. */
    private static JsonObject forUser(StandInServer s, Request r, JsonObject course) {
        JsonObject copy = course.deepCopy();
        String userId = userId(s, r);
        boolean held = !userId.isEmpty() && s.where("purchases", "user_id", userId, "item_id", text(course, "id")).size() > 0;
        copy.addProperty("is_paid", held ? "1" : "0");
        return copy;
    }

    /** The user of the request's token, else its userid or user_id parameter; "" when none. */
    private static String userId(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user != null) return text(user, "id");
        return r.param("userid", r.param("user_id", ""));
    }

    private static JsonElement all(StandInServer s, String table, String none) {
        return found(s.table(table), none);
    }

    /** The teachers whose name holds the term, in any case. */
    private static JsonElement searchTeachers(StandInServer s, String term) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("faculty")) {
            if (text(e.getAsJsonObject(), "name").toLowerCase().contains(term.trim().toLowerCase())) out.add(e);
        }
        return found(out, "No teachers found");
    }

    /** The items with their count, or a 404 with the reason when there are none. */
    static JsonElement found(JsonArray items, String none) {
        if (items.size() == 0) throw new Failure(404, none);
        return StandInServer.list(items, items.size());
    }

    /** A page of items from start, with the count of all; a 404 when the page is empty. */
    static JsonElement paged(JsonArray items, int start, int size, String none) {
        JsonArray page = StandInServer.page(items, start, size);
        if (page.size() == 0) throw new Failure(404, none);
        return StandInServer.list(page, items.size());
    }

    static String required(Request r, String name) {
        String value = r.param(name, "").trim();
        if (value.isEmpty()) throw new Failure(400, "Missing " + name);
        return value;
    }

    static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static double number(String text) {
        try {
            return text == null || text.trim().isEmpty() ? 0 : Double.parseDouble(text.replace("EMI - ", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
