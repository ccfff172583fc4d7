package com.evlato.base.model;

/**
 * Version information from the server. version_id == 1 means the upgrade is mandatory.
 */
public class SystemModel extends BaseModel {
    public long version_num;	//版本号
    public String version_code;	//版本
    public String update_url;	//下载链接
    public int version_id;	//是否必须升级 1:必须 0:非必须
}
