/*
 * Binds settings under vipcoder.datasource for the routing data source, pool setup and service
 * interceptors; fields left unset keep the defaults given here.
 */
package com.ralbevo.basic.common.util.partdb;

import java.util.List;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.stereotype.Component;

@ConfigurationProperties(prefix="vipcoder.datasource")
@EnableConfigurationProperties
@Component
public class VipcoderProperies {
	private String driverClassName;
	
	private int maximumPoolSize = 10;
	
	/**
	 * Must equal a key of targets for that pool to become the fallback.
	 */
	private String defaultTarget;
	
	/**
	 * Method-name patterns that mark a call as WRITE; with an empty list no call is routed to a
	 * write target.
	 */
	private List<String> writePrefix;
	
	/**
	 * Extra pattern-to-transaction-attribute entries, overriding built-in entries with the same
	 * key.
	 */
	private Map<String,String> transactionProperties;
	
	/**
	 * Connection settings keyed by lookup key, such as 'r_0'.
	 */
	private Map<String,DataSourceEntity> targets;
	
	/**
	 * Modulus for partition suffixes: with 2, labels map to '_0' or '_1'. It must be above 0 when
	 * a DBLable argument is passed.
	 */
	private int partDbSize = 2;
	
	private String validationQuery = "SELECT 1";

	/**
	 * In milliseconds: 24*60*60000 is 86,400,000, one day; the same holds for maxLifeTime.
	 */
	private Integer idleTimeout = 24*60*60000;
	
	private Integer maxLifeTime = 24*60*60000;

	public Integer getIdleTimeout() {
		return idleTimeout;
	}

	public void setIdleTimeout(Integer idleTimeout) {
		this.idleTimeout = idleTimeout;
	}

	public Integer getMaxLifeTime() {
		return maxLifeTime;
	}

	public void setMaxLifeTime(Integer maxLifeTime) {
		this.maxLifeTime = maxLifeTime;
	}

	public Map<String, DataSourceEntity> getTargets() {
		return targets;
	}

	public void setTargets(Map<String, DataSourceEntity> targets) {
		this.targets = targets;
	}

	public String getDriverClassName() {
		return driverClassName;
	}

	public void setDriverClassName(String driverClassName) {
		this.driverClassName = driverClassName;
	}

	public int getMaximumPoolSize() {
		return maximumPoolSize;
	}

	public void setMaximumPoolSize(int maximumPoolSize) {
		this.maximumPoolSize = maximumPoolSize;
	}

	public String getDefaultTarget() {
		return defaultTarget;
	}

	public void setDefaultTarget(String defaultTarget) {
		this.defaultTarget = defaultTarget;
	}

	public List<String> getWritePrefix() {
		return writePrefix;
	}

	public void setWritePrefix(List<String> writePrefix) {
		this.writePrefix = writePrefix;
	}

	public int getPartDbSize() {
		return partDbSize;
	}

	public void setPartDbSize(int partDbSize) {
		this.partDbSize = partDbSize;
	}

	public Map<String, String> getTransactionProperties() {
		return transactionProperties;
	}

	public void setTransactionProperties(Map<String, String> transactionProperties) {
		this.transactionProperties = transactionProperties;
	}

	public String getValidationQuery() {
		return validationQuery;
	}

	public void setValidationQuery(String validationQuery) {
		this.validationQuery = validationQuery;
	}
	
}
