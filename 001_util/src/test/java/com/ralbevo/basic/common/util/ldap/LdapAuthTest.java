package com.ralbevo.basic.common.util.ldap;

import static org.assertj.core.api.Assertions.assertThat;

import com.ralbevo.basic.common.stubs.ActiveDirectoryStandIn;
import com.unboundid.ldap.listener.LDAPListener;

import org.junit.jupiter.api.Test;

class LdapAuthTest {

    @Test
    void bindsUserAtDomainWithItsPassword() throws Exception {
        LDAPListener directory = ActiveDirectoryStandIn.start(0, "alice@RALBEVO", "secret");
        System.setProperty("ldap.host", "ldap://localhost:" + directory.getListenPort());
        try {
            String domain = DomainStr.RALBEVO.name();
            assertThat(LdapAuth.authLdap(domain, "alice", "secret")).isTrue();
            assertThat(LdapAuth.authLdap(domain, "alice", "wrong")).isFalse();
            assertThat(LdapAuth.authLdap(domain, "alice", "")).isFalse();
        } finally {
            System.clearProperty("ldap.host");
            directory.shutDown(true);
        }
    }
}
