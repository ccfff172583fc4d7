/*
 * Holds one verification record with an id, phone, code and integer time.
 */
package com.evlato.base.model;

public class IdentifyModel extends BaseModel{
    public int identify_id=0;
    public String identify_phone="";
    public String identify_code="";
    public int identify_time=0;


}
