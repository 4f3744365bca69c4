/*
 * Holds one entry of CourseModel's installationModels: insAmount as text and insNo, insCanselect
 * and insIspaid as ints, all read by Gson. It is Serializable because a serialized CourseModel
 * carries these entries in its lists, and each element must be serializable for that to work.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class CourseInstallationModel implements Serializable {
    @SerializedName("ins_amount")
    private String insAmount;

    @SerializedName("ins_no")
    private int insNo;

    @SerializedName("ins_canselect")
    private int insCanselect;

    @SerializedName("ins_ispaid")
    private int insIspaid;

    public int getInsNo() {
        return insNo;
    }

    public int getInsCanselect() {
        return insCanselect;
    }

    public int getInsIspaid() {
        return insIspaid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CourseInstallationModel that = (CourseInstallationModel) o;
        // insAmount is left out here and in hashCode, so {insNo 2, insCanselect 1, insIspaid 0}
        // with amount "500" equals the same entry with "600", and both hash alike.
        return insNo == that.insNo
                && insCanselect == that.insCanselect
                && insIspaid == that.insIspaid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(insNo, insCanselect, insIspaid);
    }

    public String getInsAmount() {
        return insAmount;
    }
}
