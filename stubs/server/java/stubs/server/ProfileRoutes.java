/*
 * Stand-in for the OTP check, the OTP resend, the profile update (details, photo, Aadhaar card) and the help
 * requests of the app's backend, against the users
 * of users.json and the OTPs that AccountRoutes keeps in "otps" (contact, user_id, otp, purpose, expires_at).
 * A checked sign-in OTP is used up; a password-reset OTP stays until the new password is set with it.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;

import stubs.server.StandInServer.Failure;
import stubs.server.StandInServer.Request;

import static stubs.server.CourseRoutes.required;
import static stubs.server.CourseRoutes.text;

public final class ProfileRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The fields a profile update may change. */
    private static final String[] FIELDS = {"name", "phone", "email", "state", "district", "info_one", "info_two"};

    private ProfileRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("POST", "post/resend_otp_with_call", r -> resendOtp(s, r));
        s.route("GET", "get/otpverify", r -> verifyOtp(s, r));
        s.route("POST", "post/update_profilev3", r -> updateProfile(s, r));
        s.route("GET", "get/get_user_dt", r -> userDetails(s, r));
        s.route("POST", "post/changename", r -> changeName(s, r));
        s.route("POST", "post/update_profile", r -> updateImages(s, r));
        s.route("GET", "get/userhelp", r -> helpTickets(s, r));
        s.route("POST", "post/help", r -> newHelpTicket(s, r));
        s.route("GET", "get/app_categories", r -> appCategories(s, r));
        s.route("POST", "post/update_user_app_category", r -> chooseAppCategory(s, r));
    }

    /** The app's categories, ten from start. */
    private static JsonElement appCategories(StandInServer s, Request r) {
        int start = Math.max(0, (int) CourseRoutes.number(r.param("start", "0")));
        JsonObject out = StandInServer.ok("App categories", StandInServer.page(s.table("app_categories"), start, 10));
        out.addProperty("total", String.valueOf(s.table("app_categories").size()));
        return out;
    }

    /** The signed-in user's category: one of the app's categories, by title. */
    private static JsonElement chooseAppCategory(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) throw new Failure(401, "Please sign in again");
        if (!text(user, "id").equals(r.param("userid", ""))) throw new Failure(403, "This is not your profile");
        String category = required(r, "app_category");
        if (s.first("app_categories", "title", category) == null) throw new Failure(404, "No such category");
        synchronized (s) {
            user.addProperty("app_category", category);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", "Your category is now " + category);
        return out;
    }

    /** The signed-in user's new name. */
    private static JsonElement changeName(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) throw new Failure(401, "Sign in to change your name");
        if (!text(user, "id").equals(r.param("userid", ""))) throw new Failure(403, "This is not your profile");
        String name = required(r, "name").trim();
        synchronized (s) {
            user.addProperty("name", name);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", "Your name is now " + name);
        return out;
    }

    /** The signed-in user's details: contact, name, profile photo and the Aadhaar check (0 in progress, 1 verified). */
    private static JsonElement userDetails(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) throw new Failure(401, "Please sign in again");
        if (!text(user, "id").equals(r.param("userid", text(user, "id")))) throw new Failure(403, "This is not your profile");
        JsonObject data = new JsonObject();
        data.addProperty("userid", text(user, "id"));
        for (String field : new String[]{"name", "email", "phone", "image", "aadhar_image", "referral_credits"}) {
            data.addProperty(field, text(user, field));
        }
        data.add("aadhar_status", user.get("aadhar_status"));
        return StandInServer.ok("User details", data);
    }

    /**
     * The signed-in user's profile photo (image) or Aadhaar card (aadhar_image), base64 JPEG; a new card waits for
     * its check (aadhar_status 0).
     */
    private static JsonElement updateImages(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) throw new Failure(401, "Sign in to update your profile");
        if (!text(user, "id").equals(r.param("userid", text(user, "id")))) throw new Failure(403, "This is not your profile");
        String image = r.param("image", "");
        String card = r.param("aadhar_image", "");
        if (image.isEmpty() && card.isEmpty()) throw new Failure(400, "Choose an image to upload");
        String message = "Profile photo updated";
        synchronized (s) {
            if (!image.isEmpty()) user.addProperty("image", "data:image/jpeg;base64," + image);
            if (!card.isEmpty()) {
                user.addProperty("aadhar_image", "data:image/jpeg;base64," + card);
                user.addProperty("aadhar_status", 0);
                message = "Aadhaar uploaded: verification is in progress";
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", message);
        return out;
    }

    /** The signed-in user's help requests, newest first, ten from start. */
    private static JsonElement helpTickets(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) throw new Failure(401, "Please sign in again");
        if (!text(user, "id").equals(r.param("user_id", ""))) throw new Failure(403, "These are not your requests");
        com.google.gson.JsonArray mine = s.where("help_tickets", "user_id", text(user, "id"));
        com.google.gson.JsonArray page = new com.google.gson.JsonArray();
        int start = Math.max(0, (int) CourseRoutes.number(r.param("start", "0")));
        for (int i = mine.size() - 1 - start; i >= 0 && page.size() < 10; i--) page.add(mine.get(i));
        return StandInServer.ok(page.size() == 0 ? "No requests yet" : "Help requests", page);
    }

    /** A new help request of the signed-in user: subject (reason) and issue. */
    private static JsonElement newHelpTicket(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) throw new Failure(401, "Please sign in again");
        String reason = required(r, "reason");
        String issue = required(r, "issue");
        JsonObject ticket = new JsonObject();
        ticket.addProperty("user_id", text(user, "id"));
        ticket.addProperty("title", reason);
        ticket.addProperty("issue", issue);
        ticket.addProperty("status", "open");
        ticket.addProperty("created_at", LocalDateTime.now().format(TIME));
        s.insert("help_tickets", ticket);
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", "Your request has been sent");
        return out;
    }

    /** A new sign-in OTP for the user with this mobile number, replacing the earlier one; by text or by call. */
    private static JsonElement resendOtp(StandInServer s, Request r) {
        String mobile = required(r, "mobile");
        String way = "call".equalsIgnoreCase(r.param("type", "")) ? "a call" : "text";
        synchronized (s) {
            JsonObject user = AccountRoutes.findUser(s, mobile);
            if (user == null) throw new Failure(404, "No account with this phone number");
            String userId = text(user, "id");
            for (Iterator<JsonElement> it = s.table("otps").iterator(); it.hasNext(); ) {
                JsonObject old = it.next().getAsJsonObject();
                if (userId.equals(text(old, "user_id")) && "login".equals(text(old, "purpose"))) it.remove();
            }
            JsonObject otp = new JsonObject();
            otp.addProperty("contact", mobile);
            otp.addProperty("user_id", userId);
            otp.addProperty("otp", String.format("%06d", RANDOM.nextInt(1_000_000)));
            otp.addProperty("purpose", "login");
            otp.addProperty("expires_at", LocalDateTime.now().plusMinutes(10).format(TIME));
            s.insert("otps", otp);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", "OTP sent again by " + way);
        return out;
    }

    /** Checks an OTP sent to the user with this email or phone; the user's details go back. */
    private static JsonElement verifyOtp(StandInServer s, Request r) {
        String contact = required(r, "useremail");
        String code = required(r, "otp");
        synchronized (s) {
            JsonObject user = AccountRoutes.findUser(s, contact);
            if (user == null) throw new Failure(404, "No account with this email or phone number");
            JsonObject otp = s.first("otps", "user_id", text(user, "id"), "otp", code);
            if (otp == null) throw new Failure(400, "Invalid OTP");
            if (LocalDateTime.parse(text(otp, "expires_at"), TIME).isBefore(LocalDateTime.now())) {
                throw new Failure(400, "This OTP has expired");
            }
            if ("login".equals(text(otp, "purpose"))) s.table("otps").remove(otp);
            JsonObject data = new JsonObject();
            data.addProperty("userid", text(user, "id"));
            data.addProperty("name", text(user, "name"));
            data.addProperty("email", text(user, "email"));
            data.addProperty("phone", text(user, "phone"));
            data.addProperty("token", text(user, "token"));
            data.addProperty("referral_credits", text(user, "referral_credits"));
            data.add("aadhar_image", user.get("aadhar_image"));
            data.add("aadhar_status", user.get("aadhar_status"));
            return StandInServer.ok("OTP verified", data);
        }
    }

    /** The signed-in user's profile: contact, name, place, extra answers and (when given) a new password. */
    private static JsonElement updateProfile(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) throw new Failure(401, "Sign in to update your profile");
        if (!text(user, "id").equals(r.param("userid", text(user, "id")))) throw new Failure(403, "This is not your profile");
        String email = r.param("email", "").trim();
        String phone = r.param("phone", "").trim();
        String password = r.param("password", "");
        if (r.param("name", "").trim().isEmpty()) throw new Failure(400, "Enter your name");
        if (!email.isEmpty() && !email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) throw new Failure(400, "Enter a valid email");
        if (!phone.isEmpty() && phone.replaceAll("\\D", "").length() < 10) throw new Failure(400, "Enter a 10 digit phone number");
        if (!password.isEmpty() && password.length() < 6) throw new Failure(400, "The password needs at least 6 characters");
        synchronized (s) {
            for (String contact : new String[]{email, phone}) {
                if (contact.isEmpty()) continue;
                JsonObject other = AccountRoutes.findUser(s, contact);
                if (other != null && other != user) throw new Failure(409, contact + " belongs to another account");
            }
            for (String field : FIELDS) {
                String value = r.param(field);
                if (value == null) continue;
                // an empty email or phone keeps the one the account has
                if (value.trim().isEmpty() && ("email".equals(field) || "phone".equals(field))) continue;
                user.addProperty(field, value.trim());
            }
            if (!password.isEmpty()) user.addProperty("password", password);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", "Profile updated");
        return out;
    }
}
