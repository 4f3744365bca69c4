/*
 * Maps one JSON object through Gson: the root holds enable_refer_earn plus seven nested objects
 * (basic, course, paid_course, quiz, test, job_alerts, authentication), each read into its own
 * static nested class. A value is reached in two steps, for example getCourse() then getCART().
 * There are no setters, so a new value means parsing a new instance. A nested object absent from
 * the JSON makes its getter return null, and a key absent inside it leaves that String null. Gson
 * skips JSON keys that have no matching field, so a new server key is dropped silently until a
 * field is added.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The app's configuration as the API's get/configuration returns it and the app keeps it (as JSON under the
 * SharedPreferences key CONFIGURATION_MODEL). Every flag and value is a String; a flag is on when it is "1".
 */
public class ConfigurationModel {
    /**
     * The only value kept at the root; its key is lower case like the seven object keys, while
     * every key inside the nested objects is upper case.
     */
    @SerializedName("enable_refer_earn")
    private String enableReferEarn;
    @SerializedName("basic")
    private Basic basic;
    @SerializedName("course")
    private Course course;
    /**
     * The JSON key paid_course maps to paidCourse and job_alerts to jobAlerts; only the annotation
     * strings tie them together, so renaming a field does not change what Gson looks for.
     */
    @SerializedName("paid_course")
    private PaidCourse paidCourse;
    @SerializedName("quiz")
    private Quiz quiz;
    @SerializedName("test")
    private Test test;
    @SerializedName("job_alerts")
    private JobAlerts jobAlerts;
    @SerializedName("authentication")
    private Authentication authentication;

    /**
     * Returns the raw text; Gson stores a JSON number 1 as "1" but 1.0 as "1.0", and only the
     * first passes a "1".equals check.
     */
    public String getEnableReferEarn() {
        return enableReferEarn;
    }

    /**
     * Null when the reply has no basic object or sets it to null, so getBasic().getHOME_SCREEN()
     * would throw NullPointerException; check the Basic first.
     */
    public Basic getBasic() {
        return basic;
    }

    /**
     * getCourse, getPaidCourse, getQuiz, getTest, getJobAlerts and getAuthentication follow the
     * same rule: each returns null when its object is missing from the JSON.
     */
    public Course getCourse() {
        return course;
    }

    public PaidCourse getPaidCourse() {
        return paidCourse;
    }

    public Quiz getQuiz() {
        return quiz;
    }

    public Test getTest() {
        return test;
    }

    public JobAlerts getJobAlerts() {
        return jobAlerts;
    }

    public Authentication getAuthentication() {
        return authentication;
    }

