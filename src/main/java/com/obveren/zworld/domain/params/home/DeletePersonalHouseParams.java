/*
 * Wraps the single id String, which stays null until setId is called.
 */
package com.obveren.zworld.domain.params.home;

public class DeletePersonalHouseParams {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
