package com.lormeria.yunma.data.entity;

/**
 * The logged-in user as the server returns it at login.
 */
public class Manager {

    private String token;
    private String userName;
    private String phone;

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String toString() {
        return "Manager{userName='" + userName + "', phone='" + phone + "'}";
    }
}
