/*
 * The three kinds of contact a SocialHelpModel can carry.
 */
package com.tornevo.core.model;

public enum SocialTypes {
    EMAIL, PHONE, LINK
}