    /**
     * Static, so Gson can create it without an enclosing ConfigurationModel; all its fields start
     * null and Gson sets only the keys the basic object contains. A basic key sent at the root is
     * ignored, since only keys inside the basic object reach these fields.
     */
    public static class Basic {
        /**
         * Each annotation repeats its field's name exactly, so the upper-case key must match the
         * JSON key letter for letter; "enable_trending" in lower case would leave ENABLE_TRENDING
         * null.
         */
        @SerializedName("ENABLE_TRENDING")
        private String ENABLE_TRENDING;
        /**
         * FOLDER_FILTER_ONE_IN_HOME and FOLDER_FILTER_TWO_IN_HOME are two separate keys; a third
         * would need its own field, annotation and getter.
         */
        @SerializedName("FOLDER_FILTER_ONE_IN_HOME")
        private String FOLDER_FILTER_ONE_IN_HOME;
        @SerializedName("FOLDER_FILTER_TWO_IN_HOME")
        private String FOLDER_FILTER_TWO_IN_HOME;
        @SerializedName("HELPLINE_IN_HOME")
        private String HELPLINE_IN_HOME;
        /**
         * HELPLINE_NUMBER is kept as text exactly as sent in a JSON string; this class applies no
         * format check.
         */
        @SerializedName("HELPLINE_NUMBER")
        private String HELPLINE_NUMBER;
        /**
         * SECONDARY_MAIN_TILE_IN_HOME and MAIN_TILE_IN_HOME are independent keys, so a caller that
         * cares about both tiles has to read both.
         */
        @SerializedName("SECONDARY_MAIN_TILE_IN_HOME")
        private String SECONDARY_MAIN_TILE_IN_HOME;
        @SerializedName("MY_COURSE_IN_MY_ZONE")
        private String MY_COURSE_IN_MY_ZONE;
        @SerializedName("TIMETABLE_IN_MY_ZONE")
        private String TIMETABLE_IN_MY_ZONE;
        @SerializedName("RECENT_CLASSES_IN_MY_ZONE")
        private String RECENT_CLASSES_IN_MY_ZONE;
        @SerializedName("HIDE_TIME_FROM_FEED")
        private String HIDE_TIME_FROM_FEED;
        @SerializedName("CARD_SLIDER")
        private String CARD_SLIDER;
        @SerializedName("HIDE_SLIDER")
        private String HIDE_SLIDER;
        /**
         * SLIDER_SCROLL_TIME is text like the rest; a caller needing a number must parse it, and a
         * missing key gives null, which Integer.parseInt rejects with NumberFormatException.
         */
        @SerializedName("SLIDER_SCROLL_TIME")
        private String SLIDER_SCROLL_TIME;
        @SerializedName("TESTIMONIALS_IN_HOME")
        private String TESTIMONIALS_IN_HOME;
        @SerializedName("SOCIAL_LINKS_IN_HOME")
        private String SOCIAL_LINKS_IN_HOME;
        @SerializedName("OFFERS_IN_HOME")
        private String OFFERS_IN_HOME;
        @SerializedName("REFERRAL_IN_HOME")
        private String REFERRAL_IN_HOME;
        @SerializedName("MAIN_TILE_IN_HOME")
        private String MAIN_TILE_IN_HOME;
        @SerializedName("HORIZONTAL_TILES")
        private String HORIZONTAL_TILES;
        @SerializedName("POWERED_BY_IN_HOME")
        private String POWERED_BY_IN_HOME;
        @SerializedName("MARKETING_NOTIFICATIONS_IN_HOME")
        private String MARKETING_NOTIFICATIONS_IN_HOME;
        /**
         * HOME_INFO_TEXT comes back with JSON escapes already turned into characters, so "\n" in
         * the reply becomes a real line break; nothing here trims or re-escapes it.
         */
        @SerializedName("HOME_INFO_TEXT")
        private String HOME_INFO_TEXT;
        /**
         * HOME_SCREEN and COURSES_SCREEN hold whatever text the server sends; this class keeps no
         * list of allowed values and does no mapping.
         */
        @SerializedName("HOME_SCREEN")
        private String HOME_SCREEN;
        @SerializedName("COURSES_SCREEN")
        private String COURSES_SCREEN;
        @SerializedName("SHOW_APP_LOGO")
        private String SHOW_APP_LOGO;
        /**
         * FREE_USER_MODE and RESTRICTED_MODE are read independently; nothing in this class stops
         * both from being "1" in the same reply, so any rule between them is up to the caller.
         */
        @SerializedName("FREE_USER_MODE")
        private String FREE_USER_MODE;
        @SerializedName("RESTRICTED_MODE")
        private String RESTRICTED_MODE;
        @SerializedName("MARQUEE_TITLES")
        private String MARQUEE_TITLES;
        @SerializedName("SUBJECT_LIST_VIEW")
        private String SUBJECT_LIST_VIEW;
        /**
         * VIDEO_RESIZE_MODE is likewise raw text; no translation into a player setting is done
         * here.
         */
        @SerializedName("VIDEO_RESIZE_MODE")
        private String VIDEO_RESIZE_MODE;
        @SerializedName("WIDE_VIEW_PORT")
        private String WIDE_VIEW_PORT;
        @SerializedName("DYNAMIC_LINK_SHARE")
        private String DYNAMIC_LINK_SHARE;
        @SerializedName("DISABLE_SHARE")
        private String DISABLE_SHARE;
        @SerializedName("DISABLE_PDF_SAVE")
        private String DISABLE_PDF_SAVE;
        @SerializedName("HIDE_PDF_BUTTON")
        private String HIDE_PDF_BUTTON;
        @SerializedName("ALTERNATE_ADDRESS_FORM")
        private String ALTERNATE_ADDRESS_FORM;
        /**
         * The six CURRENT_AFFAIRS keys from VIDEO to BYTES each have a matching _POSITION key
         * further down, so adding a seventh section means adding both fields and both getters.
         */
        @SerializedName("CURRENT_AFFAIRS_VIDEO")
        private String CURRENT_AFFAIRS_VIDEO;
        @SerializedName("CURRENT_AFFAIRS_DAILY")
        private String CURRENT_AFFAIRS_DAILY;
        @SerializedName("CURRENT_AFFAIRS_MONTHLY")
        private String CURRENT_AFFAIRS_MONTHLY;
        @SerializedName("CURRENT_AFFAIRS_QUIZ")
        private String CURRENT_AFFAIRS_QUIZ;
        @SerializedName("CURRENT_AFFAIRS_PDF")
        private String CURRENT_AFFAIRS_PDF;
        @SerializedName("CURRENT_AFFAIRS_BYTES")
        private String CURRENT_AFFAIRS_BYTES;
        /**
         * Position values stay text, so sorting them as Strings misorders them: "10" sorts before
         * "9" because '1' comes before '9'; parse each with Integer.parseInt first.
         */
        @SerializedName("CURRENT_AFFAIRS_VIDEO_POSITION")
        private String CURRENT_AFFAIRS_VIDEO_POSITION;
        @SerializedName("CURRENT_AFFAIRS_DAILY_POSITION")
        private String CURRENT_AFFAIRS_DAILY_POSITION;
        @SerializedName("CURRENT_AFFAIRS_MONTHLY_POSITION")
        private String CURRENT_AFFAIRS_MONTHLY_POSITION;
        @SerializedName("CURRENT_AFFAIRS_QUIZ_POSITION")
        private String CURRENT_AFFAIRS_QUIZ_POSITION;
        @SerializedName("CURRENT_AFFAIRS_PDF_POSITION")
        private String CURRENT_AFFAIRS_PDF_POSITION;
        @SerializedName("CURRENT_AFFAIRS_BYTES_POSITION")
        private String CURRENT_AFFAIRS_BYTES_POSITION;

        /**
         * Each Basic getter returns its field unchanged, with no default: an absent key yields
         * null, not "0".
         */
        public String getENABLE_TRENDING() {
            return ENABLE_TRENDING;
        }

        public String getFOLDER_FILTER_ONE_IN_HOME() {
            return FOLDER_FILTER_ONE_IN_HOME;
        }

        public String getFOLDER_FILTER_TWO_IN_HOME() {
            return FOLDER_FILTER_TWO_IN_HOME;
        }

        public String getHELPLINE_IN_HOME() {
            return HELPLINE_IN_HOME;
        }

        /**
         * A JSON number such as 18001234 arrives here as the String "18001234"; a quoted value
         * arrives with every character kept.
         */
        public String getHELPLINE_NUMBER() {
            return HELPLINE_NUMBER;
        }

        public String getSECONDARY_MAIN_TILE_IN_HOME() {
            return SECONDARY_MAIN_TILE_IN_HOME;
        }

        public String getMY_COURSE_IN_MY_ZONE() {
            return MY_COURSE_IN_MY_ZONE;
        }

