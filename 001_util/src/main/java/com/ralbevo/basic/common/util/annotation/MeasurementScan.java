package com.ralbevo.basic.common.util.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.springframework.stereotype.Component;

/**
 * Measurement annotation.
 * < p/>
 * For Interface , enable to scan all public methods defined with MeasurementScan annotation;
 * For Method , enable to scan the method;
 * 属性value:布尔值；为true时表示进行切面监控,为false时表示不进行切面监控。默认为true
 * 1. 该注解可以声明在接口上，标注接口时，表示对该接口的全部方法进行切面监控
 * 2. 该注解可以声明在方法上，标注方法时，表示对该方法进行切面监控
 */

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Component
public @interface MeasurementScan {
    //默认开启
    boolean value() default true;
}
