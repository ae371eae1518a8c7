package com.privoro.seaeyes.bean;

/**
 * One choice of a type filter: the label shown and the type value sent.
 */
public class TypeBean {
    private String type;
    private String name;

    public TypeBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public TypeBean() {
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
