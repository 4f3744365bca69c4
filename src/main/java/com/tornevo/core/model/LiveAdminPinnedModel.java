package com.tornevo.core.model;

/**
 * One admin message pinned in a live chat.
 */
public class LiveAdminPinnedModel {
}
