/*
 * Converts any object into tagged log entries: the object is round-tripped through fastjson into a
 * JSON map, each non-null property becomes a tag with a capitalised name, and the tags are logged
 * under the given action.
 */
package com.ralbevo.basic.common.util.tgop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.itutorgroup.tgop.foundation.log.Log;
import com.itutorgroup.tgop.foundation.log.LogHelper;
import com.itutorgroup.tgop.foundation.log.entity.Tags;

import java.util.Map;

/**
 * @Description 打点日志工具类
 */
public class TgopLogUtil {

    private static Log log = LogHelper.getLogger("tgopBuriedLogUtil");

    /**
     * 基于tags的打点方式
     * @param action    指定打点信息
     * @param obj       打点对象
     */
    public static void sendLogByTags(String action, Object obj){
        // Serialising and re-parsing turns the object's properties into map entries; the object
        // must serialise to a JSON object.
        JSONObject json = JSON.parseObject(JSON.toJSONString(obj));
        Tags tags = new Tags();
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            if(entry.getValue() != null) {
                //将key首字母转换为大写字母
                String tagName = entry.getKey();
                // Capitalises only the first character, e.g. "userId" becomes "UserId"; an empty
                // key would make substring throw.
                tagName = tagName.substring(0, 1).toUpperCase() + tagName.substring(1);
                //添加tag，转入tgop
                tags.Tag(tagName, entry.getValue());
            }
        }
        // The action names the log entry and the tags carry its data.
        log.Info(action, tags);
    }
}
