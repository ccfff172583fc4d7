/*
 * Names the SQLite file and the schema version for the droidparts database layer.
 */
package com.evlato.base.db;

public interface DB extends org.droidparts.contract.DB {

	// database file name
	String FILE = "hanyihang.sqlite";

	int VERSION = 2;

}
