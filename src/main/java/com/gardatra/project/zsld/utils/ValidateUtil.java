package com.gardatra.project.zsld.utils;

public class ValidateUtil {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean validatePhoneNum(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** 6 to 15 letters or digits, as the screens ask for. */
    public static boolean validatePassWord(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,15}");
    }

    /** A plain amount: digits with an optional decimal part. */
    public static boolean isDigital(String text) {
        return text != null && text.matches("\\d+(\\.\\d+)?");
    }
}
