// Stand-in for the tgop foundation metrics library, which no registry serves: points are logged.
package com.itutorgroup.tgop.foundation.measurement;

import com.itutorgroup.tgop.foundation.measurement.entity.MetricPoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MeasurementHelper {

    private static final Logger logger = LoggerFactory.getLogger(MeasurementHelper.class);

    public static void writePoint(MetricPoint point) {
        logger.info("{}", point);
    }
}
