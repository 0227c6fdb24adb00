/*
 * Holds one domain constant for LDAP logins.
 */
package com.ralbevo.basic.common.util.ldap;

public enum  DomainStr {
    RALBEVO,
};