        public String getTIMETABLE_IN_MY_ZONE() {
            return TIMETABLE_IN_MY_ZONE;
        }

        public String getRECENT_CLASSES_IN_MY_ZONE() {
            return RECENT_CLASSES_IN_MY_ZONE;
        }

        public String getHIDE_TIME_FROM_FEED() {
            return HIDE_TIME_FROM_FEED;
        }

        public String getCARD_SLIDER() {
            return CARD_SLIDER;
        }

        public String getHIDE_SLIDER() {
            return HIDE_SLIDER;
        }

        /**
         * A reply with "SLIDER_SCROLL_TIME": 3 gives "3"; one with 3.5 gives "3.5", which
         * Integer.parseInt rejects.
         */
        public String getSLIDER_SCROLL_TIME() {
            return SLIDER_SCROLL_TIME;
        }

        public String getTESTIMONIALS_IN_HOME() {
            return TESTIMONIALS_IN_HOME;
        }

        public String getSOCIAL_LINKS_IN_HOME() {
            return SOCIAL_LINKS_IN_HOME;
        }

        public String getOFFERS_IN_HOME() {
            return OFFERS_IN_HOME;
        }

        public String getREFERRAL_IN_HOME() {
            return REFERRAL_IN_HOME;
        }

        public String getMAIN_TILE_IN_HOME() {
            return MAIN_TILE_IN_HOME;
        }

        public String getHORIZONTAL_TILES() {
            return HORIZONTAL_TILES;
        }

        public String getPOWERED_BY_IN_HOME() {
            return POWERED_BY_IN_HOME;
        }

        public String getMARKETING_NOTIFICATIONS_IN_HOME() {
            return MARKETING_NOTIFICATIONS_IN_HOME;
        }

        public String getHOME_INFO_TEXT() {
            return HOME_INFO_TEXT;
        }

        public String getHOME_SCREEN() {
            return HOME_SCREEN;
        }

        public String getCOURSES_SCREEN() {
            return COURSES_SCREEN;
        }

        public String getSHOW_APP_LOGO() {
            return SHOW_APP_LOGO;
        }

        public String getFREE_USER_MODE() {
            return FREE_USER_MODE;
        }

        public String getRESTRICTED_MODE() {
            return RESTRICTED_MODE;
        }

        public String getMARQUEE_TITLES() {
            return MARQUEE_TITLES;
        }

        public String getSUBJECT_LIST_VIEW() {
            return SUBJECT_LIST_VIEW;
        }

        public String getVIDEO_RESIZE_MODE() {
            return VIDEO_RESIZE_MODE;
        }

        public String getWIDE_VIEW_PORT() {
            return WIDE_VIEW_PORT;
        }

        public String getDYNAMIC_LINK_SHARE() {
            return DYNAMIC_LINK_SHARE;
        }

        public String getDISABLE_SHARE() {
            return DISABLE_SHARE;
        }

        public String getDISABLE_PDF_SAVE() {
            return DISABLE_PDF_SAVE;
        }

        public String getHIDE_PDF_BUTTON() {
            return HIDE_PDF_BUTTON;
        }

        public String getALTERNATE_ADDRESS_FORM() {
            return ALTERNATE_ADDRESS_FORM;
        }

        /**
         * Getters for the six CURRENT_AFFAIRS keys; their _POSITION partners follow in the same
         * VIDEO, DAILY, MONTHLY, QUIZ, PDF, BYTES order.
         */
        public String getCURRENT_AFFAIRS_VIDEO() {
            return CURRENT_AFFAIRS_VIDEO;
        }

        public String getCURRENT_AFFAIRS_DAILY() {
            return CURRENT_AFFAIRS_DAILY;
        }

        public String getCURRENT_AFFAIRS_MONTHLY() {
            return CURRENT_AFFAIRS_MONTHLY;
        }

        public String getCURRENT_AFFAIRS_QUIZ() {
            return CURRENT_AFFAIRS_QUIZ;
        }

        public String getCURRENT_AFFAIRS_PDF() {
            return CURRENT_AFFAIRS_PDF;
        }

        public String getCURRENT_AFFAIRS_BYTES() {
            return CURRENT_AFFAIRS_BYTES;
        }

        public String getCURRENT_AFFAIRS_VIDEO_POSITION() {
            return CURRENT_AFFAIRS_VIDEO_POSITION;
        }

        public String getCURRENT_AFFAIRS_DAILY_POSITION() {
            return CURRENT_AFFAIRS_DAILY_POSITION;
        }

        public String getCURRENT_AFFAIRS_MONTHLY_POSITION() {
            return CURRENT_AFFAIRS_MONTHLY_POSITION;
        }

        public String getCURRENT_AFFAIRS_QUIZ_POSITION() {
            return CURRENT_AFFAIRS_QUIZ_POSITION;
        }

        public String getCURRENT_AFFAIRS_PDF_POSITION() {
            return CURRENT_AFFAIRS_PDF_POSITION;
        }

        public String getCURRENT_AFFAIRS_BYTES_POSITION() {
            return CURRENT_AFFAIRS_BYTES_POSITION;
        }
    }

