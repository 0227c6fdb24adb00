// Stand-in for the tgop foundation logging library, which no registry serves.
package com.itutorgroup.tgop.foundation.log;

import org.slf4j.LoggerFactory;

public class LogHelper {

    public static Log getLogger(String name) {
        return new Log(LoggerFactory.getLogger(name));
    }
}
