// Stand-in for the tgop foundation logging library, which no registry serves.
package com.itutorgroup.tgop.foundation.log;

import com.itutorgroup.tgop.foundation.log.entity.Tags;

import org.slf4j.Logger;

public class Log {

    private final Logger logger;

    Log(Logger logger) {
        this.logger = logger;
    }

    public void Info(String action, Tags tags) {
        logger.info("{} {}", action, tags);
    }
}
