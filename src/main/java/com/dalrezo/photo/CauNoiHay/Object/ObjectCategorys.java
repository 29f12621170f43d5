package com.dalrezo.photo.CauNoiHay.Object;

/**
 * One category from the server. Every field is a base64-decoded string; maxid is the highest item
 * id of the category's table.
 */
public class ObjectCategorys {

    private String category;
    private int maxid;
    private String tableName;
    private String tableComment;
    private String tableLike;

    public ObjectCategorys() {}

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getMaxid() {
        return maxid;
    }

    public void setMaxid(int maxid) {
        this.maxid = maxid;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTableComment(String tableComment) {
        this.tableComment = tableComment;
    }

    public void setTableLike(String tableLike) {
        this.tableLike = tableLike;
    }
}
