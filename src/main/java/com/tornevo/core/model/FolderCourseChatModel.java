package com.tornevo.core.model;

/**
 * One message of a folder course chat.
 */
public class FolderCourseChatModel {
}
