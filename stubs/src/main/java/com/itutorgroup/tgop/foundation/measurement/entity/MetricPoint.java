// Stand-in for the tgop foundation metrics library, which no registry serves.
package com.itutorgroup.tgop.foundation.measurement.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class MetricPoint {

    private final String name;
    private final Map<String, Long> fields = new LinkedHashMap<>();
    private final Map<String, String> tags = new LinkedHashMap<>();

    private MetricPoint(String name) {
        this.name = name;
    }

    public static MetricPoint createPoint(String name) {
        return new MetricPoint(name);
    }

    public MetricPoint addField(String name, long value) {
        fields.put(name, value);
        return this;
    }

    public MetricPoint addTag(String name, String value) {
        tags.put(name, value);
        return this;
    }

    @Override
    public String toString() {
        return name + " fields" + fields + " tags" + tags;
    }
}