    /**
     * Static like Basic; Gson fills it from the course object only, so a CART key sent at the root
     * would not be read. Nothing in the class ties one key to another, so each is checked on its
     * own.
     */
    public static class Course {
        /**
         * DYNAMIC_COURSES and the keys after it must match the JSON exactly; a misspelt key in the
         * reply leaves its field null without any error.
         */
        @SerializedName("DYNAMIC_COURSES")
        private String DYNAMIC_COURSES;
        @SerializedName("REDIRECT_FREE_VIDEOS_TO_YOUTUBE")
        private String REDIRECT_FREE_VIDEOS_TO_YOUTUBE;
        @SerializedName("SHOW_REQUEST_FORM_IN_MY_COURSES")
        private String SHOW_REQUEST_FORM_IN_MY_COURSES;
        @SerializedName("COURSE_DEMO_PDF_ENABLED")
        private String COURSE_DEMO_PDF_ENABLED;
        @SerializedName("NEW_FOLDER_COURSE_UI")
        private String NEW_FOLDER_COURSE_UI;
        @SerializedName("EXAM_STYLE_COURSES")
        private String EXAM_STYLE_COURSES;
        @SerializedName("COURSE_PAGINATION")
        private String COURSE_PAGINATION;
        @SerializedName("SKELETON_COURSE_LIST")
        private String SKELETON_COURSE_LIST;
        @SerializedName("COURSE_DEMO")
        private String COURSE_DEMO;
        @SerializedName("COURSE_SHARE")
        private String COURSE_SHARE;
        @SerializedName("COURSE_DETAILS_BUTTON")
        private String COURSE_DETAILS_BUTTON;
        @SerializedName("LIVE_COURSE_TAG")
        private String LIVE_COURSE_TAG;
        @SerializedName("COURSE_CONTAINER")
        private String COURSE_CONTAINER;
        @SerializedName("FACULTY_IN_COURSE")
        private String FACULTY_IN_COURSE;
        @SerializedName("DOUBTS_IN_COURSE")
        private String DOUBTS_IN_COURSE;
        @SerializedName("DATE_FILTER")
        private String DATE_FILTER;
        @SerializedName("HIDE_PREVIOUS_LIVE_VIDEOS")
        private String HIDE_PREVIOUS_LIVE_VIDEOS;
        @SerializedName("CONTENT_LOCK")
        private String CONTENT_LOCK;
        @SerializedName("CART")
        private String CART;
        /**
         * INTERESTED_PAYMENT and PAYMENT_FORM are separate keys; nothing here stops both being "1"
         * at once, so any rule between them is up to the caller.
         */
        @SerializedName("INTERESTED_PAYMENT")
        private String INTERESTED_PAYMENT;
        @SerializedName("PAYMENT_FORM")
        private String PAYMENT_FORM;
        @SerializedName("CUSTOM_ORDER")
        private String CUSTOM_ORDER;
        @SerializedName("PLAY_BILLING")
        private String PLAY_BILLING;
        @SerializedName("HIDE_RAZORPAY")
        private String HIDE_RAZORPAY;
        @SerializedName("ALTERNATE_PAYMENT")
        private String ALTERNATE_PAYMENT;
        /**
         * The class does not mark which keys are flags and which carry text such as
         * BUY_BUTTON_TEXT; the caller decides how each String is read.
         */
        @SerializedName("BUY_BUTTON_TEXT")
        private String BUY_BUTTON_TEXT;
        /**
         * DEFAULT_COURSE_FILTER and FOLDER_COURSE_FILTER have no number suffix and are keys
         * distinct from the numbered filters below; FOLDER_COURSE_FILTER is not
         * FOLDER_COURSE_FILTER_ONE.
         */
        @SerializedName("DEFAULT_COURSE_FILTER")
        private String DEFAULT_COURSE_FILTER;
        @SerializedName("FOLDER_COURSE_FILTER")
        private String FOLDER_COURSE_FILTER;
        /**
         * Four paid filter keys, ONE to FOUR, and eight folder filter keys, ONE to EIGHT, are
         * numbered by word; a fifth paid or ninth folder filter needs a new field, annotation and
         * getter.
         */
        @SerializedName("PAID_COURSE_FILTER_ONE")
        private String PAID_COURSE_FILTER_ONE;
        @SerializedName("PAID_COURSE_FILTER_TWO")
        private String PAID_COURSE_FILTER_TWO;
        @SerializedName("PAID_COURSE_FILTER_THREE")
        private String PAID_COURSE_FILTER_THREE;
        @SerializedName("PAID_COURSE_FILTER_FOUR")
        private String PAID_COURSE_FILTER_FOUR;
        @SerializedName("FOLDER_COURSE_FILTER_ONE")
        private String FOLDER_COURSE_FILTER_ONE;
        @SerializedName("FOLDER_COURSE_FILTER_TWO")
        private String FOLDER_COURSE_FILTER_TWO;
        @SerializedName("FOLDER_COURSE_FILTER_THREE")
        private String FOLDER_COURSE_FILTER_THREE;
        @SerializedName("FOLDER_COURSE_FILTER_FOUR")
        private String FOLDER_COURSE_FILTER_FOUR;
        @SerializedName("FOLDER_COURSE_FILTER_FIVE")
        private String FOLDER_COURSE_FILTER_FIVE;
        @SerializedName("FOLDER_COURSE_FILTER_SIX")
        private String FOLDER_COURSE_FILTER_SIX;
        @SerializedName("FOLDER_COURSE_FILTER_SEVEN")
        private String FOLDER_COURSE_FILTER_SEVEN;
        @SerializedName("FOLDER_COURSE_FILTER_EIGHT")
        private String FOLDER_COURSE_FILTER_EIGHT;

        /**
         * Course getters return the stored text unchanged; "1".equals(getCART()) stays null-safe,
         * whereas getCART().equals("1") throws when the key was absent.
         */
        public String getDYNAMIC_COURSES() {
            return DYNAMIC_COURSES;
        }

        public String getREDIRECT_FREE_VIDEOS_TO_YOUTUBE() {
            return REDIRECT_FREE_VIDEOS_TO_YOUTUBE;
        }

        public String getSHOW_REQUEST_FORM_IN_MY_COURSES() {
            return SHOW_REQUEST_FORM_IN_MY_COURSES;
        }

