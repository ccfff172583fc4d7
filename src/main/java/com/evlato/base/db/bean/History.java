/*
 * Maps the history table to a droidparts entity with a required date column and an optional
 * content column.
 */
package com.evlato.base.db.bean;

import org.droidparts.annotation.sql.Column;
import org.droidparts.annotation.sql.Table;
import org.droidparts.model.Entity;

@Table(name = "history")
public class History extends Entity {
	@Column(name = "date", nullable = false)
	public String date;//日期

	@Column(name = "content", nullable = true)
	public String content;//内容
}
