package com.smarteist.autoimageslider;

/**
 * Stand-in for AutoImageSlider's page transition choice (com.smarteist:autoimageslider): no
 * registry here serves it. SIMPLETRANSFORMATION is the plain sideways slide.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