        public String getCOURSE_DEMO_PDF_ENABLED() {
            return COURSE_DEMO_PDF_ENABLED;
        }

        public String getNEW_FOLDER_COURSE_UI() {
            return NEW_FOLDER_COURSE_UI;
        }

        public String getEXAM_STYLE_COURSES() {
            return EXAM_STYLE_COURSES;
        }

        public String getCOURSE_PAGINATION() {
            return COURSE_PAGINATION;
        }

        public String getSKELETON_COURSE_LIST() {
            return SKELETON_COURSE_LIST;
        }

        public String getCOURSE_DEMO() {
            return COURSE_DEMO;
        }

        public String getCOURSE_SHARE() {
            return COURSE_SHARE;
        }

        public String getCOURSE_DETAILS_BUTTON() {
            return COURSE_DETAILS_BUTTON;
        }

        public String getLIVE_COURSE_TAG() {
            return LIVE_COURSE_TAG;
        }

        public String getCOURSE_CONTAINER() {
            return COURSE_CONTAINER;
        }

        public String getFACULTY_IN_COURSE() {
            return FACULTY_IN_COURSE;
        }

        public String getDOUBTS_IN_COURSE() {
            return DOUBTS_IN_COURSE;
        }

        public String getDATE_FILTER() {
            return DATE_FILTER;
        }

        public String getHIDE_PREVIOUS_LIVE_VIDEOS() {
            return HIDE_PREVIOUS_LIVE_VIDEOS;
        }

        public String getCONTENT_LOCK() {
            return CONTENT_LOCK;
        }

        public String getCART() {
            return CART;
        }

        public String getINTERESTED_PAYMENT() {
            return INTERESTED_PAYMENT;
        }

        public String getPAYMENT_FORM() {
            return PAYMENT_FORM;
        }

        public String getCUSTOM_ORDER() {
            return CUSTOM_ORDER;
        }

        public String getPLAY_BILLING() {
            return PLAY_BILLING;
        }

        public String getHIDE_RAZORPAY() {
            return HIDE_RAZORPAY;
        }

        public String getALTERNATE_PAYMENT() {
            return ALTERNATE_PAYMENT;
        }

        public String getBUY_BUTTON_TEXT() {
            return BUY_BUTTON_TEXT;
        }

        public String getDEFAULT_COURSE_FILTER() {
            return DEFAULT_COURSE_FILTER;
        }

        public String getFOLDER_COURSE_FILTER() {
            return FOLDER_COURSE_FILTER;
        }

        /**
         * The four paid filter getters and the eight folder filter getters are separate methods,
         * so code that loops over filters has to call each by name.
         */
        public String getPAID_COURSE_FILTER_ONE() {
            return PAID_COURSE_FILTER_ONE;
        }

        public String getPAID_COURSE_FILTER_TWO() {
            return PAID_COURSE_FILTER_TWO;
        }

        public String getPAID_COURSE_FILTER_THREE() {
            return PAID_COURSE_FILTER_THREE;
        }

        public String getPAID_COURSE_FILTER_FOUR() {
            return PAID_COURSE_FILTER_FOUR;
        }

        public String getFOLDER_COURSE_FILTER_ONE() {
            return FOLDER_COURSE_FILTER_ONE;
        }

        public String getFOLDER_COURSE_FILTER_TWO() {
            return FOLDER_COURSE_FILTER_TWO;
        }

        public String getFOLDER_COURSE_FILTER_THREE() {
            return FOLDER_COURSE_FILTER_THREE;
        }

        public String getFOLDER_COURSE_FILTER_FOUR() {
            return FOLDER_COURSE_FILTER_FOUR;
        }

        public String getFOLDER_COURSE_FILTER_FIVE() {
            return FOLDER_COURSE_FILTER_FIVE;
        }

        public String getFOLDER_COURSE_FILTER_SIX() {
            return FOLDER_COURSE_FILTER_SIX;
        }

        public String getFOLDER_COURSE_FILTER_SEVEN() {
            return FOLDER_COURSE_FILTER_SEVEN;
        }

        public String getFOLDER_COURSE_FILTER_EIGHT() {
            return FOLDER_COURSE_FILTER_EIGHT;
        }
    }

