package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * Stand-in for AutoImageSlider's indicator animation choice (com.smarteist:autoimageslider): no
 * registry here serves it. WORM draws the current page's dot stretched.
 */
public enum IndicatorAnimationType {
    WORM
}
