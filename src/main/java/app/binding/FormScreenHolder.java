/*
 * Holds the twenty-one views of one of two form layouts, with each constructor filling the same
 * fields from a different layout. Where both layouts put the same widget kind in a field, such as
 * typeSpinner or submitButton, the field has that type. Where they differ, it is typed by a shared
 * supertype: View, ViewGroup, or TextView when one side is an EditText. Nothing records which
 * constructor ran, so the caller must know which layout it inflated before casting a field.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FormScreenHolder {
    public final LinearLayout sectionLayout;
    public final EditText addressField;
    /**
     * TextView covers both layouts: an EditText from the first constructor and a plain TextView
     * from the second. countryField is typed the same way for the same reason.
     */
    public final TextView unitsField;
    public final LinearLayout footerLayout;
    public final View optionGroup;
    /**
     * A Spinner in the first layout and a RecyclerView in the second, which are both ViewGroups;
     * resultList is typed the same way.
     */
    public final ViewGroup optionList;
    public final View levelSpinner;
    public final ViewGroup resultList;
    public final View unitSpinner;
    /**
     * An EditText in the first layout but a LinearLayout in the second, so a cast to EditText only
     * holds for the first.
     */
    public final View phoneField;
    public final Spinner typeSpinner;
    public final View cityField;
    public final RelativeLayout rootLayout;
    public final View leftOption;
    public final Button submitButton;
    public final View extraField;
    public final TextView countryField;
    public final View noteField;
    public final Spinner countySpinner;
    public final View rightOption;
    public final View frequencySpinner;

    /**
     * Used for the RelativeLayout-rooted form. Its text fields are EditTexts and its choice fields
     * are Spinners, and a RadioGroup with two RadioButtons fills optionGroup, leftOption and
     * rightOption.
     */
    public FormScreenHolder(RelativeLayout rootLayout, EditText addressField, EditText phoneField, EditText cityField, Spinner typeSpinner, EditText extraField, EditText noteField, LinearLayout sectionLayout, Spinner countySpinner, EditText unitsField, Spinner levelSpinner, Spinner unitSpinner, EditText countryField, Button submitButton, RadioGroup optionGroup, RadioButton leftOption, RadioButton rightOption, Spinner frequencySpinner, Spinner optionList, Spinner resultList, LinearLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.addressField = addressField;
        this.phoneField = phoneField;
        this.cityField = cityField;
        this.typeSpinner = typeSpinner;
        this.extraField = extraField;
        this.noteField = noteField;
        this.sectionLayout = sectionLayout;
        this.countySpinner = countySpinner;
        this.unitsField = unitsField;
        this.levelSpinner = levelSpinner;
        this.unitSpinner = unitSpinner;
        this.countryField = countryField;
        this.submitButton = submitButton;
        this.optionGroup = optionGroup;
        this.leftOption = leftOption;
        this.rightOption = rightOption;
        this.frequencySpinner = frequencySpinner;
        this.optionList = optionList;
        this.resultList = resultList;
        this.footerLayout = footerLayout;
    }

    /**
     * Used for the LinearLayout-rooted layout, where many of the same fields take ImageViews,
     * RecyclerViews, TextViews or LinearLayouts instead. For example, optionGroup, leftOption and
     * rightOption become ImageViews here.
     */
    public FormScreenHolder(LinearLayout sectionLayout, EditText addressField, TextView unitsField, LinearLayout footerLayout, ImageView optionGroup, RecyclerView optionList, TextView levelSpinner, RecyclerView resultList, TextView unitSpinner, LinearLayout phoneField, Spinner typeSpinner, LinearLayout cityField, RelativeLayout rootLayout, ImageView leftOption, Button submitButton, LinearLayout extraField, TextView countryField, LinearLayout noteField, Spinner countySpinner, ImageView rightOption, ImageView frequencySpinner) {
        this.sectionLayout = sectionLayout;
        this.addressField = addressField;
        this.unitsField = unitsField;
        this.footerLayout = footerLayout;
        this.optionGroup = optionGroup;
        this.optionList = optionList;
        this.levelSpinner = levelSpinner;
        this.resultList = resultList;
        this.unitSpinner = unitSpinner;
        this.phoneField = phoneField;
        this.typeSpinner = typeSpinner;
        this.cityField = cityField;
        this.rootLayout = rootLayout;
        this.leftOption = leftOption;
        this.submitButton = submitButton;
        this.extraField = extraField;
        this.countryField = countryField;
        this.noteField = noteField;
        this.countySpinner = countySpinner;
        this.rightOption = rightOption;
        this.frequencySpinner = frequencySpinner;
    }
}