    /**
     * Static class for the paid_course object; its keys form three families sharing a PC_ prefix:
     * plain tab keys, _POSITION keys and _TITLE keys. A PC_ key placed in the course object
     * instead would be ignored.
     */
    public static class PaidCourse {
        /**
         * PC_TAB_ORDER_FROM_CONFIG stands apart from the three families: it has no _POSITION or
         * _TITLE partner.
         */
        @SerializedName("PC_TAB_ORDER_FROM_CONFIG")
        private String PC_TAB_ORDER_FROM_CONFIG;
        /**
         * Fifteen plain keys run from PC_LIVE_UPCOMING to PC_CHAT_ROOM.
         */
        @SerializedName("PC_LIVE_UPCOMING")
        private String PC_LIVE_UPCOMING;
        @SerializedName("PC_RECORDED")
        private String PC_RECORDED;
        @SerializedName("PC_RECORDED_UPCOMING")
        private String PC_RECORDED_UPCOMING;
        @SerializedName("PC_TEST")
        private String PC_TEST;
        @SerializedName("PC_TELEGRAM")
        private String PC_TELEGRAM;
        @SerializedName("PC_ALL_DOUBTS")
        private String PC_ALL_DOUBTS;
        @SerializedName("PC_MY_DOUBTS")
        private String PC_MY_DOUBTS;
        @SerializedName("PC_DEMO")
        private String PC_DEMO;
        @SerializedName("PC_FEED")
        private String PC_FEED;
        @SerializedName("PC_LIVE_DOUBTS")
        private String PC_LIVE_DOUBTS;
        @SerializedName("PC_VIDEO_DOUBTS")
        private String PC_VIDEO_DOUBTS;
        @SerializedName("PC_QUIZ")
        private String PC_QUIZ;
        @SerializedName("PC_ONLY_UPCOMING")
        private String PC_ONLY_UPCOMING;
        @SerializedName("PC_VOD")
        private String PC_VOD;
        @SerializedName("PC_CHAT_ROOM")
        private String PC_CHAT_ROOM;
        /**
         * There are twelve _POSITION keys: PC_VIDEO_DOUBTS, PC_VOD and PC_CHAT_ROOM have no
         * position key in this class, so their place cannot be read from this model.
         */
        @SerializedName("PC_LIVE_UPCOMING_POSITION")
        private String PC_LIVE_UPCOMING_POSITION;
        @SerializedName("PC_RECORDED_POSITION")
        private String PC_RECORDED_POSITION;
        @SerializedName("PC_RECORDED_UPCOMING_POSITION")
        private String PC_RECORDED_UPCOMING_POSITION;
        @SerializedName("PC_TEST_POSITION")
        private String PC_TEST_POSITION;
        @SerializedName("PC_TELEGRAM_POSITION")
        private String PC_TELEGRAM_POSITION;
        @SerializedName("PC_ALL_DOUBTS_POSITION")
        private String PC_ALL_DOUBTS_POSITION;
        @SerializedName("PC_MY_DOUBTS_POSITION")
        private String PC_MY_DOUBTS_POSITION;
        @SerializedName("PC_DEMO_POSITION")
        private String PC_DEMO_POSITION;
        @SerializedName("PC_FEED_POSITION")
        private String PC_FEED_POSITION;
        @SerializedName("PC_LIVE_DOUBTS_POSITION")
        private String PC_LIVE_DOUBTS_POSITION;
        @SerializedName("PC_QUIZ_POSITION")
        private String PC_QUIZ_POSITION;
        @SerializedName("PC_ONLY_UPCOMING_POSITION")
        private String PC_ONLY_UPCOMING_POSITION;
        /**
         * There are fourteen _TITLE keys: every plain key but PC_CHAT_ROOM has one, so a title for
         * that tab cannot come from this model.
         */
        @SerializedName("PC_LIVE_UPCOMING_TITLE")
        private String PC_LIVE_UPCOMING_TITLE;
        @SerializedName("PC_RECORDED_TITLE")
        private String PC_RECORDED_TITLE;
        @SerializedName("PC_RECORDED_UPCOMING_TITLE")
        private String PC_RECORDED_UPCOMING_TITLE;
        @SerializedName("PC_TEST_TITLE")
        private String PC_TEST_TITLE;
        @SerializedName("PC_TELEGRAM_TITLE")
        private String PC_TELEGRAM_TITLE;
        @SerializedName("PC_ALL_DOUBTS_TITLE")
        private String PC_ALL_DOUBTS_TITLE;
        @SerializedName("PC_MY_DOUBTS_TITLE")
        private String PC_MY_DOUBTS_TITLE;
        @SerializedName("PC_DEMO_TITLE")
        private String PC_DEMO_TITLE;
        @SerializedName("PC_FEED_TITLE")
        private String PC_FEED_TITLE;
        @SerializedName("PC_LIVE_DOUBTS_TITLE")
        private String PC_LIVE_DOUBTS_TITLE;
        @SerializedName("PC_VIDEO_DOUBTS_TITLE")
        private String PC_VIDEO_DOUBTS_TITLE;
        @SerializedName("PC_QUIZ_TITLE")
        private String PC_QUIZ_TITLE;
        @SerializedName("PC_ONLY_UPCOMING_TITLE")
        private String PC_ONLY_UPCOMING_TITLE;
        @SerializedName("PC_VOD_TITLE")
        private String PC_VOD_TITLE;

        /**
         * Returns the raw text of PC_TAB_ORDER_FROM_CONFIG; like every getter here it gives null,
         * not a default, when the key is absent.
         */
        public String getPC_TAB_ORDER_FROM_CONFIG() {
            return PC_TAB_ORDER_FROM_CONFIG;
        }

        public String getPC_LIVE_UPCOMING() {
            return PC_LIVE_UPCOMING;
        }

        public String getPC_RECORDED() {
            return PC_RECORDED;
        }

        public String getPC_RECORDED_UPCOMING() {
            return PC_RECORDED_UPCOMING;
        }

        public String getPC_TEST() {
            return PC_TEST;
        }

        public String getPC_TELEGRAM() {
            return PC_TELEGRAM;
        }

        public String getPC_ALL_DOUBTS() {
            return PC_ALL_DOUBTS;
        }

        public String getPC_MY_DOUBTS() {
            return PC_MY_DOUBTS;
        }

        public String getPC_DEMO() {
            return PC_DEMO;
        }

        public String getPC_FEED() {
            return PC_FEED;
        }

        public String getPC_LIVE_DOUBTS() {
            return PC_LIVE_DOUBTS;
        }

        public String getPC_VIDEO_DOUBTS() {
            return PC_VIDEO_DOUBTS;
        }

        public String getPC_QUIZ() {
            return PC_QUIZ;
        }

        public String getPC_ONLY_UPCOMING() {
            return PC_ONLY_UPCOMING;
        }

        public String getPC_VOD() {
            return PC_VOD;
        }

        public String getPC_CHAT_ROOM() {
            return PC_CHAT_ROOM;
        }

        /**
         * Position getters return text; parse before comparing, since "12" as a String sorts ahead
         * of "3".
         */
        public String getPC_LIVE_UPCOMING_POSITION() {
            return PC_LIVE_UPCOMING_POSITION;
        }

