package com.tornevo.core.model;

/**
 * Body of post/item_access_requests.
 */
public class ItemAccessRequestModel {
}
