/*
 * Stand-in for the app's backend: test series (all and free ones listed with their PDF and subjective tests, the
 * user's bought ones, a course's), tests (sections,
 * papers), PDF tests answered on an OMR sheet, subjective tests answered by an uploaded answer script, quiz series and quizzes, from tests.json. Attempts are
 * stored as they come in: the server scores a submitted OMR sheet or quiz from its answer key, and
 * attempt counts, "attempted"/"completed" flags, ranks and live classes' leaderboards (of their live
 * quizzes) are worked out from the stored attempts.
 * Answer keys of tests are never sent out.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import stubs.server.StandInServer.Failure;
import stubs.server.StandInServer.Request;

public final class TestRoutes {

    private static final int PAGE = 10;

    private TestRoutes() {
    }

    public static void register(StandInServer s) {
        s.route("GET", "get/test_series", r -> seriesList(s, r, false));
        s.route("GET", "get/test_series_free", r -> seriesList(s, r, true));
        s.route("GET", "get/purchasedtest_series", r -> {
            String userId = signedIn(s, r, number(r, "userid"));
            JsonArray bought = new JsonArray();
            for (JsonElement item : s.table("test_series")) {
                JsonObject series = item.getAsJsonObject();
                String id = series.get("id").getAsString();
                if (s.where("purchases", "user_id", userId, "item_id", id, "item_type", "2").size() > 0
                        || s.where("purchases", "user_id", userId, "item_id", id, "item_type", "3").size() > 0) {
                    bought.add(withCounts(s, series));
                }
            }
            if (bought.size() == 0) throw new Failure(404, "You have no test series yet");
            return StandInServer.list(bought, bought.size());
        });
        // a course's test series (the test tab of a bought course): those its test_series_id names
        s.route("GET", "get/test_seriesbycourseid", r -> {
            signedIn(s, r, number(r, "userid"));
            String courseId = number(r, "courseid");
            JsonObject course = s.first("1".equals(r.param("folder_wise_course", "0")) ? "folder_courses" : "courses", "id", courseId);
            if (course == null) throw new Failure(404, "No such course");
            JsonArray data = new JsonArray();
            String ids = course.has("test_series_id") ? course.get("test_series_id").getAsString() : "";
            for (String id : ids.split("\\s*,\\s*")) {
                JsonObject series = s.first("test_series", "id", id);
                if (series == null) continue;
                JsonObject counted = withCounts(s, series);
                JsonObject row = new JsonObject();
                row.add("id", series.get("id"));
                row.add("title", series.get("title"));
                row.add("logo", series.get("logo"));
                row.add("freetest", counted.get("free_test"));
                row.add("totaltesttitle", counted.get("total_test_title"));
                row.add("freetestpdf", counted.get("free_testpdf"));
                // the app takes the free tests out of both totals itself
                row.add("paidtestpdf", counted.get("totaltestpdf"));
                data.add(row);
            }
            if (data.size() == 0) throw new Failure(404, "This course has no test series");
            JsonArray page = StandInServer.page(data, start(r), PAGE);
            return StandInServer.list(page, data.size());
        });
        s.route("GET", "get/quiz_test_series", r -> {
            JsonArray all = s.table("quiz_test_series");
            JsonArray page = StandInServer.page(all, start(r), PAGE);
            if (page.size() == 0) throw new Failure(404, "No quiz series");
            return StandInServer.list(page, all.size());
        });
        s.route("GET", "get/testseries_subjects", r -> {
            String seriesId = required(r, "testseries_id");
            if (s.first("test_series", "id", seriesId) == null) throw new Failure(404, "No such test series");
            return StandInServer.ok("Success", s.where("test_series_subjects", "testseries_id", seriesId));
        });
        s.route("GET", "Test_Series/test_series_by_id", r -> {
            JsonObject series = s.first("test_series", "id", number(r, "id"));
            if (series == null) throw new Failure(404, "No such test series");
            JsonObject out = withCounts(s, series);
            out.add("test_pdf", pdfsOf(s, series));
            out.add("test_subjective", subjectiveOf(s, series));
            JsonArray data = new JsonArray();
            data.add(out);
            return StandInServer.ok("Success", data);
        });

        // tests
        s.route("GET", "Test_Series/test_section", r -> {
            String testId = number(r, "test_title_id");
            if (s.first("test_titles", "id", testId) == null) throw new Failure(404, "No such test");
            JsonArray sections = new JsonArray();
            for (JsonElement section : s.where("test_sections", "test_title_id", testId)) {
                sections.add(without(section.getAsJsonObject(), "test_title_id"));
            }
            return StandInServer.ok("Success", sections);
        });
        s.route("GET", "tests/paper", r -> paper(s, required(r, "test_id")));
        // the solutions, for a user who has submitted the test; served as a bare list
        s.route("GET", "tests/solutions", r -> {
            String testId = required(r, "test_id");
            if (s.first("test_titles", "id", testId) == null) throw new Failure(404, "No such test");
            if (s.where("test_attempts", "test_id", testId, "user_id", required(r, "user_id"), "completed", "true").size() == 0) {
                throw new Failure(403, "Submit the test to see its solutions");
            }
            JsonArray solutions = new JsonArray();
            for (JsonElement item : s.where("test_questions", "test_title_id", testId)) {
                JsonObject question = item.getAsJsonObject();
                JsonObject solution = new JsonObject();
                solution.add("question_id", question.get("question_id"));
                solution.add("answer", question.get("answer"));
                JsonArray options = question.getAsJsonArray("options");
                String answer = question.get("answer").getAsString();
                solution.addProperty("solution_text", options.size() == 0 ? "Answer: " + answer
                        : "Answer: option " + answer + " (" + options.get(Integer.parseInt(answer) - 1).getAsString() + ")");
                solution.addProperty("solution_image_1", "");
                solution.addProperty("solution_image_2", "");
                solution.add("solution_video", question.has("solution_video") ? question.get("solution_video") : JsonNull.INSTANCE);
                solutions.add(solution);
            }
            return solutions;
        });
        s.route("GET", "get/test_title_by_id", r -> {
            JsonObject test = s.first("test_titles", "id", required(r, "id"));
            if (test == null) throw new Failure(404, "No such test");
            JsonArray data = new JsonArray();
            data.add(withAttempts(s, test, r.param("userid", "")));
            return StandInServer.ok("Success", data);
        });
        // subject_id 0: the tests of every subject of the series
        s.route("GET", "get/test_titleV2", r -> {
            int start = start(r);
            String seriesId = number(r, "testseriesid");
            if (s.first("test_series", "id", seriesId) == null) throw new Failure(404, "No such test series");
            String subjectId = number(r, "subject_id");
            JsonArray tests = s.where("test_titles", "test_series_id", seriesId, "subject_id", "0".equals(subjectId) ? null : subjectId);
            JsonArray data = new JsonArray();
            for (JsonElement test : StandInServer.page(tests, start, PAGE)) {
                data.add(without(withAttempts(s, test.getAsJsonObject(), number(r, "userid")), "subject_id"));
            }
            if (data.size() == 0) throw new Failure(404, "No tests yet");
            return StandInServer.list(data, tests.size());
        });
        s.route("GET", "Test_Series/check_test_attempts", r -> {
            String testId = number(r, "test_id");
            String userId = required(r, "user_id");
            JsonObject test = s.first("test_titles", "id", testId);
            if (test == null) throw new Failure(404, "No such test");
            int max = Integer.parseInt(test.get("max_attempts").getAsString());
            int used = s.where("test_attempts", "test_id", testId, "user_id", userId, "completed", "true").size();
            if (used >= max) throw new Failure(403, "You have used all " + max + " attempts of this test");
            JsonObject data = new JsonObject();
            data.addProperty("attempts", used);
            data.addProperty("max_attempts", max);
            return StandInServer.ok((max - used) + " attempts left", data);
        });
        s.route("GET", "Test_Series/test_attempt_with_urls", r -> {
            JsonObject attempt = latest(s.where("test_attempts", "test_id", required(r, "test_id"), "user_id", required(r, "user_id")));
            if (attempt == null) throw new Failure(404, "No attempt of this test");
            return StandInServer.ok("Success", attempt);
        });
        s.route("POST", "Test_Series/reattempt_test", r -> {
            String testId = field(r, "test_id");
            String userId = field(r, "user_id");
            knownUser(s, userId);
            int removed = remove(s, "test_attempts", testId, userId);
            return StandInServer.ok(removed + " attempts removed", JsonNull.INSTANCE);
        });

        // a subjective test's answer script: a PDF sent as Base64, kept with the user's attempt
        s.route("POST", "post/postsubjectivetest", r -> {
            String testId = field(r, "test_id");
            String userId = signedIn(s, r, field(r, "user_id"));
            if (s.first("test_subjective", "id", testId) == null) throw new Failure(404, "No such test");
            byte[] script;
            try {
                script = java.util.Base64.getDecoder().decode(field(r, "answer_pdf"));
            } catch (IllegalArgumentException e) {
                throw new Failure(400, "answer_pdf is not Base64");
            }
            if (!new String(script, 0, Math.min(4, script.length), java.nio.charset.StandardCharsets.ISO_8859_1).equals("%PDF")) {
                throw new Failure(400, "The answer script is not a PDF");
            }
            JsonObject attempt = new JsonObject();
            attempt.addProperty("test_id", testId);
            attempt.addProperty("user_id", userId);
            attempt.addProperty("answer_pdf_bytes", script.length);
            s.insert("subjective_attempts", attempt);
            return StandInServer.ok("Answer script submitted", JsonNull.INSTANCE);
        });

        s.route("POST", "Test_Series/end_test_attemptv4", r -> StandInServer.ok("Test submitted", scoreTest(s, r)));
        // each user's best submitted score of a test, highest first, ranked
        s.route("GET", "get/get_top_test_scorers", r -> {
            Map<String, Integer> best = new HashMap<>();
            for (JsonElement item : s.where("test_attempts", "test_id", required(r, "test_id"), "completed", "true")) {
                best.merge(item.getAsJsonObject().get("user_id").getAsString(), item.getAsJsonObject().get("score").getAsInt(), Math::max);
            }
            JsonArray data = new JsonArray();
            best.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
                JsonObject user = s.first("users", "id", e.getKey());
                JsonObject row = new JsonObject();
                row.addProperty("rank", data.size() + 1);
                row.addProperty("name", user == null ? "" : user.get("name").getAsString());
                row.addProperty("marks", String.valueOf(e.getValue()));
                row.addProperty("photo", s.baseUrl() + "images/users/" + e.getKey() + ".png");
                data.add(row);
            });
            return StandInServer.ok("Success", data);
        });

        // PDF tests on an OMR sheet
        s.route("GET", "test_omr/check_test_attempts", r -> {
            String testId = required(r, "test_id");
            JsonArray done = s.where("omr_attempts", "test_id", testId, "user_id", required(r, "user_id"), "completed", "true");
            if (done.size() == 0) throw new Failure(404, "No submitted attempt");
            JsonObject data = new JsonObject();
            data.addProperty("attempts", done.size());
            return StandInServer.ok("completed", data);
        });
        s.route("GET", "test_omr/test_attempt_with_urls", r -> {
            JsonObject attempt = latest(s.where("omr_attempts", "test_id", required(r, "test_id"), "user_id", required(r, "user_id")));
            if (attempt == null) throw new Failure(404, "No submitted attempt");
            return StandInServer.ok("Success", attempt);
        });
        s.route("POST", "test_omr/reattempt_test", r -> {
            String testId = field(r, "test_id");
            String userId = field(r, "user_id");
            knownUser(s, userId);
            if (s.first("test_pdfs", "id", testId) == null) throw new Failure(404, "No such test");
            int removed = remove(s, "omr_attempts", testId, userId);
            return StandInServer.ok(removed + " attempts removed", JsonNull.INSTANCE);
        });
        s.route("POST", "test_omr/end_test_attemptv4", r -> StandInServer.ok("Test submitted", scoreSheet(s, r)));

        // quizzes
        s.route("GET", "get/quiztitlebyid", r -> {
            JsonObject quiz = s.first("quiz_titles", "id", required(r, "quiz_title_id"));
            if (quiz == null) throw new Failure(404, "No such quiz");
            JsonArray data = new JsonArray();
            data.add(withQuizAttempts(s, quiz, r.param("userid", "")));
            return StandInServer.ok("Success", data);
        });
        s.route("GET", "get/quiztitlesbycourse", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement quiz : s.where("quiz_titles", "course_id", required(r, "courseid"))) {
                data.add(withQuizAttempts(s, quiz.getAsJsonObject(), r.param("userid", "")));
            }
            return StandInServer.list(data, data.size());
        });
        s.route("GET", "get/quiztitles", r -> {
            int start = start(r);
            String exam = r.param("uniqueexam");
            JsonArray quizzes = s.where("quiz_titles", "uniqueexam", exam == null || exam.isEmpty() ? null : exam);
            JsonArray data = new JsonArray();
            for (JsonElement quiz : StandInServer.page(quizzes, start, PAGE)) {
                data.add(withQuizAttempts(s, quiz.getAsJsonObject(), r.param("userid", "")));
            }
            return StandInServer.list(data, quizzes.size());
        });
        s.route("GET", "get/quizquestion", r -> {
            int start = start(r);
            String quizId = number(r, "quizid");
            if (s.first("quiz_titles", "id", quizId) == null) throw new Failure(404, "No such quiz");
            JsonArray questions = new JsonArray();
            for (JsonElement question : s.where("quiz_questions", "quiz_id", quizId)) {
                questions.add(without(question.getAsJsonObject(), "quiz_id"));
            }
            return StandInServer.list(StandInServer.page(questions, start, 20), questions.size());
        });
        s.route("POST", "post/quizattempt", r -> StandInServer.ok("Quiz submitted", scoreQuiz(s, r)));
        s.route("GET", "get/live_leaderboard", r -> {
            JsonArray rows = leaderboard(s, required(r, "live_id"));
            if (rows.size() == 0) throw new Failure(404, "No leaderboard yet");
            return StandInServer.list(rows, rows.size());
        });
    }

    // ---- test series ----

    private static JsonObject seriesList(StandInServer s, Request r, boolean freeOnly) {
        int start = start(r);
        JsonArray all = new JsonArray();
        for (JsonElement item : s.table("test_series")) {
            JsonObject series = item.getAsJsonObject();
            boolean free = "0".equals(series.get("offer_price").getAsString());
            if (!freeOnly || free) {
                JsonObject out = withCounts(s, series);
                out.add("test_pdf", pdfsOf(s, series));
                out.add("test_subjective", subjectiveOf(s, series));
                all.add(out);
            }
        }
        return StandInServer.list(StandInServer.page(all, start, PAGE), all.size());
    }

    /** The series' PDF tests, without their answer keys. */
    private static JsonArray pdfsOf(StandInServer s, JsonObject series) {
        JsonArray pdfs = new JsonArray();
        for (JsonElement pdf : s.where("test_pdfs", "test_series_id", series.get("id").getAsString())) {
            pdfs.add(without(pdf.getAsJsonObject(), "answer_key", "test_series_id"));
        }
        return pdfs;
    }

    /** The series' subjective tests (answered by uploading a written answer script). */
    private static JsonArray subjectiveOf(StandInServer s, JsonObject series) {
        JsonArray tests = new JsonArray();
        for (JsonElement test : s.where("test_subjective", "test_series_id", series.get("id").getAsString())) {
            tests.add(without(test.getAsJsonObject(), "test_series_id"));
        }
        return tests;
    }

    /** The series with its test and PDF-test counts worked out from the tests it holds. */
    private static JsonObject withCounts(StandInServer s, JsonObject series) {
        String id = series.get("id").getAsString();
        JsonObject out = series.deepCopy();
        JsonArray titles = s.where("test_titles", "test_series_id", id);
        JsonArray pdfs = s.where("test_pdfs", "test_series_id", id);
        out.addProperty("total_test_title", String.valueOf(titles.size()));
        out.addProperty("free_test", String.valueOf(s.where("test_titles", "test_series_id", id, "free_flag", "1").size()));
        int freePdfs = s.where("test_pdfs", "test_series_id", id, "free_flag", "1").size();
        out.addProperty("totaltestpdf", String.valueOf(pdfs.size()));
        out.addProperty("free_testpdf", String.valueOf(freePdfs));
        out.addProperty("paid_testpdf", String.valueOf(pdfs.size() - freePdfs));
        return out;
    }

    // ---- tests ----

    /** The test's paper: sections of questions with their options, without the answers. */
    private static JsonObject paper(StandInServer s, String testId) {
        if (s.first("test_titles", "id", testId) == null) throw new Failure(404, "No such test");
        JsonArray sections = new JsonArray();
        for (JsonElement item : s.where("test_sections", "test_title_id", testId)) {
            JsonObject section = item.getAsJsonObject();
            JsonObject out = without(section, "test_title_id", "is_optional");
            JsonArray questions = new JsonArray();
            for (JsonElement q : s.where("test_questions", "test_title_id", testId, "section_id", section.get("section_id").getAsString())) {
                JsonObject question = q.getAsJsonObject();
                JsonObject shown = new JsonObject();
                shown.add("question_id", question.get("question_id"));
                shown.add("question_number", question.get("question_number"));
                shown.add("question", question.get("question"));
                JsonArray options = new JsonArray();
                for (JsonElement option : question.getAsJsonArray("options")) {
                    JsonObject o = new JsonObject();
                    o.add("option", option);
                    o.addProperty("selected", false);
                    options.add(o);
                }
                shown.add("test_option_model_array_list", options);
                shown.addProperty("state", 0);
                questions.add(shown);
            }
            out.add("test_question_model_array_list", questions);
            sections.add(out);
        }
        JsonObject paper = new JsonObject();
        paper.addProperty("id", testId);
        paper.add("sections", sections);
        return paper;
    }

    /** The test with the user's "attempted" and "completed" flags from the stored attempts. */
    private static JsonObject withAttempts(StandInServer s, JsonObject test, String userId) {
        JsonObject out = without(test, "max_attempts");
        String id = test.get("id").getAsString();
        out.addProperty("attempted", s.where("test_attempts", "test_id", id, "user_id", userId).size() > 0);
        out.addProperty("completed", s.where("test_attempts", "test_id", id, "user_id", userId, "completed", "true").size() > 0);
        return out;
    }

    private static JsonObject withQuizAttempts(StandInServer s, JsonObject quiz, String userId) {
        JsonObject out = without(quiz, "course_id", "uniqueexam");
        int attempts = s.where("quiz_attempts", "quiz_id", quiz.get("id").getAsString(), "user_id", userId).size();
        out.addProperty("checkattempt", attempts > 0 ? "1" : "0");
        return out;
    }

    // ---- quiz attempts ----

    /**
     * Scores a quiz attempt (answer: a JSON list of {qid, option}) from the quiz's answer key, one mark
     * a right answer, and stores it as the user's attempt. The answer goes back with the answers as
     * scored (the ones given to questions of the quiz), the user's rank (by best score among the
     * quiz's takers) and attempt count.
     */
    private static JsonObject scoreQuiz(StandInServer s, Request r) {
        String userId = signedIn(s, r, required(r, "userid"));
        String quizId = required(r, "quizid");
        if (s.first("quiz_titles", "id", quizId) == null) throw new Failure(404, "No such quiz");
        Map<String, String> chosen = new HashMap<>();
        try {
            for (JsonElement item : com.google.gson.JsonParser.parseString(required(r, "answer")).getAsJsonArray()) {
                JsonObject a = item.getAsJsonObject();
                JsonElement option = a.get("option");
                if (a.has("qid") && option != null && !option.isJsonNull() && !option.getAsString().isEmpty()) {
                    chosen.put(a.get("qid").getAsString(), option.getAsString());
                }
            }
        } catch (RuntimeException e) {
            throw new Failure(400, "Invalid answer");
        }
        int correct = 0;
        JsonArray scored = new JsonArray();
        JsonArray questions = s.where("quiz_questions", "quiz_id", quizId);
        for (JsonElement item : questions) {
            JsonObject question = item.getAsJsonObject();
            String qid = question.get("id").getAsString();
            String answer = question.get("answer").getAsString();
            if (!chosen.containsKey(qid)) continue;
            if (answer.equals(chosen.get(qid))) correct++;
            JsonObject given = new JsonObject();
            given.addProperty("qid", qid);
            given.addProperty("option", chosen.get(qid));
            scored.add(given);
        }
        JsonObject attempt = new JsonObject();
        attempt.addProperty("quiz_id", quizId);
        attempt.addProperty("user_id", userId);
        attempt.addProperty("score", correct);
        attempt.addProperty("submitted_at", System.currentTimeMillis());
        s.insert("quiz_attempts", attempt);
        Map<String, Integer> best = new HashMap<>();
        for (JsonElement item : s.where("quiz_attempts", "quiz_id", quizId)) {
            JsonObject a = item.getAsJsonObject();
            if (!userId.equals(a.get("user_id").getAsString())) best.merge(a.get("user_id").getAsString(), a.get("score").getAsInt(), Math::max);
        }
        int better = 0;
        for (int other : best.values()) if (other > correct) better++;
        JsonObject out = new JsonObject();
        out.addProperty("score", correct + "/" + questions.size());
        out.add("answers", scored);
        out.addProperty("rank", better + 1);
        out.addProperty("attempts", s.where("quiz_attempts", "quiz_id", quizId, "user_id", userId).size());
        return out;
    }

    /**
     * The leaderboard of a live class: everyone who took one of its live quizzes, by best stored
     * score (equal scores share a rank), with their names.
     */
    private static JsonArray leaderboard(StandInServer s, String liveId) {
        Map<String, Integer> best = new HashMap<>();
        for (JsonElement quiz : s.where("quiz_titles", "live_id", liveId)) {
            for (JsonElement item : s.where("quiz_attempts", "quiz_id", quiz.getAsJsonObject().get("id").getAsString())) {
                JsonObject a = item.getAsJsonObject();
                best.merge(a.get("user_id").getAsString(), a.get("score").getAsInt(), Math::max);
            }
        }
        java.util.List<Map.Entry<String, Integer>> ranked = new java.util.ArrayList<>(best.entrySet());
        ranked.sort((x, y) -> y.getValue() != x.getValue().intValue() ? y.getValue() - x.getValue() : x.getKey().compareTo(y.getKey()));
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Integer> entry : ranked) {
            int better = 0;
            for (int other : best.values()) if (other > entry.getValue()) better++;
            JsonObject user = s.first("users", "id", entry.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("rank", better + 1);
            row.addProperty("user_id", entry.getKey());
            row.addProperty("name", user == null ? "" : user.get("name").getAsString());
            row.addProperty("score", entry.getValue());
            rows.add(row);
        }
        return rows;
    }

    // ---- test attempts ----

    /**
     * Scores a submitted test (its paper's sections with the answers: a typed answer, else the
     * picked option numbered from 1) from the questions' answers, one mark a right answer, stores it
     * as the user's completed attempt and ranks it against the other takers' best stored scores.
     * A user who has used all the test's attempts is refused.
     */
    private static JsonObject scoreTest(StandInServer s, Request r) {
        String testId = field(r, "test_id");
        String userId = field(r, "user_id");
        knownUser(s, userId);
        JsonObject test = s.first("test_titles", "id", testId);
        if (test == null) throw new Failure(404, "No such test");
        int max = Integer.parseInt(test.get("max_attempts").getAsString());
        if (s.where("test_attempts", "test_id", testId, "user_id", userId, "completed", "true").size() >= max) {
            throw new Failure(403, "You have used all " + max + " attempts of this test");
        }
        JsonElement sections = r.body.isJsonObject() ? r.body.getAsJsonObject().get("sections") : null;
        if (sections == null || !sections.isJsonArray()) throw new Failure(400, "No answers sent");
        Map<String, String> given = new HashMap<>();
        Map<String, Long> seconds = new HashMap<>();
        for (JsonElement section : sections.getAsJsonArray()) {
            JsonElement questions = section.getAsJsonObject().get("test_question_model_array_list");
            if (questions == null || !questions.isJsonArray()) continue;
            for (JsonElement item : questions.getAsJsonArray()) {
                JsonObject question = item.getAsJsonObject();
                JsonElement typed = question.get("answer");
                String answer = typed == null || typed.isJsonNull() ? "" : typed.getAsString().trim();
                JsonElement options = question.get("test_option_model_array_list");
                if (answer.isEmpty() && options != null && options.isJsonArray()) {
                    for (int i = 0; i < options.getAsJsonArray().size(); i++) {
                        JsonElement selected = options.getAsJsonArray().get(i).getAsJsonObject().get("selected");
                        if (selected != null && !selected.isJsonNull() && selected.getAsBoolean()) answer = String.valueOf(i + 1);
                    }
                }
                if (!answer.isEmpty()) given.put(question.get("question_id").getAsString(), answer);
                JsonElement spent = question.get("time_consumed");
                if (spent != null && !spent.isJsonNull()) seconds.put(question.get("question_id").getAsString(), spent.getAsLong() / 1000);
            }
        }
        int correct = 0;
        int incorrect = 0;
        JsonArray key = s.where("test_questions", "test_title_id", testId);
        for (JsonElement item : key) {
            JsonObject question = item.getAsJsonObject();
            String answer = given.get(question.get("question_id").getAsString());
            if (answer == null) continue;
            if (answer.equals(question.get("answer").getAsString())) correct++; else incorrect++;
        }
        // per section: its counts, score and cut-off, and the seconds spent on each kind of question
        JsonArray overview = new JsonArray();
        for (JsonElement item : s.where("test_sections", "test_title_id", testId)) {
            JsonObject section = item.getAsJsonObject();
            int[] counts = new int[3];
            long[] times = new long[3];
            for (JsonElement q : s.where("test_questions", "test_title_id", testId, "section_id", section.get("section_id").getAsString())) {
                JsonObject question = q.getAsJsonObject();
                String id = question.get("question_id").getAsString();
                String answer = given.get(id);
                int kind = answer == null ? 2 : answer.equals(question.get("answer").getAsString()) ? 0 : 1;
                counts[kind]++;
                times[kind] += seconds.getOrDefault(id, 0L);
            }
            JsonObject row = new JsonObject();
            row.add("section_name", section.get("section_title"));
            row.addProperty("correct", counts[0]);
            row.addProperty("incorrect", counts[1]);
            row.addProperty("unattempted", counts[2]);
            row.addProperty("total_time_consumed", times[0] + times[1] + times[2]);
            row.addProperty("correct_answer_time_consumed", times[0]);
            row.addProperty("wrong_answer_time_consumed", times[1]);
            row.addProperty("un_attempted_answer_time_consumed", times[2]);
            row.addProperty("score", String.format(java.util.Locale.ROOT, "%.2f", (double) counts[0]));
            row.addProperty("cut_off_score", section.has("cut_off") ? section.get("cut_off").getAsString() : "-1.00");
            overview.add(row);
        }
        JsonObject attempt = new JsonObject();
        attempt.addProperty("test_id", testId);
        attempt.addProperty("user_id", userId);
        attempt.addProperty("completed", true);
        attempt.addProperty("score", correct);
        attempt.addProperty("max_score", key.size());
        attempt.addProperty("correct", correct);
        attempt.addProperty("incorrect", incorrect);
        attempt.addProperty("unattempted", key.size() - correct - incorrect);
        attempt.add("section_overview", overview);
        attempt.addProperty("submitted_at", System.currentTimeMillis());
        s.insert("test_attempts", attempt);
        JsonObject out = attempt.deepCopy();
        out.addProperty("rank", rank(s, "test_attempts", testId, userId, correct));
        out.addProperty("attempts", s.where("test_attempts", "test_id", testId, "user_id", userId).size());
        return out;
    }

    // ---- OMR attempts ----

    /**
     * Scores a submitted sheet from the test's answer key (+positive for a right answer, -negative
     * for a wrong one, nothing for a blank), stores it as the user's attempt and ranks it against
     * the best stored score of every user who took the test.
     */
    private static JsonObject scoreSheet(StandInServer s, Request r) {
        String testId = field(r, "test_id");
        String userId = field(r, "user_id");
        knownUser(s, userId);
        JsonObject test = s.first("test_pdfs", "id", testId);
        if (test == null) throw new Failure(404, "No such test");
        if (!r.body.isJsonObject() || !r.body.getAsJsonObject().has("test_attempt")
                || !r.body.getAsJsonObject().get("test_attempt").isJsonArray()) {
            throw new Failure(400, "No answers sent");
        }
        JsonArray key = test.getAsJsonArray("answer_key");
        double positive = Double.parseDouble(test.get("positive_mark").getAsString());
        double negative = Double.parseDouble(test.get("negative_mark").getAsString());
        Map<Integer, String> chosen = new HashMap<>();
        for (JsonElement answer : r.body.getAsJsonObject().getAsJsonArray("test_attempt")) {
            JsonObject a = answer.getAsJsonObject();
            JsonElement option = a.get("option_selected");
            boolean attempted = a.has("state") && "ATTEMPTED".equals(a.get("state").getAsString());
            if (attempted && option != null && !option.isJsonNull() && !option.getAsString().isEmpty()) {
                chosen.put(a.get("question_no").getAsInt(), option.getAsString());
            }
        }
        int correct = 0;
        int incorrect = 0;
        JsonArray sheet = new JsonArray();
        JsonArray result = new JsonArray();
        for (int q = 1; q <= key.size(); q++) {
            String picked = chosen.get(q);
            String right = key.get(q - 1).getAsString();
            JsonObject row = new JsonObject();
            row.addProperty("question_no", q);
            row.addProperty("state", picked == null ? "UNATTEMPTED" : "ATTEMPTED");
            if (picked != null) row.addProperty("option_selected", picked);
            row.addProperty("correct_option", right);
            sheet.add(row);
            // each question's outcome, with its right answer as the solution
            JsonObject solution = new JsonObject();
            solution.addProperty("question_no", String.valueOf(q));
            solution.addProperty("solution", "<p>Correct option: " + right + "</p><p>"
                    + (picked == null ? "Not answered" : "Your option: " + picked) + "</p>");
            JsonObject outcome = new JsonObject();
            outcome.add("solution", solution);
            outcome.addProperty("type", picked == null ? "unattempted" : picked.equals(right) ? "correct" : "wrong");
            result.add(outcome);
            if (picked == null) continue;
            if (picked.equals(right)) correct++; else incorrect++;
        }
        double score = correct * positive - incorrect * negative;
        JsonObject attempt = new JsonObject();
        attempt.addProperty("test_id", testId);
        attempt.addProperty("user_id", userId);
        attempt.add("time", test.get("time"));
        attempt.add("questions", test.get("questions"));
        JsonElement timeRemaining = r.body.getAsJsonObject().get("time_remaining");
        attempt.add("time_remaining", timeRemaining == null ? JsonNull.INSTANCE : timeRemaining);
        attempt.addProperty("completed", true);
        attempt.add("test_attempt", sheet);
        attempt.add("attempt_result", result);
        attempt.addProperty("score", score);
        attempt.addProperty("max_score", key.size() * positive);
        attempt.addProperty("correct", correct);
        attempt.addProperty("incorrect", incorrect);
        attempt.addProperty("unattempted", key.size() - correct - incorrect);
        attempt.addProperty("accuracy", correct + incorrect == 0 ? 0 : 100.0 * correct / (correct + incorrect));
        attempt.addProperty("submitted_at", System.currentTimeMillis());
        s.insert("omr_attempts", attempt);
        attempt.addProperty("rank", rank(s, "omr_attempts", testId, userId, score));
        attempt.addProperty("attempts", s.where("omr_attempts", "test_id", testId, "user_id", userId).size());
        return attempt;
    }

    /** 1 + the number of other users whose best score on the test beats this one. */
    private static int rank(StandInServer s, String table, String testId, String userId, double score) {
        Map<String, Double> best = new HashMap<>();
        for (JsonElement item : s.where(table, "test_id", testId, "completed", "true")) {
            JsonObject a = item.getAsJsonObject();
            String user = a.get("user_id").getAsString();
            if (user.equals(userId)) continue;
            best.merge(user, a.get("score").getAsDouble(), Math::max);
        }
        int better = 0;
        for (double other : best.values()) if (other > score) better++;
        return better + 1;
    }

    // ---- helpers ----

    private static JsonObject latest(JsonArray attempts) {
        return attempts.size() == 0 ? null : attempts.get(attempts.size() - 1).getAsJsonObject();
    }

    private static int remove(StandInServer s, String table, String testId, String userId) {
        JsonArray rows = s.table(table);
        int removed = 0;
        synchronized (s) {
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject row = rows.get(i).getAsJsonObject();
                if (testId.equals(row.get("test_id").getAsString()) && userId.equals(row.get("user_id").getAsString())) {
                    rows.remove(i);
                    removed++;
                }
            }
        }
        return removed;
    }

    static JsonObject without(JsonObject item, String... fields) {
        JsonObject out = item.deepCopy();
        for (String field : fields) out.remove(field);
        return out;
    }

    static String required(Request r, String name) {
        String value = r.param(name);
        if (value == null || value.isEmpty()) throw new Failure(400, "Missing " + name);
        return value;
    }

    /** A required id that must be a whole number, as the API's int parameters are. */
    static String number(Request r, String name) {
        String value = required(r, name);
        try {
            if (Integer.parseInt(value) < 0) throw new Failure(400, "Invalid " + name + ": " + value);
        } catch (NumberFormatException e) {
            throw new Failure(400, "Invalid " + name + ": " + value);
        }
        return value;
    }

    /** The paging offset; a negative one is refused. */
    static int start(Request r) {
        int start = r.intParam("start", 0);
        if (start < 0) throw new Failure(400, "Invalid start: " + start);
        return start;
    }

    /** A required field of a JSON body (or of a form). */
    static String field(Request r, String name) {
        JsonElement value = r.body.isJsonObject() ? r.body.getAsJsonObject().get(name) : null;
        String text = value == null || value.isJsonNull() ? r.param(name) : value.getAsString();
        if (text == null || text.isEmpty()) throw new Failure(400, "Missing " + name);
        return text;
    }

    /** The user id asked for, when it is the one of the request's session token; else a 401 or 403. */
    static String signedIn(StandInServer s, Request r, String userId) {
        JsonObject user = s.user(r);
        if (user == null) throw new Failure(401, "Sign in first");
        if (!userId.equals(user.get("id").getAsString())) throw new Failure(403, "Not your account");
        return userId;
    }

    /** The user of users.json with this id; anyone else is refused. */
    static JsonObject knownUser(StandInServer s, String userId) {
        JsonObject user = s.first("users", "id", userId);
        if (user == null) throw new Failure(401, "Unknown user " + userId);
        return user;
    }
}
