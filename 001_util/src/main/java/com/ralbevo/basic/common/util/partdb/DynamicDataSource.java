/*
 * Routes each connection request to one of several Hikari pools built from configuration. The pool
 * is chosen by a key made from the thread's read/write flag and partition suffix held in
 * DynamicDataSourceHolder.
 */
package com.ralbevo.basic.common.util.partdb;

import com.zaxxer.hikari.HikariDataSource;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;
import org.springframework.stereotype.Component;

@Component(value = "dynamicDataSource")
public class DynamicDataSource extends AbstractRoutingDataSource{
	
	@Autowired
	private VipcoderProperies vipcoderProperies;
	
	@Override
	public void afterPropertiesSet() {
		if (vipcoderProperies == null || vipcoderProperies.getTargets() == null) {
			throw new IllegalArgumentException("Property 'datasource' is required");
		}
		// One pool per configured target. The target's map key is its lookup key, so keys must
		// take the form 'r_0', 'w_1' and so on to be reached.
		Map<Object,Object> targetDataSources = new HashMap<>();
		vipcoderProperies.getTargets().entrySet().stream().forEach(it -> {
			HikariDataSource dataSource = new HikariDataSource();
			DataSourceEntity dse = it.getValue();
			dataSource.setJdbcUrl(dse.getUrl());
			dataSource.setUsername(dse.getUsername());
			dataSource.setPassword(dse.getPassword());
			dataSource.setConnectionTestQuery(vipcoderProperies.getValidationQuery());
			dataSource.setMaxLifetime(vipcoderProperies.getMaxLifeTime());
			dataSource.setIdleTimeout(vipcoderProperies.getIdleTimeout());
			// Uses the pool's own value when set, otherwise the shared configured one.
			int maximumPoolSize = dataSource.getMaximumPoolSize() > 0 ? dataSource.getMaximumPoolSize(): vipcoderProperies.getMaximumPoolSize();
			String driverClassName = dataSource.getDriverClassName() != null ? dataSource.getDriverClassName() : vipcoderProperies.getDriverClassName();
			dataSource.setMaximumPoolSize(maximumPoolSize);
			// Minimum idle is capped at 10: a pool of 20 keeps 10 idle, while a pool of 5 keeps 5.
			if (dataSource.getMaximumPoolSize() > 10) {
				dataSource.setMinimumIdle(10);
			}else {
				dataSource.setMinimumIdle(maximumPoolSize);
			}
			dataSource.setDriverClassName(driverClassName);
			targetDataSources.put(it.getKey(), dataSource);
			if(it.getKey().equals(vipcoderProperies.getDefaultTarget())) {
				setDefaultTargetDataSource(dataSource);
			}
		});
		setTargetDataSources(targetDataSources);
		// The parent resolves the target map and the default only here, so both must be set before
		// this call.
		super.afterPropertiesSet();
	}


	@Override
	protected Object determineCurrentLookupKey() {
		/*
		 * Add r/w in front of the partition suffix to distinguish read and write targets
		 */
		String key = "";
		ReadWriteGlobal readWrite = DynamicDataSourceHolder.getReadWrite();
		readWrite = readWrite == null?ReadWriteGlobal.READ:readWrite;
		switch(readWrite) {
			case READ:
				key = "r";
				break;
			case WRITE:
				key="w";
				break;
		}
		String suffix = DynamicDataSourceHolder.getPartDbLable();
		suffix = suffix != null?suffix:"_0";
		// No flag and no label give 'r_0'; a write call with suffix '_1' gives 'w_1'.
		return key+suffix;
	}
}
