/*
 * Realm-stored book record: its own id and subject link, a default name with Russian and Ukrainian
 * labels, a remote link and photo, an inline Base64 photo, and the saved state. isSave and saveUrl
 * are the only fields with setters.
 */
package com.zalvario.schoolbookslevel_9.api.model;

import io.realm.RealmObject;

/**
 * A book of one subject. basePhoto is a Base64 picture; saveUrl is the local file of a saved book.
 */
public class BookModel extends RealmObject {
    private long id;
    /**
     * MainActivity.updateListBooks matches this field by name to list one subject's books.
     */
    private long subject_id;
    private String name;
    private String label_ru;
    private String label_ua;
    private String link;
    private String photo;
    private String basePhoto;
    /**
     * DownloadUtil always changes isSave and saveUrl together, inside one Realm transaction.
     */
    private boolean isSave;
    private String saveUrl;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel_ru() {
        return label_ru;
    }

    public String getLabel_ua() {
        return label_ua;
    }

    public String getBasePhoto() {
        return basePhoto;
    }

    public boolean isSave() {
        return isSave;
    }

    public void setSave(boolean save) {
        isSave = save;
    }

    public void setSaveUrl(String saveUrl) {
        this.saveUrl = saveUrl;
    }

    public boolean realmGet$isSave() {
        return isSave;
    }

    public String realmGet$saveUrl() {
        return saveUrl;
    }

    public String realmGet$link() {
        return link;
    }

    public String realmGet$photo() {
        return photo;
    }
}
