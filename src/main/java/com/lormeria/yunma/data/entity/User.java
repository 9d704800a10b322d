/*
 * Holds user fields with no accessors or methods; it implements Serializable without a
 * serialVersionUID, so the JVM computes one from the class shape and adding or changing a field
 * stops older serialized copies from reading back.
 */
package com.lormeria.yunma.data.entity;

import java.io.Serializable;

public class User implements Serializable {

    private Integer remain_count;
    private Integer is_free_release;
    private Integer month_count;
    private Integer is_interviewee;
    private Integer coupon_type;
    String id;
    String user_name;
    String password;
    String nick_name;
    String phone;

    String pic;
    String remark;
    String address;
    Integer sex;
    String createtime;
    String modifytime;
    Integer last_lease_id;
    String birth;
    String idcard;
    String email;
    String token;
    Integer status;
    Integer has_bind_carno;
}
