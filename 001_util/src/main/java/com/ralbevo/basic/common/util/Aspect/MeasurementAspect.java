/*
 * Times calls to methods whose class or method carries MeasurementScan and reports the elapsed
 * milliseconds as a metric point. The around advice runs the target and measures wall-clock time
 * around it. When the annotation's flag allows, it passes the declaring type name, method name and
 * duration to writeMetricPoint. That method builds a method_exec_time point and hands it to
 * MeasurementHelper.
 */
package com.ralbevo.basic.common.util.Aspect;

import com.itutorgroup.tgop.foundation.measurement.MeasurementHelper;
import com.itutorgroup.tgop.foundation.measurement.entity.MetricPoint;
import com.ralbevo.basic.common.util.annotation.MeasurementScan;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.stereotype.Component;

@Component
@Aspect
public class MeasurementAspect {

    @Pointcut("@annotation(com.ralbevo.basic.common.util.annotation.MeasurementScan)")
    public void measurementScan() {
    }

    @Around("@within(measurementScan) || @annotation(measurementScan)")
    public Object aroundMeasurementMethod(ProceedingJoinPoint proceedingJoinPoint, MeasurementScan measurementScan) throws Throwable {
        long startTime = System.currentTimeMillis();
        // If the target throws, the exception propagates from here and no metric is written.
        Object object = proceedingJoinPoint.proceed(proceedingJoinPoint.getArgs());
        long endTime = System.currentTimeMillis();
        // Reporting errors are caught so that a metric failure does not change the value returned
        // to the caller.
        try {
            if (measurementScan == null || (measurementScan != null && measurementScan.value())) {
                Signature signature = proceedingJoinPoint.getSignature();
                // The duration is end minus start; for example, 1000 and 1250 give 250 ms.
                writeMetricPoint(signature.getDeclaringTypeName(), signature.getName(), endTime - startTime);
            }
        } catch (Exception e) {
            //do nothing
        }
        return object;
    }

    private void writeMetricPoint(String typeName, String methodName, long execTime) throws Exception {
        MetricPoint point = MetricPoint.createPoint("method_exec_time")
                .addField("execTime", execTime)
                .addTag("typeName", typeName)
                .addTag("methodName", methodName);
        MeasurementHelper.writePoint(point);
    }
}
