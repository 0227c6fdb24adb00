// Stand-in for the tgop foundation logging library, which no registry serves.
package com.itutorgroup.tgop.foundation.log.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tags {

    private final Map<String, Object> tags = new LinkedHashMap<>();

    public Tags Tag(String name, Object value) {
        tags.put(name, value);
        return this;
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
