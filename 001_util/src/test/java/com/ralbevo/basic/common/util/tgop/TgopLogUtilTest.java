package com.ralbevo.basic.common.util.tgop;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@ExtendWith(OutputCaptureExtension.class)
class TgopLogUtilTest {

    public static class Visit {
        public String userId = "u1";
        public String courseId;
        public int count = 3;
    }

    @Test
    void nonNullFieldsBecomeCapitalisedTags(CapturedOutput output) {
        TgopLogUtil.sendLogByTags("visit", new Visit());
        assertThat(output.getOut()).contains("visit {").contains("UserId=u1").contains("Count=3").doesNotContain("ourseId");
    }
}
