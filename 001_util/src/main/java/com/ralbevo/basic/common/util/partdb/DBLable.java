/*
 * Holds two numeric labels; passed to a proxied service method, its db label selects the database
 * partition, and setters return this for chaining.
 */
package com.ralbevo.basic.common.util.partdb;

public class DBLable {
	private Long dbLable;
	private Long tableLable;
	public Long getDbLable() {
		return dbLable;
	}
	public DBLable setDbLable(Long dbLable) {
		this.dbLable = dbLable;
		return this;
	}
	public Long getTableLable() {
		return tableLable;
	}
	public DBLable setTableLable(Long tableLable) {
		this.tableLable = tableLable;
		return this;
	}
}
