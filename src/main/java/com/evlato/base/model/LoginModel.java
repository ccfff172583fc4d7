/*
 * Carries a login result: a token string and the member it belongs to.
 */
package com.evlato.base.model;

public class LoginModel extends BaseModel {

    public String token;
    public MemberModel user;

}
