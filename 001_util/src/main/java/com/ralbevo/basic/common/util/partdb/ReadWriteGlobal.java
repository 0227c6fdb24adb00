/*
 * Selects the 'r' or 'w' prefix of the data source lookup key.
 */
package com.ralbevo.basic.common.util.partdb;

public enum ReadWriteGlobal {

	READ, 

	WRITE
}
