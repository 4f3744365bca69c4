package com.smarteist.autoimageslider;

/**
 * Stand-in for AutoImageSlider's older indicator animation choice (com.smarteist:autoimageslider):
 * no registry here serves it. WORM draws the current page's dot stretched.
 */
public enum IndicatorAnimations {
    WORM
}
