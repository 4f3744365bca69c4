package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

/**
 * Stand-in for ChatKit's ImageLoader (com.github.stfalcon:chatkit): no registry here serves it.
 * The app loads avatars into the message list's image views through it.
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, String url);
}
