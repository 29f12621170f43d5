package com.dalrezo.photo.CauNoiHay.config;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Converter {
    /**
     * The server sends every field as base64 of UTF-8 text.
     */
    public static String decryptBase64(String data) {
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