        public String getPC_RECORDED_POSITION() {
            return PC_RECORDED_POSITION;
        }

        public String getPC_RECORDED_UPCOMING_POSITION() {
            return PC_RECORDED_UPCOMING_POSITION;
        }

        public String getPC_TEST_POSITION() {
            return PC_TEST_POSITION;
        }

        public String getPC_TELEGRAM_POSITION() {
            return PC_TELEGRAM_POSITION;
        }

        public String getPC_ALL_DOUBTS_POSITION() {
            return PC_ALL_DOUBTS_POSITION;
        }

        public String getPC_MY_DOUBTS_POSITION() {
            return PC_MY_DOUBTS_POSITION;
        }

        public String getPC_DEMO_POSITION() {
            return PC_DEMO_POSITION;
        }

        public String getPC_FEED_POSITION() {
            return PC_FEED_POSITION;
        }

        public String getPC_LIVE_DOUBTS_POSITION() {
            return PC_LIVE_DOUBTS_POSITION;
        }

        public String getPC_QUIZ_POSITION() {
            return PC_QUIZ_POSITION;
        }

        public String getPC_ONLY_UPCOMING_POSITION() {
            return PC_ONLY_UPCOMING_POSITION;
        }

        /**
         * Title getters return the text as sent; a missing title gives null, so a caller that
         * falls back to its own label must check for null.
         */
        public String getPC_LIVE_UPCOMING_TITLE() {
            return PC_LIVE_UPCOMING_TITLE;
        }

        public String getPC_RECORDED_TITLE() {
            return PC_RECORDED_TITLE;
        }

        public String getPC_RECORDED_UPCOMING_TITLE() {
            return PC_RECORDED_UPCOMING_TITLE;
        }

        public String getPC_TEST_TITLE() {
            return PC_TEST_TITLE;
        }

        public String getPC_TELEGRAM_TITLE() {
            return PC_TELEGRAM_TITLE;
        }

        public String getPC_ALL_DOUBTS_TITLE() {
            return PC_ALL_DOUBTS_TITLE;
        }

        public String getPC_MY_DOUBTS_TITLE() {
            return PC_MY_DOUBTS_TITLE;
        }

        public String getPC_DEMO_TITLE() {
            return PC_DEMO_TITLE;
        }

        public String getPC_FEED_TITLE() {
            return PC_FEED_TITLE;
        }

        public String getPC_LIVE_DOUBTS_TITLE() {
            return PC_LIVE_DOUBTS_TITLE;
        }

        public String getPC_VIDEO_DOUBTS_TITLE() {
            return PC_VIDEO_DOUBTS_TITLE;
        }

        public String getPC_QUIZ_TITLE() {
            return PC_QUIZ_TITLE;
        }

        public String getPC_ONLY_UPCOMING_TITLE() {
            return PC_ONLY_UPCOMING_TITLE;
        }

        public String getPC_VOD_TITLE() {
            return PC_VOD_TITLE;
        }
    }

    /**
     * Static class for the quiz object with six keys; it has no link to the test object, so quiz
     * and test settings are read independently.
     */
    public static class Quiz {
        /**
         * Nothing in the class links MANDATORY_QUIZ_SELECTION to SHOW_QUIZ_SKIP_BUTTON, so any
         * conflict between them is left to the caller.
         */
        @SerializedName("QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY")
        private String QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY;
        @SerializedName("QUIZ_READ_MORE_QUESTION")
        private String QUIZ_READ_MORE_QUESTION;
        @SerializedName("SHOW_QUIZ_SKIP_BUTTON")
        private String SHOW_QUIZ_SKIP_BUTTON;
        @SerializedName("SHOW_CLEAR_ATTEMPT")
        private String SHOW_CLEAR_ATTEMPT;
        @SerializedName("MANDATORY_QUIZ_SELECTION")
        private String MANDATORY_QUIZ_SELECTION;
        @SerializedName("QUIZ_NAVIGATION")
        private String QUIZ_NAVIGATION;

        public String getQUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY() {
            return QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY;
        }

        public String getQUIZ_READ_MORE_QUESTION() {
            return QUIZ_READ_MORE_QUESTION;
        }

        public String getSHOW_QUIZ_SKIP_BUTTON() {
            return SHOW_QUIZ_SKIP_BUTTON;
        }

        public String getSHOW_CLEAR_ATTEMPT() {
            return SHOW_CLEAR_ATTEMPT;
        }

        public String getMANDATORY_QUIZ_SELECTION() {
            return MANDATORY_QUIZ_SELECTION;
        }

        public String getQUIZ_NAVIGATION() {
            return QUIZ_NAVIGATION;
        }
    }

    /**
     * Static class for the test object with six keys, all Strings read the same way as in Quiz.
     */
    public static class Test {
        @SerializedName("PHOTO_IN_TOP_SCORERS")
        private String PHOTO_IN_TOP_SCORERS;
        @SerializedName("SHOW_REPORT_IN_FULL_SOLUTION")
        private String SHOW_REPORT_IN_FULL_SOLUTION;
        @SerializedName("SHOW_TEST_SERIES_PRICE")
        private String SHOW_TEST_SERIES_PRICE;
        @SerializedName("REFRESH_SOLUTION")
        private String REFRESH_SOLUTION;
        @SerializedName("TEST_SERIES_SHARE")
        private String TEST_SERIES_SHARE;
        @SerializedName("STACK_PURCHASE")
        private String STACK_PURCHASE;

        public String getPHOTO_IN_TOP_SCORERS() {
            return PHOTO_IN_TOP_SCORERS;
        }

        public String getSHOW_REPORT_IN_FULL_SOLUTION() {
            return SHOW_REPORT_IN_FULL_SOLUTION;
        }

