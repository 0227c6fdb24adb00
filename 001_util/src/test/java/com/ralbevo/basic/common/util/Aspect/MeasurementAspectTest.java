package com.ralbevo.basic.common.util.Aspect;

import static org.assertj.core.api.Assertions.assertThat;

import com.ralbevo.basic.common.util.annotation.MeasurementScan;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Import;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.stereotype.Component;

@SpringBootTest
@Import({MeasurementAspectTest.TimedMethods.class, MeasurementAspectTest.TimedClass.class})
@ExtendWith(OutputCaptureExtension.class)
class MeasurementAspectTest {

    @Component
    public static class TimedMethods {
        @MeasurementScan
        public void timed() {
        }

        @MeasurementScan(false)
        public void untimed() {
        }
    }

    @MeasurementScan
    public static class TimedClass {
        public void anyPublic() {
        }
    }

    @Autowired
    private TimedMethods timedMethods;

    @Autowired
    private TimedClass timedClass;

    @Test
    void annotatedMethodsAndClassesWriteOnePointAndFalseWritesNone(CapturedOutput output) {
        timedMethods.timed();
        timedMethods.untimed();
        timedClass.anyPublic();
        assertThat(output.getOut().split("method_exec_time fields\\{execTime=\\d+} tags", -1)).hasSize(3);
        assertThat(output.getOut()).contains("typeName=" + TimedMethods.class.getName() + ", methodName=timed}")
                .contains("typeName=" + TimedClass.class.getName() + ", methodName=anyPublic}")
                .doesNotContain("methodName=untimed");
    }
}
