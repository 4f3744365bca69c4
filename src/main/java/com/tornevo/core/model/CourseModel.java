/*
 * Holds one course as Gson reads it from JSON, each field filled from the key named in its
 * @SerializedName, with nested lists of pricing plans, instalments and upsell items. Besides the
 * no-argument constructor used for parsing, two constructors build a partial course from a
 * purchased or offline-centre course, copying only a few fields and leaving the rest null or 0.
 * There are no setters, so after construction fields change only by reflection, as Gson or Java
 * deserialization does. equals and hashCode work over the same set of fields, and toString prints
 * a short subset.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A course as the course endpoints send it. Prices, counts and flags are text ("0"/"1"), except
 * showEmiPay and isCombo. vodCourses is a comma-separated list of course ids.
 */
public class CourseModel implements Serializable {

    /**
     * Both partial constructors set this, so it is the one field that a course built from a
     * purchase or an offline centre always shares with the full JSON course of the same id.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("course_name")
    private String courseName;

    @SerializedName("course_thumbnail")
    private String courseThumbnail;

    /** The extension terms of a bought course, handed on to the purchases list (PurchasedCourseModel). */
    @SerializedName("extended_validity")
    private String extendedValidity;

    /**
     * Like extendedValidity, this is read from JSON but left out of equals, hashCode and toString,
     * so two courses that differ only in these two fields still compare equal.
     */
    @SerializedName("extended_validity_price")
    private String extendedValidityPrice;

    @SerializedName("small_course_logo")
    private String small_course_logo;

    @SerializedName("exam_category")
    private String examCategory;

    @SerializedName("exam_name")
    private String examName;

    /**
     * Text, not a boolean: a missing key leaves it null rather than "0", so callers must handle
     * null before comparing the string.
     */
    @SerializedName("is_paid")
    private String isPaid;

    /**
     * Like the other money fields, this is a string; parse it before doing arithmetic, and expect
     * null when the key is absent or the course came from a partial constructor.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("mrp")
    private String mrp;

    @SerializedName("price_without_gst")
    private String priceWithoutGst;

    @SerializedName("price_kicker")
    private String priceKicker;

    @SerializedName("installment_amount")
    private String installmentAmount;

    /**
     * Read as an int, so a missing key gives 0 and non-numeric text in the JSON makes the parse
     * fail.
     */
    @SerializedName("show_emi_pay")
    private int showEmiPay;

    /**
     * Absent and an explicit 0 both end up as 0, so the two cannot be told apart after parsing.
     */
    @SerializedName("is_combo")
    private int isCombo;

    /**
     * The purchase constructor fills this from PurchasedCourseModel.getTestid(); it keeps its
     * snake_case name, like small_course_logo.
     */
    @SerializedName("test_series_id")
    private String test_series_id;

    @SerializedName("course_description")
    private String courseDescription;

    @SerializedName("course_demo_video")
    private String courseDemoVideo;

    @SerializedName("course_demo_pdf")
    private String courseDemoPdf;

    /**
     * Five separate slots rather than a list, each compared on its own in equals, so swapping
     * feature1 and feature2 makes two otherwise identical courses unequal.
     */
    @SerializedName("course_feature1")
    private String courseFeature1;

    @SerializedName("course_feature2")
    private String courseFeature2;

    @SerializedName("course_feature3")
    private String courseFeature3;

    @SerializedName("course_feature4")
    private String courseFeature4;

    @SerializedName("course_feature5")
    private String courseFeature5;

    @SerializedName("gifdisplay")
    private String gifdisplay;

    /**
     * Counts arrive as text such as "12"; Integer.parseInt on a null count throws
     * NumberFormatException, so guard against null for courses built by the partial constructors.
     */
    @SerializedName("live_class_count")
    private String liveClassCount;

    @SerializedName("video_count")
    private String videoCount;

    @SerializedName("pdf_count")
    private String pdfCount;

    @SerializedName("test_count")
    private String testCount;

    /**
     * Dates are raw strings with no format imposed here, and equals compares them as text.
     */
    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("teacher_id")
    private String teacherId;

    @SerializedName("teacher_name")
    private String teacherName;

    @SerializedName("teacher_image")
    private String teacherImage;

    /**
     * Splitting "12,15" on commas gives "12" and "15"; equals compares the whole string, so
     * "12,15" and "15,12" make two courses unequal.
     */
    @SerializedName("vod_courses")
    private String vodCourses;

