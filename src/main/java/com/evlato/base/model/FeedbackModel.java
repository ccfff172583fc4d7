/*
 * Data holder for one feedback entry with its timestamps and ids; it adds no methods.
 */
package com.evlato.base.model;

public class FeedbackModel extends BaseModel {

    public String nickName;
    public String phone;
    public String content;
    public String createtime;
    public String feedbacktime;
    public String feedbacknumber;
    public int id;
    public int userId;
}
