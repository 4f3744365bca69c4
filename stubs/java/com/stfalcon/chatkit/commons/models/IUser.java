package com.stfalcon.chatkit.commons.models;

/**
 * Stand-in for ChatKit's IUser (com.github.stfalcon:chatkit): no registry here serves it. The
 * author of a message.
 */
public interface IUser {
    String getId();

    String getName();

    /** Avatar URL, or null for none. */
    String getAvatar();
}
