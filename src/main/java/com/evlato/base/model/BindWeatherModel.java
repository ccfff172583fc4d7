/*
 * Data holder for a bound record; it adds fields only and no methods to BaseModel.
 */
package com.evlato.base.model;

public class BindWeatherModel  extends BaseModel {

    public String clocktime;
    public String createtime;
    public int id;
    public String mak;
    public String name;
    public String number;
    public String recordId;
    public int status;
    public String type;
    public int user_id;
}
