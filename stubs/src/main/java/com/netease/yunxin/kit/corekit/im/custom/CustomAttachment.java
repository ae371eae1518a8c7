/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the JSON body of a custom message, tagged with its type. */
package com.netease.yunxin.kit.corekit.im.custom;

import org.json.JSONObject;

public abstract class CustomAttachment {
    private final int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public abstract JSONObject packData();

    public abstract void parseData(JSONObject data);
}
