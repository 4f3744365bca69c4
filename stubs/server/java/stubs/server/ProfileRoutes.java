/*
 * Stand-in for the OTP check, the OTP resend and the profile update of the app's backend, against the users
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
