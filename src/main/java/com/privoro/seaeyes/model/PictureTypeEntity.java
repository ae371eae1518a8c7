/*
 * Pairs an integer id with a type name; toString returns the name alone, null included, so the
 * object prints as just its name.
 */
package com.privoro.seaeyes.model;

public class PictureTypeEntity {

    public int id;
    public String typeName;

    public PictureTypeEntity() {
    }

    public PictureTypeEntity(int id, String typeName) {
        this.id = id;
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        return typeName;
    }
}
