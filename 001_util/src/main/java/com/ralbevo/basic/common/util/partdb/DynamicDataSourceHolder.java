/*
 * Keeps the read/write flag and partition suffix per thread, so the routing interceptor can set
 * them and the routing data source can read them later in the same call.
 */
package com.ralbevo.basic.common.util.partdb;

/**
 * Thread-bound READ/WRITE flag and partition label
 *
 */
public class DynamicDataSourceHolder {

	private static final ThreadLocal<ReadWriteGlobal> readWriteGlobalThreadLocal = new ThreadLocal<>();
	private static final ThreadLocal<String> partDbLable = new ThreadLocal<>();
	
	private DynamicDataSourceHolder(){
		
	}
	/**
	 * @param part
	 */
	public static void putPartDbLable(String part){
		partDbLable.set(part);
	}
	
	public static String getPartDbLable(){
		return partDbLable.get();
	}

	public static void clearPartDbLable(){
		// Uses remove rather than set(null), so pooled threads drop the entry; a missing value
		// reads as null, which the data source treats as READ and '_0'.
		partDbLable.remove();
	}
	
	public static void putReadWrite(ReadWriteGlobal readWriteGlobal){
		readWriteGlobalThreadLocal.set(readWriteGlobal);
	}
	
	public static void putRead(){
		putReadWrite(ReadWriteGlobal.READ);
	}
	
	public static void putWrite(){
		putReadWrite(ReadWriteGlobal.WRITE);
	}
	
	public static ReadWriteGlobal getReadWrite(){
		return readWriteGlobalThreadLocal.get();
	}
	
	public static void clearReadWrite(){
		readWriteGlobalThreadLocal.remove();
	}
	

}
