/*
 * Carries two strings, share and weixin, filled from a parsed reply.
 */
package com.evlato.base.model;

public class ShareModel extends BaseModel
{
    public String share;
    public String weixin;
}
