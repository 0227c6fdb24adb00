/*
 * Provides static guard checks that throw when a condition is false. checkArgument throws
 * IllegalArgumentException, and checkBiz throws CoreException carrying a business code. The
 * integer checkBiz variants resolve their text from a MessageSource, using the code as the key.
 * That source is stored in a static field only when setApplicationContext runs on this component,
 * so those checks depend on Spring having created it first. The Enum variant instead reads getCode
 * and getMessage from the constant reflectively.
 */
package com.ralbevo.basic.common.util.exception;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Component;

/**
 *
 * @description: use Preconditions assert some values which are abnormal or unexpected
 */
@Component
public class Preconditions implements ApplicationContextAware {

    @Autowired
    private static MessageSource messageSource;

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkBiz(boolean expression, int code, String message) {
        if (!expression) {
            // The code string is the lookup key and message fills placeholder {0}; for example,
            // code 1001 looks up key "1001".
            throw new CoreException(code, messageSource.getMessage(code + "", new Object[]{message}, Locale.getDefault()));
        }
    }

    public static void checkBiz(boolean expression, int code) {
        if (!expression) {
            // No arguments are passed, so placeholders in the resolved text stay unfilled.
            throw new CoreException(code, messageSource.getMessage(code + "", null, Locale.getDefault()));
        }
    }



    public static void checkBiz(boolean expression, Enum e) {
        if (!expression) {
            try {
                Method method = e.getClass().getMethod("getCode");
                // The code is parsed from its string form, so a non-numeric code throws
                // NumberFormatException, which none of the catches below handle.
                int code = Integer.parseInt(method.invoke(e).toString());
                method = e.getClass().getMethod("getMessage");

                throw new CoreException(code, method.invoke(e).toString());
            }
            catch (NoSuchMethodException n) {

                // An enum lacking getCode or getMessage yields a SYSTEM_ERROR CoreException.
                throw new CoreException(SystemErrorCodeEnum.SYSTEM_ERROR.getCode(), "\u5bee\u509a\u7236\u93cb\u6c2b\u5987getCode,\u93b4\u682c\ufffd\u5358etMessage\u93c2\u89c4\u7876\u93c8\ue045\u58d8\u9352\ufffd");
            }
            catch (InvocationTargetException ite ) {
                throw new CoreException(SystemErrorCodeEnum.SYSTEM_ERROR.getCode(), ite.getMessage());
            }
            catch (IllegalAccessException ite) {
                throw new CoreException(SystemErrorCodeEnum.SYSTEM_ERROR.getCode(), ite.getMessage());
            }

        }
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // The bean is looked up by the name messageSource and assigned to the static field the
        // static checks read.
        messageSource = (MessageSource) applicationContext.getBean("messageSource");
    }
}