        public String getSHOW_TEST_SERIES_PRICE() {
            return SHOW_TEST_SERIES_PRICE;
        }

        public String getREFRESH_SOLUTION() {
            return REFRESH_SOLUTION;
        }

        public String getTEST_SERIES_SHARE() {
            return TEST_SERIES_SHARE;
        }

        public String getSTACK_PURCHASE() {
            return STACK_PURCHASE;
        }
    }

    /**
     * Static class for the job_alerts object: four kinds, VACANCY, RESULT, ADMIT_CARD and
     * SYLLABUS, each with a _TITLE, a plain key and a _POSITION key, plus JOB_ALERT_REVERSE_TAB.
     */
    public static class JobAlerts {
        /**
         * Fields are grouped by suffix rather than by kind: four titles first, then REVERSE_TAB,
         * then four plain keys, then four positions.
         */
        @SerializedName("JOB_ALERT_VACANCY_TITLE")
        private String JOB_ALERT_VACANCY_TITLE;
        @SerializedName("JOB_ALERT_RESULT_TITLE")
        private String JOB_ALERT_RESULT_TITLE;
        @SerializedName("JOB_ALERT_ADMIT_CARD_TITLE")
        private String JOB_ALERT_ADMIT_CARD_TITLE;
        @SerializedName("JOB_ALERT_SYLLABUS_TITLE")
        private String JOB_ALERT_SYLLABUS_TITLE;
        /**
         * JOB_ALERT_REVERSE_TAB has no _TITLE or _POSITION partner; it is a single key beside the
         * four kinds.
         */
        @SerializedName("JOB_ALERT_REVERSE_TAB")
        private String JOB_ALERT_REVERSE_TAB;
        @SerializedName("JOB_ALERT_VACANCY")
        private String JOB_ALERT_VACANCY;
        @SerializedName("JOB_ALERT_RESULT")
        private String JOB_ALERT_RESULT;
        @SerializedName("JOB_ALERT_ADMIT_CARD")
        private String JOB_ALERT_ADMIT_CARD;
        @SerializedName("JOB_ALERT_SYLLABUS")
        private String JOB_ALERT_SYLLABUS;
        /**
         * Positions stay text; to order the four kinds, parse each, so "1", "4", "2", "3" become
         * 1, 4, 2, 3, and a null from a missing key must be handled first.
         */
        @SerializedName("JOB_ALERT_VACANCY_POSITION")
        private String JOB_ALERT_VACANCY_POSITION;
        @SerializedName("JOB_ALERT_RESULT_POSITION")
        private String JOB_ALERT_RESULT_POSITION;
        @SerializedName("JOB_ALERT_ADMIT_CARD_POSITION")
        private String JOB_ALERT_ADMIT_CARD_POSITION;
        @SerializedName("JOB_ALERT_SYLLABUS_POSITION")
        private String JOB_ALERT_SYLLABUS_POSITION;

        public String getJOB_ALERT_VACANCY_TITLE() {
            return JOB_ALERT_VACANCY_TITLE;
        }

        public String getJOB_ALERT_RESULT_TITLE() {
            return JOB_ALERT_RESULT_TITLE;
        }

        public String getJOB_ALERT_ADMIT_CARD_TITLE() {
            return JOB_ALERT_ADMIT_CARD_TITLE;
        }

        public String getJOB_ALERT_SYLLABUS_TITLE() {
            return JOB_ALERT_SYLLABUS_TITLE;
        }

        public String getJOB_ALERT_REVERSE_TAB() {
            return JOB_ALERT_REVERSE_TAB;
        }

        public String getJOB_ALERT_VACANCY() {
            return JOB_ALERT_VACANCY;
        }

        public String getJOB_ALERT_RESULT() {
            return JOB_ALERT_RESULT;
        }

        public String getJOB_ALERT_ADMIT_CARD() {
            return JOB_ALERT_ADMIT_CARD;
        }

        public String getJOB_ALERT_SYLLABUS() {
            return JOB_ALERT_SYLLABUS;
        }

        /**
         * Position getters for the four kinds keep the same VACANCY, RESULT, ADMIT_CARD, SYLLABUS
         * order as the other groups in this class.
         */
        public String getJOB_ALERT_VACANCY_POSITION() {
            return JOB_ALERT_VACANCY_POSITION;
        }

        public String getJOB_ALERT_RESULT_POSITION() {
            return JOB_ALERT_RESULT_POSITION;
        }

        public String getJOB_ALERT_ADMIT_CARD_POSITION() {
            return JOB_ALERT_ADMIT_CARD_POSITION;
        }

        public String getJOB_ALERT_SYLLABUS_POSITION() {
            return JOB_ALERT_SYLLABUS_POSITION;
        }
    }

    /**
     * Static class for the authentication object with four keys; like the rest, each getter
     * returns null when the key is absent.
     */
    public static class Authentication {
        @SerializedName("OTP_LOGIN")
        private String OTP_LOGIN;
        @SerializedName("STRONG_PASSWORD")
        private String STRONG_PASSWORD;
        @SerializedName("DISTRICT_REQUIRED")
        private String DISTRICT_REQUIRED;
        @SerializedName("STATE_REQUIRED")
        private String STATE_REQUIRED;

        /**
         * OTP_LOGIN and the three keys after it are read independently; nothing here requires
         * STATE_REQUIRED when DISTRICT_REQUIRED is set.
         */
        public String getOTP_LOGIN() {
            return OTP_LOGIN;
        }

        public String getSTRONG_PASSWORD() {
            return STRONG_PASSWORD;
        }

        public String getDISTRICT_REQUIRED() {
            return DISTRICT_REQUIRED;
        }

        public String getSTATE_REQUIRED() {
            return STATE_REQUIRED;
        }
    }
}
