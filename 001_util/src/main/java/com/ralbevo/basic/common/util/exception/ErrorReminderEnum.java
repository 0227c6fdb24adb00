/*
 * Names the reminder kinds an error may use.
 */
package com.ralbevo.basic.common.util.exception;

/**
 * @Description: 提醒标识
 */
public enum ErrorReminderEnum {
    ALERT,
    CONFIRM,
    PROMPT,
    OTHER,
    ;
}
