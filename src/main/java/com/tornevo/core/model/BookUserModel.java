/*
 * Filled field by field through setters, since the class declares no constructor and has no Gson
 * annotations; every field starts null until its setter runs. All fourteen values are Strings, so
 * phone, pinCode and quantity keep any leading zeros or other characters, and nothing in this
 * class checks them.
 */
package com.tornevo.core.model;

/**
 * The delivery address and contact a user gives for a book order, with the item choices (colour,
 * size, quantity) that go with it.
 */
public class BookUserModel {
    /**
     * userId, email, phone, color, size and quantity have setters but no getters, so in this
     * class's own API toString is the only way to read them back.
     */
    private String userId;
    private String email;
    private String phone;
    private String phone2;
    private String careOf;
    private String address;
    private String landmark;
    private String post;
    private String city;
    private String state;
    private String pinCode;
    private String color;
    private String size;
    /**
     * quantity is text, not an int: "2" stays "2", and any arithmetic needs parsing first.
     */
    private String quantity;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getCareOf() {
        return careOf;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    @Override
    public String toString() {
        return "BookUserModel{userId=" + userId + ", email=" + email + ", phone=" + phone + ", phone2=" + phone2
                + ", careOf=" + careOf + ", address=" + address + ", landmark=" + landmark + ", post=" + post
                + ", city=" + city + ", state=" + state + ", pinCode=" + pinCode + ", color=" + color
                + ", size=" + size + ", quantity=" + quantity + "}";
    }
}
