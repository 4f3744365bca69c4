/*
 * Two choices of video download quality: high and low.
 */
package com.tornevo.core.model;

public enum VideoDownloadQuality {
    HIGH_QUALITY, LOW_QUALITY
}
