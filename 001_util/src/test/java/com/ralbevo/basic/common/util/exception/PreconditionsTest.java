package com.ralbevo.basic.common.util.exception;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class PreconditionsTest {

    @Test
    void failedChecksThrowWithCodeAndMessage() {
        Preconditions.checkArgument(true, "unused");
        Preconditions.checkBiz(true, 1001);
        assertThat(assertThrows(IllegalArgumentException.class, () -> Preconditions.checkArgument(false, "bad"))).hasMessage("bad");

        CoreException withArgument = assertThrows(CoreException.class, () -> Preconditions.checkBiz(false, 1001, "5"));
        assertThat(withArgument.getCode()).isEqualTo(1001);
        assertThat(withArgument).hasMessage("amount 5 is too low");
        assertThat(assertThrows(CoreException.class, () -> Preconditions.checkBiz(false, 1002))).hasMessage("no such course");

        CoreException fromEnum = assertThrows(CoreException.class, () -> Preconditions.checkBiz(false, SystemErrorCodeEnum.SUCCESS));
        assertThat(fromEnum.getCode()).isEqualTo(SystemErrorCodeEnum.SUCCESS.getCode());
        assertThat(fromEnum).hasMessage(SystemErrorCodeEnum.SUCCESS.getMessage());
        CoreException noGetCode = assertThrows(CoreException.class, () -> Preconditions.checkBiz(false, ErrorReminderEnum.ALERT));
        assertThat(noGetCode.getCode()).isEqualTo(SystemErrorCodeEnum.SYSTEM_ERROR.getCode());
    }
}
