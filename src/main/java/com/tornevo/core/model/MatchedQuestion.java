/*
 * Read-only Gson record of a matched question with value equality, so equal copies from separate
 * responses compare and hash alike in sets and maps.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

/**
 * One question that matches an asked doubt.
 */
public class MatchedQuestion {
    @SerializedName("question_id")
    private String questionId;
    @SerializedName("ocr_text")
    private String ocrText;
    @SerializedName("chapter")
    private String chapter;
    @SerializedName("subject")
    private String subject;

    public String getQuestionId() {
        return questionId;
    }

    public String getOcrText() {
        return ocrText;
    }

    public String getChapter() {
        return chapter;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Equal only when all four fields match. Objects.equals treats two nulls as equal, and
     * instanceof lets subclasses compare too. Example: the same questionId with a different
     * ocrText gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatchedQuestion)) {
            return false;
        }
        MatchedQuestion that = (MatchedQuestion) o;
        return Objects.equals(questionId, that.questionId)
                && Objects.equals(ocrText, that.ocrText)
                && Objects.equals(chapter, that.chapter)
                && Objects.equals(subject, that.subject);
    }

    /**
     * Hashes the same four fields that equals checks, so equal objects always land in the same
     * hash bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(questionId, ocrText, chapter, subject);
    }
}
