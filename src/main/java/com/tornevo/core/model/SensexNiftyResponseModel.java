package com.tornevo.core.model;

import java.util.ArrayList;

/**
 * The reply of get-sen-nifty-stocks is a bare JSON array of ticker rows.
 */
public class SensexNiftyResponseModel extends ArrayList<SensexNiftyResponseModelItem> {
}
