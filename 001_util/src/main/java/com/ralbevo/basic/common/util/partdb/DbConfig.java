/*
 * Wires read/write and partition routing into Spring. Beans whose names end in ServiceImpl are
 * proxied, so each call first passes the routing interceptor and then the transaction interceptor.
 * The routing interceptor sets a thread-bound WRITE flag from the method name and a partition
 * suffix from the arguments. The transaction interceptor then opens the transaction on the routing
 * data source. Both values are cleared after every call, so the next call on the thread starts
 * from READ and partition _0.
 */
package com.ralbevo.basic.common.util.partdb;

import java.util.Properties;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.aopalliance.intercept.MethodInterceptor;
import org.springframework.aop.framework.autoproxy.BeanNameAutoProxyCreator;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.interceptor.TransactionInterceptor;
import org.springframework.util.Assert;
import org.springframework.util.PatternMatchUtils;

@Configuration
public class DbConfig {
	
	@Resource(name="dynamicDataSource")
	private DataSource dataSource;
	
	@Autowired
	private VipcoderProperies vipcoderProperies;
	
	@Bean
	public PlatformTransactionManager transactionManager() {
		// The manager binds to the routing data source, so the target is chosen when a transaction
		// begins, after the routing interceptor has run.
		return new DataSourceTransactionManager(dataSource);
	}
	
	@Bean(name = "ownTransactionInterceptor")
	public TransactionInterceptor transactionInterceptor() {
		TransactionInterceptor transactionInterceptor = new TransactionInterceptor();
		transactionInterceptor.setTransactionManager(transactionManager());
		Properties properties = new Properties();
		properties.setProperty("insert*", "PROPAGATION_REQUIRED");
		properties.setProperty("remove*", "PROPAGATION_REQUIRED");
		properties.setProperty("modify*", "PROPAGATION_REQUIRED");
		properties.setProperty("save*", "PROPAGATION_REQUIRED");
		properties.setProperty("delete*", "PROPAGATION_REQUIRED");
		properties.setProperty("update*", "PROPAGATION_REQUIRED");
		// Configured patterns are applied after the built-in ones and replace any with the same
		// key.
		if(this.vipcoderProperies.getTransactionProperties() != null) {
			this.vipcoderProperies.getTransactionProperties().entrySet().stream().forEach(it -> {
				properties.setProperty(it.getKey(), it.getValue());
			});
		}
		// Put last, so any method matching no other pattern runs read-only, and a configured '*'
		// entry is overwritten.
		properties.setProperty("*", "PROPAGATION_REQUIRED,readOnly");
		transactionInterceptor.setTransactionAttributes(properties);
		return transactionInterceptor;
	}
	
	@Bean(name = "distinguishMethod")
	public MethodInterceptor methodInterceptor() {
	    return invocation -> {
	    	Object target = null;
	    	try {
				// Matching the method name identifies the read-write separation
				if (!vipcoderProperies.getWritePrefix().isEmpty()) {
					for (String prefix : vipcoderProperies.getWritePrefix()){
						// simpleMatch supports '*' wildcards, so 'update*' matches updateUser.
						if(PatternMatchUtils.simpleMatch(prefix, invocation.getMethod().getName())){
							DynamicDataSourceHolder.putWrite();
							break;
						}
					}
				}
				// Matching the first DBlable from the parameter set, modulo and splitting the database partitions
				Object[] args = invocation.getArguments();
				if(args!=null && args.length > 0) {
					for(Object obj : args) {
						if(obj instanceof DBLable) {
							Assert.isTrue(this.vipcoderProperies.getPartDbSize() > 0, "\u9352\u55d7\u7c31\u6fb6\u0443\u76ac\u6d93\u5d88\u5158\u6d93\ufffd0,\u7487\u75af\ue195\u7f03\u7543artDbSize");
							// Only the first DBLable argument counts, and a null label is treated
							// as 0. With partDbSize 2, label 7 gives suffix '_1'; a negative label
							// keeps its sign, so -3 gives '_-1'.
							Long flag = ((DBLable)obj).getDbLable();
							flag = flag == null?0L:flag;
							DynamicDataSourceHolder.putPartDbLable("_"+ flag % this.vipcoderProperies.getPartDbSize());
							break;
						}
					}
				}
				target = invocation.proceed();
	    	}catch(Exception ex) {
	    		throw ex;
	    	}finally {
	    		DynamicDataSourceHolder.clearPartDbLable();
				// restore to read
	    		DynamicDataSourceHolder.clearReadWrite();
	    	}
	        return target;
	    };
	}
	
	
	@Bean
    public BeanNameAutoProxyCreator beanNameAutoProxyCreator(){
        BeanNameAutoProxyCreator beanNameAutoProxyCreator = new BeanNameAutoProxyCreator();
        beanNameAutoProxyCreator.setBeanNames("*ServiceImpl");
        // Order matters: the routing interceptor runs outside the transaction interceptor, so the
        // WRITE flag and partition are set before a connection is taken.
        beanNameAutoProxyCreator.setInterceptorNames("distinguishMethod", "ownTransactionInterceptor");
        return beanNameAutoProxyCreator;
    }
}