    @SerializedName("folder_wise_course")
    private String folderWiseCourse;

    @SerializedName("is_aadhar_mandatory")
    private String isAadharMandatory;

    @SerializedName("access_requested")
    private String accessRequested;

    /**
     * Null when the key is missing and empty when the JSON array is empty, so callers must check
     * both.
     */
    @SerializedName("pricing_plans")
    private List<CoursePricingPlansModel> pricingPlans;

    /**
     * Element equality ignores insAmount (see CourseInstallationModel), so two courses whose
     * instalments differ only in amount are equal when everything else matches.
     */
    @SerializedName("installation_models")
    private List<CourseInstallationModel> installationModels;

    /**
     * Holds the same CourseUpSellModel type as the single studyMaterial and bookModel items below.
     */
    @SerializedName("upsell_model_list")
    private List<CourseUpSellModel> upSellModelList;

    @SerializedName("study_material")
    private CourseUpSellModel studyMaterial;

    /**
     * Goes with studyMaterial but is stored separately, so it can be set while studyMaterial is
     * null.
     */
    @SerializedName("study_material_compulsory")
    private String studyMaterialCompulsory;

    @SerializedName("book_model")
    private CourseUpSellModel bookModel;

    /**
     * Pairs with bookModel the same way studyMaterialCompulsory pairs with studyMaterial.
     */
    @SerializedName("book_compulsory")
    private String bookCompulsory;

    /**
     * Gson calls this constructor to create an instance and then sets each field by reflection;
     * the other constructors mean it must be declared explicitly.
     */
    public CourseModel() {
    }

    public CourseModel(PurchasedCourseModel purchased) {
        // Copies only four fields, mapping getTestid() onto test_series_id; everything else stays
        // null or 0, so this course is not equal to the JSON course with the same id (its price is
        // null where the fetched one has, say, "499"). A null argument throws
        // NullPointerException.
        this.id = purchased.getId();
        this.courseName = purchased.getCourseName();
        this.courseThumbnail = purchased.getCourseThumbnail();
        this.test_series_id = purchased.getTestid();
    }

