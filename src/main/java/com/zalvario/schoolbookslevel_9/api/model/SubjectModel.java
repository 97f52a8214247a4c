/*
 * Realm-stored school subject: an id, a default name and Russian and Ukrainian labels, read
 * through getters and the realmGet$ accessors.
 */
package com.zalvario.schoolbookslevel_9.api.model;

import io.realm.RealmObject;

public class SubjectModel extends RealmObject {
    private long id;
    private String name;
    private String label_ru;
    private String label_ua;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String realmGet$label_ru() {
        return label_ru;
    }

    public String realmGet$label_ua() {
        return label_ua;
    }
}
