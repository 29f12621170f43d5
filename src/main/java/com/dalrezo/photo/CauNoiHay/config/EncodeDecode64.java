package com.dalrezo.photo.CauNoiHay.config;

/**
 * Stand-in: the texts given to decrypt are the code's hidden strings, and no decoder is written
 * for them. It hands the stored text on unchanged, and the status server stand-in is configured
 * with those same texts.
 */
public class EncodeDecode64 {
    public static String decrypt(String data) {
        return data;
    }
}
