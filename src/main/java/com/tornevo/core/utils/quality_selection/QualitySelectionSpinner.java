/*
 * AppCompatSpinner subclass with only the two constructors, so it can be built in code or inflated
 * from layout XML with attributes.
 */
package com.tornevo.core.utils.quality_selection;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The video quality picker of the player screens.
 */
public class QualitySelectionSpinner extends AppCompatSpinner {

    public QualitySelectionSpinner(Context context) {
        super(context);
    }

    public QualitySelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
