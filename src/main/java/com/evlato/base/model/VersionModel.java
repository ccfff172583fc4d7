/*
 * Plain data holder for a version check: device type, version code and name, forced-update flag,
 * download link and changelog.
 */
package com.evlato.base.model;

public class VersionModel extends BaseModel {

    public String type;//必填项,当前设备类型(iphone,ipad,android,windowsphone)
    public String versionCode;//当前应用版本号(1.2.0)
    public String versionName;//(1.2)
    public int must;//是否必须显示升级界面
    public String url;//apk下载地址
    public String content;//升级日志

    public VersionModel() {
        super();
    }
}
