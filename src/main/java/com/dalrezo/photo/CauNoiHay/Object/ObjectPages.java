package com.dalrezo.photo.CauNoiHay.Object;

/**
 * One page number of a category; loading is true while that page is being fetched.
 */
public class ObjectPages {

    private int position;
    private boolean loading;

    public ObjectPages(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
