/*
 * Stand-in for the account endpoints of the app's backend: signing up, signing in with a password, and the one-time passwords (OTPs) of
 * signing in and of resetting a password, checked against the users of users.json. A new user gets an id and
 * a session token (sent back as "Authorization" on later calls, see StandInServer.user). OTPs are kept in the
 * "otps" collection: contact (the email or phone asked for), user_id, otp, purpose ("login" or "reset"),
 * expires_at; a new request replaces the user's earlier OTP for the same purpose.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.UUID;
import java.util.regex.Pattern;

import stubs.server.StandInServer.Failure;
import stubs.server.StandInServer.Request;

public final class AccountRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The form fields a sign-up keeps with the user, besides name, email, phone and password. */
    private static final String[] PROFILE_FIELDS = {"state", "district", "optional", "info_one", "info_two",
            "gender", "height", "weight", "dob"};

    private AccountRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("POST", "post/userSignup", r -> signUp(s, r));
        s.route("POST", "post/userLogin", r -> signIn(s, r));
        s.route("GET", "get/sendotp", r -> sendOtp(s, r.param("phone"), "login"));
        s.route("GET", "get/checkemailforresetpassword", r -> sendOtp(s, r.param("useremail"), "reset"));
        s.route("POST", "post/changepassword", r -> changePassword(s, r));
        s.route("POST", "post/changesecurity", r -> changeSecurity(s, r));
    }

    /** A new password for the signed-in user, who must be the one that userid and useremail name. */
    private static JsonElement changePassword(StandInServer s, Request r) {
        String password = r.param("newpassword", "");
        synchronized (s) {
            JsonObject user = s.user(r);
            if (user == null) throw new Failure(401, "Please sign in again");
            if (!PaymentRoutes.text(user, "id").equals(r.param("userid", ""))
                    || !PaymentRoutes.text(user, "email").equalsIgnoreCase(r.param("useremail", "").trim())) {
                throw new Failure(403, "This account is not signed in here");
            }
            if (password.length() < 6) throw new Failure(400, "The password needs at least 6 characters");
            user.addProperty("password", password);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", "Password changed successfully");
        return out;
    }

    /** The user with this email or phone, when the password is theirs: the user's id, details and token go back. */
    private static JsonElement signIn(StandInServer s, Request r) {
        String contact = r.param("email", "").trim();
        String password = r.param("password", "");
        if (contact.isEmpty()) throw new Failure(400, "Enter your email or phone number");
        if (password.isEmpty()) throw new Failure(400, "Enter your password");
        synchronized (s) {
            JsonObject user = findUser(s, contact);
            if (user == null || !password.equals(PaymentRoutes.text(user, "password"))) {
                throw new Failure(400, "Wrong email, phone number or password");
            }
            user.addProperty("device_id", r.param("mydeviceid", ""));
            user.addProperty("device_token", r.param("devicetoken", ""));
            JsonObject data = new JsonObject();
            for (String field : new String[]{"name", "email", "phone", "token", "referral_credits"}) {
                data.addProperty(field, PaymentRoutes.text(user, field));
            }
            data.addProperty("userid", PaymentRoutes.text(user, "id"));
            data.add("aadhar_image", user.get("aadhar_image"));
            data.add("aadhar_status", user.get("aadhar_status"));
            return StandInServer.ok("Signed in successfully", data);
        }
    }

    /**
     * A new password for the signed-in user, confirmed; the current password must be theirs when it is given
     * (users who signed up without one are not asked for it).
     */
    private static JsonElement changeSecurity(StandInServer s, Request r) {
        String current = r.param("currentpassword", "");
        String password = r.param("newpassword", "");
        synchronized (s) {
            JsonObject user = s.user(r);
            if (user == null) throw new Failure(401, "Please sign in again");
            if (!PaymentRoutes.text(user, "id").equals(r.param("userid", ""))) throw new Failure(403, "This account is not signed in here");
            if (!current.isEmpty() && !current.equals(PaymentRoutes.text(user, "password"))) {
                throw new Failure(400, "The current password is wrong");
            }
            if (!password.equals(r.param("confirmpassword", ""))) throw new Failure(400, "The new passwords do not match");
            if (password.length() < 6) throw new Failure(400, "The password needs at least 6 characters");
            user.addProperty("password", password);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", "Password changed successfully");
        return out;
    }

    /** A new user from the sign-up form, unless the email or phone is taken; the user's id and token go back. */
    private static JsonElement signUp(StandInServer s, Request r) {
        String name = r.param("name", "").trim();
        String email = r.param("email", "").trim();
        String phone = r.param("phone", "").trim();
        String password = r.param("password", "");
        if (name.isEmpty()) throw new Failure(400, "Enter your name");
        if (email.isEmpty() && phone.isEmpty()) throw new Failure(400, "Enter your email or phone number");
        if (!email.isEmpty() && !EMAIL.matcher(email).matches()) throw new Failure(400, "Enter a valid email");
        if (!phone.isEmpty() && digits(phone).length() < 10) throw new Failure(400, "Enter a 10 digit phone number");
        if (password.length() < 6) throw new Failure(400, "The password needs at least 6 characters");
        JsonObject user = new JsonObject();
        synchronized (s) {
            if (!email.isEmpty() && findUser(s, email) != null) throw new Failure(409, "This email is already registered");
            if (!phone.isEmpty() && findUser(s, phone) != null) throw new Failure(409, "This phone number is already registered");
            user.addProperty("name", name);
            user.addProperty("email", email);
            user.addProperty("phone", phone);
            user.addProperty("password", password);
            for (String field : PROFILE_FIELDS) {
                user.addProperty(field, r.param(field, ""));
            }
            String image = r.param("image", "");
            user.addProperty("image", image.isEmpty() ? "" : "data:image/jpeg;base64," + image);
            user.addProperty("device_id", r.param("mydeviceid", ""));
            user.addProperty("device_token", r.param("devicetoken", ""));
            user.addProperty("token", UUID.randomUUID().toString());
            user.addProperty("referral_credits", "0");
            user.addProperty("aadhar_image", "");
            user.add("aadhar_status", null);
            user.addProperty("created_at", LocalDateTime.now().format(TIME));
            s.insert("users", user);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userid", PaymentRoutes.text(user, "id"));
        data.addProperty("name", name);
        data.addProperty("email", email);
        data.addProperty("phone", phone);
        data.addProperty("token", PaymentRoutes.text(user, "token"));
        return StandInServer.ok("Signed up successfully", data);
    }

    /** A new six-digit OTP for the user with this email or phone, valid for 10 minutes. */
    private static JsonElement sendOtp(StandInServer s, String contact, String purpose) {
        if (contact == null || contact.trim().isEmpty()) throw new Failure(400, "Enter your email or phone number");
        synchronized (s) {
            JsonObject user = findUser(s, contact.trim());
            if (user == null) throw new Failure(404, "No account with this email or phone number");
            String userId = PaymentRoutes.text(user, "id");
            for (Iterator<JsonElement> it = s.table("otps").iterator(); it.hasNext(); ) {
                JsonObject old = it.next().getAsJsonObject();
                if (userId.equals(PaymentRoutes.text(old, "user_id")) && purpose.equals(PaymentRoutes.text(old, "purpose"))) {
                    it.remove();
                }
            }
            JsonObject otp = new JsonObject();
            otp.addProperty("contact", contact.trim());
            otp.addProperty("user_id", userId);
            otp.addProperty("otp", String.format("%06d", RANDOM.nextInt(1_000_000)));
            otp.addProperty("purpose", purpose);
            otp.addProperty("expires_at", LocalDateTime.now().plusMinutes(10).format(TIME));
            s.insert("otps", otp);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", "OTP sent to " + masked(contact.trim()));
        return out;
    }

    /** The user whose email (any case) or phone (its last 10 digits) this is, or null. */
    static JsonObject findUser(StandInServer s, String contact) {
        boolean email = contact.contains("@");
        String wanted = email ? contact.toLowerCase() : last10(digits(contact));
        for (JsonElement e : s.table("users")) {
            JsonObject user = e.getAsJsonObject();
            String have = email ? PaymentRoutes.text(user, "email").toLowerCase() : last10(digits(PaymentRoutes.text(user, "phone")));
            if (!wanted.isEmpty() && wanted.equals(have)) return user;
        }
        return null;
    }

    private static String digits(String text) {
        return text.replaceAll("\\D", "");
    }

    private static String last10(String digits) {
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    /** An email or phone with most of it hidden: a****@example.com, ******3210. */
    private static String masked(String contact) {
        int at = contact.indexOf('@');
        if (at > 0) return contact.charAt(0) + "****" + contact.substring(at);
        return contact.length() > 4 ? "******" + contact.substring(contact.length() - 4) : contact;
    }
}
