package com.tornevo.core.model;

/**
 * Body of post/generate_browserstream_token.
 */
public class LiveInteractiveGenerateTokenModel {
}
