/*
 * Holds one gift parsed from JSON. parseJson fills id and name, and maps the "type" number to a
 * GiftType, using -1 when "type" is absent.
 */
package com.mt.act;

import org.json.JSONObject;

/**
 * 礼包
 */
public class Gift {

    public String id;
    public String name;
    public GiftType type;

    public Gift parseJson(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        type = GiftType.obtain(json.optInt("type", -1));
        return this;
    }
}
