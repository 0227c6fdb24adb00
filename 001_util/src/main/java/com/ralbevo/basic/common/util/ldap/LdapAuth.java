/*
 * Checks a username and password by attempting a simple LDAP bind, and reports whether the bind
 * succeeded.
 */
package com.ralbevo.basic.common.util.ldap;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

public class LdapAuth{

    private static String searchBase = "DC=corp,DC=example";
    /**
     * Used only when the ldap.host system property is not set.
     */
    private static String ldapHost ="ldap://corp.example";


    public static boolean authLdap(String domain,String username,String pass){
        String searchFilter = "(&(objectClass=user)(cn=*" + username + "*))";
        // an empty password would be treated as an anonymous bind and succeed
        if (pass == null || pass.isEmpty()) {
            return false;
        }
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, System.getProperty("ldap.host", ldapHost));
        env.put(Context.SECURITY_AUTHENTICATION, "simple");
        // The principal takes the user@domain form; for example, user jdoe with domain D binds as
        // jdoe@D.
        env.put(Context.SECURITY_PRINCIPAL, username+"@"+domain);
        env.put(Context.SECURITY_CREDENTIALS, pass);
        LdapContext ctxGC = null;
        boolean ldapUser = false;
        try{
            // Creating the context performs the bind; any failure, including bad credentials, goes
            // to the catch and leaves the result false.
            ctxGC = new InitialLdapContext(env, null);
            ldapUser = true;
        }catch(Exception exception){
            exception.printStackTrace();
        } finally{
            try{
                // ctxGC is still null after a failed bind, and the exception that close raises is
                // swallowed by the inner catch.
                ctxGC.close();
            } catch(Exception exception){
                //公共的操作，无需处理
            }
        }
        return ldapUser;
    }

}
