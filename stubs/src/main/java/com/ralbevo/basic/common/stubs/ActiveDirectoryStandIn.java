// Stand-in for the company's Active Directory, a sign-in service that is not rebuilt here. It answers LDAP
// simple binds only: "user@DOMAIN" with the password it was started with succeeds, everything else is refused.
// Start: java ... ActiveDirectoryStandIn <port> <user@DOMAIN> <password>
package com.ralbevo.basic.common.stubs;

import java.util.List;

import com.unboundid.ldap.listener.LDAPListener;
import com.unboundid.ldap.listener.LDAPListenerClientConnection;
import com.unboundid.ldap.listener.LDAPListenerConfig;
import com.unboundid.ldap.listener.LDAPListenerRequestHandler;
import com.unboundid.ldap.protocol.AddRequestProtocolOp;
import com.unboundid.ldap.protocol.AddResponseProtocolOp;
import com.unboundid.ldap.protocol.BindRequestProtocolOp;
import com.unboundid.ldap.protocol.BindResponseProtocolOp;
import com.unboundid.ldap.protocol.CompareRequestProtocolOp;
import com.unboundid.ldap.protocol.CompareResponseProtocolOp;
import com.unboundid.ldap.protocol.DeleteRequestProtocolOp;
import com.unboundid.ldap.protocol.DeleteResponseProtocolOp;
import com.unboundid.ldap.protocol.ExtendedRequestProtocolOp;
import com.unboundid.ldap.protocol.ExtendedResponseProtocolOp;
import com.unboundid.ldap.protocol.LDAPMessage;
import com.unboundid.ldap.protocol.ModifyDNRequestProtocolOp;
import com.unboundid.ldap.protocol.ModifyDNResponseProtocolOp;
import com.unboundid.ldap.protocol.ModifyRequestProtocolOp;
import com.unboundid.ldap.protocol.ModifyResponseProtocolOp;
import com.unboundid.ldap.protocol.SearchRequestProtocolOp;
import com.unboundid.ldap.protocol.SearchResultDoneProtocolOp;
import com.unboundid.ldap.sdk.Control;
import com.unboundid.ldap.sdk.ResultCode;

public class ActiveDirectoryStandIn extends LDAPListenerRequestHandler {

    private static final int REFUSED = ResultCode.UNWILLING_TO_PERFORM_INT_VALUE;

    private final String principal;
    private final String password;

    private ActiveDirectoryStandIn(String principal, String password) {
        this.principal = principal;
        this.password = password;
    }

    public static LDAPListener start(int port, String principal, String password) throws Exception {
        LDAPListener listener = new LDAPListener(new LDAPListenerConfig(port, new ActiveDirectoryStandIn(principal, password)));
        listener.startListening();
        return listener;
    }

    public static void main(String[] args) throws Exception {
        System.out.println("listening on port " + start(Integer.parseInt(args[0]), args[1], args[2]).getListenPort());
    }

    @Override
    public LDAPListenerRequestHandler newInstance(LDAPListenerClientConnection connection) {
        return this;
    }

    @Override
    public LDAPMessage processBindRequest(int messageID, BindRequestProtocolOp request, List<Control> controls) {
        boolean accepted = request.getCredentialsType() == BindRequestProtocolOp.CRED_TYPE_SIMPLE
                && principal.equalsIgnoreCase(request.getBindDN())
                && password.equals(request.getSimplePassword().stringValue());
        int resultCode = accepted ? ResultCode.SUCCESS_INT_VALUE : ResultCode.INVALID_CREDENTIALS_INT_VALUE;
        return new LDAPMessage(messageID, new BindResponseProtocolOp(resultCode, null, null, null, null));
    }

    @Override
    public LDAPMessage processAddRequest(int messageID, AddRequestProtocolOp request, List<Control> controls) {
        return new LDAPMessage(messageID, new AddResponseProtocolOp(REFUSED, null, null, null));
    }

    @Override
    public LDAPMessage processCompareRequest(int messageID, CompareRequestProtocolOp request, List<Control> controls) {
        return new LDAPMessage(messageID, new CompareResponseProtocolOp(REFUSED, null, null, null));
    }

    @Override
    public LDAPMessage processDeleteRequest(int messageID, DeleteRequestProtocolOp request, List<Control> controls) {
        return new LDAPMessage(messageID, new DeleteResponseProtocolOp(REFUSED, null, null, null));
    }

    @Override
    public LDAPMessage processExtendedRequest(int messageID, ExtendedRequestProtocolOp request, List<Control> controls) {
        return new LDAPMessage(messageID, new ExtendedResponseProtocolOp(REFUSED, null, null, null, null, null));
    }

    @Override
    public LDAPMessage processModifyRequest(int messageID, ModifyRequestProtocolOp request, List<Control> controls) {
        return new LDAPMessage(messageID, new ModifyResponseProtocolOp(REFUSED, null, null, null));
    }

    @Override
    public LDAPMessage processModifyDNRequest(int messageID, ModifyDNRequestProtocolOp request, List<Control> controls) {
        return new LDAPMessage(messageID, new ModifyDNResponseProtocolOp(REFUSED, null, null, null));
    }

    @Override
    public LDAPMessage processSearchRequest(int messageID, SearchRequestProtocolOp request, List<Control> controls) {
        return new LDAPMessage(messageID, new SearchResultDoneProtocolOp(REFUSED, null, null, null));
    }
}
