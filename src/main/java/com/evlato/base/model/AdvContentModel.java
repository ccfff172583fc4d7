/*
 * Holds the adv_pic and adv_pic_url strings, which arrive nested as AdvModel's adv_content.
 */
package com.evlato.base.model;

public class AdvContentModel extends BaseModel {


    public String adv_pic;
    public String adv_pic_url;
}