    /** An offline centre's course, picked by its id: its details come from get/course_by_id. */
    public CourseModel(OfflineCenterCourseModel offline) {
        // Only id and courseName are copied, so getters such as getPrice() return null and the int
        // flags read 0; a null argument throws NullPointerException.
        this.id = offline.getId();
        this.courseName = offline.getCourseName();
    }

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getSmall_course_logo() {
        return small_course_logo;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public String getExamName() {
        return examName;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public int getShowEmiPay() {
        return showEmiPay;
    }

    public int getIsCombo() {
        return isCombo;
    }

    public String getTest_series_id() {
        return test_series_id;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseDemoVideo() {
        return courseDemoVideo;
    }

    public String getCourseDemoPdf() {
        return courseDemoPdf;
    }

    public String getCourseFeature1() {
        return courseFeature1;
    }

    public String getCourseFeature2() {
        return courseFeature2;
    }

    public String getCourseFeature3() {
        return courseFeature3;
    }

    public String getCourseFeature4() {
        return courseFeature4;
    }

    public String getCourseFeature5() {
        return courseFeature5;
    }

    public String getGifdisplay() {
        return gifdisplay;
    }

    public String getLiveClassCount() {
        return liveClassCount;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getPdfCount() {
        return pdfCount;
    }

    public String getTestCount() {
        return testCount;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public String getVodCourses() {
        return vodCourses;
    }

    public String getFolderWiseCourse() {
        return folderWiseCourse;
    }

    public String getIsAadharMandatory() {
        return isAadharMandatory;
    }

    public String getAccessRequested() {
        return accessRequested;
    }

    /**
     * Returns the stored list itself, as do getInstallationModels and getUpSellModelList; changing
     * it changes equals and hashCode, so don't mutate a course held in a HashSet or used as a
     * HashMap key.
     */
    public List<CoursePricingPlansModel> getPricingPlans() {
        return pricingPlans;
    }

    public List<CourseInstallationModel> getInstallationModels() {
        return installationModels;
    }

    public List<CourseUpSellModel> getUpSellModelList() {
        return upSellModelList;
    }

    public CourseUpSellModel getStudyMaterial() {
        return studyMaterial;
    }

    public String getStudyMaterialCompulsory() {
        return studyMaterialCompulsory;
    }

    public CourseUpSellModel getBookModel() {
        return bookModel;
    }

    public String getBookCompulsory() {
        return bookCompulsory;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance returns true before any field is compared.
        if (this == o) return true;
        // Uses getClass() rather than instanceof, so this method returns false for a subclass
        // instance even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        CourseModel that = (CourseModel) o;
        // Objects.equals treats two nulls as equal, so two courses built by the offline
        // constructor from the same id and name compare equal, since all their other fields are
        // null or 0.
        return Objects.equals(id, that.id)
                && Objects.equals(courseName, that.courseName)
                && Objects.equals(courseThumbnail, that.courseThumbnail)
                && Objects.equals(small_course_logo, that.small_course_logo)
                && Objects.equals(examCategory, that.examCategory)
                && Objects.equals(examName, that.examName)
                && Objects.equals(isPaid, that.isPaid)
                && Objects.equals(price, that.price)
                && Objects.equals(mrp, that.mrp)
                && Objects.equals(priceWithoutGst, that.priceWithoutGst)
                && Objects.equals(priceKicker, that.priceKicker)
                && Objects.equals(installmentAmount, that.installmentAmount)
                && showEmiPay == that.showEmiPay
                && isCombo == that.isCombo
                && Objects.equals(test_series_id, that.test_series_id)
                && Objects.equals(courseDescription, that.courseDescription)
                && Objects.equals(courseDemoVideo, that.courseDemoVideo)
                && Objects.equals(courseDemoPdf, that.courseDemoPdf)
                && Objects.equals(courseFeature1, that.courseFeature1)
                && Objects.equals(courseFeature2, that.courseFeature2)
                && Objects.equals(courseFeature3, that.courseFeature3)
                && Objects.equals(courseFeature4, that.courseFeature4)
                && Objects.equals(courseFeature5, that.courseFeature5)
                && Objects.equals(gifdisplay, that.gifdisplay)
                && Objects.equals(liveClassCount, that.liveClassCount)
                && Objects.equals(videoCount, that.videoCount)
                && Objects.equals(pdfCount, that.pdfCount)
                && Objects.equals(testCount, that.testCount)
                && Objects.equals(startDate, that.startDate)
                && Objects.equals(endDate, that.endDate)
                && Objects.equals(teacherId, that.teacherId)
                && Objects.equals(teacherName, that.teacherName)
                && Objects.equals(teacherImage, that.teacherImage)
                && Objects.equals(vodCourses, that.vodCourses)
                && Objects.equals(folderWiseCourse, that.folderWiseCourse)
                && Objects.equals(isAadharMandatory, that.isAadharMandatory)
                && Objects.equals(accessRequested, that.accessRequested)
                && Objects.equals(pricingPlans, that.pricingPlans)
                && Objects.equals(installationModels, that.installationModels)
                && Objects.equals(upSellModelList, that.upSellModelList)
                && Objects.equals(studyMaterial, that.studyMaterial)
                && Objects.equals(studyMaterialCompulsory, that.studyMaterialCompulsory)
                && Objects.equals(bookModel, that.bookModel)
                && Objects.equals(bookCompulsory, that.bookCompulsory);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, with the ints autoboxed, so equal courses get
        // equal hashes; a field added to one method must be added to the other.
        return Objects.hash(id, courseName, courseThumbnail, small_course_logo, examCategory,
                examName, isPaid, price, mrp, priceWithoutGst, priceKicker, installmentAmount,
                showEmiPay, isCombo, test_series_id, courseDescription, courseDemoVideo,
                courseDemoPdf, courseFeature1, courseFeature2, courseFeature3, courseFeature4,
                courseFeature5, gifdisplay, liveClassCount, videoCount, pdfCount, testCount,
                startDate, endDate, teacherId, teacherName, teacherImage, vodCourses,
                folderWiseCourse, isAadharMandatory, accessRequested, pricingPlans,
                installationModels, upSellModelList, studyMaterial, studyMaterialCompulsory,
                bookModel, bookCompulsory);
    }

    @Override
    public String toString() {
        // Prints six fields only, so a log line leaves out the description, teacher and pricing
        // lists; a null prints as the text null, e.g. price='null' for a course from the offline
        // constructor.
        return "CourseModel{id='" + id + "', courseName='" + courseName + "', isPaid='" + isPaid
                + "', price='" + price + "', mrp='" + mrp + "', test_series_id='" + test_series_id + "'}";
    }
}
