/*
 * Holds one item's decoded fields as plain strings, with a getter and setter for each; both async
 * tasks fill one per item from the server reply.
 */
package com.dalrezo.photo.CauNoiHay.Object;

public class ObjectFunfact {

    private String ID;
    private String Funfact;
    /**
     * The loaders fill loai from the reply's type field, thich from like, Funfact from stt, and
     * category with the table name.
     */
    private String loai;
    private String category;
    private String other;
    private String thich;

    public ObjectFunfact() {}

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getThich() {
        return thich;
    }

    public void setThich(String thich) {
        this.thich = thich;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getLoai() {
        return loai;
    }

    public void setLoai(String loai) {
        this.loai = loai;
    }

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public String getFunfact() {
        return Funfact;
    }

    public void setFunfact(String funfact) {
        Funfact = funfact;
    }
}
