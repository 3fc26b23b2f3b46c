/*
 * Holds one activity parsed from JSON. parseJson fills only id and name and returns this, so from
 * and to must be set separately.
 */
package com.mt.act;

import org.json.JSONObject;

/**
 * 活动
 */
public class Act {

    public String id;
    public String name;
    /**
     * 活动开始、结束时间（毫秒）
     */
    public long from;
    public long to;

    public Act parseJson(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        return this;
    }
}
