/*
 * Carries twenty-eight fields, each with a plain getter and setter, including a nested Param
 * reached through params. The fields mix Integer, String and Number, all object types, so any of
 * them may be null when unset, and unboxing a null Integer or calling intValue on a null Number
 * throws NullPointerException. toString walks every field in declaration order and hands the
 * nested object to Param's own toString. No setter validates input; each simply replaces the
 * stored reference.
 */
package com.lormeria.yunma.data.entity;

public class SysSetting {

    /**
     * Integer rather than int, so a missing value stays null instead of becoming 0; compare two of
     * these with equals, because == on Integer compares references and only agrees reliably for
     * values inside the cached range of -128 to 127.
     */
    private Integer version_code;
    private Integer manage_version_code;
    private Integer android_can_update;
    private String android_download_url;
    private String android_version;
    private String company_id;
    private String createtime;
    private Integer force_update;
    private Integer free_time;
    private Integer id;
    private String ios_app_store_version;
    private Integer ios_can_update;
    private String ios_develop_version;
    private Integer manage_android_can_update;
    private String manage_android_download_url;
    private String manage_android_version;
    private Integer manage_force_update;
    private String manage_ios_app_store_version;
    private Integer manage_ios_can_update;
    private String manage_ios_develop_version;
    /**
     * Typed as the abstract Number, so the concrete class is whatever the setter received; reading
     * through intValue truncates, e.g. a stored 12.5 gives doubleValue 12.5 but intValue 12.
     */
    private Number min_balance;
    private Number charge_1;
    private Number charge_2;
    private Number charge_3;
    private String modifytime;
    private String remark;
    private String update_info;
    /**
     * Holds the nested object by reference: setParams stores the given Param itself, so later
     * changes made through that same Param show up here.
     */
    private Param  params;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the rest printed bare, so unset fields
        // read version_code=null or android_version='null'; Number fields use their own toString,
        // so Integer 5 prints 5 while Double 5 prints 5.0, and a null params prints params=null.
        return "SysSetting{" +
                "version_code=" + version_code +
                ", manage_version_code=" + manage_version_code +
                ", android_can_update=" + android_can_update +
                ", android_download_url='" + android_download_url + '\'' +
                ", android_version='" + android_version + '\'' +
                ", company_id='" + company_id + '\'' +
                ", createtime='" + createtime + '\'' +
                ", force_update=" + force_update +
                ", free_time=" + free_time +
                ", id=" + id +
                ", ios_app_store_version='" + ios_app_store_version + '\'' +
                ", ios_can_update=" + ios_can_update +
                ", ios_develop_version='" + ios_develop_version + '\'' +
                ", manage_android_can_update=" + manage_android_can_update +
                ", manage_android_download_url='" + manage_android_download_url + '\'' +
                ", manage_android_version='" + manage_android_version + '\'' +
                ", manage_force_update=" + manage_force_update +
                ", manage_ios_app_store_version='" + manage_ios_app_store_version + '\'' +
                ", manage_ios_can_update=" + manage_ios_can_update +
                ", manage_ios_develop_version='" + manage_ios_develop_version + '\'' +
                ", min_balance=" + min_balance +
                ", charge_1=" + charge_1 +
                ", charge_2=" + charge_2 +
                ", charge_3=" + charge_3 +
                ", modifytime='" + modifytime + '\'' +
                ", remark='" + remark + '\'' +
                ", update_info='" + update_info + '\'' +
                ", params=" + params +
                '}';
    }

    /**
     * Returns the stored Param or null, so a chain such as getParams().getCoupon_type() needs a
     * null check on the first call.
     */
    public Param getParams() {
        return params;
    }

    public void setParams(Param params) {
        this.params = params;
    }

    public Integer getManage_version_code() {
        return manage_version_code;
    }

    public void setManage_version_code(Integer manage_version_code) {
        this.manage_version_code = manage_version_code;
    }

    /**
     * Returns the boxed value as stored with no default, so callers decide what a null
     * version_code means before comparing it with a number.
     */
    public Integer getVersion_code() {
        return version_code;
    }

    public void setVersion_code(Integer version_code) {
        this.version_code = version_code;
    }

    public String getUpdate_info() {
        return update_info;
    }

    public void setUpdate_info(String update_info) {
        this.update_info = update_info;
    }

    /**
     * The three charge getters return the Number exactly as set; two of them may hold different
     * concrete types, so compare them after converting both, such as by doubleValue.
     */
    public Number getCharge_1() {
        return charge_1;
    }

    public void setCharge_1(Number charge_1) {
        this.charge_1 = charge_1;
    }

    public Number getCharge_2() {
        return charge_2;
    }

    public void setCharge_2(Number charge_2) {
        this.charge_2 = charge_2;
    }

    public Number getCharge_3() {
        return charge_3;
    }

    public void setCharge_3(Number charge_3) {
        this.charge_3 = charge_3;
    }

    public Integer getAndroid_can_update() {
        return android_can_update;
    }

    public void setAndroid_can_update(Integer android_can_update) {
        this.android_can_update = android_can_update;
    }

    public String getAndroid_download_url() {
        return android_download_url;
    }

    public void setAndroid_download_url(String android_download_url) {
        this.android_download_url = android_download_url;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getCompany_id() {
        return company_id;
    }

    /**
     * Stored as a String, unlike id which is an Integer, so comparing the two needs an explicit
     * conversion.
     */
    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * A comparison written as Integer.valueOf(1).equals(getForce_update()) returns false when the
     * field is null, whereas getForce_update() == 1 unboxes and throws.
     */
    public Integer getForce_update() {
        return force_update;
    }

    public void setForce_update(Integer force_update) {
        this.force_update = force_update;
    }

    public Integer getFree_time() {
        return free_time;
    }

    public void setFree_time(Integer free_time) {
        this.free_time = free_time;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIos_app_store_version() {
        return ios_app_store_version;
    }

    public void setIos_app_store_version(String ios_app_store_version) {
        this.ios_app_store_version = ios_app_store_version;
    }

    public Integer getIos_can_update() {
        return ios_can_update;
    }

    public void setIos_can_update(Integer ios_can_update) {
        this.ios_can_update = ios_can_update;
    }

    public String getIos_develop_version() {
        return ios_develop_version;
    }

    public void setIos_develop_version(String ios_develop_version) {
        this.ios_develop_version = ios_develop_version;
    }

    public Integer getManage_android_can_update() {
        return manage_android_can_update;
    }

    public void setManage_android_can_update(Integer manage_android_can_update) {
        this.manage_android_can_update = manage_android_can_update;
    }

    public String getManage_android_download_url() {
        return manage_android_download_url;
    }

    public void setManage_android_download_url(String manage_android_download_url) {
        this.manage_android_download_url = manage_android_download_url;
    }

    public String getManage_android_version() {
        return manage_android_version;
    }

    public void setManage_android_version(String manage_android_version) {
        this.manage_android_version = manage_android_version;
    }

    public Integer getManage_force_update() {
        return manage_force_update;
    }

    public void setManage_force_update(Integer manage_force_update) {
        this.manage_force_update = manage_force_update;
    }

    public String getManage_ios_app_store_version() {
        return manage_ios_app_store_version;
    }

    public void setManage_ios_app_store_version(String manage_ios_app_store_version) {
        this.manage_ios_app_store_version = manage_ios_app_store_version;
    }

    public Integer getManage_ios_can_update() {
        return manage_ios_can_update;
    }

    public void setManage_ios_can_update(Integer manage_ios_can_update) {
        this.manage_ios_can_update = manage_ios_can_update;
    }

    public String getManage_ios_develop_version() {
        return manage_ios_develop_version;
    }

    public void setManage_ios_develop_version(String manage_ios_develop_version) {
        this.manage_ios_develop_version = manage_ios_develop_version;
    }

    public Number getMin_balance() {
        return min_balance;
    }

    /**
     * Accepts any Number subclass, so a reader cannot assume Integer or Double here; the Number
     * conversion methods or an instanceof check are the reads that work for every subclass.
     */
    public void setMin_balance(Number min_balance) {
        this.min_balance = min_balance;
    }

    public String getModifytime() {
        return modifytime;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Replaces the remark unconditionally; as with the other setters, null clears the field and no
     * length or content check is made.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }


}
